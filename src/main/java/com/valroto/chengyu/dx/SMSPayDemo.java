/*
 * Lazily created singleton that keeps purchase state in a SharedPreferences file named by
 * ChengYAlertID. It holds a monthly-pay flag, per-key counters and two item counts cached in
 * daoJu. SMSsend only passes the id to PayHelper. payOK and payFail map ids to game actions and
 * then always clear the pause and the game's isSMS and isFuhuo flags.
 */
package com.valroto.chengyu.dx;

import android.content.SharedPreferences;

import com.valroto.common.Config;
import com.ralsator.pay.PayHelper;

import org.loon.framework.android.game.core.LSystem;

public class SMSPayDemo {
	public static final String ChengYAlertID = "com.valroto.chengyu.dx"; 
	
	public static SMSPayDemo sPayDemo;
	private String TAG = ChengYAlertID;
	int id = 0;
	//道具
	private int[] daoJu = new int[2];

	SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;

	public SMSPayDemo() {
		if(sharedPreferences==null){
		sharedPreferences = LSystem.getActivity().getSharedPreferences(TAG, 0);
		editor = sharedPreferences.edit();
		}
	}

	public static SMSPayDemo getInstance() {
		if (sPayDemo == null)
			sPayDemo = new SMSPayDemo();
		return sPayDemo;
	}

	public int readCount(String name) {
		// Counts live under the tag prefix: name "x" uses key ChengYAlertID + "x", and a missing
		// key reads 0.
		return sharedPreferences.getInt(TAG + name, 0);
	}

	public void saveCount(String name) {
		int index = readCount(name);
		index++;
		editor.putInt(TAG + name, index);
		editor.commit();
	}

	public void saveIndex(String key) {
		// These keys use a "pay" prefix instead of the tag, so they are kept apart from
		// readCount/saveCount.
		int index = sharedPreferences.getInt("pay" + key, 0);
		index++;
		editor.putInt("pay" + key, index);
		editor.commit();
	}

	public boolean checkIndex(String key) {
		int index = sharedPreferences.getInt("pay" + key, 0);
		return index > 0;
	}
	
	public boolean checkPay(){
		return sharedPreferences.getBoolean("paysms", false);
	}
	
	public void savePay(){
			editor.putBoolean("paysms", true);
			editor.commit();
	}

	public void SMSsend(final int id) {
		PayHelper.setSMSType(id);
	}



	public void payFail(int id) {
		if(id==0){
			Config.guide.game.callBackMenu();
		}else if(id==1){
			Config.guide.game.isFuhuoFail();
		}
		Config.setPause(false);
		Config.guide.game.isSMS = false;
		Config.guide.game.isFuhuo =false;
	}

	public void payOK(int id) {
		// Id 0 records the monthly purchase and 1 revives. Ids 2 and 3 add one of item 0 or 1 and
		// use it at once.
		if(id==0){
			savePay();
		}else if(id==1){
			Config.guide.game.isFuhuoSuccess();
		}else if(id==2){
			buyDaoJu(0);
			Config.guide.game.useDaoJu1();
		}else if(id==3){
			buyDaoJu(1);
			Config.guide.game.useDaoJu2();
		}
		Config.setPause(false);
		Config.guide.game.isSMS = false;
		Config.guide.game.isFuhuo = false;
	}
	//购买道具 id为道具的类型
	public boolean buyDaoJu(int id){
		// Increments the cached count, which holds stored values only after getDaojucount has
		// loaded them. The result is false either way.
		if(id!=-1){		
			daoJu[id]++;
			editor.putInt("daoju"+id, daoJu[id]);
			editor.commit();
		}
		return false;
	}
	//获取道具个数
	public int[] getDaojucount(){
		for(int i=0;i<daoJu.length;i++){
			daoJu[i] = sharedPreferences.getInt("daoju"+i,0);
		}
		return daoJu;
	}
	//使用道具 id为道具的类型
	public void useDaoju(int id){
		// getDaojucount returns this same array, so holders of that array see the decrement.
		daoJu[id]--;
		editor.putInt("daoju"+id, daoJu[id]);
		editor.commit();
		}


	
}
