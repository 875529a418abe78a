/*
 * Adapts the Agora SDK's IRtcEngineEventHandler to the narrower IMediaEngineHandler interface.
 * engineEventHandler is what AgoraEngineHelper passes to RtcEngine.create. Each overridden
 * callback calls the base method, sometimes logs, and forwards to the registered handler if one
 * exists. onWarning and onLocalVideoStats forward nothing.
 */
package com.ixnetor.community.helper.pk;

import com.ixnetor.common.util.LogUtils;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.concurrent.ConcurrentHashMap;

public class MediaEngineHandler {
	private ConcurrentHashMap<Integer, IMediaEngineHandler> handlers = new ConcurrentHashMap<>();

	public void addEventHandler( IMediaEngineHandler handler ) {
		// Always stores under key 0, so a second registration replaces the first and at most one
		// handler receives events.
		handlers.put( 0, handler );
	}

	final IRtcEngineEventHandler engineEventHandler = new IRtcEngineEventHandler() {

		// 声网服务成功
		@Override
		public void onJoinChannelSuccess( String channel, int uid, int elapsed ) {
			super.onJoinChannelSuccess( channel, uid, elapsed );
			LogUtils.i( "join success" );
			// Since only key 0 is ever used, the first value is the registered handler. With none
			// registered, the event is dropped after logging.
			if( !handlers.isEmpty() ) {
				handlers.values().iterator().next().onJoinChannelSuccess( channel, uid, elapsed );
			}
		}

		// 有用户加入
		@Override
		public void onUserJoined( int uid, int elapsed ) {
			LogUtils.i( uid + " joined" );
			super.onUserJoined( uid, elapsed );
			if( !handlers.isEmpty() ) {
				handlers.values().iterator().next().onUserJoined( uid, elapsed );
			}
		}

		// 推流地址
		@Override
		public void onStreamPublished( String url, int error ) {
			super.onStreamPublished( url, error );
			LogUtils.e( "onStreamPublished,error:" + error );
			if( !handlers.isEmpty() ) {
				handlers.values().iterator().next().onStreamPublished( url, error );
			}
		}

		@Override
		public void onStreamUnpublished( String url ) {
			super.onStreamUnpublished( url );
			LogUtils.i( "onStreamUnpublished" );
			if( !handlers.isEmpty() ) {
				handlers.values().iterator().next().onStreamUnpublished( url );
			}
		}

		// 错误
		@Override
		public void onError( int error ) {
			super.onError( error );
			LogUtils.i( "engine error:" + error );
			if( !handlers.isEmpty() ) {
				handlers.values().iterator().next().onError( error );
			}
		}

		// 用户离开
		@Override
		public void onUserOffline( int uid, int reason ) {
			super.onUserOffline( uid, reason );
			if( !handlers.isEmpty() ) {
				handlers.values().iterator().next().onUserOffline( uid, reason );
			}
		}

		@Override
		public void onLeaveChannel( RtcStats stats ) {
			super.onLeaveChannel( stats );
			if( !handlers.isEmpty() ) {
				handlers.values().iterator().next().onLeaveChannel( stats );
			}
		}

		@Override
		public void onWarning( int warn ) {
			super.onWarning( warn );
			LogUtils.i( "onWarning:" + warn );
		}

		@Override
		public void onFirstRemoteVideoFrame( int uid, int width, int height, int elapsed ) {
			super.onFirstRemoteVideoFrame( uid, width, height, elapsed );
			if( !handlers.isEmpty() ) {
				handlers.values().iterator().next().onFirstRemoteVideoFrame( uid, width, height, elapsed );
			}
		}

		@Override
		public void onLocalVideoStats( LocalVideoStats stats ) {
			super.onLocalVideoStats( stats );
		}
	};

}
