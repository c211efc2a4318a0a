/*
 * Drives a single shop panel that slides in from the left. show(true) places the panel at
 * cx=-width, cy 150, and each draw moves it right by speed until cx is 0. show(false) hides it at
 * once. The panel draws four item buttons in a row 96 px apart, plus the shared close button.
 * touchkey registers the close button and the four items, and a close key in eventTouch hides the
 * panel.
 */
package com.valroto.game.screen.view;

import com.valroto.common.BaseCanvas;
import com.valroto.common.CTool;
import com.valroto.common.Config;
import com.valroto.game.GameRms;

import org.loon.framework.android.game.core.graphics.device.LGraphics;

public class ShopView
{
	/**
	 * A single shared instance is created when the class loads, and the private constructor keeps
	 * it the only one.
	 */
	public static ShopView shop = new ShopView();
	private int cx = 0;
	private int cy = 0;
	private boolean show = false;
	private float speed = 0;
	private boolean visible = false;
	private int bgwidth = 0;
	private TouchObj[] tDaoju = new TouchObj[4];
	private GameRms gRms = GameRms.getInstance();
	private ShopView()
	{
		init();
	}
	/**
	 * 初始
	 */
	private void init()
	{
		// rectXY sets the size and the raw point, and then x and y are overwritten to the top-left
		// of the centred image. For example, imgw 80 and dx 96 give x=56.
		tDaoju[0] = new TouchObj("daoju.png") {
			private int frameIndex = 0;
			@Override
			public void draw(LGraphics g, int dx, int dy)
			{
				rectXY(dx, dy);
				colRect[0] = dx - imgw / 2;
				colRect[1] = dy - imgh / 2;
				CTool.draw(g, getImage(), dx, dy, CTool.HCENTERVCENTER);
				if (frameIndex > 10000)
					frameIndex = 0;
			}
		};
		tDaoju[1] = new TouchObj("daoju.png") {
			private int frameIndex = 0;
			@Override
			public void draw(LGraphics g, int dx, int dy)
			{
				rectXY(dx, dy);
				colRect[0] = dx - imgw / 2;
				colRect[1] = dy - imgh / 2;
				CTool.draw(g, getImage(), dx, dy, CTool.HCENTERVCENTER);
				if (frameIndex > 10000)
					frameIndex = 0;
			}
		};
		tDaoju[2] = new TouchObj("daoju.png") {
			private int frameIndex = 0;
			@Override
			public void draw(LGraphics g, int dx, int dy)
			{
				rectXY(dx, dy);
				colRect[0] = dx - imgw / 2;
				colRect[1] = dy - imgh / 2;
				CTool.draw(g, getImage(), dx, dy, CTool.HCENTERVCENTER);
				if (frameIndex > 10000)
					frameIndex = 0;
			}
		};
		tDaoju[3] = new TouchObj("daoju.png") {
			private int frameIndex = 0;
			@Override
			public void draw(LGraphics g, int dx, int dy)
			{
				rectXY(dx, dy);
				colRect[0] = dx - imgw / 2;
				colRect[1] = dy - imgh / 2;
				CTool.draw(g, getImage(), dx, dy, CTool.HCENTERVCENTER);
				if (frameIndex > 10000)
					frameIndex = 0;
			}
		};
		setVisible(false);
	}
	public void draw(LGraphics g)
	{
		if (!isVisible())
			return;
		Config.commView.drawHidebg(g);
		g.drawImage(CTool.getImage("pausebg.png"), cx, cy);
		// The items sit at cx+96, +192, +288 and +384, all at y cy+90.
		int cw = 96;
		int dx = cx + cw;
		for (int i = 0; i < tDaoju.length; i++) {
			tDaoju[i].draw(g, dx, cy + 90);
			dx = dx + cw;
		}
		Config.commView.tClose.draw(g, cx
				+ CTool.getImage("pausebg.png").getWidth() - 45, cy + 5);// 关闭
		if (show) {
			// Entering moves right by speed and clamps at 0. For example, a width of 480 takes 48
			// frames.
			if (cx < 0) {
				cx = (int) (cx + speed);
				if (cx > 0)
					cx = 0;
			}
		} else {
			// This moves the panel left until cx reaches -width, then hides it.
			if (cx > -bgwidth) {
				cx = (int) (cx - speed);
				if (cx <= -bgwidth)
					setVisible(false);
			}
		}
	}

	public boolean isVisible()
	{
		return visible;
	}

	public void setVisible(boolean visible)
	{
		this.visible = visible;
	}
	public void show(boolean p)
	{
		show = p;
		speed = 10;
		if (show) {
			setVisible(true);
			// The width is measured in both branches because cx is set to -width below, which
			// starts the panel fully off-screen to the left.
			bgwidth = CTool.getImage("pausebg.png").getWidth();
		} else {
			bgwidth = CTool.getImage("pausebg.png").getWidth();
			setVisible(false);
		}
		cx = -bgwidth;
		cy = 150;
	}
	public void eventTouch(int key, BaseCanvas screen)
	{
		// The close key triggers show(false).
		if (key == Config.commView.tClose.keyId) {
			show(false);
		} else {
			for (int i = 0; i < tDaoju.length; i++) {
				if (tDaoju[i].keyId == key) {

					break;
				}
			}
		}
	}
	public void touchkey(BaseCanvas game)
	{
		game.addKey(Config.commView.tClose);
		// The close button is registered before the four items.
		for (int i = 0; i < tDaoju.length; i++)
			game.addKey(tDaoju[i]);
	}
}
