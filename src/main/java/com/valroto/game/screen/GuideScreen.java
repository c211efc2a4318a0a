/*
 * Runs the menu side of the game as one screen switched by a panel tag. draw, updateTouchKey and
 * eventDownPointKey each branch on the current tag, so a setPanelTag call decides what is drawn,
 * which touch keys exist and how a touch is handled. initTag prepares state on entering a tag,
 * such as laying out the gate buttons or restarting the main menu slide. releaseTag tears down
 * keys and images on leaving one. The constructor builds twenty gate buttons and a GameScreen tied
 * to this screen and registers both. Entering PLAYING hands control to that game screen through
 * runIndexScreen(1).
 */
package com.valroto.game.screen;

import android.content.Intent;
import android.net.Uri;

import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;

import com.valroto.chengyu.dx.SMSPayDemo;
import com.valroto.common.BaseCanvas;
import com.valroto.common.CTool;
import com.valroto.common.Config;
import com.valroto.common.StringLayout;
import com.valroto.game.GameRms;
import com.valroto.game.SoundsResources;
import com.valroto.game.Tag;
import com.valroto.game.screen.view.CommView;
import com.valroto.game.screen.view.ShopView;
import com.valroto.game.screen.view.TouchObj;

import org.loon.framework.android.game.action.sprite.effect.FadeEffect;
import org.loon.framework.android.game.core.LInput;
import org.loon.framework.android.game.core.LSystem;
import org.loon.framework.android.game.core.graphics.LColor;
import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.Screen;
import org.loon.framework.android.game.core.graphics.device.LGraphics;
import org.loon.framework.android.game.core.timer.LTimerContext;

public class GuideScreen extends BaseCanvas implements Tag {
	private static String IMAGEBASEPATH = "gfx/";
	public GameScreen game = null;
	ShopView shop = ShopView.shop;
	FadeEffect fade;
	boolean init = false;
	int moveSpeed = 20;

	private GameRms grms = GameRms.getInstance();
	CommView commView = Config.commView;

	LevelItem[] levelItems = null;
	int levelIndex = 0;// 第N关

	MainMenuAmin menuAmin = new MainMenuAmin();
	boolean btnCountinue = false;
	private int niaoCoverIndex = 0;
	TouchObj coveNiao = null;
	private int niaoCoverIndex1 = 0;
	TouchObj coveBlock = null;
	/**
	 * Twenty gate buttons, created once in the constructor and positioned each time SELECTGATE is
	 * entered.
	 */
	Gate[] gate = null;
	/**
	 * Set by the back key in gate selection; showSelectGate then returns to the main menu once
	 * every gate has finished moving.
	 */
	boolean gatebackMain = false;
	public SMSPayDemo sms = SMSPayDemo.getInstance();
	private int[] gateMoveValue = new int[5];
	private int gateIndex = 0;

	public GuideScreen() {

		if (gate == null) {
			gate = new Gate[20];
			for (int i = 0; i < gate.length; i++) {
				// Each gate gets i / 4 and i % 4, so gate 6 is built with 1 and 2, giving five
				// groups of four.
				gate[i] = new Gate(i / 4, i % 4);
			}
		}
		// The game screen receives this screen so it can come back to the menus.
		game = new GameScreen(this);
		setShowKeyRect(false);
		// This screen is registered before the game, which lines up with runIndexScreen(1) being
		// used to enter the game.
		addScreen(this);
		addScreen(game);
		coveNiao = new TouchObj("coverxiong.png");
		coveBlock = new TouchObj("coverma.png");
		setPanelTag(TagID.MAINMENU);
	}

	@Override
	public void onLoad() {
		setBackground(LColor.white);
	}

	@Override
	public void alter(LTimerContext c) {
		// Ticks before loading completes are ignored, so no keys are built against an unready
		// screen.
		if (!isOnLoadComplete()) {
			return;
		}
		switch (getPanelTag()) {
		// A screen left without a tag falls back to the main menu.
		case NONEID:
			setPanelTag(TagID.MAINMENU);
			break;
		default:
			break;
		}
		// Touch keys are rebuilt every tick, so key sets always match the tag that is current now.
		updateTouchKey();
	}

	private void showAbout(LGraphics g) {
		commView.draw(g, this.getPanelTag());
		aboutStr.draw(g);
	}

	private void showHelp(LGraphics g) {
		commView.draw(g, this.getPanelTag());
		CTool.draw(g, "/help.png", 240, 670, CTool.HCENTERBOTTOM);
	}


