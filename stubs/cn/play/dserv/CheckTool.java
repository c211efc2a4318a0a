/* Stand-in for the billing SDK's CheckTool (the SDK's own startup check): does nothing. */
package cn.play.dserv;

import android.content.Context;

public class CheckTool {

	private CheckTool() {
	}

	public static void init(Context context) {
		// The SDK's own check; nothing to check in the stand-in.
	}
}
