/* Stand-in for AndEngine's Sound (org.andengine.audio.sound): no audio; it only keeps its settings and counts how often it was played. */
package org.andengine.audio.sound;

public class Sound {

	private final String name;
	private int loopCount;
	private float volume = 1.0f;
	private int playCount;

	Sound(String name) {
		this.name = name;
	}

	public void setLoopCount(int loopCount) {
		this.loopCount = loopCount;
	}

	public void setVolume(float volume) {
		this.volume = volume;
	}

	public void play() {
		playCount++;
	}

	/** How often play() was called (read by tests). */
	public int getPlayCount() {
		return playCount;
	}
}
