/* Stand-in for AndEngine's Music (org.andengine.audio.music): no audio; it only keeps its settings and whether it is playing. */
package org.andengine.audio.music;

public class Music {

	private final String name;
	private boolean looping;
	private float volume = 1.0f;
	private boolean playing;

	Music(String name) {
		this.name = name;
	}

	public void setLooping(boolean looping) {
		this.looping = looping;
	}

	public void setVolume(float volume) {
		this.volume = volume;
	}

	public void play() {
		playing = true;
	}

	public void pause() {
		playing = false;
	}

	public boolean isPlaying() {
		return playing;
	}
}
