package com.ixnetor.community.entity.net.invite;

/**
 * 主播邀约（推送）：发出邀约的房间
 */
public class UserInviteBean {

    private RoomInfoBean roomInfo;
    /**
     * 从滑动直播间离开后重新弹出的邀约
     */
    private transient boolean fromSlideRoom;

    public RoomInfoBean getRoomInfo() {
        return roomInfo;
    }

    public boolean isFromSlideRoom() {
        return fromSlideRoom;
    }

    public void setFromSlideRoom(boolean fromSlideRoom) {
        this.fromSlideRoom = fromSlideRoom;
    }

    public static class RoomInfoBean {
        private int uid;
        private String nickname;
        private String face;

        public int getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getFace() {
            return face;
        }
    }
}
