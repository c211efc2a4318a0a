/* Stand-in for the LGame 2D engine (no registry serves it): a game screen that the activity's loop loads, updates, draws and sends touches to. */
package org.loon.framework.android.game.core.graphics;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import org.loon.framework.android.game.LGameAndroid2DActivity;
import org.loon.framework.android.game.core.LInput;
import org.loon.framework.android.game.core.LSystem;
import org.loon.framework.android.game.core.graphics.device.LGraphics;
import org.loon.framework.android.game.core.timer.LTimerContext;

public abstract class Screen {

	private boolean loadComplete = false;

	private LColor background = null;

	public abstract void alter(LTimerContext c);

	public abstract void draw(LGraphics g);

	public abstract void onLoad();

	/**
	 * One frame of the loop: onLoad the first time, then alter and createUI.
	 */
	public void runFrame(LTimerContext c, LGraphics g) {
		if (!loadComplete) {
			onLoad();
			loadComplete = true;
		}
		alter(c);
		createUI(g);
	}

	public void createUI(LGraphics g) {
		if (background != null) {
			g.getCanvas().drawColor(background.getARGB());
		}
		draw(g);
	}

	public boolean isOnLoadComplete() {
		return loadComplete;
	}

	public void setBackground(LColor color) {
		background = color;
	}

	public int getWidth() {
		return LSystem.MAX_SCREEN_WIDTH;
	}

	public int getHeight() {
		return LSystem.MAX_SCREEN_HEIGHT;
	}

	/** Adds a screen to the game's list, which runIndexScreen picks from. */
	public void addScreen(Screen screen) {
		game().addScreen(screen);
	}

	public void runIndexScreen(int index) {
		game().runIndexScreen(index);
	}

	/** The stand-in's screens hold no sprites or components: there is nothing to remove. */
	public void removeAll() {
	}

	public void onTouchDown(LTouch t) {
	}

	public void onTouchMove(LTouch t) {
	}

	public void onTouchUp(LTouch t) {
	}

	/** A message with OK, which calls clicked. */
	public void showAndroidAlert(final LInput.ClickListener listener, final String title, final String text) {
		showDialog(listener, title, text, false);
	}

	/** A question with OK (clicked) and cancel (cancled). */
	public void showAndroidConfim(final LInput.ClickListener listener, final String title, final String text) {
		showDialog(listener, title, text, true);
	}

	private void showDialog(final LInput.ClickListener listener, final String title, final String text, final boolean confirm) {
		final Activity activity = LSystem.getActivity();
		activity.runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(text)
						.setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								listener.clicked();
							}
						});
				if (confirm) {
					builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							listener.cancled();
						}
					});
				}
				builder.create().show();
			}
		});
	}

	private static LGameAndroid2DActivity game() {
		return (LGameAndroid2DActivity) LSystem.getActivity();
	}

	/**
	 * A touch in the 480x800 game space.
	 */
	public static class LTouch {

		private final float x, y;

		public LTouch(float x, float y) {
			this.x = x;
			this.y = y;
		}

		public float getX() {
			return x;
		}

		public float getY() {
			return y;
		}
	}
}
