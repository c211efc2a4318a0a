/* Stand-in for AndEngine's Sound (org.andengine.audio.sound): no audio; it only counts how often it was played. */
package org.andengine.audio.sound;

public class Sound {

	private int playCount;

	Sound() {
	}

	public void setLoopCount(int loopCount) {
		// nothing is played, so there is nothing to loop
	}

	public void setVolume(float volume) {
		// nothing is played, so there is nothing to turn down
	}

	public void play() {
		playCount++;
	}

	/** How often play() was called (read by tests). */
	public int getPlayCount() {
		return playCount;
	}
}
