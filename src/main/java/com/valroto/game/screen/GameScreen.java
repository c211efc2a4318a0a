/*
 * Runs one gate of the word game as a state machine on the panel tag. newGame switches to LOADING,
 * and alter then adds 2 to loadIndex each tick so initload can set up the question, items and time
 * budget before entering PLAYING. In PLAYING, alter runs a three-step scaled countdown and then
 * spends timeRemain one second at a time; reaching zero leads either to an SMS request or to
 * GAMERESULT. Entering GAMERESULT grades the score and saves it through GameRms. Each tick
 * updateTouchKey rebuilds the touch targets, and draw renders, both according to the same panel
 * tag.
 */
package com.valroto.game.screen;

import com.valroto.common.BaseCanvas;
import com.valroto.common.CTool;
import com.valroto.common.Config;
import com.valroto.game.GameRms;
import com.valroto.game.Tag;
import com.valroto.game.Word;
import com.valroto.game.screen.view.PauseView;
import com.valroto.game.screen.view.ShopView;

import java.util.Enumeration;

import org.loon.framework.android.game.core.graphics.LColor;
import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.Screen;
import org.loon.framework.android.game.core.graphics.device.LGraphics;
import org.loon.framework.android.game.core.timer.LTimerContext;

/**
 * 游戏主体窗口类
 */
public class GameScreen extends BaseCanvas implements Tag
{

	public static final int M_Gate = 0;// 关卡模式

	public static final int M_Wujing = 1;// 无尽模式

	public static final int R_Pass = 0;// 通关

	public static final int R_Finsh = 1;// 完成

	public static final int R_Over = 2;// 游戏结束

	public static final int R_Fail = 3;// 战败

	/**
	 * Loading progress; alter adds 2 per tick, so initload sees only even values and its steps 10,
	 * 50 and 100 fire on ticks 5, 25 and 50.
	 */
	private int loadIndex = 0;

	private GameRms grms = GameRms.getInstance();

	private int gameMode = 0;// 游戏模式

	private Daoju daoju[] = new Daoju[2];// 游戏道具

	/**
	 * Grade 0 to 4, set when GAMERESULT is entered, saved with the gate and used to choose the
	 * "/result" + dengji + ".png" image.
	 */
	private int dengji = 0;

	/**
	 * Time used on the gate, converted by CTool.ChangeTimemode for the result screen; null until a
	 * result has been shown.
	 */
	private int showTime[] = null;// 游戏时间

	private int shopshow = 0;

	private boolean help = false;

	private PauseView pause = null;

	private boolean selectPaixing = false;

	private int timeAll = 0;// 游戏总时间

	/**
	 * Seconds left; useDaoJu2 keeps it at or below timeAll, and drawTime uses the ratio of the two
	 * for the bar width.
	 */
	private int timeRemain = 0;// 游戏剩余时间

	private int mode = 0;

	public Preson preson = new Preson();

	public QuestionFactory question = new QuestionFactory(this);

	private int gate = 0;

	boolean isNewGame = false;

	long startTime = 0L;

	ShopView shop = ShopView.shop;

	/**
	 * Milliseconds left before the next second is taken off timeRemain; adding 1000 instead of
	 * resetting carries a long tick's overshoot into the next second.
	 */
	private float secondTimer = 1000f;

	/**
	 * Set once the gate 1 payment request has been sent, so alter does not send it again on later
	 * ticks.
	 */
	public boolean isSMS = false;

	public boolean isFuhuo = false;

	public boolean inGame = false;

	/**
	 * Countdown state: startIndex counts down from 3, and for each value startScale shrinks from 2
	 * by 0.1 per tick until it is no longer above 0.2, which takes about 18 ticks per digit.
	 */
	private float startScale = 2f;

	private int startIndex = 3;

	public GuideScreen guide;

	/**
	 * The panel starts in PLAYING, and the two daoju are built with indices 0 and 1.
	 */
	public GameScreen(GuideScreen g)
	{
		this.guide = g;
		setShowKeyRect(true);
		pause = new PauseView();
		daoju[0] = new Daoju(0);
		daoju[1] = new Daoju(1);
		setPanelTag(TagID.PLAYING);
	}

	public void onLoad()
	{
		setBackground(LColor.white);
	}

