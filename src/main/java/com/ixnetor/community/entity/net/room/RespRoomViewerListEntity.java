/*
 * Response bean pairing a day guard count with the list of room users shown as viewers.
 */
package com.ixnetor.community.entity.net.room;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.community.entity.im.room.RoomUser;

import java.util.List;

public class RespRoomViewerListEntity extends BaseBean {

    public int            dayGuard;
    public List<RoomUser> users;



}
