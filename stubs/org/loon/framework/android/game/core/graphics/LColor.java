/* Stand-in for the LGame 2D engine (no registry serves it): a colour for screen backgrounds. */
package org.loon.framework.android.game.core.graphics;

public class LColor {

	public static final LColor white = new LColor(0xFFFFFFFF);

	private final int argb;

	public LColor(int argb) {
		this.argb = argb;
	}

	public int getARGB() {
		return argb;
	}
}
