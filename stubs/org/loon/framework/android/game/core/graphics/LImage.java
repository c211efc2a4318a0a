/* Stand-in for the LGame 2D engine (no registry serves it): a picture loaded from the app's assets. */
package org.loon.framework.android.game.core.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.loon.framework.android.game.core.LSystem;

public class LImage {

	private Bitmap bitmap;

	private boolean closed = false;

	private LImage(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/**
	 * Loads "assets/name" (or "name") from the activity's assets.
	 */
	public static LImage createImage(String name) {
		String path = name.startsWith("assets/") ? name.substring(7) : name;
		InputStream in = null;
		try {
			in = LSystem.getActivity().getAssets().open(path);
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			if (bitmap == null) {
				throw new IOException("not a picture");
			}
			return new LImage(bitmap);
		} catch (IOException e) {
			throw new RuntimeException("LImage " + name + ": " + e.getMessage(), e);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}

	public void dispose() {
		closed = true;
		bitmap.recycle();
	}

	public boolean isClose() {
		return closed;
	}
}
