/*
 * Holds one chat-record entry in public fields and identifies it only by msgid. hashCode and
 * equals both look at that field alone, so two entries with the same msgid count as one in sets
 * and map keys, whatever their other fields hold. isFromMe compares the sender uid with the
 * current account's uid.
 */
package com.ixnetor.community.entity.biz.im;

import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.helper.AccountInfoUtils;

/**
 * 聊天记录的项
 *
 */
public class BaseMessage {
	// 消息状态
	/**
	 * 初始化
	 */
	public static final int SEND_STATE_INIT = 0;
	/**
	 * 失败
	 */
	public static final int SEND_STATUS_FAILED = 1;
	/**
	 * 发送成功
	 */
	public static final int SEND_STATUS_SUCCESSED = 2;
	/**
	 * Value 3 of sendState; the comment on sendState lists it as 被拒.
	 */
	public static final int SEND_STATUS_DEFRIEND = 3;
	/**
	 * 发送中
	 */
	public static final int SEND_STATUS_SENDING = 4;

	/**
	 * 未读
	 */
	public static final int READ_STATE_UNREAD = 0;
	/**
	 * 已读
	 */
	public static final int READ_STATE_READ = 1;

	/**
	 * 隐藏时间
	 */
	public static final int TIME_STATE_HIDDEN = 0;
	/**
	 * 显示时间
	 */
	public static final int TIME_STATE_SHOW = 1;

	public int msgType;
	public String msgid; // 消息编码
	public String fromUid; // 消息发送者的uid
	public long time;// 聊天记录的时间
	public int readState;// 是否已读，0：未读 1：已读
	public int timeState;// 是否显示时间，0：隐藏 1：显示
	public int sendState;// 发送状态：0：初始 1:失败 2:成功 3:被拒 4:发送中

	/**
	 * 是否是从自己发出去的消息
	 * 
	 * @return
	 */
	public boolean isFromMe() {
		// fromUid must be set before this call; if it is null, this line throws
		// NullPointerException.
		return fromUid.equals(AccountInfoUtils.getCurrentUid());
	}

	@Override
	public int hashCode() {
		// msgid must be non-null here or hashing throws NullPointerException; equals compares the
		// same field, so the two methods stay consistent.
		return msgid.hashCode();
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// Any subclass instance passes this check, so instances of different subclasses with the
		// same msgid compare equal.
		if (!(o instanceof BaseMessage)) {
			return false;
		}
		BaseMessage another = (BaseMessage) (o);
		return StringUtils.equals(msgid, another.msgid);
	}

	@Override
	public String toString() {
		return "BaseMessage{" +
				"fromUid='" + fromUid + '\'' +
				", msgType=" + msgType +
				", msgid='" + msgid + '\'' +
				", time=" + time +
				", readState=" + readState +
				", timeState=" + timeState +
				", sendState=" + sendState +
				'}';
	}
}