	private void showOption(LGraphics g) {
		commView.draw(g, getPanelTag());
		int cx = 240;
		int cy = 300;
		CTool.draw(g, "yinxiao0.png", cx, cy, CTool.HCENTERVCENTER);
		// The sound toggle is drawn at y 270, just above its label image at 300; the music pair
		// repeats this 150 pixels lower.
		commView.tSound.draw(g, cx, 270);

		cy += 150;
		CTool.draw(g, "yinyue1.png", cx, cy, CTool.HCENTERVCENTER);
		commView.tMusic.draw(g, cx, 420);
	}

	private int zayanindex = 0;
	private int logoIndex = 0;
	private float rotation = 0;
	private int rankType = 0;// 0 成绩 1成就

	private void showMainmenu(LGraphics g) {
		CTool.draw(g, "cover.png", 0, 0, 0);
		// The counter runs from 1 to 81 and then resets, so the image shows on values 1 to 9, that
		// is 9 frames out of every 81.
		if (++zayanindex < 10) {
			CTool.draw(g, "/binyan.png", 126, 412, 0);
		}
		if (zayanindex > 80) {
			zayanindex = 0;
		}

		menuAmin.draw(g);
	}

	private StringLayout aboutStr = new StringLayout();

	@Override
	public void onTouchDown(final Screen.LTouch t) {
		super.onTouchDown(t);
	}

	@Override
	public void onTouchUp(final Screen.LTouch t) {
		super.onTouchUp(t);
	}

	@Override
	public boolean eventUpPointKey(int key, int index) {
		return false;
	}

	@Override
	public boolean eventDownPointKey(int key, int index) {
		switch (getPanelTag()) {
		case MAINMENU:
			keyMainmenu(key);
			break;

		case HELP:
			if (key == commView.tBack.keyId) {
				// Help opened from inside a game returns to the game; help opened from the menu
				// returns to the menu.
				if (game.inGame) {
					runIndexScreen(1);
				} else {
					setPanelTag(TagID.MAINMENU);
				}
			}
			break;

		case ABOUT:
			if (key == commView.tBack.keyId) {
				setPanelTag(TagID.MAINMENU);
			}
			break;

		case OPTION:
			keySound(key);
			if (key == commView.tBack.keyId) {
				setPanelTag(TagID.MAINMENU);
			}
			break;

		case SHOP:
			if (key == commView.tBack.keyId) {
			}
			break;
		case SELECTGATE:
			keySelectGate(key);
			break;
		case RANKING:
			if (key == commView.tBack.keyId) {
				setPanelTag(TagID.MAINMENU);
			}
			break;
		// GAMETIP has a single full-screen key, so any touch leaves the tip and starts the game
		// screen.
		case GAMETIP:// 游戏提示
			runIndexScreen(1);
			break;
		default:
			break;
		}
		// Always returns false, whatever the key did.
		return false;
	}

	private void keySelectGate(int x) {
		if (x == commView.tBack.keyId) {
			// Back does not switch panels at once; it starts every gate moving, and showSelectGate
			// finishes the switch.
			for (int i = 0; i < gate.length; i++) {
				gate[i].trim(true);
			}
			gatebackMain = true;
			return;
		}

		for (int i = 0; i < gate.length; i++) {
			if (gate[i].keyId == x) {
				// A stored value of -1 marks a gate as not yet opened, so only an alert is shown.
				if (grms.getGate()[i] == -1) {
					showAndroidAlert(new LInput.ClickListener() {

						@Override
						public void clicked() {
						}

						@Override
						public void cancled() {
						}
					}, "", "关卡尚未开通!");
				} else {
					// The chosen gate is set before PLAYING, because initTag(PLAYING) switches
					// straight to the game screen.
					game.setGate(i);
					setPanelTag(TagID.PLAYING);
				}
				break;
			}
		}
	}

	private void keyMainmenu(int x) {
		// Sound and music keys are handled first because both are also live on the main menu.
		keySound(x);
		if (x == commView.tAbout.keyId) {
			setPanelTag(TagID.ABOUT);
		} else if (x == commView.tHelp.keyId) {
			setPanelTag(TagID.HELP);
		} else if (x == commView.tShop.keyId) {
			shop.show(true);
		} else if (x == commView.tStart.keyId) {
			setPanelTag(TagID.SELECTGATE);
		} else if (x == commView.tOption.keyId) {
			setPanelTag(TagID.OPTION);
		} else if (x == commView.tExit.keyId) {
			System.out.println("ddddddddddddddddddddddd");
			// Quitting goes through the payment SDK's exit dialog; only its exit callback ends the
			// app, and cancel does nothing.
			EgamePay.exit(LSystem.getActivity(), new EgameExitListener() {
				public void exit() {

					LSystem.exit();
				}

				public void cancel() {

				}
			});
		} else if (x == commView.tMore.keyId) {
			gotoUrl("http://wapgame.189.cn");
		}
	}

