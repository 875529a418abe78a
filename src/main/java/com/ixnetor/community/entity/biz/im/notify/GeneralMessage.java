/*
 * Wraps a generic pushed notification. The constructor copies its time and click fields, then
 * turns every entry of info.items, in order, into an Item holding the entry's name and a
 * GeneralContent of its color and content. Subclasses such as the cash and refund messages reuse
 * this by calling super and then replacing the type.
 */
package com.ixnetor.community.entity.biz.im.notify;

import com.ixnetor.community.entity.im.msgpush.YzNotifyMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用消息
 * 
 */
public class GeneralMessage extends NotifyMessage {

	private String msgTime;
	private String clickdata;
	private String clicktype;
	public static final String YZ_MSG_ROOM = "ROOM";// 直播房间通知
	public static final String YZ_MSG_BROWSER = "BROWSER";// 跳转网页通知
	public static final String YZ_MSG_PAY = "PAY";// 客户端支付跳转通知
	public static final String YZ_MSG_ZONE = "ZONE";// zone页
	public static final String YZ_MSG_VIDEOAUTH = "VIDEOAUTH";
	private List<Item<GeneralContent>> items;

	/**
	 * Leaves items null; only the other constructor builds the list.
	 */
	public GeneralMessage() {
		setType(GENERAL_MESSAGE);
	}

	public GeneralMessage(YzNotifyMessage.PushInfoEntity info) {
		super(info);
		setType(GENERAL_MESSAGE);
		this.msgTime = info.time;
		this.clickdata = info.clickdata;
		this.clicktype = info.clicktype;
		int size = info.items.size();
		items = new ArrayList<>();
		for (int i = 0; i < size; i++) {
			items.add(new Item<GeneralContent>(getName(info, i), new GeneralContent(
					info.items.get(i).color, getContent(info, i))));
		}
	}

	public String getMsgTime() {
		return msgTime;
	}

	public void setMsgTime(String msgTime) {
		this.msgTime = msgTime;
	}

	public List<Item<GeneralContent>> getItems() {
		return items;
	}

	public String getClickdata() {
		return clickdata;
	}

	public String getClicktype() {
		return clicktype;
	}

}
