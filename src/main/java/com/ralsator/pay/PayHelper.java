/*
 * Static hub linking the activity, the active AbsSmsCost and native game code. start records the
 * activity and detects the telephony type, and setCost installs the cost implementation.
 * setSMSType posts a type through mHandler, which calls smsCost.sms. Results come back through
 * PaySuccess and PayFail to the native methods, with the outcome swapped when paytest is true.
 * setSMSType, PaySuccess and PayFail dereference the static payHelper, so it must be assigned
 * before they are called.
 */
package com.ralsator.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;

import com.valroto.common.Config;

import java.util.Hashtable;

public abstract class PayHelper{
	
	
	public static Activity activity;
	public static PayHelper payHelper;
	public static AbsSmsCost smsCost;
	private static int TEL_NULL = -1;
	/**
	 * -100 means not yet detected, -1 means no prefix matched, and 1, 2 and 3 are the three prefix
	 * groups.
	 */
	public static int TelphoneType = -100;

	
	public static int getTelephoneyType() {
		return TelphoneType;
	}
	
	public static int getVersionType(){
		return 11;
	}
	
	public void start(Activity ac) {
		activity = ac;
		setTelephonyType(activity);
		
	}


	public void setCost (AbsSmsCost cost) {
		smsCost = cost;
	}
	
	public static void setSMSType (int type) {
		
		// The order type travels in message.what, so sms runs on the looper that mHandler is bound
		// to.
		Message message = new Message();
		message.what = type;
		payHelper.mHandler.sendMessage(message);
		
	}


	/**
	 * Detection runs only while the value is still -100. The IMSI is checked first and the SIM
	 * operator is used only when the IMSI is null. For example, an IMSI starting "46001" gives 2,
	 * while an unmatched prefix gives -1, which stops later detection.
	 */
	public static void setTelephonyType(Context context) {
		if (TelphoneType == -100) {
			TelephonyManager telManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			String imsi = telManager.getSubscriberId();
			String plmn = telManager.getSimOperator();
			if (imsi != null) {
				if (imsi.startsWith("46000") || imsi.startsWith("46002")
						|| imsi.startsWith("46007")) {
					TelphoneType = 1;
				} else if (imsi.startsWith("46001") || imsi.startsWith("46006")) {
					TelphoneType = 2;
				} else if (imsi.startsWith("46003") || imsi.startsWith("46005")) {
					TelphoneType = 3;
				}
			} else {
				if (plmn.startsWith("46000") || plmn.startsWith("46002")
						|| plmn.startsWith("46007")) {
					TelphoneType = 1;
				} else if (plmn.startsWith("46001") || plmn.startsWith("46006")) {
					TelphoneType = 2;
				} else if (plmn.startsWith("46003") || plmn.startsWith("46005")) {
					TelphoneType = 3;
				}
			}
			if (TelphoneType == -100){
				TelphoneType = TEL_NULL;
			}
		}
		System.out.println("telphone = " + TelphoneType);
	}
	
	/**
	 * Returns 0 only when a cost is installed and reports sound off; otherwise it returns 1.
	 */
	public static int IsOpenSound(){
		if (smsCost != null) {
			if (!smsCost.isSoundOpen()) {
				return 0;
			}
		}
		return 1;
	}
	
	/**
	 * The no-argument Handler binds to the looper of the thread that constructs this PayHelper.
	 */
	@SuppressLint("HandlerLeak")
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			smsCost.sms(msg.what);
		}
	};

	public void onPause() {
		if (smsCost != null)
			smsCost.onPause();
	}

	public void onResume() {
		if (smsCost != null)
			smsCost.onResume();
	}

	public void onDestory() {
		if (smsCost != null)
			smsCost.onDestory();
	}

	public static void MoreGame() {
		// moregame is called on the UI thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				smsCost.moregame();
			}
		});
	}
	public static void GameExit () {
		if (smsCost != null){
			smsCost.exitgame();
		}
	}
	public static  native void nativeCancelExit();

	public static  native void nativeExit();

	
	public static void dcAgentOnExit() {
	}
	
	public static  native String getSign (Context context);
	
	
	public static  native void nativePaySuccess (int index);
	public static  native void nativePayFail (int index);
	
	// in pay-test mode the success and failure results are swapped
	public void PaySuccess (int index) {
		// Success statistics (setTjData) run only on the branch that reports success to native
		// code. For example, with paytest true, PaySuccess(3) calls only nativePayFail(3).
		if(payHelper.isPaytest())
			nativePayFail(index);
		else
		{
			nativePaySuccess(index);
			setTjData(index);
		}
	}	
	public void PayFail (int index) {
		if(payHelper.isPaytest()){
			nativePaySuccess(index);
			setTjData(index);
		}
		else
			nativePayFail(index);
	}
	
	public abstract String getPayName(int index);

	public abstract double getPrices(int index);

	public  void setTjData(int orderId) 
	{
		// Looks up the price and name through the subclass tables; in PayHelper1 these are
		// 1-based.
		getPrices(orderId);

		getPayName(orderId);
	}
	
	/**
	 * Static, so setPaytest on any instance changes the mode for all of them.
	 */
	public static boolean paytest = false;
	
	public boolean isPaytest() {
		return paytest;
	}

	public void setPaytest(boolean paytest) {
		PayHelper.paytest = paytest;
	}
	public static boolean swangFlag = true;
	Hashtable<String,String> hKeyValue;
	
	private int tongjitype = 0;

	private void payFail(int index) {
		// Index 0 returns to the menu and 1 signals a failed revive; all indexes then clear the
		// pause and the SMS and revive flags.
		if (index == 0) {
			Config.guide.game.callBackMenu();
		} else if (index == 1) {
			Config.guide.game.isFuhuoFail();
		}
		Config.setPause(false);
		Config.guide.game.isSMS = false;
		Config.guide.game.isFuhuo = false;
	}
}
