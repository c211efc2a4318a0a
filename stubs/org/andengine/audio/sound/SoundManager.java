/* Stand-in for AndEngine's SoundManager (org.andengine.audio.sound): holds nothing; sounds keep their own state. */
package org.andengine.audio.sound;

public class SoundManager {

	public SoundManager() {
	}
}
