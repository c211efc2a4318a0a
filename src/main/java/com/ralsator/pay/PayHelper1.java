/*
 * Concrete helper holding 16 purchasable item names and a parallel price table, both read with a
 * 1-based index. The constructor runs start, installs SmsCostDX and turns pay-test mode off, in
 * that order.
 */
package com.ralsator.pay;

import android.app.Activity;

public class PayHelper1 extends PayHelper {

	
	static String[] goodsInfo = { 
								 "激活游戏，送新手大礼包",//1
								 "升至满级（宝石转化）",   //2
								 "升至满级（粒子光炮）",   //3
								 "升至满级（量子护盾）",   //4
								 "升至满级（变身攻击）",   //5
								 "升至满级（僚机支援）",	 //6
								 "升至满级（必杀攻击）",   //7
								 "补给5个必杀",			 //8
								 "补给5个护盾",			 //9
								 "开启天宫战神",                              //10
								 "超值礼包",
								 "购买土豪金礼包",                             //12
								 "立即复活，获得2生命",                                 //13
								 "购买10000宝石",                      //14
								 "所有技能全部满级",							//15
								 "感恩回馈礼包"                          //16
							   };
	 /**
	  * Parallel to goodsInfo: the same position gives the price of that item; for example, entry
	  * 16 is 0.1.
	  */
	 static double[] rmb = {4, 2, 2, 2, 2, 2, 2, 2, 2, 4, 12, 25, 2, 2, 15, 0.1};                           
	public PayHelper1 ( Activity ac) {
		
		// Must run before setCost, because the SmsCostDX constructor calls init, which needs
		// PayHelper.activity.
		start(ac);
		System.out.println("PayHelper.getTelephoneyType:%d"+PayHelper.getTelephoneyType());
		setCost(new SmsCostDX());
		setPaytest(false);

	}

	
	
	@Override
	public String getPayName(int index) {
		// Valid indexes are 1 to 16; getPayName(1) returns the first entry, and 0 or 17 throws
		// ArrayIndexOutOfBoundsException.
		return goodsInfo[index - 1];
	}
	
	
	@Override
	public double getPrices(int index) {
		return rmb[index - 1];
	}


	
}
