// Stand-in for the Agora RTC SDK 2.x (io.agora.rtc); no media is captured, sent or received.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    /**
     * The SDK's statistics classes carry many more counters; these keep only duration and user
     * count, and leaveChannel fills only those two.
     */
    public static class RtcStats {
        public int totalDuration;
        public int users;
    }

    public static class LocalVideoStats {
        public int sentBitrate;
        public int sentFrameRate;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onError(int err) {
    }

    public void onWarning(int warn) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
    }

    public void onUserEnableVideo(int uid, boolean enabled) {
    }

    public void onUserMuteVideo(int uid, boolean muted) {
    }

    public void onConnectionLost() {
    }

    public void onConnectionInterrupted() {
    }

    public void onStreamPublished(String url, int error) {
    }

    public void onStreamUnpublished(String url) {
    }

    public void onLocalVideoStats(LocalVideoStats stats) {
    }
}
