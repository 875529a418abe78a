/*
 * Events from the audio/video engine during a one-to-one voice or video call: channel join, rejoin
 * and leave, remote users joining, going offline or toggling video, first remote frame decoded,
 * connection interruption or loss, and error codes.
 */
package com.ixnetor.community.ui.biz.chat.proxy;

/**
 * 单聊语音、视频通话中音视频引擎的事件
 */
public interface SingleCallStateCallBackListener {
    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

    void onUserOffline(int uid, int reason);

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onRejoinChannelSuccess(String channel, int uid, int elapsed);

    void onLeaveChannel();

    void onUserJoined(int uid, int elapsed);

    void onUserEnableVideo(int uid, boolean enabled);

    void onConnectionInterrupted();

    void onConnectionLost();

    void onError(int error);
}
