/* Stand-in for AndEngine's MusicFactory (org.andengine.audio.music): checks that the asset opens, then makes a Music that plays nothing. */
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class MusicFactory {

	private static String assetBasePath = "";

	private MusicFactory() {
	}

	public static void setAssetBasePath(String assetBasePath) {
		MusicFactory.assetBasePath = assetBasePath;
	}

	/** Throws IOException (FileNotFoundException) when the asset is missing. */
	public static Music createMusicFromAsset(MusicManager musicManager,
			Context context, String name) throws IOException {
		InputStream in = context.getAssets().open(assetBasePath + name);
		in.close();
		return new Music();
	}
}
