/*
 * Room packet that announces a pause or resume of the stream for roomid; state holds STATE_RESUME
 * or STATE_PAUSE.
 */
package com.ixnetor.community.entity.im.room;

public class LiveStateChange extends RoomPacket {
    public static final int STATE_RESUME = 0; // 恢复
    public static final int STATE_PAUSE = 1; // 暂停
    public int state;
    public long roomid;
    public int status;
}
