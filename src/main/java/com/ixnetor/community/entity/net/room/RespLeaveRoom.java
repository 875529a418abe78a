/*
 * Holds the result returned when a broadcast ends, and turns it, together with the joined room and
 * a bitmap, into an EndLive.
 */
package com.ixnetor.community.entity.net.room;

import android.graphics.Bitmap;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.community.entity.im.room.EndLive;
import com.ixnetor.community.entity.im.room.EnterRoomResult;

/** 房间结束 */
public class RespLeaveRoom extends BaseBean {

    public ResultBean result;

    /**
     * result must be non-null, since its fields are read without a check; code comes from
     * BaseBean.
     */
    public EndLive transToEndLive(RespJoinRoom room, Bitmap bitmap) {
        EndLive endLive = new EndLive();
        endLive.code = code;
        endLive.times = result.times;
        endLive.bonds = result.bonds;
        endLive.diamond = result.diamond;
        endLive.looknum = result.looknum;
        endLive.likenum = result.likenum;
        endLive.cause = result.cause;
        endLive.msg = result.msg;
        // room and room.room are optional; when either is null, roomId, nickname and face keep
        // EndLive's defaults.
        if (room != null) {
            EnterRoomResult roomResult = room.room;
            if (roomResult != null) {
                endLive.roomId = roomResult.roomId;
                endLive.nickname = roomResult.nickname;
                endLive.face = roomResult.face;
            }
        }
        // The bitmap is stored as given, null included.
        endLive.loadingbitmap = bitmap;
        return endLive;
    }

    public static class ResultBean {
        public int times;
        public int bonds;
        public int diamond;
        public int looknum;
        public int likenum;
        public int cause;
        public String msg;
        public String vdoid;
    }
}
