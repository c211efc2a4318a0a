package com.valroto.game.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;

import cn.egame.terminal.paysdk.EgamePay;

import com.valroto.GameTestBase;
import com.valroto.common.CTool;
import com.valroto.common.Config;
import com.valroto.game.GameRms;
import com.valroto.game.SoundsResources;
import com.valroto.game.Tag.TagID;
import com.valroto.game.Word;
import com.valroto.game.screen.view.PauseView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class PlayTest extends GameTestBase {

	private GameScreen game() {
		return Config.guide.game;
	}

	private ResultPai[] slots() throws Exception {
		return get(game().question, "pai");
	}

	private int timeRemain() throws Exception {
		return (Integer) get(game(), "timeRemain");
	}

	/** The width of the time bar's fill as the play screen draws it (the track is 250 wide). */
	private int timeBar() {
		Regions g = new Regions(CTool.getImage("/timep.png"));
		game().draw(g);
		assertEquals(250, g.drawn.get(0)[2]);
		return g.drawn.get(1)[2];
	}

	/** Waits for the 20 gates to slide in, then taps gate g. */
	private void pickGate(int g) {
		frames(80);
		tap(Config.guide.gate[g]);
	}

	/** Start, gate screen, gate g: loading, then the 3-2-1 countdown. */
	private void playGate(int g) throws Exception {
		startGame();
		tap(Config.commView.tStart);
		assertEquals(TagID.SELECTGATE, Config.guide.getPanelTag());
		pickGate(g);
		assertSame(game(), activity.getScreen());
		frames(60);
		assertEquals(TagID.PLAYING, game().getPanelTag());
		frames(60);
	}

	/** Drags a word by touch to a point. */
	private void drag(Word w, int x, int y) {
		touch(MotionEvent.ACTION_DOWN, w.colRect[0] + w.colRect[2] / 2, w.colRect[1] + w.colRect[3] / 2);
		touch(MotionEvent.ACTION_MOVE, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	/** Lays the free words apart so that a touch finds one alone, as a player picks a tile. */
	private void spread() {
		int i = 0;
		for (Word w : game().question.vWord) {
			if (w.currid < 0) {
				w.moveToXY(90 + (i % 3) * 150, 360 + (i / 3) * 150);
			}
			i++;
		}
		frames(2);
	}

	/** Drags into each empty hidden slot a word: the right one, or any other when right is false. */
	private void answer(boolean right) throws Exception {
		spread();
		ResultPai[] pai = slots();
		for (ResultPai p : pai) {
			if (p.hideword && p.getWord() == null) {
				for (Word w : game().question.vWord) {
					if (w.currid < 0 && p.getValue().equals(w.getWord()) == right) {
						drag(w, p.getCx(), p.getCy());
						break;
					}
				}
			}
		}
	}

	/** A gate played through: ten idioms dragged right, +10 each, then the result with grade 4 saved and the next gate open. */
	@Test
	public void playGateToResult() throws Exception {
		playGate(0);
		assertEquals(80, timeRemain());
		assertEquals(6, game().question.vWord.size());
		for (int i = 1; i <= 10; i++) {
			ResultPai first = slots()[0];
			answer(true);
			assertTrue(game().question.isActive());
			assertEquals(10 * i, game().question.getScore());
			frames(61);
			if (i < 10) {
				assertFalse(first == slots()[0]);
			}
		}
		assertEquals(TagID.GAMERESULT, game().getPanelTag());
		assertTrue(timeRemain() < 80);
		assertEquals(4, (int) (Integer) get(game(), "dengji"));
		assertEquals(4, GameRms.getInstance().getGate()[0]);
		assertEquals(0, GameRms.getInstance().getGate()[1]);
		frames(2);
		tap(Config.commView.tBack);
		assertEquals(TagID.SELECTGATE, Config.guide.getPanelTag());
		assertSame(Config.guide, activity.getScreen());
	}

	/** Judging: partly filled waits; a wrong word makes the person cry and sends the words back; searchAnswer fills the rest. */
	@Test
	public void judgingRules() throws Exception {
		playGate(0);
		QuestionFactory q = game().question;
		ResultPai[] pai = slots();
		// one hidden slot filled: nothing judged
		spread();
		for (ResultPai p : pai) {
			if (p.hideword) {
				for (Word w : q.vWord) {
					if (w.getWord().equals(p.getValue())) {
						drag(w, p.getCx(), p.getCy());
						break;
					}
				}
				break;
			}
		}
		assertFalse(q.isActive());
		// a wrong word in the other: judged wrong
		answer(false);
		assertTrue(q.isActive());
		assertEquals(0, q.getScore());
		assertEquals(4, ((int[]) get(game().preson, "playFrames"))[1]);
		// the wrong slot shows its cross on every frame
		Regions cross = new Regions(CTool.getImage("cha.png"));
		for (int i = 0; i < 20; i++) {
			for (ResultPai p : pai) {
				p.draw(cross, p.getCx(), p.getCy());
			}
		}
		assertEquals(20, cross.drawn.size());
		frames(61);
		for (ResultPai p : pai) {
			assertNull(p.getWord());
			assertEquals(0, p.getResult());
		}
		for (Word w : q.vWord) {
			assertEquals(-1, w.currid);
		}
		// a word let go away from the slots flies back
		spread();
		Word w = q.vWord.get(0);
		drag(w, 240, 600);
		assertEquals(-1, w.currid);
		// searchAnswer puts in the right words and the idiom is judged right
		q.searchAnswer();
		assertTrue(q.isActive());
		assertEquals(10, q.getScore());
		assertSame(pai, slots());
		frames(61);
		assertFalse(pai == slots());
	}

	/**
	 * 百科全书 and 闹钟 ask to buy: unpaid, play goes on; paid, the answer is put in and 10 s come back, never past full.
	 * The time bar shows the part of the clock left.
	 */
	@Test
	public void itemsDuringPlay() throws Exception {
		playGate(0);
		tap(160, 750);
		assertEquals("百科全书", dialogTitle());
		answer(DialogInterface.BUTTON_POSITIVE);
		assertFalse(game().question.isActive());
		assertFalse(Config.isPause());
		EgamePay.setPaysForTest(true);
		tap(160, 750);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(10, game().question.getScore());
		frames(61);
		frames(15 * 60);
		int left = timeRemain();
		assertEquals(left * 250 / 80, timeBar());
		tap(320, 750);
		assertEquals("闹钟", dialogTitle());
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(left + 10, timeRemain());
		tap(320, 750);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(80, timeRemain());
		assertEquals(250, timeBar());
	}

	/** Gate select: a locked gate only shows an alert; back sends the gates out, then the menu shows. */
	@Test
	public void gateSelect() throws Exception {
		startGame();
		tap(Config.commView.tStart);
		pickGate(1);
		assertEquals("关卡尚未开通!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(TagID.SELECTGATE, Config.guide.getPanelTag());
		tap(Config.commView.tBack);
		assertEquals(TagID.SELECTGATE, Config.guide.getPanelTag());
		frames(60);
		assertEquals(TagID.MAINMENU, Config.guide.getPanelTag());
	}

	/** Time out: 60 or more shows the result; less offers the next gate, which unpaid goes back to the gates and paid loads. */
	@Test
	public void timeOut() throws Exception {
		playGate(0);
		for (int i = 0; i < 6; i++) {
			game().question.searchAnswer();
			frames(61);
		}
		frames(81 * 60);
		assertEquals(TagID.GAMERESULT, game().getPanelTag());
		assertEquals(1, GameRms.getInstance().getGate()[0]);
		tap(Config.commView.tBack);
		pickGate(0);
		frames(120 + 81 * 60);
		assertEquals("直接进入下一关", dialogTitle());
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(TagID.SELECTGATE, Config.guide.getPanelTag());
		assertSame(Config.guide, activity.getScreen());
		pickGate(0);
		frames(120 + 81 * 60);
		EgamePay.setPaysForTest(true);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(1, game().getGate());
		assertEquals(TagID.LOADING, game().getPanelTag());
		frames(60);
		assertEquals(90, timeRemain());
	}

	/** Gate 2 asks to activate: unpaid goes back to the gates; paid is kept and play goes on without asking again. */
	@Test
	public void gateTwoAsksActivation() throws Exception {
		startGame();
		GameRms.getInstance().getGate()[1] = 0;
		tap(Config.commView.tStart);
		pickGate(1);
		frames(60);
		assertEquals("激活游戏", dialogTitle());
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(TagID.SELECTGATE, Config.guide.getPanelTag());
		pickGate(1);
		frames(60);
		EgamePay.setPaysForTest(true);
		answer(DialogInterface.BUTTON_POSITIVE);
		AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(Config.guide.sms.checkPay());
		frames(240);
		assertSame(asked, ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(timeRemain() < 90);
	}

	/** Pause panel: sound, music, help and back into the game, close, and exit to the main menu. */
	@Test
	public void pausePanel() throws Exception {
		playGate(0);
		PauseView panel = get(game(), "pause");
		tap(Config.commView.tPause);
		assertTrue(panel.isVisible());
		frames(40);
		tap(Config.commView.tSound);
		assertFalse(SoundsResources.soundOpen);
		tap(Config.commView.tMusic);
		assertFalse(SoundsResources.getMusic("bg.mp3").isPlaying());
		tap(panel.tHelp);
		assertEquals(TagID.HELP, Config.guide.getPanelTag());
		assertSame(Config.guide, activity.getScreen());
		frames(2);
		tap(Config.commView.tBack);
		assertSame(game(), activity.getScreen());
		frames(2);
		tap(Config.commView.tClose);
		frames(40);
		assertFalse(panel.isVisible());
		tap(Config.commView.tPause);
		frames(40);
		tap(panel.tExit);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(TagID.MAINMENU, Config.guide.getPanelTag());
		assertSame(Config.guide, activity.getScreen());
	}

	/** Leaving the app during play and coming back: the clock waits for 确定, which lets play and music go on. */
	@Test
	public void comingBackAsksToGoOn() throws Exception {
		playGate(0);
		controller.pause().resume();
		assertEquals("点击确定继续游戏", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(SoundsResources.getMusic("bg.mp3").isPlaying());
		int left = timeRemain();
		frames(120);
		assertEquals(left, timeRemain());
		answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(SoundsResources.getMusic("bg.mp3").isPlaying());
		frames(120);
		assertTrue(timeRemain() < left);
	}

	/** An ice shard flies off along its angle, faster each frame, until it leaves the screen. */
	@Test
	public void shardFliesOff() {
		Bingpo shard = new Bingpo(1, 240, 400);
		int frames = 0;
		while (!shard.isOver() && frames < 1000) {
			frames++;
		}
		assertTrue(frames < 1000);
	}

	/** Score to grade: 70 and 80 give 2, 90 gives 3. */
	@Test
	public void gradeRules() throws Exception {
		playGate(0);
		int[] grades = { 0, 0, 0, 0, 0, 0, 0, 2, 2, 3 };
		for (int i = 1; i <= 9; i++) {
			game().question.searchAnswer();
			frames(61);
			if (grades[i] > 0) {
				game().setPanelTag(TagID.GAMERESULT);
				assertEquals(10 * i + " points", grades[i], (int) (Integer) get(game(), "dengji"));
				game().setPanelTag(TagID.PLAYING);
			}
		}
	}
}
