/*
 * Splash activity. It creates the shared PayHelper1 instance and shows the logo layout. After a
 * two-second wait on a background thread, it starts ChengyuActivity and finishes itself.
 */
package com.valroto.chengyu.dx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valroto.chengyu.activity.R;
import com.ralsator.pay.PayHelper1;

public class CPLogoActivity extends Activity {
	
	Runnable r = new Runnable() {
		
		@Override
		public void run() {
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// An interrupted sleep only prints the trace, and forwarding still happens.
			forwardto();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PayHelper1.payHelper = new PayHelper1(this);
		this.setContentView(R.layout.logo);
		new Thread(r).start();
	}

	private void forwardto() {
		Intent intent = new Intent(this,ChengyuActivity.class);
		startActivity(intent);
		finish();
	}
}
