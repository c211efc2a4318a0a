/*
 * Base screen that hit-tests touches against a growable table of rectangles and passes them to
 * subclasses as key ids. Each key row is {keycode, x, y, w, h}. addKey appends a row and returns
 * its index, and getKey searches from the last row, so later keys win where rectangles overlap,
 * recording the matched row in tIndex. Down, move and up touches pass (keycode, row) to the
 * abstract handlers. While the static isSystemPause is set, a touch-up instead calls systemShow
 * and clears the flag. setPanelTag releases the old tag before initializing the new one.
 */
package com.valroto.common;

import android.util.Log;
import android.view.KeyEvent;

import com.valroto.game.Tag;
import com.valroto.game.screen.view.TouchObj;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.Screen;
import org.loon.framework.android.game.core.graphics.device.LGraphics;
import org.loon.framework.android.game.core.timer.LTimer;

public abstract class BaseCanvas extends Screen {
	public static boolean showKeyRect = false;

	public abstract void updateTouchKey();

	public abstract void initTag(Tag.TagID id);

	public abstract void releaseTag(Tag.TagID id);

	public abstract boolean eventDownPointKey(int id, int tid);

	public abstract boolean eventUpPointKey(int id, int tid);

	public abstract void systemShow();

	@Override
	public void onLoad() {

	}

	protected void drawSystemPause(LGraphics g) {
		g.setColor(0);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0xff0000);
		g.setFont(Config.getConfig().getDefaultFont());
		g.drawString("点击屏幕继续", getWidth() >> 1, getHeight() >> 1,LGraphics.HCENTER | LGraphics.TOP);
		g.resetColor();
	}

	public boolean eventMovePointKey(int id, int tid) {
		return false;
	}

	public boolean onKeyDown(int keyCode, KeyEvent e) {
		return false;
	}

	@Override
	public void onTouchMove(LTouch t) {
		if (key != null) {
			int keyID = getKey((int) t.getX(), (int) t.getY());
			// getKey leaves tIndex at -1 when no rectangle matches, so touches outside every key
			// are dropped.
			if (tIndex != -1) {
				eventMovePointKey(keyID, tIndex);
			}
		}
	}

	@Override
	public void onTouchDown(LTouch t) {
		if (key != null) {
			int keyID = getKey((int) t.getX(), (int) t.getY());
			if (tIndex != -1) {
				eventDownPointKey(keyID, tIndex);
			}
		}
	}

	@Override
	public void onTouchUp(LTouch t) {
		// The first release after a system pause only resumes the screen and is not forwarded as a
		// key press.
		if (isSystemPause) {
			systemShow();
			setSystemPause(false);
		} else if (key != null) {
			int keyID = getKey((int) t.getX(), (int) t.getY());
			if (tIndex != -1) {
				eventUpPointKey(keyID, tIndex);
			}
		}
	}

	public static boolean isSystemPause() {
		return isSystemPause;
	}

	public static void setSystemPause(boolean b) {
		if (isSystemPause != b) {
			isSystemPause = b;
		}
	}

	private int getKey(int x, int y) {
		int i = 0;
		try {
			if (key != null) {
				// Example: with rows A (0,0,100,100) and B (50,50,100,100), a touch at (60,60)
				// lies in both, and B, added later, is matched first.
				for (tIndex = -1, i = key.length - 1; i >= 0; i--) {
					if (x >= key[i][1] && y >= key[i][2]
							&& x <= key[i][1] + key[i][3]
							&& y <= key[i][2] + key[i][4]) {
						tIndex = i;
						// Returns the row's keycode, not its index; the index stays in tIndex.
						i = key[i][0];
						return i;
					}
				}
			}
		} catch (Exception e) {
		}
		return 0;
	}

	public int addKey(int keycode, int x, int y, int w, int h) {
		int l;
		if (key == null) {
			key = new int[1][5];
			l = 0;
		} else {
			// Rows are not copied: arraycopy moves the row references into the outer array, which
			// is one slot longer.
			int[][] m = key;
			key = null;
			key = new int[m.length + 1][5];
			System.arraycopy(m, 0, key, 0, m.length);
			l = m.length;
		}
		key[l][0] = keycode;
		key[l][1] = x;
		key[l][2] = y;
		key[l][3] = w;
		key[l][4] = h;
		return l;
	}

	public int addKey(int key, int[] col) {
		return addKey(key, col[0], col[1], col[2], col[3]);
	}

	public int addKey(TouchObj button) {
		return button != null && button.getColRect() != null ? addKey(
				button.keyId, button.getColRect()) : -1;
	}

	public void setKey(int key_id, int key_code) {
		if (key_id < 0 || key_id >= key.length) {
			Log.d("p",
					"Panel.setTouchKey(int,int):index超出TouchKey数组的范围");
		}
		key[key_id][0] = key_code;
	}

	public void removeKey(int keyID) {
		int[][] m = key;
		// Later rows shift down by one, so any index from addKey above keyID now points one row
		// too far.
		key = new int[m.length - 1][5];
		System.arraycopy(m, 0, key, 0, keyID);
		// Example: with length 4, removing 1 copies row 0, then rows 2..3 into slots 1..2.
		System.arraycopy(m, keyID + 1, key, keyID, key.length - keyID);
	}

	public void removeKeyAll() {
		key = null;
	}

	@Override
	public synchronized void createUI(LGraphics g) {
		super.createUI(g);
		// Draws every key rectangle in red while the shared showKeyRect flag is on.
		if (isShowKeyRect() && key != null) {
			g.setColor(0xff0000);
			for (int i = 0; i < key.length; i++) {
				g.drawRect(key[i][1], key[i][2], key[i][3], key[i][4]);
			}
			g.resetColor();
		}
	}

	public LImage getImage(String path) {
		return CTool.getImage(path);
	}

	public Tag.TagID getPanelTag() {
		return panelTag;
	}

	public void setPanelTag(Tag.TagID panelTag) {
		releaseTag(this.panelTag);
		this.panelTag = panelTag;
		initTag(this.panelTag);
	}

	private Tag.TagID panelTag = Tag.TagID.NONEID;

	public LTimer timer = new LTimer(1000);

	private int[][] key = null;

	private int tIndex = -1;

	private int rotation = 0;


	public static Fouce fouce = new Fouce();

	public static boolean isSystemPause = false;


	public boolean isShowKeyRect() {
		return showKeyRect;
	}

	public void setShowKeyRect(boolean show) {
		BaseCanvas.showKeyRect = show;
	}
	//画展未加载时的画面 
	public void drawLoad(LGraphics g) {
		CTool.draw(g, CTool.getImage("/commbg.png"), 0, 0, 0);
		g.setColor(0xff0000);
		g.setFont(30);
		// Turns the loading image 5 degrees per draw, wrapping at 360.
		rotation = (rotation + 5) % 360;
		CTool.draw(g, CTool.getImage("load.png"), 240.0F, 400.0F, rotation, LGraphics.HCENTER | LGraphics.BOTTOM);

	}
}
