/*
 * Response for sending a gift: a bonds total, the gift's gid and profit data, boxed rich and num
 * values, a cv record of changed balances, an untyped data field and a gifts list. The boxed
 * Integer fields stay null when absent, while the int fields default to 0.
 */
package com.ixnetor.community.entity.net.room;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.community.entity.biz.GiftsEntity;

import java.util.List;

public class RespSendGift extends BaseBean {
	/**
	 * num : 1
	 * rich : 1
	 * coin : 10.0000
	 * fireworks : 0
	 * data :
	 * price : 500
	 * level : 1
	 * cv : {"coin":"1.0000","gift":{"xingyun":"500","profitrate":"50%",
	 * "voiceid":"","zhongjiang":0,"winprice":0,"profit_type":0,"max":5000,
	 * "gid":75,"isvoice":0,"gprice":500,"pid":"","introduction":"好运流连",
	 * "profit":20,"monopoly":0,"isnew":0,"gtype":"2"},"bonds":"420212"}
	 */

	private int checkPay;
	/**
	 * Read and written directly as bonds and also through getTotalbonds and setTotalbonds, which
	 * use this same field.
	 */
	public int    bonds;
	public GiftEntity gift;
	public Integer rich;
	public CvEntity cv;
	/**
	 * Declared as Object, so callers must check its runtime type before casting it.
	 */
	public Object data;
	public Integer num;


	public int getCheckPay () {
		return checkPay;
	}

	public void setCheckPay (int checkPay) {
		this.checkPay = checkPay;
	}

	public int getTotalbonds () {
		return bonds;
	}

	public void setTotalbonds (int totalbonds) {
		this.bonds = totalbonds;
	}


	/**
	 * Shared with RespSendBagGift through its cv field; coin and diamond are strings, while level
	 * and lolipop are boxed and may be null.
	 */
	public static class CvEntity {
		/**
		 * level : 1
		 * coin : 1.0000
		 * gift : {"xingyun":"500","profitrate":"50%","voiceid":"","zhongjiang"
		 * :0,"winprice":0,"profit_type":0,"max":5000,"gid":75,"isvoice":0,
		 * "gprice":500,"pid":"","introduction":"好运流连","profit":20,
		 * "monopoly":0,"isnew":0,"gtype":"2"}
		 * bonds : 420212
		 */

		public Integer level;
		public String coin;
		public String diamond;
		public ChangedEntity changed;
		public Integer lolipop;

		public static class ChangedEntity {

		}
	}

	/**
	 * profit : 20
	 * profittype : 0
	 * gid : 75
	 */

	public static class GiftEntity {
		/**
		 * Plain ints, so a missing gid, profit or profittype reads as 0 rather than null.
		 */
		public int gid;
		public int profit;
		public int profittype;

		public int getGid () {
			return gid;
		}

		public void setGid (int gid) {
			this.gid = gid;
		}

		public int getProfit () {
			return profit;
		}

		public void setProfit (int profit) {
			this.profit = profit;
		}

		public int getProfittype () {
			return profittype;
		}

		public void setProfittype (int profittype) {
			this.profittype = profittype;
		}
	}

	// 收到礼物数量后需要排序的数据
	public List<GiftsEntity> gifts;
}
