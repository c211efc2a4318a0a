/*
 * Base for billing: a subclass supplies setup, charging by type, lifecycle and game-menu hooks,
 * reading the order number kept by setOrderId; destroy does nothing and sound reports on.
 */
package com.ralsator.pay;

/**
 * 计费基类: PayHelper 持有, 各运营商的计费类继承.
 */
public abstract class AbsSmsCost {

	// 当前订单 (计费点) 的编号
	protected int orderId = 0;

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public abstract void init();

	public abstract void sms(int type);

	public abstract void onPause();

	public abstract void onResume();

	public void onDestory() {
	}

	public abstract void moregame();

	public abstract void exitgame();

	public boolean isSoundOpen() {
		return true;
	}
}
