package com.valroto.game.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;

import com.valroto.GameTestBase;
import com.valroto.common.Config;
import com.valroto.common.StringLayout;
import com.valroto.game.SoundsResources;
import com.valroto.game.Tag.TagID;
import com.valroto.game.screen.view.TouchObj;

import org.junit.Test;
import org.loon.framework.android.game.core.graphics.LFont;
import org.loon.framework.android.game.core.graphics.device.LGraphics;
import org.robolectric.shadows.ShadowCanvas;

public class MenuTest extends GameTestBase {

	/** What a screen draws as text: one line per drawn string, "x,y:text". */
	private static String texts(Canvas c) {
		ShadowCanvas sc = shadowOf(c);
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < sc.getTextHistoryCount(); i++) {
			ShadowCanvas.TextHistoryEvent e = sc.getDrawnTextEvent(i);
			b.append((int) e.x).append(',').append((int) e.y).append(':').append(e.text).append('\n');
		}
		return b.toString();
	}

	/** 设置, 帮助, 关于 open from the menu and back returns to it; 关于 lays its text out in lines. */
	@Test
	public void menuScreensAndBack() throws Exception {
		startGame();
		TouchObj[] buttons = { Config.commView.tOption, Config.commView.tHelp, Config.commView.tAbout };
		TagID[] tags = { TagID.OPTION, TagID.HELP, TagID.ABOUT };
		for (int i = 0; i < buttons.length; i++) {
			frames(10);
			tap(buttons[i]);
			assertEquals(tags[i], Config.guide.getPanelTag());
			frames(2);
			if (tags[i] == TagID.ABOUT) {
				Canvas c = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
				Config.guide.draw(new LGraphics(c));
				String drawn = texts(c);
				assertTrue(drawn, drawn.startsWith("45,") && drawn.contains(":游戏名称：\n") && drawn.contains(":玩命猜成语\n"));
				StringBuilder all = new StringBuilder();
				for (String line : drawn.split("\n")) {
					int x = Integer.parseInt(line.substring(0, line.indexOf(',')));
					int y = Integer.parseInt(line.substring(line.indexOf(',') + 1, line.indexOf(':')));
					assertTrue(line, x == 45 && y >= 160 && y < 800);
					all.append(line.substring(line.indexOf(':') + 1));
				}
				assertTrue(all.toString(), all.toString().endsWith("不承担任何法律责任。  "));
			}
			tap(Config.commView.tBack);
			assertEquals(TagID.MAINMENU, Config.guide.getPanelTag());
		}
	}

	/** Lines break at \n and before a character that would pass the width; lines past the height are left out. */
	@Test
	public void stringLayoutWrapsWithinWidthAndHeight() {
		LFont font = LFont.getFont(20);
		int w = font.stringWidth("一二三");
		StringLayout layout = new StringLayout();
		layout.init("一二三四五\n六", font, 10, 20, w, 1000, 0);
		Canvas c = new Canvas();
		layout.draw(new LGraphics(c));
		assertEquals("一二三|四五|六|", texts(c).replaceAll("10,\\d+:(.*)\n", "$1|"));
		layout.init("一二三四五\n六", font, 10, 20, w, 60, 0);
		c = new Canvas();
		layout.draw(new LGraphics(c));
		assertEquals("一二三|四五|", texts(c).replaceAll("10,\\d+:(.*)\n", "$1|"));
	}

	/** Sound off silences effects; music off pauses bg, on plays it again (option screen). */
	@Test
	public void soundAndMusicSwitches() throws Exception {
		startGame();
		frames(10);
		tap(Config.commView.tOption);
		frames(2);
		tap(Config.commView.tSound);
		assertFalse(SoundsResources.soundOpen);
		int played = SoundsResources.getSound("right.ogg").getPlayCount();
		SoundsResources.playSound("right.ogg", 0);
		assertEquals(played, SoundsResources.getSound("right.ogg").getPlayCount());
		tap(Config.commView.tMusic);
		assertFalse(SoundsResources.getMusic("bg.mp3").isPlaying());
		tap(Config.commView.tMusic);
		assertTrue(SoundsResources.getMusic("bg.mp3").isPlaying());
	}

	/** The exit button and the back key ask first: cancel keeps the game, confirm ends it. */
	@Test
	public void exitAsksFirst() throws Exception {
		startGame();
		frames(10);
		tap(Config.commView.tExit);
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	/** More games opens the game site in a browser. */
	@Test
	public void moreGamesOpensSite() throws Exception {
		startGame();
		tap(Config.commView.tMore);
		Intent i = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("http://wapgame.189.cn", i.getDataString());
	}
}
