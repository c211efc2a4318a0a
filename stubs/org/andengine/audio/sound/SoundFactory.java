/* Stand-in for AndEngine's SoundFactory (org.andengine.audio.sound): checks that the asset opens, then makes a Sound that plays nothing. */
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class SoundFactory {

	private static String assetBasePath = "";

	private SoundFactory() {
	}

	public static void setAssetBasePath(String assetBasePath) {
		SoundFactory.assetBasePath = assetBasePath;
	}

	/** Throws IOException (FileNotFoundException) when the asset is missing. */
	public static Sound createSoundFromAsset(SoundManager soundManager,
			Context context, String name) throws IOException {
		InputStream in = context.getAssets().open(assetBasePath + name);
		in.close();
		return new Sound();
	}
}
