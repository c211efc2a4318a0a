/*
 * Turns the "pay" extra of a received broadcast into a call on the guide screen's SMS helper:
 * "kaitong" sends type 0 and "fuhuo" sends type 1. Any other value does nothing.
 */
package com.valroto.chengyu.dx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valroto.common.Config;

public class BroadCast extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String flag = intent.getExtras().getString("pay");
		
		if(flag.equals("kaitong")){
			//开通包月
			Config.guide.sms.SMSsend(0);
		}else if(flag.equals("fuhuo")){
			//点复活
			Config.guide.sms.SMSsend(1);
		}
	}

}
