/*
 * Turns a pushed notice entity into a notice that an anchor application's base salary is unpaid.
 * The constructor copies title, times and content, then reads the LINK, explain and againFillIn
 * submap entries into name/content Items, which the getters return unchanged.
 */
package com.ixnetor.community.entity.biz.im.notify;

import com.ixnetor.community.entity.im.msgpush.YzNewNotifyMessage;

/**
 * 申请认证主播底薪未支付
 */
public class AnchorApplyBasePayMessage extends NotifyMessage {


	private static final String EXPLAIN = "explain";
	private static final String LINK_KEY = "LINK";
	private static final String AGAIN_FILL_IN = "againFillIn";

	/**
	 * date keeps the notice's getTime() value, while the inherited time takes getTopTime().
	 */
	private String date;
	private Item<String> explain;//简述原因
	/**
	 * Declared in this class, so getContent below returns the content copied in the constructor.
	 */
	private String content;//内容
	private Item<String> link;
	private Item<String> againFillIn;

	public AnchorApplyBasePayMessage() {
	}

	/**
	 * Builds a notice of type ANCHOR_APPLY_BASE_PAY. Each Item pairs the name and the content
	 * stored under its key in the submap.
	 */
	public AnchorApplyBasePayMessage(YzNewNotifyMessage.NoticeEntity notify) {
		super(notify);
		setType(ANCHOR_APPLY_BASE_PAY);
		title = notify.getTitle();
		time = notify.getTopTime();
		date = notify.getTime();
		content = notify.getContent();
		link = new Item<>(getName(notify.getSubmap(), LINK_KEY),getContent(notify.getSubmap(),LINK_KEY));
		explain = new Item<>(getName(notify.getSubmap(),EXPLAIN),getContent(notify.getSubmap(),EXPLAIN));
		againFillIn = new Item<>(getName(notify.getSubmap(),AGAIN_FILL_IN),getContent(notify.getSubmap(),AGAIN_FILL_IN));
	}

	public String getDate() {
		return date;
	}

	@Override
	public String getContent() {
		return content;
	}
	public Item<String> getLink() {
		return link;
	}

	public Item<String> getExplain() {
		return explain;
	}

	public Item<String> getAgainFillIn() {
		return againFillIn;
	}
}
