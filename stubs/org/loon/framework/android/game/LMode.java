/* Stand-in for the LGame 2D engine (no registry serves it): the screen modes; only Fill is used. */
package org.loon.framework.android.game;

public enum LMode {
	// 画面拉伸填满整个视图
	Fill
}
