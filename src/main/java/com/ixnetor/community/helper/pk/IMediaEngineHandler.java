/*
 * Callbacks that MediaEngineHandler forwards from the Agora engine to one registered receiver,
 * here AgoraEngineHelper; each mirrors the SDK callback of the same name.
 */
package com.ixnetor.community.helper.pk;

import io.agora.rtc.IRtcEngineEventHandler;

public interface IMediaEngineHandler {

	void onJoinChannelSuccess( String channel, int uid, int elapsed );

	void onUserJoined( int uid, int elapsed );

	void onStreamPublished( String url, int error );

	void onStreamUnpublished( String url );

	void onError( int error );

	void onUserOffline( int uid, int reason );

	void onLeaveChannel( IRtcEngineEventHandler.RtcStats stats );

	void onFirstRemoteVideoFrame( int uid, int width, int height, int elapsed );
}
