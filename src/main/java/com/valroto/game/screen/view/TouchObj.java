package com.valroto.game.screen.view;

import com.valroto.common.CTool;
import com.valroto.common.Config;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

/**
 * Tappable image. colRect holds x, y, width and height for hit tests. By default only the first
 * cell of the sheet is drawn.
 */
public class TouchObj
{
	public int[] colRect = new int[4];
	public int imgw = 0;
	public int imgh = 0;
	public int keyId = 0;
	public boolean pressed = false;
	private String name = "";
	private int cols = 1;
	private int rows = 1;
	/**
	 * getImage divides the width by cols and the height by rows.
	 */
	public TouchObj(int kid, String name, int col, int row)
	{
		this.keyId = kid;
		this.cols = col;
		this.rows = row;
		this.name = name;
	}
	public TouchObj(String name, int col, int row)
	{
		this(Config.getKeyId(), name, col, row);
	}
	public TouchObj(int kid, String name)
	{
		this(kid, name, 1, 1);
	}
	public TouchObj(String name)
	{
		this(Config.getKeyId(), name, 1, 1);
	}
	public void draw(LGraphics g, int dx, int dy)
	{
		rectXY(dx, dy);
		g.drawRegion(getImage(), 0, 0, imgw, imgh, 0, dx, dy, 0);
	}
	public void rectXY(int dx, int dy)
	{
		// Loads the size first so width and height are set before any hit test. x and y are the
		// top-left corner.
		getImage();
		colRect[0] = dx;
		colRect[1]=dy;
	}
	public int[] getColRect()
	{
		return colRect;
	}
	public void setColRect(int[] colRect)
	{
		// Stores the array itself, so later writes by draw land in the caller's array.
		this.colRect = colRect;
	}
	public LImage getImage()
	{
		// imgw 0 means the size is not loaded yet. An image narrower than cols columns gives 0
		// again, so it is recomputed on every call.
		if (imgw == 0) {
			LImage img = CTool.getImage(name);
			imgw = img.getWidth() / cols;
			imgh = img.getHeight() / rows;
			colRect[2] = imgw;
			colRect[3] = imgh;
		}
		return CTool.getImage(name);
	}
	public void setImage(String img)
	{
		name = img;
		// Clearing imgw forces the size to be recomputed for the new image.
		imgw = 0;
		getImage();	
	}
	public static boolean isKey(TouchObj t, int key)
	{
		return key == t.keyId;
	}
}
