/*
 * Runs the idiom puzzle of a gate: setGate loads the four-character lines of the raw data once,
 * and deal shows each idiom as four slots, two of them hidden, among up to six shuffled candidate
 * words. selectWord, moveWord and letWord pick a word up, drag it and drop it into the nearest
 * empty hidden slot, and check judges once all slots are filled. drawCurrQuest counts JUDGE_FRAMES
 * down, then endJudge deals the next idiom, ends the gate or returns the wrong words. setGate must
 * come first, since deal reads data.
 */
package com.valroto.game.screen;

import com.valroto.chengyu.activity.R;
import com.valroto.common.CTool;
import com.valroto.game.SoundsResources;
import com.valroto.game.Tag;
import com.valroto.game.Word;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

import org.loon.framework.android.game.core.LSystem;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

/**
 * 出题类: deals the idioms of a gate, moves the words into the slots and judges the answers.
 */
public class QuestionFactory
{

	public static final int GATE_SIZE = 10;// 每关成语数

	public static final int WORD_COUNT = 6;// 每题候选字数

	public static final int JUDGE_FRAMES = 60;// 判定显示帧数 (60 FPS, 约一秒)

	public static final int SLOT_X = 80;// 第一个字格中心

	public static final int SLOT_Y = 190;

	private GameScreen game = null;

	private Vector<String> data = null;// 全部成语, 首次 setGate 时读取

	public Vector<Word> vWord = new Vector<Word>();// 候选字

	private ResultPai pai[] = null;// 当前成语的四个字格, null 表示没有题

	private Word fouce = null;// 手指拿起的字

	private int start = 0;// 本关第一条成语的行号

	private int index = 0;// 本关当前第几题

	private int score = 0;

	private int judge = 0;// 判定剩余帧数, 0 表示没有判定

	private boolean right = false;// 判定结果

	public QuestionFactory(GameScreen game)
	{
		this.game = game;
	}

	/**
	 * 开始一关: 分数清零, 发第一题
	 */
	public void setGate(int g)
	{
		// A failed or empty earlier load is retried, as loadData catches IOException and returns
		// what it had read.
		if (data == null || data.isEmpty())
		{
			data = loadData();
		}
		over();
		score = 0;
		index = 0;
		// Gate g begins at row g * 10, e.g. gate 2 at row 20.
		start = g * GATE_SIZE;
		deal();
	}

	/**
	 * 读取 res/raw/data, 每行一个成语
	 */
	private Vector<String> loadData()
	{
		Vector<String> v = new Vector<String>(200);
		try
		{
			InputStream in = LSystem.getActivity().getResources().openRawResource(R.raw.data);
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null)
			{
				line = line.trim();
				// Only lines of exactly four characters after trimming become rows.
				if (line.length() == 4)
				{
					v.addElement(line);
				}
			}
			reader.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return v;
	}

	/**
	 * 清掉上一题留下的字, 字格和判定
	 */
	private void reset()
	{
		vWord.removeAllElements();
		fouce = null;
		pai = null;
		judge = 0;
		right = false;
	}

	/**
	 * 发题: 四个字格, 随机藏两个字, 再加入其他成语的字凑满六个
	 */
	private void deal()
	{
		reset();
		// Past the end of the data pai stays null, so nothing is drawn and input is ignored.
		if (start + index >= data.size())
		{
			return;
		}
		String idiom = data.elementAt(start + index);
		pai = new ResultPai[4];
		for (int i = 0; i < pai.length; i++)
		{
			pai[i] = new ResultPai(idiom.substring(i, i + 1));
		}
		int a = LSystem.getRandom(0, 3);
		int b = LSystem.getRandom(0, 2);
		// Two distinct slots: b comes from one value fewer and is moved past a, e.g. a = 1, b = 1
		// gives b = 2.
		if (b >= a)
		{
			b++;
		}
		pai[a].setWordHide();
		pai[b].setWordHide();
		addWord(pai[a].getValue());
		addWord(pai[b].getValue());
		// 干扰字: 不能是本成语的字, 也不重复
		for (int tries = 0; vWord.size() < WORD_COUNT && tries < 500; tries++)
		{
			String other = data.elementAt(LSystem.getRandom(0, data.size() - 1));
			int k = LSystem.getRandom(0, 3);
			String s = other.substring(k, k + 1);
			if (idiom.indexOf(s) < 0 && findWord(s, false) == null)
			{
				addWord(s);
			}
		}
	}

