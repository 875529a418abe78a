package com.ixnetor.community.entity.im.room.pk;

import com.ixnetor.community.entity.im.room.RoomPacket;

/**
 * PK  被邀请方在房间中存在 主动销毁PK链接
 */
public class PushPkDestroy extends RoomPacket {

}
