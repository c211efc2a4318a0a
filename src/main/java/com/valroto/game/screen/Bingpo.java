/*
 * A broken-ice piece that flies from a point in a random direction and accelerates, drawn with
 * block/b plus its type. Like Ball, it moves one step on each isOver call and reports done once it
 * leaves the screen.
 */
package com.valroto.game.screen;

import com.valroto.common.CTool;
import com.valroto.common.Config;

import org.loon.framework.android.game.core.LSystem;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

/**
 * 破碎的冰块 冰块解锁
 */
class Bingpo implements FlyObj {
	private int showtime = 0;
	private int type = 0;
	private float speed = 0f;
	private float acceleration = 0.2f;// 加速度
	private float angular = 0;// 角度
	private int x;
	private int y;
	public Bingpo(int value, int cx, int cy) {
		x = cx;
		y = cy;
		type = value;//type 解锁的类型
		showtime = 20;//动画显示的时间
		angular = LSystem.getRandom(0, 359);
		speed = CTool.getRandomAbs(1, 3);
		acceleration = 0.3f;
	}
	@Override
	public void draw(LGraphics g) {
		CTool.draw(g, CTool.getImage("block/b"+type+".png"), x, y, CTool.HCENTERVCENTER);
		
	}
	@Override
	public boolean isOver() {
		speed += acceleration;
		// Each step is truncated to an int. For example, at speed 1.3 and an angle of 30 degrees,
		// x would move by 0.65, which truncates to 0.
		x += (int) (Math.sin(Math.toRadians(angular)) * speed);
		y += (int) (Math.cos(Math.toRadians(angular)) * speed);
			return x < 0 || x > Config.LWIDTH || y < 0 || y > Config.LHEIGHT;
	}
}
