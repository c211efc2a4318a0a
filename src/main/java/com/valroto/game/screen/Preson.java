/*
 * Animates a character by cutting one image into five equal-width frames and playing a frame
 * sequence, holding each frame for 5 draws. smile and cry swap in their own sequence for three
 * full passes, after which draw restores the default sequence through weiSmile.
 */
package com.valroto.game.screen;

import com.valroto.common.CTool;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

/**
 * 人
 *
 */
class Preson {
	int icw = 0;// 每格人的宽度
	int ich = 0;// 每格人的高度
	String imgFile = null;
	LImage image = CTool.getImage("/ren1.png");

	// 保存的帧顺序
	private int[] playFrames = { 0, 0, 1, 1, 1, 1 };

	// 当前播放帧
	private int frameIndex = 0;

	// 帧的停留时间
	private int stayCount = 0;
	private int stateCount = 0;//表情停留时间

	Preson() {
		imgFile = "/ren1.png";
		image = CTool.getImage(imgFile);
		icw = image.getWidth() / 5;// 每格人的宽度
		ich = image.getHeight();// 每格人的高度
	}

	public void draw(LGraphics g, int cx, int cy, int anchor) {
		// The source x is the frame number times the frame width, so frame 3 with 100-pixel frames
		// starts at x 300.
		CTool.draw(g, imgFile, icw * playFrames[frameIndex], 0, icw, ich, 0, cx,
				cy, anchor);

		if (++stayCount >= 5) {
			frameIndex++;
			stayCount = 0;
		}

		if (frameIndex >= playFrames.length) {
			frameIndex = 0;
			// The counter drops once per full pass; smile sets 3, so its 8-frame sequence runs
			// three passes, 120 draws, before reverting.
			if(--stateCount <= 0){//表情一段事件
				weiSmile();
			}
		}
	}

	// 伪笑
	public void weiSmile() {
		playFrames = new int[] { 0, 0, 1, 1, 1, 1 };
		frameIndex = 0;
	}

	// 笑
	public void smile() {
		playFrames = new int[] { 0, 3, 3, 3, 3, 3,3,3 };
		frameIndex = 0;
		stateCount = 3;
	}

	// 哭
	public void cry() {
		playFrames = new int[] { 0, 4, 4, 4, 4, 4 };
		frameIndex = 0;
		stateCount = 3;
	}
}
