/*
 * A room packet base that prints its code and message, e.g. BaseRoomResponse{code=0, msg='ok'}.
 */
package com.ixnetor.community.entity.base;

import com.ixnetor.community.entity.im.room.RoomPacket;

/**
 * 直播间解包基类
 */
public class BaseRoomResponse extends RoomPacket{

    @Override
    public String toString() {
        return "BaseRoomResponse{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
