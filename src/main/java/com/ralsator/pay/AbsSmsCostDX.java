/*
 * Connects the abstract SMS cost contract to the EgamePay SDK. init prepares EgamePay and
 * CheckTool on PayHelper.activity. sms(type) stores the type in orderId and shows a confirmation
 * dialog on the UI thread. Its buy button starts a payment using the alias from getOrdInfo, and
 * the shared listener reports the outcome to SMSPayDemo.sPayDemo. Subclasses supply the per-type
 * text and alias, while pause, resume, more-game and exit calls are forwarded to the SDK.
 */
package com.ralsator.pay;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;
import cn.play.dserv.CheckTool;

import com.valroto.chengyu.dx.SMSPayDemo;

import java.util.HashMap;
import java.util.Map;

import org.loon.framework.android.game.core.LSystem;

public abstract class AbsSmsCostDX extends AbsSmsCost{


	public abstract String getTitle (int type);
	public abstract String getContent(int type);
	public abstract String  getOrdInfo(int type);
	
	@Override
	public  void init () {
		
		try {
			// A failed package lookup is swallowed so that SDK initialisation below still runs.
			ApplicationInfo ai = PayHelper.activity.getPackageManager()
					.getApplicationInfo(PayHelper.activity.getPackageName(),
							PackageManager.GET_META_DATA);
			ai.metaData.getInt("EGAME_CHANNEL");
		} catch (PackageManager.NameNotFoundException e) {
		}


		// PayHelper.activity must already be set here; PayHelper1 calls start(ac) before it
		// constructs SmsCostDX, whose constructor calls init.
		EgamePay.init(PayHelper.activity);
		CheckTool.init(PayHelper.activity);

	}

	@Override
	public void sms(int type) {
		
		// Kept in a field because the dialog buttons and egamePayListener read it later, so a
		// second sms call before the first finishes changes the id they report.
		orderId=type;
		// Dialogs must be created and shown on the UI thread, and sms may arrive on the handler's
		// thread.
		LSystem.getActivity().runOnUiThread(new Runnable(){

			@Override
			public void run() {
				
				AlertDialog.Builder builder = new AlertDialog.Builder(LSystem.getActivity());
				// The dialog is not cancelable, so the back key cannot close it; the user must
				// press buy ("购买") or cancel ("取消"), and either path reports a result.
				builder.setMessage(getContent(orderId)).setCancelable(false)
						.setTitle(getTitle(orderId))
						.setPositiveButton("购买",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										HashMap<String, String> payParams = new HashMap<String, String>();
										payParams.put(
												"toolsAlias",
												getOrdInfo(orderId));
										EgamePay.pay(LSystem.getActivity(), payParams,
												egamePayListener);
									}
								})
						.setNegativeButton("取消",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										// Cancelling reports a failure for the pending order, the
										// same as an SDK failure.
										SMSPayDemo.sPayDemo.payFail(orderId);
									}
								});
				AlertDialog alert = builder.create();
				alert.show();
				
			}
		});
	
	}

	

	@Override
	public void onPause()
	{
		EgameAgent.onPause(PayHelper.activity);
	}

	@Override
	public void onResume()
	{
		EgameAgent.onResume(PayHelper.activity);
		
	}

	@Override
	public void moregame() {
		EgamePay.moreGame(PayHelper.activity);
	}

	@Override
	public void exitgame() {
		
		// exitFlag prevents a second exit dialog; a call made while one is pending only clears the
		// flag.
		if(!exitFlag)
		{
			exitFlag = true;
			
			PayHelper.activity.runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					EgamePay.exit(PayHelper.activity, new EgameExitListener()
					{
						@Override
						public void exit()
						{
							System.out.println("xxxxeit1");
							exitFlag = false;
							// Exit order: statistics hook, native exit, then finishing the
							// activity.
							PayHelper.dcAgentOnExit();
							PayHelper.nativeExit();
							PayHelper.activity.finish();
						}
						
						@Override
						public void cancel()
						{
							// Clearing the flag lets the next GameExit call show the dialog again.
							exitFlag = false;
						}
					});
				}
			});
		}
		else
		{
			exitFlag = false;
		}
	}
	
	public static boolean exitFlag = false;
	
	/**
	 * One listener per instance, shared by every payment; each callback reads orderId when it
	 * fires, and both failure and cancel map to payFail.
	 */
	EgamePayListener egamePayListener = new EgamePayListener() 
	{
		@Override
		public void paySuccess(Map<String, String> params) 
		{
			SMSPayDemo.sPayDemo.payOK(orderId);
		}
		
		@Override
		public void payFailed(Map<String, String> params, int errorInt) 
		{
			System.out.println("payFailed=" + errorInt);
			SMSPayDemo.sPayDemo.payFail(orderId);
		}
		
		@Override
		public void payCancel(Map<String, String> params) 
		{
			System.out.println("payCancel");
			SMSPayDemo.sPayDemo.payFail(orderId);
		}
	};

}
