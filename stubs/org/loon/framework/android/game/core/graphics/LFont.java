/* Stand-in for the LGame 2D engine (no registry serves it): a font size and style measured with Android's Paint. */
package org.loon.framework.android.game.core.graphics;

import android.graphics.Paint;
import android.graphics.Typeface;

public class LFont {

	// J2ME's size codes (CTool): 0 medium, 8 small, 16 large
	private static final int SIZE_SMALL = 8, SIZE_LARGE = 16;

	private static final int STYLE_BOLD = 1;

	private final int size;

	private final Typeface typeface;

	private final Paint paint = new Paint();

	private LFont(String name, int style, int size) {
		this.size = size;
		int s = (style & STYLE_BOLD) != 0 ? Typeface.BOLD : Typeface.NORMAL;
		this.typeface = name == null || name.length() == 0 ? Typeface.defaultFromStyle(s) : Typeface.create(name, s);
		paint.setTypeface(typeface);
		paint.setTextSize(size);
	}

	/** A font of size pixels. */
	public static LFont getFont(int size) {
		return new LFont(null, 0, size);
	}

	/** J2ME's codes: face (ignored), style 1 bold, size 0 medium, 8 small, 16 large. */
	public static LFont getFont(int face, int style, int size) {
		int px = size == SIZE_SMALL ? 18 : size == SIZE_LARGE ? 30 : 24;
		return new LFont(null, style, px);
	}

	/** A font by name, style 1 bold, size in pixels. */
	public static LFont getFont(String name, int style, int size) {
		return new LFont(name, style, size);
	}

	public int stringWidth(String s) {
		return (int) Math.ceil(paint.measureText(s));
	}

	public int getSize() {
		return size;
	}

	public Typeface getTypeface() {
		return typeface;
	}
}
