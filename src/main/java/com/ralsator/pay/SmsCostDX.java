/*
 * Supplies the dialog title, message and EgamePay tools alias for order types 0 to 3. The
 * constructor calls init straight away, so PayHelper.activity must already be set. Types 4 to 8
 * are declared as constants but have no case in any switch, so, like any other unmatched type,
 * they produce empty strings.
 */
package com.ralsator.pay;

public class SmsCostDX extends AbsSmsCostDX {

	public SmsCostDX () {
		init();
	}

	private static final int ID_Gate = 0;

	private static final int ID_FuHuo = 1;

	private static final int ID_BaiKe = 2;

	private static final int ID_NaoZhong = 3;

	private static final int ID_TianShi = 4;

	private static final int ID_LuoSa = 5;
	
	private static final int ID_HuiHuang = 6;

	private static final int ID_YaDianNa = 7;

	private static final int ID_JiSu = 8;

		@Override
		public String getTitle(int type) { 

			// Any type outside 0 to 3 returns the empty string.
			String customcode="";
			switch (type) {
			case ID_Gate:
				customcode = "激活游戏";
				break;
			case ID_FuHuo:
				customcode = "直接进入下一关";
			break;
			case ID_BaiKe:
				customcode = "百科全书";
			break;
			case ID_NaoZhong:
				customcode = "闹钟";
			break;
			}
			return customcode;

		}

		@Override
		public String getContent(int type) {
			String customcode="";
			switch (type) {
			case ID_Gate:
				// Each message states the fee for its type: 4.0 for type 0, 2.0 for type 1, and
				// 1.0 for types 2 and 3.
				customcode = "谁才是成语大王？拭目以待！本功能购买成功后，重新开始游戏不需付费，信息费4.0元（不含通信费）。是否确认开启？";
				break;
			case ID_FuHuo:
				customcode = "购买“直接进入下一关”道具,帮你直接进入下一关，还等什么？只需信息费2.0元（不含通信费）。是否确认购买？";
			break;
			case ID_BaiKe:
				customcode = "购买“百科全书”道具,立即使用百科全书，提示正确答案，还等什么？只需信息费1.0元（不含通信费）。是否确认购买？";
			break;
			case ID_NaoZhong:
				customcode = "购买“闹钟”道具,立即使用闹钟，恢复10S时间，还等什么？只需信息费1.0元（不含通信费）。是否确认购买？";
			break;
			
			}
			return customcode;
		}

		@Override
		public String getOrdInfo(int type) {
			
			// Also records the type, and because this method is called from the buy button, the
			// recording happens at purchase time rather than when the dialog opens.
			setOrderId(type);
			String customcode="";
			switch (type) {
			case ID_Gate:
				customcode = "95594";
				break;
			case ID_FuHuo:
				customcode = "95597";
			break;
			case ID_BaiKe:
				customcode = "95595";
			break;
			case ID_NaoZhong:
				customcode = "95596";
			break;
			
			}
			return customcode;
		}
	
}
