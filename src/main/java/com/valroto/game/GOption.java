/*
 * Timing constants for the game: a pre-down delay and gate time bounds.
 */
package com.valroto.game;

/**
 * 游戏选项
 * 
 */
public interface GOption {
	public static int PreDownTime = 200;

	public static int MaxGateTime = 30000;// 最大时间
	public static int MinGateTime = 5000;// 最小时间
}
