/* Stand-in for the LGame 2D engine (no registry serves it): the running activity, screen size and random numbers. */
package org.loon.framework.android.game.core;

import android.app.Activity;

import java.util.Random;

public final class LSystem {

	public static int MAX_SCREEN_WIDTH = 480;

	public static int MAX_SCREEN_HEIGHT = 800;

	private static Activity activity;

	private static final Random random = new Random();

	private LSystem() {
	}

	public static Activity getActivity() {
		return activity;
	}

	public static void setActivity(Activity a) {
		activity = a;
	}

	/**
	 * 结束游戏: finishes the game activity.
	 */
	public static void exit() {
		if (activity != null) {
			activity.finish();
		}
	}

	/**
	 * A random int from min to max, both included.
	 */
	public static int getRandom(int min, int max) {
		return min + random.nextInt(max - min + 1);
	}
}
