/* Stand-in for the LGame 2D engine (no registry serves it): the activity that runs the game loop on the main looper, draws the current screen on a 480x800 bitmap and sends it the view's touches. */
package org.loon.framework.android.game;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.loon.framework.android.game.core.LSystem;
import org.loon.framework.android.game.core.graphics.Screen;
import org.loon.framework.android.game.core.graphics.device.LGraphics;
import org.loon.framework.android.game.core.timer.LTimerContext;

public abstract class LGameAndroid2DActivity extends Activity {

	private final ArrayList<Screen> screens = new ArrayList<Screen>();

	private Screen screen;

	private Bitmap bitmap;

	private LGraphics graphics;

	private GameView view;

	private final LTimerContext timerContext = new LTimerContext();

	private final Handler handler = new Handler(Looper.getMainLooper());

	private long frameDelay = 1000 / 60;

	private long lastFrame;

	private boolean shown = false;

	private boolean running = false;

	private final Runnable frame = new Runnable() {
		public void run() {
			if (!running) {
				return;
			}
			long now = SystemClock.uptimeMillis();
			timerContext.timeSinceLastUpdate = now - lastFrame;
			lastFrame = now;
			if (screen != null) {
				bitmap.eraseColor(Color.BLACK);
				screen.runFrame(timerContext, graphics);
				view.invalidate();
			}
			handler.postDelayed(this, frameDelay);
		}
	};

	public abstract void onMain();

	public abstract void onGamePaused();

	public abstract void onGameResumed();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LSystem.setActivity(this);
		onMain();
	}

	public void maxScreen(int width, int height) {
		LSystem.MAX_SCREEN_WIDTH = width;
		LSystem.MAX_SCREEN_HEIGHT = height;
	}

	/** Makes the game view; the stand-in always fills the view with the game picture (LMode.Fill). */
	public void initialization(boolean landscape, LMode mode) {
		bitmap = Bitmap.createBitmap(LSystem.MAX_SCREEN_WIDTH, LSystem.MAX_SCREEN_HEIGHT, Bitmap.Config.ARGB_8888);
		graphics = new LGraphics(new Canvas(bitmap));
		view = new GameView(this);
	}

	public void setScreen(Screen screen) {
		this.screen = screen;
	}

	public Screen getScreen() {
		return screen;
	}

	public void addScreen(Screen s) {
		screens.add(s);
	}

	public void runIndexScreen(int index) {
		setScreen(screens.get(index));
	}

	public void setFPS(long fps) {
		frameDelay = 1000 / fps;
	}

	/** The stand-in shows no engine logo. */
	public void setShowLogo(boolean show) {
	}

	/** The stand-in draws no frame counter. */
	public void setShowFPS(boolean show) {
	}

	public void showScreen() {
		setContentView(view);
		shown = true;
		startLoop();
	}

	private void startLoop() {
		if (shown && !running) {
			running = true;
			lastFrame = SystemClock.uptimeMillis();
			handler.post(frame);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		running = false;
		handler.removeCallbacks(frame);
		onGamePaused();
	}

	@Override
	protected void onResume() {
		super.onResume();
		startLoop();
		onGameResumed();
	}

	/**
	 * Shows the game picture stretched over the view and maps its touches into the game space.
	 */
	private class GameView extends View {

		private final Rect dst = new Rect();

		GameView(Context context) {
			super(context);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			dst.set(0, 0, getWidth(), getHeight());
			canvas.drawBitmap(bitmap, null, dst, null);
		}

		@Override
		public boolean onTouchEvent(MotionEvent e) {
			if (screen == null || getWidth() == 0 || getHeight() == 0) {
				return false;
			}
			Screen.LTouch t = new Screen.LTouch(e.getX() * LSystem.MAX_SCREEN_WIDTH / getWidth(),
					e.getY() * LSystem.MAX_SCREEN_HEIGHT / getHeight());
			switch (e.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				screen.onTouchDown(t);
				break;
			case MotionEvent.ACTION_MOVE:
				screen.onTouchMove(t);
				break;
			case MotionEvent.ACTION_UP:
				screen.onTouchUp(t);
				break;
			default:
				break;
			}
			return true;
		}
	}
}
