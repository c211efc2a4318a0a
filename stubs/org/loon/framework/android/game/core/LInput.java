/* Stand-in for the LGame 2D engine (no registry serves it): the input callbacks the game uses. */
package org.loon.framework.android.game.core;

public interface LInput {

	/**
	 * Answers of Screen.showAndroidAlert and Screen.showAndroidConfim.
	 */
	public interface ClickListener {
		public void clicked();

		public void cancled();
	}
}
