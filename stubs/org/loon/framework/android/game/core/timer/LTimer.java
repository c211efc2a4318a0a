/* Stand-in for the LGame 2D engine (no registry serves it): a timer with a delay in ms; the game only declares one. */
package org.loon.framework.android.game.core.timer;

public class LTimer {

	private long delay;

	public LTimer(long delay) {
		this.delay = delay;
	}
}