	/**
	 * 开始游戏
	 * 
	 */
	public void newGame(boolean auto_gate)
	{
		// Only records the flag and switches to LOADING; the real setup happens in initload as
		// alter advances loadIndex.
		isNewGame = auto_gate;
		setPanelTag(TagID.LOADING);
	}

	private void initload(int index)
	{

		switch (index)
		{
		case 10:
			question.setGate(getGate());
			break;
		case 50:
			pause.setVisible(false);
			daoju[0].init();
			daoju[1].init();
			break;
		case 100:
			// The time budget grows with the gate, for example gate 2 gives 80 + 20 = 100 seconds;
			// the countdown is reset here too.
			timeAll = timeRemain = 80 + gate * 10;
			startIndex = 3;
			startScale = 2f;
			setPanelTag(TagID.PLAYING);
			break;
		default:
			break;
		}
	}

	/**
	 * 按键抬起事件
	 */
	public boolean eventUpPointKey(int press, int id)
	{
		switch (getPanelTag())
		{
		case HELP:
			break;
		default:
			break;
		}
		return false;
	}

	/**
	 * 按键按下事件
	 */
	public boolean eventDownPointKey(int press, int id)
	{
		switch (getPanelTag())
		{
		case PLAYING:
			keyPlay(press, id);
			break;
		case GAMERESULT:
			// On the result screen only the back key does anything: it returns the guide to gate
			// selection.
			if (press == Config.commView.tBack.keyId)
			{
				guide.setPanelTag(TagID.SELECTGATE);
				runIndexScreen(0);
			}
			break;
		default:
			break;
		}
		return false;
	}

	private void keyOutPai(int press)
	{

	}

	public boolean eventMovePointKey(int press, int id)
	{
		if (pause.isVisible() || !pause.isVisible())
		{
			return false;
		}
		return false;
	}

	/**
	 * 游戏按键操作
	 * 
	 * @param press
	 */
	private boolean keyPlay(int press, int id)
	{
		// While the pause view is visible it takes every touch. Otherwise, when no question is
		// active, the two daoju keys send SMS requests 2 and 3 instead of applying the item
		// directly. The press still reaches selectWord unless it is the pause key.
		if (pause.isVisible())
		{
			pause.eventTouch(press, this);
			return true;
		}
		else
		{
			if (!question.isActive())
			{
				System.out.println("====ddddddd");
				if (daoju[0].keyId == press)
				{
					System.out.println("==00=" + guide.sms.getDaojucount()[0]);
					guide.sms.SMSsend(2);
				}
				else if (daoju[1].keyId == press)
				{
					System.out.println("==11=" + guide.sms.getDaojucount()[1]);
					guide.sms.SMSsend(3);
				}
			}
		}
		if (press == Config.commView.tPause.keyId)
		{
			pause.pause(true);
		}
		else
		{
			question.selectWord(press);
		}
		return true;
	}

	/**
	 * 使用找茬道具
	 * 
	 */
	public void useDaoJu1()
	{
		question.searchAnswer();
	}

	/**
	 * 使用时间道具
	 * 
	 */
	public void useDaoJu2()
	{
		// Adds 10 seconds but never above the starting budget, for example timeAll 90 and
		// timeRemain 85 give 90.
		timeRemain += 10;
		if (timeRemain > timeAll)
			timeRemain = timeAll;
	}

	public void updateTouchKey()
	{
		// Rebuilt from scratch on every call; alter calls it each tick, so the touch targets
		// follow the pause state and the current word list.
		removeKeyAll();
		switch (getPanelTag())
		{
		case PLAYING:
			if (pause.isVisible())
			{
				pause.touchkey(this);
			}
			else
			{
				for (Enumeration<Word> e = question.vWord.elements(); e.hasMoreElements();)
				{
					addKey(e.nextElement());
				}
				addKey(Config.commView.tPause);
				addKey(daoju[0]);
				addKey(daoju[1]);
			}

			break;
		case GAMERESULT:
			addKey(Config.commView.tBack);
			break;
		default:
			break;
		}
	}

	public int getGate()
	{
		return gate;
	}

	public void setGate(int gate)
	{
		this.gate = gate;
	}

