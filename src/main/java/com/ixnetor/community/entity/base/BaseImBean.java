/*
 * Holds a message id, a result code and a child-mode value, with constants naming three child-mode
 * states, 0, 1 and 2. childmode can be read here but has no setter.
 */
package com.ixnetor.community.entity.base;

public class BaseImBean {


	/**
	 * 未开启青少年模式
	 */
	public static final int NOT_OPEN_YOUTH_MODEL_STATE = 1;

	/**
	 * 已开启青少年模式
	 */
	public static final int ALREADY_OPEN_YOUTH_MODEL_STATE = 2;

	/**
	 * APP 关闭青少年模式
	 */
	public static final int APP_CLOSE_YOUTH_MODEL_STATE = 0;

	String msgid;


	int code;

	private int childmode;

	public int getChildmode() {
		return childmode;
	}

	public String getMsgid() {
		return msgid;
	}

	public void setMsgid(String msgid) {
		this.msgid = msgid;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}
}
