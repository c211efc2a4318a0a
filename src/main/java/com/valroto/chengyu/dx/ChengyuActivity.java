/*
 * Main game activity. onMain sizes the screen and installs a new GuideScreen as both the current
 * screen and Config.guide, which other classes read. It then loads sounds and loops the background
 * music. systemPause follows the lifecycle: a pause from the start state (-1) marks it 1, and the
 * next resume turns that into a dialog that holds the game through Config.setPause until the
 * player confirms. The back key shows EgamePay.exit, and LSystem.exit runs only from that prompt's
 * exit callback.
 */
package com.valroto.chengyu.dx;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;

import com.valroto.common.Config;
import com.valroto.game.SoundsResources;
import com.valroto.game.screen.GuideScreen;

import org.loon.framework.android.game.LGameAndroid2DActivity;
import org.loon.framework.android.game.LMode;
import org.loon.framework.android.game.core.LSystem;

public class ChengyuActivity extends LGameAndroid2DActivity {
	// -1启动时，0进入后台，1暂停，2暂停的时候暂停游戏
	private int systemPause = -1;

	@Override
	public void onMain() {
		maxScreen(Config.LWIDTH, Config.LHEIGHT);
		initialization(false, LMode.Fill);
		setScreen(Config.guide = new GuideScreen());
		setShowLogo(false);
		setShowFPS(false);
		setFPS(60);
		showScreen();
		new SoundsResources().loadResources(this);
		SoundsResources.playMusic("bg.mp3", true);
	}

	@Override
	public void onGamePaused() {
		// When setSystemPause(0) has been called from outside, the music keeps playing, and
		// because 0 is not -1 the state also never moves to 1.
		if (systemPause != 0) {
			if (SoundsResources.musicOpen
					&& SoundsResources.getMusic("bg.mp3") != null) {
				SoundsResources.getMusic("bg.mp3").pause();
			}
		}
		if (systemPause == -1) {
			systemPause = 1;
		} 
	}

	@Override
	public void onGameResumed() {
		if (systemPause == 1) {
			systemPause = 2;
			Config.setPause(true);
			showSystemPauseDialog("");
		}
		// Always reset to -1, so each pause/resume pair is judged afresh.
		systemPause = -1;
	}

	void showSystemPauseDialog(String pMessage) {
		AlertDialog.Builder builder = new AlertDialog.Builder(LSystem
				.getActivity());
		builder.setMessage("点击确定继续游戏").setTitle("提示").setCancelable(false)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface pDialog, int pId) {
						Config.setPause(false);
						if (SoundsResources.musicOpen
								&& SoundsResources.getMusic("bg.mp3") != null) {
							SoundsResources.playMusic("bg.mp3", true);
						}
					}
				});

		builder.create().show();
	}

	public void setSystemPause(int value) {
		systemPause = value;
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent e) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// EgamePay.exit shows UI, so it is posted to the UI thread. onKeyDown returns false
			// for every key.
			LSystem.getActivity().runOnUiThread(new Runnable() {

				@Override
				public void run() {
					EgamePay.exit(LSystem.getActivity(),
							new EgameExitListener() {
						@Override
						public void exit() {
							LSystem.exit();
						}

						@Override
						public void cancel() {

						}
					});
				}
			});
		}
		return false;
	}
}
