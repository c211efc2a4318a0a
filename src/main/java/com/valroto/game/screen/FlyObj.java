/*
 * Common type for the flying effects that ClearManager steps with isOver and paints with draw.
 */
package com.valroto.game.screen;

import org.loon.framework.android.game.core.graphics.device.LGraphics;

interface FlyObj {
	public boolean isOver();

	public void draw(LGraphics g);
}
