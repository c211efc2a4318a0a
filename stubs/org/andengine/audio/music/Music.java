/* Stand-in for AndEngine's Music (org.andengine.audio.music): no audio; it only keeps whether it is playing. */
package org.andengine.audio.music;

public class Music {

	private boolean playing;

	Music() {
	}

	public void setLooping(boolean looping) {
		// nothing is played, so there is nothing to loop
	}

	public void setVolume(float volume) {
		// nothing is played, so there is nothing to turn down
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