	public void gotoUrl(String URL) {
		// Opens the address with an ACTION_VIEW intent started from the current activity, so the
		// system picks the app that shows it.
		Uri uri = Uri.parse(URL);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		LSystem.getActivity().startActivity(intent);
	}

	private void keySound(int x) {
		if (x == commView.tSound.keyId) {
			SoundsResources.soundOpen = !SoundsResources.soundOpen;
		}

		if (x == commView.tMusic.keyId) {
			SoundsResources.musicOpen = !SoundsResources.musicOpen;
			// Turning music on restarts the looping background track, and turning it off only
			// pauses it.
			if (SoundsResources.musicOpen) {
				SoundsResources.playMusic("bg.mp3", true);
			} else {
				SoundsResources.getMusic("bg.mp3").pause();
			}
		}
	}

	public void setBtnCountinue(boolean btnCountinue) {
		this.btnCountinue = btnCountinue;
		// Besides storing the flag, this restarts the slide of the four bottom buttons, which is
		// why entering MAINMENU calls it.
		menuAmin.start(new TouchObj[] {
				Config.commView.tOption,
						Config.commView.tHelp,
						Config.commView.tAbout,
						Config.commView.tExit });
	}

	public int getLevelIndex() {
		return levelIndex;
	}

	public void setLevelIndex(int levelIndex) {
		this.levelIndex = levelIndex;
	}

	@Override
	public void updateTouchKey() {
		// All keys are cleared first, so only keys added for the current tag can be hit.
		removeKeyAll();
		switch (getPanelTag()) {
		case MAINMENU:
			addKey(commView.tMore);
			addKey(commView.tStart);
			addKey(commView.tSound);
			addKey(commView.tMusic);
			addKey(commView.tRank);
			addKey(commView.tShop);
			addKey(commView.tOption);
			if (niaoCoverIndex != -1) {
				addKey(coveNiao);
			}
			if (niaoCoverIndex1 != -1) {
				addKey(coveBlock);
			}

			// About, help and exit become touchable only after the slide has stopped, so taps
			// during the animation are ignored.
			if (!menuAmin.isMove()) {
				addKey(commView.tAbout);
				addKey(commView.tHelp);
				addKey(commView.tExit);
			}
			break;

		case HELP:
		case ABOUT:
			addKey(commView.tBack);
			break;
		case OPTION:
			addKey(commView.tSound);
			addKey(commView.tMusic);
			addKey(commView.tBack);
			break;
		case SELECTGATE:
			for (int i = 0; i < gate.length; i++) {
				addKey(gate[i]);
			}
			addKey(commView.tBack);
			break;
		case MAKEUP:
			for (int i = 0; i < Config.MAKEUPGOODPOS.length; i++) {
				// Each makeup slot gets a 70 by 50 key with id 0 at its configured position.
				addKey(0, Config.MAKEUPGOODPOS[i][0], Config.MAKEUPGOODPOS[i][1],
						70, 50);
			}
			addKey(commView.tClose);
			addKey(commView.tBack);
			break;
		case RANKING:
			addKey(commView.tBack);
			break;
		case GAMETIP:// 游戏提示
			// Key 100 covers the whole screen so any touch counts.
			addKey(100, 0, 0, Config.LWIDTH, Config.LHEIGHT);
			break;
		default:
			break;
		}
	}

	@Override
	public void systemShow() {
	}

	@Override
	public void initTag(TagID tag) {
		switch (tag) {
		case MAINMENU: {
			// Clearing inGame makes back from help return to the menu instead of the game.
			game.inGame = false;
			niaoCoverIndex = 0;
			niaoCoverIndex1 = 0;
			setBtnCountinue(false);
			break;
		}
		case PLAYING:
			// The game is put into LOADING before switching, so it starts by loading the chosen
			// gate.
			game.setPanelTag(TagID.LOADING);
			runIndexScreen(1);
			break;
		case ABOUT: {
			// The about text is laid out once on entry, so showAbout only has to draw it.
			aboutStr.init(getAboutStr(), Config.Font27, 45, 160, 400, 800,
					0);
			break;
		}
		case SHOP:
			shop.setVisible(true);
			break;
		case SELECTGATE: {
			gatebackMain = false;
			int cw = 110;
			int ch = 120;
			int cx = 240;
			int cy = 400;
			for (int i = 0; i < 5; i++) {
				for (int j = 0; j < 4; j++) {
					int v = i * 4 + j;
					// Columns are 110 apart and rows 120 apart around (240, 400): j 0 gives x 75,
					// j 3 gives 405, i 0 gives y 160 and i 4 gives 640.
					gate[v].setCx((j * 2 - 3) * cw / 2 + cx);
					gate[v].setCy((i * 2 - 4) * ch / 2 + cy);
					gate[v].trim(false);
				}
			}
			break;
		}
		default:
			break;
		}
	}