	/**
	 * 加一个字, 插在随机位置
	 */
	private void addWord(String s)
	{
		vWord.insertElementAt(new Word(s), LSystem.getRandom(0, vWord.size()));
	}

	/**
	 * 找字为 s 的词, free 为 true 时只找没放进字格的
	 */
	private Word findWord(String s, boolean free)
	{
		for (int i = 0; i < vWord.size(); i++)
		{
			Word w = vWord.elementAt(i);
			if (w.getWord().equals(s) && (!free || w.currid < 0) && w != fouce)
			{
				return w;
			}
		}
		return null;
	}

	/**
	 * 正在显示判定结果
	 */
	public boolean isActive()
	{
		return judge > 0;
	}

	/**
	 * 拿起一个字
	 */
	public void selectWord(int press)
	{
		if (pai == null || judge > 0)
		{
			return;
		}
		for (int i = 0; i < vWord.size(); i++)
		{
			Word w = vWord.elementAt(i);
			// Picking a word out of a slot empties that slot again.
			if (w.keyId == press)
			{
				if (w.currid >= 0)
				{
					pai[w.currid].setResult(null);
					w.currid = -1;
				}
				w.setfouce();
				fouce = w;
				return;
			}
		}
	}

	public void moveWord(float x, float y)
	{
		if (fouce != null)
		{
			fouce.moveToXY(x, y);
		}
	}

	/**
	 * 放下拿起的字: 落在空的隐藏字格上就放进去, 否则飞回去
	 */
	public void letWord()
	{
		Word w = fouce;
		fouce = null;
		if (w == null)
		{
			return;
		}
		w.getImage();
		// The collision rectangle is rebuilt around the word's current centre before the slots are
		// tested.
		w.rectXY(w.cx - w.imgw / 2, w.cy - w.imgh / 2);
		int best = -1;
		for (int i = 0; pai != null && i < pai.length; i++)
		{
			// getRect() 为 null 是不隐藏的字格
			if (pai[i].getWord() == null && CTool.collision(w.getColRect(), pai[i].getRect()))
			{
				// 碰到两个字格时取最近的
				if (best < 0 || Math.abs(slotX(i) - w.cx) < Math.abs(slotX(best) - w.cx))
				{
					best = i;
				}
			}
		}
		if (best < 0)
		{
			w.back();
			return;
		}
		putWord(w, best);
		check();
	}

	private void putWord(Word w, int slot)
	{
		pai[slot].setResult(w);
		w.currid = slot;
		w.moveToXY(slotX(slot), SLOT_Y);
	}

	private int slotX(int i)
	{
		// Slot centres lie B_Width apart from 80: slot 2 is at 80 + 2 * B_Width.
		return SLOT_X + i * ResultPai.B_Width;
	}

	/**
	 * 隐藏字格都填满时判定
	 */
	private void check()
	{
		right = true;
		for (int i = 0; i < pai.length; i++)
		{
			// 0 means a slot still waits, so judging stops; a negative result marks the idiom
			// wrong.
			int r = pai[i].checkResult();
			if (r == 0)
			{
				return;
			}
			if (r < 0)
			{
				right = false;
			}
		}
		for (int i = 0; i < pai.length; i++)
		{
			pai[i].result(true);
		}
		// While this counts, isActive is true and selectWord and searchAnswer do nothing.
		judge = JUDGE_FRAMES;
		if (right)
		{
			score += 10;
			game.preson.smile();
			SoundsResources.playSound("right.ogg", 0);
			for (int i = 0; i < pai.length; i++)
			{
				if (pai[i].hideword)
				{
					ClearManager.instance.addPiao(0, slotX(i), SLOT_Y);
				}
			}
			ClearManager.instance.vScore.addElement(new Score(10, slotX(1) + ResultPai.B_Width / 2, SLOT_Y - 40));
		}
		else
		{
			game.preson.cry();
			SoundsResources.playSound("error.ogg", 0);
		}
	}

