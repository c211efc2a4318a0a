/*
 * A coloured particle that leaves a point in a random direction and speeds up until it is off
 * screen. Each isOver call moves it one step, and draw paints nothing.
 */
package com.valroto.game.screen;

import com.valroto.common.CTool;
import com.valroto.common.Config;

import org.loon.framework.android.game.core.LSystem;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

/**
 * 彩球
 */
class Ball implements FlyObj {
	private float speed = 0f;
	private float acceleration = 0.2f;// 加速度
	private float angular = 0;// 角度
	private String imgfile = "";
	private float x;
	private float y;
	public Ball(int type, int cx, int cy) {
		imgfile = "block/c"+type+".png";
		x = cx;
		y = cy;
		angular = LSystem.getRandom(0, 359);
		speed = CTool.getRandomAbs(1, 3);
		acceleration = 0.3f;
	}
	@Override
	public void draw(LGraphics g) {
	}
	@Override
	public boolean isOver() {
		// Speed grows by 0.3 per call; for example, 2 becomes 2.3, then 2.6.
		speed += acceleration;
		// sin drives x and cos drives y, so an angle of 0 moves straight along increasing y.
		x += Math.sin(Math.toRadians(angular)) * speed;
		y += Math.cos(Math.toRadians(angular)) * speed;
		return x < 0 || x > Config.LWIDTH || y < 0 || y > Config.LHEIGHT;
	}
}