	/**
	 * 初始化Panel
	 */
	public void initTag(TagID tag)
	{
		switch (tag)
		{
		case MAINMENU:
			runIndexScreen(0);
			break;
		case LOADING:
			CTool.ClearAllImage();
			loadIndex = 0;
			break;
		case PLAYING:
			pause.setVisible(false);
			break;
		case GAMERESULT:
			// Elapsed time is the budget minus what is left.
			showTime = CTool.ChangeTimemode((timeAll - timeRemain));
			int score = question.getScore();
			// Grading on the integer score: 100 gives 4, 86 to 99 gives 3, 70 to 85 gives 2, 60 to
			// 69 gives 1, and anything lower gives 0.
			if (score == 100)
			{
				dengji = 4;
			}
			else if (score > 85)
			{
				dengji = 3;
			}
			else if (score >= 70)
			{
				dengji = 2;
			}
			else if (score >= 60)
			{
				dengji = 1;
			}
			else
			{
				dengji = 0;
			}
			grms.saveScore(getGate(), dengji);
		}
	}

	/**
	 * 释放
	 * 
	 */
	public void releaseTag(TagID tag)
	{
		removeAll();
		switch (tag)
		{
		case SELECTGATE:

			break;
		case PLAYING:

			break;

		default:
			break;
		}
	}

	/**
	 * 更新状态
	 */
	public void alter(LTimerContext t)
	{
		// Nothing advances while the global pause is set or before loading has completed.
		if (!Config.isPause())
		{
			if (isOnLoadComplete())
			{
				switch (getPanelTag())
				{
				case LOADING:
					loadIndex += 2;
					initload(loadIndex);
					break;
				case PLAYING:
					if (!pause.isVisible())
					{
						// On gate 1 without payment, this sets the global pause and sends SMS
						// request 0 once, returning before the countdown starts.
						if (!isSMS && !guide.sms.checkPay() && getGate() == 1)
						{
							Config.setPause(true);
							isSMS = true;
							guide.sms.SMSsend(0);
							return;
						}
						if (startIndex > 0)
						{
							if (startScale > 0.2f)
							{
								startScale -= 0.1f;
							}
							else
							{
								startIndex--;
								startScale = 2;
							}
						}
						else
						{
							// The clock is held while a question is active.
							if (timeRemain > 0 && !question.isActive())
							{
								secondTimer -= t.timeSinceLastUpdate;
								if (secondTimer <= 0)
								{
									secondTimer += 1000f;
									timeRemain--;
									if (timeRemain == 0)
									{
										// A score below 60 does not end the round here; SMS
										// request 1 is sent instead, and the tag stays PLAYING.
										if (question.getScore() < 60)
										{
											guide.sms.SMSsend(1);
										}
										else
										{
											question.over();
											setPanelTag(TagID.GAMERESULT);
										}
									}
								}
							}
						}
					}
					break;
				case GAMERESULT:
					break;
				default:
					break;
				}

				updateTouchKey();
			}
		}
	}

	public void isFuhuoFail()
	{
		callBackMenu();
	}

	/**
	 * Moves on to the next gate, reloads it, and saves the current dengji under the new gate
	 * index.
	 */
	public void isFuhuoSuccess()
	{
		setGate(getGate() + 1);
		System.out.println("gate==" + getGate());

		setPanelTag(TagID.LOADING);
		grms.saveScore(getGate(), dengji);
	}

	public int getGameMode()
	{
		return gameMode;
	}

	public void setGameMode(int gameMode)
	{
		this.gameMode = gameMode;
	}

	public void systemShow()
	{
	}

	public int getMyScore()
	{
		return 10;
	}

	public boolean isShopshow()
	{
		return shopshow != 0;
	}

	public boolean isHelp()
	{
		return help;
	}

	public void setHelp(boolean help)
	{
		this.help = help;
	}

	/**
	 * 绘图
	 */
	public void draw(LGraphics g)
	{

		switch (getPanelTag())
		{
		case LOADING:
			drawLoad(g);
			break;
		case PLAYING:
			showPlay(g);
			guide.commView.tPause.draw(g, 5, 5);
			pause.draw(g);
			if (startIndex > 0)
			{
				// The current countdown digit image is drawn centred on 240, 400 at the shrinking
				// scale.
				CTool.drawScale(g, CTool.getImage(startIndex + ".png"), 240, 400, startScale, LGraphics.HCENTER | LGraphics.VCENTER);
			}
			break;
		case GAMERESULT:
			showPlay(g);
			Config.commView.drawHidebg(g);
			showResult(g);
			break;
		default:
			break;
		}
	}

