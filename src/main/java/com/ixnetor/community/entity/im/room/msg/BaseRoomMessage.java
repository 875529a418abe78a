/*
 * A room packet that carries a numeric message id and a type code; the declared constants mark
 * text and tips messages, and toString prints both fields.
 */
package com.ixnetor.community.entity.im.room.msg;

import com.ixnetor.community.entity.im.room.RoomPacket;

/**
 * 房间消息
 * */
public class BaseRoomMessage extends RoomPacket {

	public static final int TYPE_TEXT_MSG = 1; // 文字消息
	public static final int TYPE_TIPS_MSG = 12; // 提示消息

	public int id;
	public int type;

	@Override
	public String toString() {
		return "BaseRoomMessage{id=" + id + ", type=" + type + "}";
	}
}
