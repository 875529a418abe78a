/*
 * Carries an invite push: roomInfo has getters only and cannot be changed, while fromSlideRoom is
 * the only field with a setter, so it can be changed after the object is built.
 */
package com.ixnetor.community.entity.net.invite;

/**
 * An anchor inviting the user into the room (IM push); roomInfo is the anchor.
 */
public class UserInviteBean {

    private RoomInfo roomInfo;
    /**
     * false until setFromSlideRoom is called.
     */
    private boolean fromSlideRoom;

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public boolean isFromSlideRoom() {
        return fromSlideRoom;
    }

    public void setFromSlideRoom(boolean fromSlideRoom) {
        this.fromSlideRoom = fromSlideRoom;
    }

    public static class RoomInfo {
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
