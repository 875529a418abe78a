/*
 * Room packet that carries the full list of online room members.
 */
package com.ixnetor.community.entity.im.room;

import java.util.List;

public class GetAllOnlineMember extends RoomPacket{
	public List<RoomUser> users; //所有成员
}
