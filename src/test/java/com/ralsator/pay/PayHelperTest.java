/*
 * Checks how PayHelper maps a SIM to an operator code: each case sets the Robolectric telephony
 * shadow's IMSI and SIM operator, sets the static TelphoneType to -100, runs setTelephonyType and
 * reads the result back.
 */
package com.ralsator.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class PayHelperTest {

	private int type(String imsi, String operator) {
		Context c = RuntimeEnvironment.getApplication();
		ShadowTelephonyManager tm = shadowOf((TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE));
		tm.setSubscriberId(imsi);
		tm.setSimOperator(operator);
		PayHelper.TelphoneType = -100;
		PayHelper.setTelephonyType(c);
		return PayHelper.getTelephoneyType();
	}

	/** The operator comes from the IMSI, else from the SIM operator; an unknown one gives -1. */
	@Test
	public void telephonyType() {
		// The IMSI and the operator disagree here, and the IMSI's answer, 1, wins.
		assertEquals(1, type("460021234567890", "46003"));
		assertEquals(2, type("460061234567890", ""));
		assertEquals(3, type(null, "46005"));
		assertEquals(-1, type(null, "31026"));
	}
}