	private String getAboutStr() {
		String str = "游戏名称：\n玩命猜成语\n游戏类型：教育\n公司名称：\n蓝鲸互娱工作室\n客服电话：\n000-00000000\n";
		str += "客服邮箱：\nsupport@mail.example\n游戏版本：3.0\n";
		str += "免责声明：本游戏版权归蓝鲸互娱工作室所有，游戏中的文字、图片等内容均为游戏版权所有者的个人态度或立场，炫彩公司（中国电信）对此不承担任何法律责任。  ";
		return str;
	}

	@Override
	public void releaseTag(TagID tag) {
		// Every tag change removes everything and clears images through CTool, so the next panel
		// loads only what it draws.
		this.removeAll();
		CTool.ClearAllImage();
	}

	@Override
	public void draw(LGraphics g) {
		switch (getPanelTag()) {
		case MAINMENU:
			showMainmenu(g);
			break;

		case HELP:
			showHelp(g);
			break;

		case ABOUT:
			showAbout(g);
			break;

		case OPTION:
			showOption(g);
			break;
		case SELECTLEVEL:
			showLevel(g);
			break;

		case SHOP:
			if (shop != null) {
				shop.draw(g);
			}
			break;

		case SELECTGATE:
			showSelectGate(g);
			break;
		case RANKING:
			showRank(g);
			break;
		case GAMETIP:// 游戏提示
			showTip(g);
			break;
		default:
			break;
		}
	}

	private void showTip(LGraphics g) {
		commView.drawCommbg(g);
		commView.drawHidebg(g);
		// Mode 0 shows the first tip image; any other mode shows the second.
		if (game.getMode() == 0) {
			CTool.draw(g, CTool.getImage("tip0.png"), 240, 400, CTool.HCENTERVCENTER);
		} else {
			CTool.draw(g, CTool.getImage("tip1.png"), 240, 400, CTool.HCENTERVCENTER);
		}
	}

	private void showRank(LGraphics g) {
		int cx = 240;
		Config.commView.draw(g, TagID.RANKING);
		CTool.draw(g, "/ranktop.png", cx, 401, CTool.HCENTERBOTTOM);
	}

	private void showSelectGate(LGraphics g) {
		Config.commView.draw(g, TagID.SELECTGATE);
		// Starts true, and any gate still moving clears it.
		boolean moveover = true;
		for (int i = 0; i < gate.length; i++) {
			gate[i].draw(g);
			if (!gate[i].moveOver) {
				moveover = false;
			}

		}
		// return to the main menu once every gate has finished moving out
		if (gatebackMain && moveover) {
			setPanelTag(TagID.MAINMENU);
		}
	}

	private LImage getGateImage(int index) {
		// The image name comes from Config.GateValue for the current level index and the given
		// slot.
		return CTool.getImage("/shop/good/" + Config.GateValue[levelIndex][index]
				+ ".png");
	}

	private void showMakeup(LGraphics g) {
		Config.commView.draw(g, TagID.MAKEUP);

		int cx = 240;
		int cy = 90;
		CTool.draw(g, CTool.getImage("makeup/rolebg.png"), cx, cy, CTool.HCENTERTOP);
		for (int k = 0; k < Config.MAKEUPGOODPOS.length; k++) {

		}

		Config.commView.tClose.draw(g, 0, 740);
	}

	private void showLevel(LGraphics g) {
		commView.draw(g, getPanelTag());// 加载背景

		LImage img = CTool.getImage("level/lopen0.png");
		int imgw = img.getWidth();
		int imgh = img.getHeight();
		// Three items share the screen width in equal thirds, each centred in its third; at width
		// 480 the centres are 80, 240 and 400.
		int cw = LSystem.MAX_SCREEN_WIDTH / 3;
		int cx = cw / 2;
		int cy = LSystem.MAX_SCREEN_HEIGHT / 2 + 5;
		// Nothing is drawn past the background until all three level items exist.
		if (levelItems == null || levelItems[2] == null) {
			return;
		}

		for (int i = 0; i < 3; i++) {
			levelItems[i].draw(g, cx, cy);
			cx += cw;
		}
	}

	@Override
	public LImage getImage(String name) {
		// Every name is looked up under the gfx folder.
		return CTool.getImage(IMAGEBASEPATH + name);
	}

	private void touchKeylevel() {
		// Level keys are added only when all three items exist.
		if (levelItems == null || levelItems[2] == null) {
			return;
		}
		for (int i = 0; i < 3; i++) {
			addKey(levelItems[i]);
		}
	}
}
