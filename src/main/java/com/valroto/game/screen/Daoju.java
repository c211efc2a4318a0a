/*
 * A power-up button with one use per level: init grants one charge, and use spends it, plays a
 * sound and starts a 20-frame tip animation. When no charge is left, use shows a toast instead.
 * draw centres the touch area on the draw point, overlays the icon for id 0 or 1, and moves the
 * tip image upward while the counter runs.
 */
package com.valroto.game.screen;

import android.widget.Toast;

import com.valroto.common.CTool;
import com.valroto.game.SoundsResources;
import com.valroto.game.screen.view.TouchObj;

import org.loon.framework.android.game.core.LSystem;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

class Daoju extends TouchObj{
	int count = 0;
	int id = 0;
	private int daojuXiaoGuoIndex = 0;
	public Daoju(int id) {
		super("djbg.png");
		this.id = id;
		getImage();
	}
	/**
	 * 使用道具
	 * @return
	 */
	public boolean use() {
		// count stays 0 until init is called, so use fails before then.
		if(count <= 0){
			Toast.makeText(LSystem.getActivity(), "本关卡只能使用一次", Toast.LENGTH_SHORT).show();
			return false;
		}
		daojuXiaoGuoIndex = 20;
		count--;
		if(id == 1){ 
			SoundsResources.playSound("fly.ogg",0);
		}else{
			SoundsResources.playSound("shu.wav",0);
		}
		return true;
	}
	public void init(){
		count = 1;
	}
	@Override
	public void draw(LGraphics g, int cx, int cy) {
		// Indices 2 and 3 hold the size used to centre the touch area on cx, cy.
		this.colRect[0] = cx - colRect[2]/2;
		this.colRect[1] = cy - colRect[3]/2;
		CTool.draw(g, getImage(), cx, cy, CTool.HCENTERVCENTER);
		if(id == 0){
			CTool.draw(g, CTool.getImage("/dj0.png"), cx, cy, CTool.HCENTERVCENTER);
		}else if(id == 1){
			CTool.draw(g, CTool.getImage("/dj1.png"), cx, cy, CTool.HCENTERVCENTER);
		}
		if(daojuXiaoGuoIndex > 0){
			daojuXiaoGuoIndex--;
			// The counter drops before drawing, so the tip's y moves from 790 at 19 up to 600 at
			// 0.
			CTool.draw(g, "djtip"+id+".png", 240, daojuXiaoGuoIndex*10+600, CTool.HCENTERVCENTER);
		}
	}
}
