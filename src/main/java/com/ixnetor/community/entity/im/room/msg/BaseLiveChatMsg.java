/*
 * Holds one live chat entry as an integer kind code, one of the declared constants, paired with an
 * untyped payload whose meaning depends on that code.
 */
package com.ixnetor.community.entity.im.room.msg;

public class BaseLiveChatMsg {

	public static final int TYPE_VIEWER_TEXT_MSG = 0; // 字符消息
	public static final int TYPE_VIEWER_COMING_NOTICE = 1;
	public static final int TYPE_TIPS_NOTICE = 3;
	public static final int TYPE_HONGBAO_NOTICE = 4;

	public int type;
	public Object obj;

	public BaseLiveChatMsg(int type, Object obj) {
		this.type = type;
		this.obj = obj;
	}

}
