/*
 * A gate tile on the gate selection grid at row ci, column cj, whose save slot and displayed
 * number come from ci*4+cj. trim(false) places it at a random offset outside the screen to the
 * left or right, and each draw pulls that offset 15 px toward zero, halving it when close, and
 * plays a sound on arrival. trim(true) makes it fly off at a random angle, speeding up by 1 each
 * frame until it leaves the screen. getColRect exposes the hit rectangle only once moveOver is
 * set. A saved grade of -1 draws the gate2 image with no number.
 */
package com.valroto.game.screen;

import com.valroto.common.CTool;
import com.valroto.common.Config;
import com.valroto.game.GameRms;
import com.valroto.game.SoundsResources;
import com.valroto.game.screen.view.TouchObj;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

class Gate extends TouchObj
{

	public static final float StarGravity = 1f;

	private int movex = 0;

	private int movey = 0;

	private float speed = 3;

	private float angle = 0;

	private int cx = 0;

	private int cy = 0;

	private int ci = 0;

	private int cj = 0;

	boolean out = false;

	boolean moveOver = false;

	public Gate(int i, int j)
	{
		super(Config.getKeyId(), "gate2.png");
		ci = i;
		cj = j;
	}

	public void setCx(int x)
	{
		this.cx = x;
	}

	public void setCy(int y)
	{
		this.cy = y;
	}

	public void trim(boolean out)
	{
		this.out = out;
		if (out)
		{
			angle = CTool.getRandomAbs(0, 359);
		}
		else
		{
			speed = 3;
			movex = CTool.getRandomAbs(0, Config.LWIDTH);
			// For example, movex 300 becomes 300 + LWIDTH, pushing the tile off the right edge,
			// while 100 becomes 100 - LWIDTH.
			if (movex > 240)
			{
				movex += Config.LWIDTH;
			}
			else
			{
				movex -= Config.LWIDTH;
			}
			movey = CTool.getRandomAbs(0, Config.LHEIGHT);
		}
		moveOver = false;
	}

	public void draw(LGraphics g)
	{
		if (out)
		{
			int x = (int) (Math.sin(angle) * speed);
			int y = (int) (Math.cos(angle) * speed);
			cx += x;
			cy += y;
			// The step grows each frame, so a tile flying out accelerates until it crosses an
			// edge.
			speed += 1;
			if (cx < 0 || cy < 0 || cx > Config.LWIDTH || cy > Config.LHEIGHT)
			{
				moveOver = true;
			}
			else
			{
				moveOver = false;
			}
		}
		else
		{
			int MoveSpeed = 15;
			if (movex != 0)
			{
				if (movex < -MoveSpeed)
				{
					movex += MoveSpeed;
				}
				else if (movex > MoveSpeed)
				{
					movex -= MoveSpeed;
				}
				else
				{
					// Within 15 px the offset halves and integer division ends at zero, for
					// example 12, 6, 3, 1, 0.
					movex /= 2;
				}
			}
			if (movey != 0)
			{
				if (movey < -MoveSpeed)
				{
					movey += MoveSpeed;
				}
				else if (movey > MoveSpeed)
				{
					movey -= MoveSpeed;
				}
				else
				{
					movey /= 2;
				}
			}
			if (!moveOver)
			{
				if (movex == 0 && movey == 0)
				{
					moveOver = true;
					SoundsResources.playSound("choose.ogg", 0);
				}
			}
			else
			{
				// If a new offset appears after arrival, the tile becomes untouchable again until
				// it settles.
				if (movex != 0 || movey != 0)
				{
					moveOver = false;
				}
			}
		}
		int drawx = cx + movex;
		int drawy = cy + movey;

		getImage();
		// The hit rectangle is centred on the drawn point, using its stored width and height.
		colRect[0] = drawx - colRect[2] / 2;
		colRect[1] = drawy - colRect[3] / 2;
		int grade = GameRms.getInstance().getGate()[ci * 4 + cj];
		if (grade == -1)
		{
			CTool.draw(g, CTool.getImage("gate2.png"), drawx, drawy, LGraphics.HCENTER | LGraphics.VCENTER);
		}
		else
		{
			CTool.draw(g, CTool.getImage("/gate0.png"), drawx, drawy, LGraphics.HCENTER | LGraphics.VCENTER);
			drawNum(g, drawx, drawy, ci * 4 + cj + 1);
		}
		drawDengji(g, grade, drawx, drawy + 60);

	}

	public void drawNum(LGraphics g, int x, int y, int num)
	{
		if (num == 10)
		{
			num = 0;
		}
		else if (num > 10 && num != 20)
		{
			num = -num % 10;
		}
		CTool.DrawNum(g, CTool.getImage("/gatenum.png"), true, num, x, y, LGraphics.HCENTER | LGraphics.VCENTER);
	}

	public int[] getColRect()
	{
		if (moveOver)
		{
			return colRect;
		}
		return null;
	}

	public static void drawDengji(LGraphics g, int dengji, int x, int y)
	{
		if (dengji >= 0)
		{
			LImage lj = CTool.getImage("/gatelevel.png");
			int w = lj.getWidth();
			// gatelevel.png stacks five rows and row dengji is drawn; a negative grade draws
			// nothing.
			int h = lj.getHeight() / 5;
			CTool.draw(g, lj, 0, dengji * h, w, h, 0, x, y, LGraphics.HCENTER | LGraphics.VCENTER);
		}

	}
}
