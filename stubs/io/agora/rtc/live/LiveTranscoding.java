// Stand-in for the Agora RTC SDK 2.x (io.agora.rtc); no media is captured, sent or received.
package io.agora.rtc.live;

import java.util.ArrayList;
import java.util.List;

public class LiveTranscoding {

    public static class TranscodingUser {
        public int uid;
        public int x;
        public int y;
        public int width;
        public int height;
        public int zOrder;
        public float alpha = 1f;
        public int audioChannel;
    }

    public int width = 360;
    public int height = 640;
    public int videoBitrate = 400;
    public int videoFramerate = 15;
    public boolean lowLatency;
    public int userCount;
    private ArrayList<TranscodingUser> users = new ArrayList<>();

    public void setUsers(List<TranscodingUser> users) {
        this.users = new ArrayList<>(users);
    }

    public ArrayList<TranscodingUser> getUsers() {
        return users;
    }
}
