package com.ixnetor.community.entity.biz.im.singlechat;

/**
 * A relationship notice in a single chat. noticeType 1: the friend blocked the user; 2: the block
 * was lifted.
 */
public class SingleNoticeMessage extends BaseSingleContentMessage {

	public int noticeType;

	public SingleNoticeMessage() {
		msgType = MSG_TYPE_NOTIFY;
	}

	public SingleNoticeMessage(int noticeType) {
		this();
		this.noticeType = noticeType;
	}
}