	/**
	 * 判定显示完: 对了出下一题或结束本关, 错了把字退回去
	 */
	private void endJudge()
	{
		if (right)
		{
			index++;
			// The tenth right idiom ends the gate and switches to the result panel.
			if (index >= GATE_SIZE)
			{
				over();
				game.setPanelTag(Tag.TagID.GAMERESULT);
			}
			else
			{
				deal();
			}
			return;
		}
		// Only hidden slots give their words back, and every slot leaves result display, so the
		// idiom can be tried again.
		for (int i = 0; i < pai.length; i++)
		{
			Word w = pai[i].getWord();
			if (pai[i].hideword && w != null)
			{
				w.back();
				pai[i].setResult(null);
			}
			pai[i].result(false);
		}
	}

	/**
	 * 百科道具: 把正确的字放进空的隐藏字格
	 */
	public void searchAnswer()
	{
		if (pai == null || judge > 0)
		{
			return;
		}
		if (fouce != null)
		{
			fouce.back();
			fouce = null;
		}
		boolean put;
		// Repeats while a pass placed anything: taking a misplaced word from slot j empties j,
		// which the loop may have passed already, e.g. slot 3's character in slot 1 moves in one
		// pass and slot 1 fills in the next.
		do
		{
			put = false;
			for (int i = 0; i < pai.length; i++)
			{
				if (!pai[i].hideword || pai[i].getWord() != null)
				{
					continue;
				}
				String s = pai[i].getValue();
				Word w = findWord(s, true);
				if (w == null)
				{
					// 只从放错的字格里拿
					for (int j = 0; j < pai.length && w == null; j++)
					{
						Word o = pai[j].getWord();
						// Only a word in a wrong slot is taken, never a correct one.
						if (j != i && o != null && o.getWord().equals(s) && !pai[j].getValue().equals(s))
						{
							pai[j].setResult(null);
							w = o;
						}
					}
				}
				if (w != null)
				{
					putWord(w, i);
					put = true;
				}
			}
		}
		while (put);
		// check judges only once every slot resolves.
		check();
	}

	public int getScore()
	{
		return score;
	}

	/**
	 * 结束本局: 不留字, 不留飘分
	 */
	public void over()
	{
		reset();
		ClearManager.instance.clear();
		ClearManager.instance.vScore.removeAllElements();
	}

	/**
	 * 画四个字格, 并推进判定计数
	 */
	public void drawCurrQuest(LGraphics g)
	{
		if (pai == null)
		{
			return;
		}
		for (int i = 0; i < pai.length; i++)
		{
			pai[i].draw(g, slotX(i), SLOT_Y);
		}
		// One step per drawn frame; the frame reaching 0 runs endJudge, so the result shows for 60
		// frames, about a second.
		if (judge > 0 && --judge == 0)
		{
			endJudge();
		}
	}

	/**
	 * 画字格里的字和手指拿着的字
	 */
	public void drawCurrQuestWord(LGraphics g)
	{
		for (int i = 0; pai != null && i < pai.length; i++)
		{
			Word w = pai[i].getWord();
			if (w != null)
			{
				// Placed words are drawn at the slot centres, not their own coordinates; the held
				// word comes last, on top.
				w.draw(g, slotX(i), SLOT_Y);
			}
		}
		if (fouce != null)
		{
			fouce.draw(g, fouce.cx, fouce.cy);
		}
	}

	/**
	 * 画没放进字格的字和飘分
	 */
	public void drawAllWord(LGraphics g)
	{
		for (int i = 0; i < vWord.size(); i++)
		{
			Word w = vWord.elementAt(i);
			// Slotted and held words are left to drawCurrQuestWord.
			if (w.currid < 0 && w != fouce)
			{
				w.draw(g);
			}
		}
		ClearManager.instance.draw(g);
	}
}
