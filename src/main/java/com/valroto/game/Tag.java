/*
 * Identifiers for game screens and states, plus a button-sound marker.
 */
package com.valroto.game;

public interface Tag {
	public enum TagID {
		NONEID, SELEVTSOUND,// 按钮音效
		SHOWLOGO, MAINMENU, LOADING, PLAYING, GAMERESULT, HELP, ABOUT, OPTION, SELECTLEVEL, SHOP, SELECTGATE, MAKEUP, ASKCOUNTINUE, RANKING, GAMETIP
	}
}
