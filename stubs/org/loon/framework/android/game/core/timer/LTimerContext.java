/* Stand-in for the LGame 2D engine (no registry serves it): what the game loop hands to Screen.alter. */
package org.loon.framework.android.game.core.timer;

public class LTimerContext {

	/** Milliseconds since the loop's last frame. */
	public long timeSinceLastUpdate = 0;
}
