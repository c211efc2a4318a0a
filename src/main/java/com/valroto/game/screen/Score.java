/*
 * Shows a score number in addnum.png digits that rises one pixel on each draw. It expires after a
 * countdown of 20 isOver calls.
 */
package com.valroto.game.screen;

import com.valroto.common.CTool;

import org.loon.framework.android.game.core.graphics.device.LGraphics;

class Score implements FlyObj
{
	private int showtime = 0;
	private int score = 0;
	private int x, y;
	public Score(int score, int x, int y)
	{
		this.x = x;
		this.y = y;
		this.score = score;
		showtime = 20;
	}
	public void draw(LGraphics canvas)
	{
		CTool.DrawNum(canvas,  CTool.getImage("/addnum.png"), false, score, x, --y, CTool.HCENTERBOTTOM);
	}
	public boolean isOver()
	{
		// Because of the post-decrement, this returns false for the first 20 calls and true from
		// the 21st on.
		return showtime-- <= 0;
	}
}
