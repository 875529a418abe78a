/*
 * Data holder for a voice-call earnings notice: text, gift count and bond amounts.
 */
package com.ixnetor.community.entity.im.msgpush;

/**
 * 语音通话收益
 */
public class CallIncomeMsgBean {

	public String msgid;
	public String preId;
	public String title;
	public String content;
    public int giftnum;
    public long bonds;
    public long bondsTotal;


}
