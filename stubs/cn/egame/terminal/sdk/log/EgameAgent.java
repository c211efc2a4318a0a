/* Stand-in for the Egame SDK's EgameAgent (the SDK's own usage bookkeeping): does nothing. */
package cn.egame.terminal.sdk.log;

import android.content.Context;

public class EgameAgent {

	private EgameAgent() {
	}

	public static void onPause(Context context) {
		// The SDK's own bookkeeping; nothing to record in the stand-in.
	}

	public static void onResume(Context context) {
		// The SDK's own bookkeeping; nothing to record in the stand-in.
	}
}
