package com.ixnetor.community.entity.biz.im.singlechat;

/**
 * A tip line shown in a single chat; context holds its text.
 */
public class SingleTipsMessage extends BaseSingleContentMessage {

	public String context;

	public SingleTipsMessage() {
		msgType = MSG_TYPE_TIPS;
	}
}
