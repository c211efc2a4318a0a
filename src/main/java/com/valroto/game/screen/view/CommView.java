/*
 * Builds the shared touch buttons, each taking its key id from Config's counter, and draws the
 * common screen chrome. The sound and music buttons pick the upper or lower half of a two-row
 * sprite from the SoundsResources flags. The start, more and rank buttons place their hit box as a
 * top-centre anchor. draw paints the common background, a heading chosen by the tag and the back
 * button. drawTitle cuts one of three stacked frames out of title.png.
 */
package com.valroto.game.screen.view;

import com.valroto.common.CTool;
import com.valroto.common.Config;
import com.valroto.game.SoundsResources;
import com.valroto.game.Tag;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

public class CommView
{
	private LImage imgtitle = null;
	private int imgtitleW = 0;
	private int imgtitleH = 0;
	/**
	 * 声音
	 */
	public TouchObj tSound = null;
	/**
	 * 音乐
	 */
	public TouchObj tMusic = null;
	/**
	 * 开始游戏
	 */
	public TouchObj tStart = null;
	public TouchObj tMore = null;
	/**
	 * 排行榜
	 */
	public TouchObj tRank = null;
	/**
	 * 打工商店
	 */
	public TouchObj tShop = null;
	public TouchObj tOption = null;
	public TouchObj tAbout = null;
	public TouchObj tHelp = null;
	public TouchObj tExit = null;
	public TouchObj tBack = null;
	public TouchObj tPause = null;
	public TouchObj tClose = null;
	public CommView()
	{
		// The sprite has 1 column and 2 rows, so imgh is half the image height. Source row y=0 is
		// shown while sound is on, and y=imgh while it is off.
		tSound = new TouchObj(getKeyId(), "pause_sound.png", 1, 2) {
			@Override
			public void draw(LGraphics g, int dx, int dy)
			{
				rectXY(dx, dy);
				if( SoundsResources.soundOpen)
					CTool.draw(g, getImage(), 0, 0, imgw, imgh, 0, dx, dy, 0);
				else
					CTool.draw(g, getImage(), 0, imgh, imgw, imgh, 0, dx, dy, 0);
			}
		};
		tMusic = new TouchObj(getKeyId(), "pause_music.png", 1, 2) {
			@Override
			public void draw(LGraphics g, int dx, int dy)
			{
				rectXY(dx, dy);
				if( SoundsResources.musicOpen)
					CTool.draw(g, getImage(), 0, 0, imgw, imgh, 0, dx, dy, 0);
				else
					CTool.draw(g, getImage(), 0, imgh, imgw, imgh, 0, dx, dy, 0);
			}
		};
		tOption = new TouchObj(getKeyId(), "btnoption.png", 1, 1);
		tAbout = new TouchObj(getKeyId(), "btnabout.png", 1, 1);
		tHelp = new TouchObj(getKeyId(), "btnhelp.png", 1, 1);
		tExit = new TouchObj(getKeyId(), "btnexit.png", 1, 1);
		tBack = new TouchObj(getKeyId(), "btnback.png", 1, 1);
		tPause = new TouchObj(getKeyId(), "btnpause.png", 1, 1);
		tClose = new TouchObj(getKeyId(), "btnclose.png", 1, 1);
		tShop = new TouchObj(getKeyId(), "btnshop.png", 1, 1);
		tStart = new TouchObj(getKeyId(), "start0.png", 1, 1) {
			@Override
			public void draw(LGraphics g, int dx, int dy)
			{
				// The hit box mirrors the HCENTERTOP anchor used below. For example, imgw 200 and
				// dx 240 give a box from x=140 to x=340, with its top at dy.
				colRect[2] = imgw;
				colRect[3] = imgh;
				colRect[0] = dx - colRect[2] / 2;
				colRect[1] = dy;
				g.drawRegion(getImage(), 0, 0, imgw, imgh, 0, dx, dy, CTool.HCENTERTOP);
			}
		};
		// Uses the same top-centre placement as tStart.
		tMore = new TouchObj(getKeyId(), "more.png", 1, 1) {
			@Override
			public void draw(LGraphics g, int dx, int dy)
			{
				colRect[2] = imgw;
				colRect[3] = imgh;
				colRect[0] = dx - colRect[2] / 2;
				colRect[1] = dy;
				g.drawRegion(getImage(), 0, 0, imgw, imgh, 0, dx, dy, CTool.HCENTERTOP);
			}
		};
		// Uses the same top-centre hit box, but draws through CTool instead of drawRegion.
		tRank = new TouchObj(getKeyId(), "btnrank.png", 1, 1) {
			@Override
			public void draw(LGraphics g, int dx, int dy)
			{
				colRect[2] = imgw;
				colRect[3] = imgh;
				colRect[0] = dx - colRect[2] / 2;
				colRect[1] = dy;
				CTool.draw(g, getImage(), dx, dy, CTool.HCENTERTOP);
			}
		};
	}
	private int getKeyId()
	{
		return Config.getKeyId();
	}
	public void draw(LGraphics g, Tag.TagID id)
	{
		drawCommbg(g);
		// The headings are anchored at their bottom edge, so y 100 is where each heading ends.
		int cx = Config.LWIDTH / 2;
		int cy = 100;
		switch (id) {
		// The HELP and ABOUT screens also draw a banner whose bottom sits at y 700.
		case HELP:
				CTool.draw(g, "/banner0.png", cx, 700, CTool.HCENTERBOTTOM);
				CTool.draw(g, "bangzhu.png", cx, cy, CTool.HCENTERBOTTOM);
				break;
		case ABOUT:
				CTool.draw(g, "/banner0.png", cx, 700, CTool.HCENTERBOTTOM);
				CTool.draw(g, "guanyu.png", cx, cy, CTool.HCENTERBOTTOM);
				break;
		case OPTION:
				CTool.draw(g, "shezhi.png", cx, cy, CTool.HCENTERBOTTOM);
				break;
		case SELECTGATE:
				CTool.draw(g, "xuanzeguanka.png", cx, cy, CTool.HCENTERBOTTOM);
				break;
		// Any other tag gets only the background and the back button.
		default:
			break;
		}
		// The back button is drawn for every tag, with its top-left at LWIDTH-75 and y 720.
		tBack.draw(g, Config.LWIDTH - 75, 720);//btnback.png
	}
	public void drawCommbg(LGraphics g)
	{
		g.drawImage(CTool.getImage("commbg.png"), 0, 0, 0);
	}
	public void drawTitle(LGraphics g, int index)
	{
		imgtitle = CTool.getImage("title.png");
		imgtitleW = imgtitle.getWidth();
		// title.png stacks three frames vertically. For example, index 1 reads the frame that
		// starts at y=imgtitleH.
		imgtitleH = imgtitle.getHeight() / 3;
		int cx = Config.LWIDTH/2;
		 int y = 10 ;
		 CTool.draw(g, CTool.getImage("/titlebg.png"),cx, y,CTool.HCENTERTOP);
		int cy = 80;
		g.drawRegion(imgtitle, 0, imgtitleH * index, imgtitleW, imgtitleH, 0, cx, cy, CTool.HCENTERVCENTER);
		// This is drawn last, so it lies over the title.
		CTool.draw(g, CTool.getImage("coverfengye.png"), 0, 0, 0);
	}
	/**
	 * 背景
	 * 
	 * @param g
	 */
	public void drawHidebg(LGraphics g)
	{
		// hidebg is drawn from the origin at 8 times its size.
		CTool.drawScale(g, CTool.getImage("/hidebg.png"), 0, 0, 8f, 0);
	}
}
