package com.valroto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.egame.terminal.paysdk.EgamePay;

import com.valroto.chengyu.dx.CPLogoActivity;
import com.valroto.chengyu.dx.ChengyuActivity;
import com.valroto.chengyu.dx.SMSPayDemo;
import com.valroto.common.Config;
import com.valroto.game.GameRms;
import com.valroto.game.SoundsResources;
import com.valroto.game.screen.view.TouchObj;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as a player does (launcher, logo, game) and drives its loop, touches and dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	protected ActivityController<ChengyuActivity> controller;
	protected ChengyuActivity activity;

	/** Graphics that note where each part of one picture is drawn: {sx, sy, w, h, dx, dy, anchor}. */
	public static class Regions extends LGraphics {
		private final LImage of;
		public final List<int[]> drawn = new ArrayList<int[]>();

		public Regions(LImage of) {
			super(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
			this.of = of;
		}

		@Override
		public void drawRegion(LImage img, int sx, int sy, int w, int h, int transform, int dx, int dy, int anchor) {
			if (img == of) {
				drawn.add(new int[] { sx, sy, w, h, dx, dy, anchor });
			}
		}
	}

	@Before
	public void resetStatics() throws Exception {
		// the app keeps singletons in statics, which outlive one test in the same class
		Field rms = GameRms.class.getDeclaredField("instance");
		rms.setAccessible(true);
		rms.set(null, null);
		SMSPayDemo.sPayDemo = null;
		SoundsResources.soundOpen = true;
		SoundsResources.musicOpen = true;
	}

	@After
	public void unpaid() {
		EgamePay.setPaysForTest(false);
	}

	/** Launcher activity, its 2 s logo, then the game activity it starts. */
	protected void startGame() throws Exception {
		TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setSimOperator("46003");
		CPLogoActivity logo = Robolectric.buildActivity(CPLogoActivity.class).setup().get();
		Intent next = null;
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(50);
			next = shadowOf(logo).getNextStartedActivity();
		}
		assertEquals(ChengyuActivity.class.getName(), next.getComponent().getClassName());
		controller = Robolectric.buildActivity(ChengyuActivity.class, next).setup();
		activity = controller.get();
		Config.setPause(false);
		frames(10);
	}

	/** Runs the game loop for n frames of 1000/60 ms. */
	protected void frames(int n) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(n * 1000L / 60 + 1));
	}

	protected void touch(int action, float x, float y) {
		View v = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x * v.getWidth() / 480f, y * v.getHeight() / 800f, 0);
		v.dispatchTouchEvent(e);
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Taps the middle of a button where it was last drawn, then lets a frame pass. */
	protected void tap(TouchObj t) {
		tap(t.colRect[0] + t.colRect[2] / 2f, t.colRect[1] + t.colRect[3] / 2f);
		frames(1);
	}

	/** A private field of the app, as a test reads it. */
	@SuppressWarnings("unchecked")
	protected static <T> T get(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(o);
	}

	protected static String dialogTitle() {
		return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString();
	}

	/** Presses a button of the newest dialog. */
	protected void answer(int which) {
		shadowOf(Looper.getMainLooper()).idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
