package com.ixnetor.community.entity.biz.im.singlechat;

/**
 * A video call record in a single chat: context is the call's outcome text and length its duration
 * text. isClick 1 lets the entry start a new call, 0 makes it inert.
 */
public class SingleCallVideoMessage extends BaseSingleContentMessage {

	public String context;
	public String length;
	public int isClick;

	public SingleCallVideoMessage() {
		msgType = MSG_TYPE_VIDEO_CALL;
	}
}