	private void showPlay(LGraphics g)
	{
		CTool.draw(g, "/gamebg.png", 0, 0, 0);

		drawOther(g);

		drawTime(g);

		question.drawCurrQuest(g);
		question.drawCurrQuestWord(g);
		question.drawAllWord(g);

		int y = 750;
		daoju[0].draw(g, 160, y);
		daoju[1].draw(g, 320, y);
	}

	private void drawOther(LGraphics g)
	{

		int x = 200;
		int y = 50;
		CTool.draw(g, "/gaunkabg.png", x, y, LGraphics.HCENTER | LGraphics.VCENTER);
		CTool.DrawNum(g, CTool.getImage("/sjfsnum.png"), false, gate + 1, 220, y, CTool.LEFTVCENTER);

		x += 180;
		CTool.draw(g, "/fenshubg.png", x, y, LGraphics.HCENTER | LGraphics.VCENTER);
		CTool.DrawNum(g, CTool.getImage("/sjfsnum.png"), false, question.getScore(), x, y, CTool.LEFTVCENTER);
	}

	private void drawTime(LGraphics g)
	{
		int y = 260;
		preson.draw(g, 400, y, CTool.HCENTERBOTTOM);

		LImage time = CTool.getImage("/timep.png");
		int w = time.getWidth();
		// The image holds two rows: the lower half is drawn at full width as the track, and the
		// upper half as the fill.
		int h = time.getHeight() / 2;
		int x = (Config.LWIDTH - w) / 2;

		CTool.draw(g, time, 0, h, w, h, 0, x, y, CTool.LEFTVCENTER);
		// The fill width is proportional to the time left, for example 45 of 90 seconds on a 300
		// px image gives 150.
		int p = timeRemain * w / timeAll;
		if (p > w)
			p = w;
		else if (p < 0)
		{
			p = 1;
		}
		CTool.draw(g, time, 0, 0, p, h, 0, x, y - 1, CTool.LEFTVCENTER);
	}

	private void showResult(LGraphics g)
	{
		int x = 240;
		int y = 200;
		CTool.draw(g, CTool.getImage("/jsjm.png"), x, y, CTool.HCENTERTOP);
		y += 108;
		CTool.DrawNum(g, CTool.getImage("/jssjnum.png"), true, showTime, x, y, LGraphics.HCENTER | LGraphics.VCENTER);
		y += 60;
		CTool.DrawNum(g, CTool.getImage("/jssjnum.png"), true, question.getScore(), x, y, LGraphics.HCENTER | LGraphics.VCENTER);
		y += 60;
		CTool.draw(g, CTool.getImage("/result" + dengji + ".png"), x, y, LGraphics.HCENTER | LGraphics.VCENTER);

		Config.commView.tBack.draw(g, 405, 720);
	}

	public void onTouchDown(Screen.LTouch e)
	{
		super.onTouchDown(e);
		switch (getPanelTag())
		{
		case PLAYING:
			if (pause.isVisible())
			{
			}
			else
			{
			}
		}
	}

	public void onTouchMove(Screen.LTouch e)
	{
		super.onTouchMove(e);
		switch (getPanelTag())
		{
		case PLAYING:
			if (pause.isVisible())
			{

			}
			else
			{
				// Dragging moves a word, and onTouchUp releases it through letWord.
				question.moveWord(e.getX(), e.getY());
			}
			break;
		default:
			break;
		}
	}

	public void onTouchUp(Screen.LTouch e)
	{
		switch (getPanelTag())
		{
		case PLAYING:
			question.letWord();
		}
	}

	public LImage getImage(String file)
	{
		// All game images are looked up under the "game/" prefix.
		return super.getImage("game/" + file);
	}

	public int getMode()
	{
		return mode;
	}

	public void setMode(int mode)
	{
		this.mode = mode;
	}

	public void callBackMenu()
	{
		guide.setPanelTag(TagID.SELECTGATE);
		guide.runIndexScreen(0);
	}

}
