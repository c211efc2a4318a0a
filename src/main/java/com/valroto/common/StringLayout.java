package com.valroto.common;

import java.util.Vector;

import org.loon.framework.android.game.core.graphics.LFont;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

/**
 * 文字排版: 按宽度把文字分行, 从(x, y)向下画在给定高度内.
 */
public class StringLayout {
	private Vector<String> lines = new Vector<String>();
	private LFont font = null;
	private int x, y, width, height, color;

	/**
	 * A line ends at each \n, and before a character that would make it wider than width.
	 */
	public void init(String text, LFont font, int x, int y, int width, int height, int color) {
		this.font = font;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.color = color;
		lines.removeAllElements();
		StringBuffer line = new StringBuffer();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\n') {
				lines.addElement(line.toString());
				line.setLength(0);
				continue;
			}
			if (line.length() > 0 && font.stringWidth(line.toString() + c) > width) {
				lines.addElement(line.toString());
				line.setLength(0);
			}
			line.append(c);
		}
		if (line.length() > 0) {
			lines.addElement(line.toString());
		}
	}

	/**
	 * Lines are font-size apart; those that would pass the height are not drawn.
	 */
	public void draw(LGraphics g) {
		if (font == null) {
			return;
		}
		g.setFont(font);
		g.setColor(color);
		int lineHeight = font.getSize() + 6;
		for (int i = 0; i < lines.size() && (i + 1) * lineHeight <= height; i++) {
			g.drawString(lines.elementAt(i), x, y + i * lineHeight, LGraphics.LEFT | LGraphics.TOP);
		}
		g.resetColor();
	}
}
