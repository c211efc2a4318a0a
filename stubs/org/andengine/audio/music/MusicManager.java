/* Stand-in for AndEngine's MusicManager (org.andengine.audio.music): holds nothing; music keeps its own state. */
package org.andengine.audio.music;

public class MusicManager {

	public MusicManager() {
	}
}
