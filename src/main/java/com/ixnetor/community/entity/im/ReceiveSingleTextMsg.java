/*
 * Plain data holder for a single-chat text message with a title and content.
 */
package com.ixnetor.community.entity.im;

/**
 * 收到普通单聊消息或自己发送单聊消息显示的消息
 */
public class ReceiveSingleTextMsg extends BaseSingleMsg {

	public String title;
	public String content;

}
