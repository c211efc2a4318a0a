/*
 * Shows a short-lived flying item whose image is chosen by type 0 or any other value. Each isOver
 * call lifts it 2 pixels and reports it done at the top edge.
 */
package com.valroto.game.screen;

import com.valroto.common.CTool;

import org.loon.framework.android.game.core.graphics.device.LGraphics;

class Jindan implements FlyObj {
	private int showtime = 0;
	private int type = 0;
	private int x;
	private int y;

	public Jindan(int v, int x, int y) {
		super();
		this.x = x;
		this.y = y;
		this.type = v;
		showtime = 20;
	}

	@Override
	public void draw(LGraphics g) {
		if (type == 0) {
			CTool.draw(g, CTool.getImage("block/block12.png"), x, y, CTool.HCENTERVCENTER);
		} else {
			CTool.draw(g, CTool.getImage("block/block11.png"), x, y, CTool.HCENTERVCENTER);
		}
	}

	@Override
	public boolean isOver() {
		// Moving happens inside isOver itself, so from y 100 it reports done on the 50th call.
		y -= 2;
		return y <= 0;
	}
}
