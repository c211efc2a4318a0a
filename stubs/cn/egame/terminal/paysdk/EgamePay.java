/* Stand-in for the Egame pay SDK's EgamePay (China Telecom SMS billing): no billing happens;
 * pay answers at once as unpaid (payFailed) unless a test has called setPaysForTest(true);
 * exit asks the player in an AlertDialog; moreGame shows nothing. */
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.Map;

public class EgamePay {

	/** Error code passed to payFailed when the stand-in answers unpaid. */
	public static final int PAY_FAILED_UNPAID = -1;

	private static boolean paysForTest = false;

	private EgamePay() {
	}

	public static void init(Activity activity) {
		// Nothing to set up: the stand-in answers every call from its arguments.
	}

	/** Test hook: whether pay answers paySuccess (true) or payFailed (false, the default). */
	public static void setPaysForTest(boolean pays) {
		paysForTest = pays;
	}

	public static void pay(Activity activity, Map<String, String> params,
			EgamePayListener l) {
		if (paysForTest) {
			l.paySuccess(params);
		} else {
			l.payFailed(params, PAY_FAILED_UNPAID);
		}
	}

	public static void exit(Activity activity, final EgameExitListener l) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("退出").setMessage("确定退出游戏？").setCancelable(false)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						l.exit();
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						l.cancel();
					}
				});
		builder.create().show();
	}

	public static void moreGame(Activity activity) {
		// The stand-in has no more-games page to show.
	}
}
