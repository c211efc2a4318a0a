/*
 * Slides the in-game pause panel vertically. pause(true) puts the panel at LHEIGHT, and each draw
 * then raises it by speed until its top reaches LHEIGHT minus the panel height. pause(false)
 * lowers it until its top reaches LHEIGHT, then hides it. touchkey registers the close, sound,
 * music, exit and help buttons with the screen. eventTouch dispatches their keys.
 */
package com.valroto.game.screen.view;

import com.valroto.common.CTool;
import com.valroto.common.Config;
import com.valroto.game.SoundsResources;
import com.valroto.game.Tag;
import com.valroto.game.screen.GameScreen;

import org.loon.framework.android.game.core.LInput;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

public class PauseView
{
	public TouchObj tHelp = null;
	public TouchObj tExit = null;
	private int cx = 0;
	private int cy = 0;
	private boolean pause = false;
	private float speed = 0;
	private boolean visible = false;
	private int bgheight = 0;
	public PauseView()
	{
		// The panel stays hidden until pause is called.
		setVisible(false);
		tHelp = new TouchObj(getKeyIdIndex(), "bangzhu.png", 1, 1);
		tExit = new TouchObj(getKeyIdIndex(), "pexit.png", 1, 1);
	}
	public boolean isVisible()
	{
		return visible;
	}
	public void setVisible(boolean visible)
	{
		this.visible = visible;
	}
	public int getKeyIdIndex()
	{
		return Config.getKeyId();
	}
	public void pause(boolean p)
	{
		pause = p;
		// speed and cx are reset on every call. cy is reset only when opening, so closing slides
		// down from wherever the panel is.
		speed = 10;
		cx = 0;
		setVisible(true);
		// The panel height is read on each call and serves as the slide limit.
		bgheight = CTool.getImage("pausebg.png").getHeight();
		if (pause)
			cy = Config.LHEIGHT;
	}
	public void draw(LGraphics g)
	{
		if (!isVisible())
			return;
		Config.commView.drawHidebg(g);
		g.drawImage(CTool.getImage("pausebg.png"), cx, cy);
		Config.commView.tClose.draw(g, cx
				+ CTool.getImage("pausebg.png").getWidth() - 150, cy + 10);
		tHelp.draw(g, cx + 207, cy + 100);
		tExit.draw(g, cx + 207, cy + 180);
		Config.commView.tSound.draw(g, cx + 10, cy + 100);
		Config.commView.tMusic.draw(g, cx + 10, cy + 180);
		if (pause) {
			// For example, with LHEIGHT 800 and height 300, cy goes 800, 790, and so on down to
			// 500. The clamp stops it at exactly 500.
			if (cy > Config.LHEIGHT - bgheight) {
				cy = (int) (cy - speed);
				if (cy < Config.LHEIGHT - bgheight)
					cy = Config.LHEIGHT - bgheight;
			}
		} else {
			// The panel hides once its top reaches LHEIGHT.
			if (cy < Config.LHEIGHT) {
				cy = (int) (cy + speed);
				if (cy >= Config.LHEIGHT)
					setVisible(false);
			}
		}
	}
	public void touchkey(GameScreen game)
	{
		game.addKey(Config.commView.tClose);
		game.addKey(Config.commView.tSound);
		game.addKey(Config.commView.tMusic);
		game.addKey(tExit);
		game.addKey(tHelp);
	}
	public void eventTouch(int key, final GameScreen screen)
	{
		// Close, exit and help are mutually exclusive. Sound and music are checked separately
		// after them.
		if (key == Config.commView.tClose.keyId) {
			pause(false);
		} else if (key == tExit.keyId) {
			screen.showAndroidConfim(new LInput.ClickListener() {
				public void clicked()
				{
					screen.guide.setPanelTag(Tag.TagID.MAINMENU);
					screen.runIndexScreen(0);
				}
				public void cancled()
				{
				}
			},"","返回主菜单？");
		} else if (key == tHelp.keyId) {
			// inGame is set before the screen switches to the HELP panel.
			screen.inGame = true;
			screen.guide.setPanelTag(Tag.TagID.HELP);
			screen.runIndexScreen(0);
		}
		if (key == Config.commView.tSound.keyId) {
			SoundsResources.soundOpen = !SoundsResources.soundOpen;
		}
		if (key == Config.commView.tMusic.keyId) {
			SoundsResources.musicOpen = !SoundsResources.musicOpen;
			//游戏音乐
			if (SoundsResources.musicOpen) {
				// Turning music on plays bg.mp3 with true as the second argument, and turning it
				// off pauses that same track.
				SoundsResources.playMusic("bg.mp3", true);
			} else {
				SoundsResources.getMusic("bg.mp3").pause();
			}
		}
	}
}
