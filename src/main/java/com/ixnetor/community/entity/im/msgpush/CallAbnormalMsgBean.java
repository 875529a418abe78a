/*
 * Data holder for a voice-call failure notice: a title and content, plus the msgid and preId
 * identifiers.
 */
package com.ixnetor.community.entity.im.msgpush;

/**
 * 关于语音的各种异常消息
 */
public class CallAbnormalMsgBean {

	/**
	 * {"title":"接受方不在线","content":"对方没有接收您的请求，手机可能不在线，请稍后再试"}
	 * {"title":"对方驳回请求","content":"对方驳回请求，请稍后再试"}
	 * {"title":"打不通电话","content":"对方可能正在通话中，请稍后再试"}
	 * {"title":"等待超时","content":"对方没有接收您的请求，手机可能不在线，请稍后再试"}
	 * {"title":"余额不足","content":"请充值后重试"}
	 * {"title":"由于网络原因，电话已被终止"}
	 */

	public String msgid;
	public String preId;
	public String title;
	public String content;


}
