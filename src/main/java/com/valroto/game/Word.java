/*
 * A word tile that starts at a random spot in the play area and animates toward any position it is
 * sent to. flyToxy stores the jump distance in moveX and moveY and snaps cx and cy to the target.
 * Each draw call then shrinks that offset, so the tile slides in over several frames. The enlarged
 * scale set by setfouce decays back to 1 as the tile is drawn. back clears currid and scatters the
 * tile to a new random spot.
 */
package com.valroto.game;

import com.valroto.common.CTool;
import com.valroto.common.Config;
import com.valroto.game.screen.view.TouchObj;

import org.loon.framework.android.game.core.LSystem;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

/**
 * 方块
 */
public class Word extends TouchObj {
	/**
	 * The vertical band for tiles. The no-argument draw keeps the drawn y between TopY and BottomY
	 * + 120.
	 */
	public static final int TopY = 300;
	public static final int BottomY = 550;
	public static int WorkBgIndex = 0;
	private int initcx;
	private int initcy;

	public int getInitcx() {
		return initcx;
	}

	public int getInitcy() {
		return initcy;
	}

	private int type = 0;
	public int id = 0;
	public int currid = 0;
	private String word = "";
	private int moveX = 0;
	private int moveY = 0;
	private float scale = 1.0f;
	public int cx = 0;
	public int cy = 0;

	public void setCy(int cy) {
		this.cy = cy;
	}

	public void setCx(int cx) {
		this.cx = cx;
	}

	/**
	 * Random x lies within 70..410 and random y within 300..550, the TopY..BottomY band.
	 */
	public static int getRandomX() {
		return LSystem.getRandom(70, 410);
	}

	public static int getRandomY() {
		return LSystem.getRandom(300, 550);
	}

	public Word(String word) {
		super("zxbg0.png", 1, 1);
		this.type = 0;
		this.word = word;
		// -1 is the same currid value that back restores.
		currid = -1;
		cx = getRandomX();
		cy = getRandomY();
	}

	public String getWord() {
		return word;
	}

	@Override
	public void draw(LGraphics g, int cx, int cy) {
		rectXY(cx - imgw / 2, cy - imgh / 2);
		// The alternate background shows while the tile is enlarged or still sliding.
		if (scale > 1 || moveX != 0 || moveY != 0) {
			CTool.drawScale(g, CTool.getImage("zxbg1.png"), cx, cy, scale, CTool.HCENTERVCENTER);
		} else {
			CTool.drawScale(g, getImage(), cx, cy, scale, CTool.HCENTERVCENTER);
		}
		g.setColor(0x432511);
		g.setFont(Config.Font35);
		g.drawString(word, cx - 17, cy + 8);
		if (scale > 1) {
			// The scale drops by 0.05 per frame, so a focus scale of 1.2 returns to 1 in about
			// four frames.
			scale = Math.max(1f, scale - 0.05f);
		}
	}

	public void draw(LGraphics g) {
		int movespeed = 10;
		if (moveY > movespeed) {
			moveY -= movespeed;
		} else if (moveY < -movespeed) {
			moveY += movespeed;
		} else {
			// Within 10 pixels the offset halves by integer division until it reaches 0. For
			// example, moveY 35 goes 25, 15, 5, 2, 1, 0.
			moveY = moveY / 2;
		}
		if (moveX > movespeed) {
			moveX -= movespeed;
		} else if (moveX < -movespeed) {
			moveX += movespeed;
		} else {
			moveX = moveX / 2;
		}
		// These checks adjust cy, not the offset, so that the drawn y (cy + moveY) stays within
		// 300..670.
		if (cy + moveY < TopY) {// 定位
			cy = TopY - moveY;
		}
		if (cy + moveY > BottomY + 120) {
			cy = BottomY - moveY + 120;
		}
		draw(g, cx + moveX, cy + moveY);
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * 已经选上的单词
	 * 
	 * @param g
	 * @param word
	 * @param cx
	 * @param cy
	 */
	public static final void DrawWord(LGraphics g, String word, int cx, int cy) {
	}

	public void moveToXY(float to_x, float to_y) {
		cx = (int) to_x;
		cy = (int) to_y;
		moveX = 0;
		moveY = 0;
	}

	public void flyToxy(float x, float y) {
		// The offset is old minus new, so the slide starts from near the old place. Example: going
		// from cx 100 to x 300 gives moveX -200, and the first draw, after stepping to -190,
		// places the tile at 110.
		moveX = cx - (int) x;
		moveY = cy - (int) y;
		cx = (int) x;
		cy = (int) y;
		SoundsResources.playSound("fly.ogg", 0);
	}

	public void back() {
		currid = -1;
		flyToxy(getRandomX(), getRandomY());
	}

	public void setfouce() {
		scale = 1.2f;
	}

}
