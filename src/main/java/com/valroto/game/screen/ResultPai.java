/*
 * Holds one expected word that can be hidden. It compares the Word placed on it with that expected
 * value. checkResult gives the match state, and result(...) stores a grade that draw turns into an
 * overlay image. draw also records a 40x40 hit box centred on the draw point. getRect, getCx and
 * getCy read that hit box back.
 */
package com.valroto.game.screen;

import com.valroto.common.CTool;
import com.valroto.game.Word;

import org.loon.framework.android.game.core.graphics.device.LGraphics;

class ResultPai
{
	int ch, cw;
	final public static int B_Width = 80;
	/**
	 * Holds x, y, width and height, and only draw fills it. Before the first draw it is all zeros,
	 * so getCx and getCy return 0.
	 */
	int colRect[] = new int[4];
	public boolean hideword = false;
	Word word = null;
	String value = null;
	private int saveId = -1;
	private int result = 0;
	public ResultPai(String word)
	{
		value = word;
	}
	public int[] getRect()
	{
		// A visible cell returns null here, so only a hidden cell exposes its hit box.
		return hideword ? colRect : null;
	}
	public void setResult(Word word)
	{
		this.word = word;
	}
	public int checkResult()
	{
		// A cell that is not hidden always gives 1, whatever word is placed. For example, with a
		// hidden value "a", no word gives 0, word "a" gives 1 and word "b" gives -1.
		int res = 1;
		if (hideword) {
			if (word == null)
				res = 0;
			else if (!value.equals(word.getWord()))
				res = -1;
		}
		return res;
	}
	public String getValue()
	{
		return value;
	}
	public void setWordHide()
	{
		this.hideword = true;
	}
	public Word getWord()
	{
		return word;
	}
	public int getSaveId()
	{
		return saveId;
	}
	public void setSaveId(int saveId)
	{
		this.saveId = saveId;
	}
	public int getResult()
	{
		return result;
	}
	public void result(boolean res)
	{
		// The result is reset to 0 first, so result(false), or a hidden cell with no word, clears
		// any earlier mark.
		result = 0;
		if (res) {
			if (hideword && word != null) {
				if (value.equals(word.getWord()))
					result = 1;
				else
					result = -1;
			}
		}
	}
	/**
	 * 画
	 * @param g
	 * @param cx
	 * @param cy
	 */
	public void draw(LGraphics g, int cx, int cy)
	{
		colRect[2] = 40;
		colRect[3] = 40;
		// For example, cx=100 gives x=80 and width 40, so the box spans 80 to 120.
		colRect[0] = cx - colRect[2] / 2;
		colRect[1] = cy - colRect[3] / 2;
		CTool.draw(g, "zdbg.png", cx, cy, CTool.HCENTERVCENTER);
		g.setFont(60);
		g.setColor(0x000000);
		if (!hideword)
			g.drawString(value, cx, cy + 5, CTool.HCENTERTOP);
		// A placed word is drawn in red at the same spot, on top of the value text when the value
		// is not hidden.
		if (word != null) {
			g.setColor(0xff0000); //红
			g.drawString(word.getWord(), cx, cy + 5, CTool.HCENTERTOP);
		}
		if (result == -1) {
			CTool.draw(g,"cha.png",cx, cy, CTool.HCENTERVCENTER);
		} else if (result == 1) {
			CTool.draw(g,"gou.png",cx, cy, CTool.HCENTERVCENTER);
		}
	}
	public int getCx()
	{
		return colRect[0] + colRect[2] / 2;
	}
	public int getCy()
	{
		return colRect[1] + colRect[3] / 2;
	}
}
