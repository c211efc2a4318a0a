/*
 * Builds a touch key for a level entry that re-centres its hit rectangle on every draw and only
 * draws its image when its level value is 0.
 */
package com.valroto.game.screen;

import com.valroto.common.CTool;
import com.valroto.common.Config;
import com.valroto.game.screen.view.TouchObj;

import org.loon.framework.android.game.core.graphics.device.LGraphics;

class LevelItem extends TouchObj {
	private int level = 0;// 当前的第几关
	public LevelItem(int v,String fileName) {
		super(Config.getKeyId(),fileName);
		this.level = v;
	}

	@Override
	public void draw(LGraphics g, int cx, int cy) {
		// Entries 2 and 3 act as width and height, so a 100-wide rect drawn at x 240 gets its left
		// edge at 190.
		colRect[0] = cx - colRect[2] / 2;
		colRect[1] = cy - colRect[3] / 2;

		if (level ==  0) {
			CTool.draw(g, getImage(), cx, cy, CTool.HCENTERVCENTER);
		}  
	}
}
