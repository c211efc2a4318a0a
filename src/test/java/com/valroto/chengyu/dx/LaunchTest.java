package com.valroto.chengyu.dx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;

import com.valroto.GameTestBase;
import com.valroto.common.Config;
import com.valroto.game.SoundsResources;
import com.valroto.game.Tag.TagID;
import com.valroto.game.screen.view.ShopView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LaunchTest extends GameTestBase {

	/** Launcher -> logo -> game activity: the main menu runs in the loop and bg music plays. */
	@Test
	public void launchReachesMainMenu() throws Exception {
		startGame();
		assertSame(Config.guide, activity.getScreen());
		assertEquals(TagID.MAINMENU, Config.guide.getPanelTag());
		assertTrue(Config.guide.isOnLoadComplete());
		assertTrue(SoundsResources.getMusic("bg.mp3").isPlaying());
		for (String name : new String[] { "fly.ogg", "error.ogg", "right.ogg", "choose.ogg", "naoz.wav", "shu.wav" }) {
			assertNotNull(name, SoundsResources.getSound(name));
		}
		// the buttons slide in and settle at their place
		frames(20);
		assertEquals(75 - Config.commView.tStart.colRect[2] / 2, Config.commView.tStart.colRect[0]);
		// the screens' font and shop panel are there
		assertSame(Config.Font27, Config.getConfig().getDefaultFont());
		Config.guide.setPanelTag(TagID.SHOP);
		assertTrue(ShopView.shop.isVisible());
	}

	/** The receiver: pay=kaitong asks to activate (SMS 0), pay=fuhuo offers the next gate (SMS 1). */
	@Test
	public void broadcastAsksToPay() throws Exception {
		startGame();
		String[] pays = { "kaitong", "fuhuo" };
		String[] titles = { "激活游戏", "直接进入下一关" };
		for (int i = 0; i < pays.length; i++) {
			Intent intent = new Intent().setClassName(activity, BroadCast.class.getName()).putExtra("pay", pays[i]);
			RuntimeEnvironment.getApplication().sendBroadcast(intent);
			frames(1);
			assertEquals(titles[i], dialogTitle());
			answer(DialogInterface.BUTTON_NEGATIVE);
		}
	}
}
