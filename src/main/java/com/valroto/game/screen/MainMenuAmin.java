/*
 * Slides a row of menu buttons into place. start resets cy to 770 and takes the buttons, then each
 * draw places them 90 pixels apart and moves cy 5 toward 800. start must run before draw.
 */
package com.valroto.game.screen;

import com.valroto.common.Config;
import com.valroto.game.screen.view.TouchObj;

import org.loon.framework.android.game.core.graphics.device.LGraphics;

class MainMenuAmin {

	private int yanIndex = 0;
	private int cx = 0;
	private int cy = 0;
	TouchObj[] buttons = null;

	public MainMenuAmin() {
	}

	public void start(TouchObj[] buttons) {
		this.cx = 0;
		this.cy = 770;
		this.buttons = buttons;
	}

	public void draw(LGraphics g) {
		int offsetX = 70;
		for (int i = 0; i < buttons.length; i++) {
			// Buttons sit 80 above cy, so they move from y 690 to 720.
			buttons[i].draw(g, cx + offsetX, cy - 80);
			offsetX += 90;
		}

		// The x of tStart follows cy, moving from 45 to 75 during the slide.
		Config.commView.tStart.draw(g, cy - 800 + 75, 470);  
		Config.commView.tMore.draw(g, 430, 590);

		if (isMove()) {
			// From 770 the slide takes six draws; cy is then held at 800, which ends isMove.
			cy += 5;
			if (cy > 800) {
				cy = 800;
			}
		}
	}

	public boolean isMove() {
		return cy != 800;
	}
}
