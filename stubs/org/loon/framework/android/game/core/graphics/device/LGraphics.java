/* Stand-in for the LGame 2D engine (no registry serves it): J2ME-style drawing over an android.graphics.Canvas. */
package org.loon.framework.android.game.core.graphics.device;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import org.loon.framework.android.game.core.graphics.LFont;
import org.loon.framework.android.game.core.graphics.LImage;

public class LGraphics {

	// J2ME's anchor bits
	public static final int HCENTER = 1;

	public static final int VCENTER = 2;

	public static final int LEFT = 4;

	public static final int RIGHT = 8;

	public static final int TOP = 16;

	public static final int BOTTOM = 32;

	public static final int BASELINE = 64;

	private static final int DEFAULT_COLOR = 0xFF000000;

	private final Canvas canvas;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private final Rect src = new Rect();

	private final Rect dst = new Rect();

	public LGraphics(Canvas canvas) {
		this.canvas = canvas;
		paint.setColor(DEFAULT_COLOR);
	}

	public Canvas getCanvas() {
		return canvas;
	}

	/** 0xRRGGBB, opaque. */
	public void setColor(int rgb) {
		paint.setColor(0xFF000000 | rgb);
	}

	public void resetColor() {
		paint.setColor(DEFAULT_COLOR);
	}

	public void setFont(LFont font) {
		paint.setTypeface(font.getTypeface());
		paint.setTextSize(font.getSize());
	}

	public void setFont(int size) {
		paint.setTextSize(size);
	}

	public void fillRect(int x, int y, int w, int h) {
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(x, y, x + w, y + h, paint);
	}

	public void drawRect(int x, int y, int w, int h) {
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawRect(x, y, x + w, y + h, paint);
		paint.setStyle(Paint.Style.FILL);
	}

	/** y is the baseline, x the left edge. */
	public void drawString(String s, int x, int y) {
		canvas.drawText(s, x, y, paint);
	}

	public void drawString(String s, int x, int y, int anchor) {
		if ((anchor & HCENTER) != 0) {
			x -= (int) paint.measureText(s) / 2;
		} else if ((anchor & RIGHT) != 0) {
			x -= (int) paint.measureText(s);
		}
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		if ((anchor & BOTTOM) != 0) {
			y -= fm.descent;
		} else if ((anchor & VCENTER) != 0) {
			y -= (fm.ascent + fm.descent) / 2;
		} else if ((anchor & BASELINE) == 0) {
			// TOP, and 0 as in J2ME
			y -= fm.ascent;
		}
		canvas.drawText(s, x, y, paint);
	}

	public void drawImage(LImage img, int x, int y) {
		drawImage(img, x, y, 0);
	}

	public void drawImage(LImage img, int x, int y, int anchor) {
		drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), 0, x, y, anchor);
	}

	/**
	 * Draws the w x h part of img at (sx, sy). Every caller passes transform 0 (none), the only
	 * one drawn.
	 */
	public void drawRegion(LImage img, int sx, int sy, int w, int h, int transform, int dx, int dy, int anchor) {
		if (w <= 0 || h <= 0) {
			return;
		}
		if ((anchor & HCENTER) != 0) {
			dx -= w / 2;
		} else if ((anchor & RIGHT) != 0) {
			dx -= w;
		}
		if ((anchor & VCENTER) != 0) {
			dy -= h / 2;
		} else if ((anchor & BOTTOM) != 0) {
			dy -= h;
		}
		src.set(sx, sy, sx + w, sy + h);
		dst.set(dx, dy, dx + w, dy + h);
		canvas.drawBitmap(img.getBitmap(), src, dst, null);
	}

	public void scale(float s) {
		canvas.scale(s, s);
	}
}
