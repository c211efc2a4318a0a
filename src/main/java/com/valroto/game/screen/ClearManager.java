package com.valroto.game.screen;

import java.util.Vector;

import org.loon.framework.android.game.core.graphics.device.LGraphics;

/**
 * 消除管理类
 */
public class ClearManager {
	static ClearManager instance = new ClearManager();
	Vector<FlyObj> vBall = new Vector<FlyObj>(4);
	Vector<FlyObj> vScore = new Vector<FlyObj>(4);
	int size = 0;
	FlyObj b = null;
	FlyObj s = null;
	private ClearManager() {
	}
	public void draw(LGraphics g) {
		// isOver runs twice per object per frame, here and in the sweep, so a flying object speeds
		// up and moves twice.
		for(FlyObj b : vBall){
			if(!b.isOver()){
				b.draw(g);
			}
		}
		size = vBall.size();
		// Index and size step back after a removal so the element shifted into place is not
		// skipped.
		for (int i = 0; i < size; i++) {
			b = vBall.elementAt(i);
			if (b.isOver()) {
				vBall.removeElementAt(i);
				b = null;
				size--;
				i--;
			}
		}
		for(FlyObj s : vScore){
			if(!s.isOver()){
				s.draw(g);
			}
		}
		size = vScore.size();
		for (int i = 0; i < size; i++) {
			s = vScore.elementAt(i);
			if (s.isOver()) {
				vScore.removeElementAt(i);
				s = null;
				size--;
				i--;
			}
		}
	}
	/**
	 * 玉飞
	 */
	public void addPiao(int type, int cx, int cy) {
		// Effects added here go to vScore, and clear empties only vBall.
		vScore.add(new Jindan(type, cx, cy));
	}
	public void clear() {
		vBall.removeAllElements();
	}

}
