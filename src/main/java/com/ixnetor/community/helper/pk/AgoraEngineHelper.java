/*
 * Drives an Agora RtcEngine for a two-party live session. The session feeds its own NV21 frames
 * into the engine and relays a transcoded stream to a push URL. The constructor stores the output
 * size, frame rate, bitrate and local uid, then registers itself with a MediaEngineHandler. It
 * creates the engine with that handler's event sink, so SDK events return through the
 * IMediaEngineHandler methods here. Callers then configure, preview, join, push frames and finally
 * leave or destroy. Join and offline events update mUsers and resend the LiveTranscoding layout,
 * and results reach the app through AgoraCallback.
 */
package com.ixnetor.community.helper.pk;

import android.content.Context;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.ixnetor.common.util.LogUtils;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.video.AgoraVideoFrame;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import javax.microedition.khronos.egl.EGLContext;

public class AgoraEngineHelper implements IMediaEngineHandler {
	private String publishUrl;
	/**
	 * Output frame rate, bitrate and size for the transcoded stream; the size also bounds the
	 * local user's region in the layout.
	 */
	private int finalFrame;
	private int bitrate;
	private int finalWidth;
	private int finalHeight;
	/**
	 * Uid placed in the transcoding layout; joinChannel takes its own uid argument instead.
	 */
	private int localUid;
	/**
	 * Built on first use by setLiveTranscoding() and reused afterwards, with only users and count
	 * refreshed.
	 */
	private LiveTranscoding liveTranscoding;
	/**
	 * Its size becomes the transcoding userCount.
	 */
	private Set<Integer> mUsers = new HashSet<>();//用户数量
	/**
	 * Kept so leaveChannel can unpublish each URL handed to the engine.
	 */
	private Set<String> pushUrl = new HashSet<>();//推送流地址
	private RtcEngine mRtcEngine;
	private Context mContext;
	private AgoraCallback agoraCallback;
	private MediaEngineHandler mMediaEngineHandler;


	public AgoraEngineHelper(Context context, String publishUrl,int finalFrame, int width, int height, int bitrate, int localUid) {
		mContext = context;
		this.publishUrl = publishUrl;
		this.finalFrame = finalFrame;
		this.bitrate = bitrate;
		this.finalHeight = height;
		this.finalWidth = width;
		this.localUid = localUid;
		// The handler must exist and hold this object before createEngine, because the engine is
		// created with its event sink.
		mMediaEngineHandler = new MediaEngineHandler();
		mMediaEngineHandler.addEventHandler( this );
		createEngine();
	}

	public void setAgoraCallback(AgoraCallback agoraCallback) {
		this.agoraCallback = agoraCallback;
	}

	@Override
	public void onJoinChannelSuccess( String channel, int uid, int elapsed ) {
		log("onJoinChannelSuccess:" + uid);
		// The layout is sent before the URL is added with transcoding on, so the published stream
		// starts from this layout.
		mUsers.add(uid);
		setLiveTranscoding();
		addPublishStreamUrl(publishUrl, true);
	}

	@Override
	public void onUserJoined( int uid, int elapsed ) {
		log("onUserJoined:" + uid);
		// Admits a uid only while fewer than two are tracked. Example: with {local} the size is 1,
		// so the first remote is added and reported; a second remote sees size 2 and is only
		// logged.
		if(mUsers.size() < 2) {
			mUsers.add( uid );
			setLiveTranscoding();
			if(agoraCallback != null) {
				agoraCallback.onUserJoin(uid);
			}
		}
	}
	public static void log(String msg) {
		LogUtils.logWithWriteToSdCard("pkTest-->" + msg,"pkLog" );
	}

	@Override
	public void onStreamPublished( String url, int error ) {
		log("onStreamPublished:" + url + " error:" + error);
	}

	@Override
	public void onStreamUnpublished( String url ) {
		log("onStreamUnpublished:" + url);
	}

	@Override
	public void onError( int error ) {
		log("onError:" + error);
		if(agoraCallback != null) {
			this.agoraCallback.onVideoError(error);
		}
	}

	@Override
	public void onUserOffline( int uid, int reason ) {
		log("onUserOffline:" + uid);
		mUsers.remove(uid);
		// State codes: 2 when the remote quit on purpose, 1 for any other reason such as a drop;
		// onFirstRemoteVideoFrame sends 0.
		if(agoraCallback != null) {
			// 2: 对方退出，1: 对方掉线
			agoraCallback.onVideoStateChange(reason == Constants.USER_OFFLINE_QUIT ? 2 : 1);
		}
		setLiveTranscoding();
	}

	@Override
	public void onLeaveChannel( IRtcEngineEventHandler.RtcStats stats ) {
		log("onLeaveChannel:" + stats.toString());
	}

	@Override
	public void onFirstRemoteVideoFrame( int uid, int width, int height, int elapsed ) {
		log("onFirstRemoteVideoFrame:"+ width + " height:" + height);
		if(agoraCallback != null) {
			agoraCallback.onVideoStateChange(0);
		}
	}

	private void createEngine() {
		// Each setup method calls this first; once an engine exists it returns at once, so only
		// the first successful call builds it.
		if(mRtcEngine != null) return;
		if( TextUtils.isEmpty( "YOUR_AGORA_APP_ID")) {
			throw new RuntimeException("media app id is null");
		}
		// On failure the error is logged and mRtcEngine stays null, so the next createEngine call
		// tries again.
		try {
			mRtcEngine = RtcEngine.create( mContext, "YOUR_AGORA_APP_ID", mMediaEngineHandler.engineEventHandler );
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.e( "创建声网引擎发生错误", e );
			return;
		}
        // External source in push mode without textures, which pushExternalVideoFrame needs to
        // feed raw buffers.
        mRtcEngine.setExternalVideoSource(true, false, true );
		mRtcEngine.setChannelProfile( Constants.CHANNEL_PROFILE_LIVE_BROADCASTING );
	}

	public void joinChannel(String channelKey, int uid) {
		log("joinChannel:channel" + channelKey + " uid:" + uid);
        createEngine();
		// No token is passed. The uid argument identifies this client, and success arrives in
		// onJoinChannelSuccess.
		mRtcEngine.joinChannel( null, channelKey, "", uid );
	}
	public void configEngine(int role,int width,int height) {
        createEngine();
		mRtcEngine.setClientRole( role );
		// Encoder size is set here, separate from the transcoding output size given to the
		// constructor, at 30 fps with adaptive orientation.
		mRtcEngine.setVideoEncoderConfiguration( new VideoEncoderConfiguration(
				new VideoEncoderConfiguration.VideoDimensions( width, height ),
						VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30, 0,
				VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE ) );
		mRtcEngine.enableVideo();

		mRtcEngine.enableDualStreamMode( true );
	}
	public void previewMySelf(SurfaceView localView, int uid) {
		log("previewMySelf");
        createEngine();
        mRtcEngine.setExternalVideoSource(true, false, true );
        mRtcEngine.setupLocalVideo( new VideoCanvas( localView, VideoCanvas.RENDER_MODE_HIDDEN, uid ) );
        mRtcEngine.startPreview();
	}


	public void previewOther(int remoteUid,SurfaceView remoteView) {
		log("previewOther"  + "  uid:" + remoteUid);
        createEngine();
		int i = mRtcEngine.setupRemoteVideo(new VideoCanvas( remoteView, VideoCanvas.RENDER_MODE_HIDDEN, remoteUid ) );
		// A negative return is an SDK error code, reported only when a callback is set.
		if(i < 0) {
			if(agoraCallback != null) {
				LogUtils.e("设置远程视频发生错误");
				agoraCallback.onVideoError( i );
			}
		}
	}

	public SurfaceView creawteRemoteView() {
		return RtcEngine.CreateRendererView( mContext );
	}

	public void leaveChannel() {
		if(mRtcEngine != null) {
			// URLs are unpublished before leaving, and pushUrl is cleared so a later join starts
			// without stale entries.
			removeAllPushUrl();
			mRtcEngine.leaveChannel();
		}

	}

	public void destory() {
		log("destory");
		leaveChannel();
		RtcEngine.destroy();
	}
	private void addPublishStreamUrl( String url , boolean transcodingEnabled) {
		if(!pushUrl.contains( url )) {
			pushUrl.add( url );
		}
        // The URL is recorded before the engine call, so leaveChannel will try to remove it even
        // if publishing fails.
        mRtcEngine.addPublishStreamUrl( url, transcodingEnabled);
	}

	public void setLiveTranscoding( LiveTranscoding liveTranscoding ) {
		mRtcEngine.setLiveTranscoding( liveTranscoding );
	}
	public void removePublishStreamUrl(String url) {
        mRtcEngine.removePublishStreamUrl( url );
	}

	public boolean pushExternalVideoFrame(byte[] buf, int length, EGLContext context, int rotation, int stride, int height) {
		AgoraVideoFrame frame = new AgoraVideoFrame();
		frame.format = AgoraVideoFrame.FORMAT_NV21;
		// The timestamp is wall-clock milliseconds at push time. Stride and height describe the
		// NV21 buffer, and the boolean is the engine's result.
		frame.timeStamp = System.currentTimeMillis();
		frame.stride = stride;
		frame.height = height;
		frame.rotation = rotation;
		frame.buf = buf;
		return mRtcEngine.pushExternalVideoFrame( frame );
	}

	private void removeAllPushUrl() {
		if(!pushUrl.isEmpty()) {
			for( String url : pushUrl ) {
				removePublishStreamUrl(url);
			}
		}
		pushUrl.clear();
	}

	private void setLiveTranscoding() {
		if (liveTranscoding == null) {
			liveTranscoding = liveTranscoding();
		}
		if (liveTranscoding != null) {
			// The user list comes from getTransCodingUser, while userCount takes the size of
			// mUsers.
			liveTranscoding.setUsers( getTransCodingUser(localUid, mUsers));
			liveTranscoding.userCount = mUsers.size();
			setLiveTranscoding( liveTranscoding );
		}
	}


	private LiveTranscoding liveTranscoding() {
		// Sets the field as well as returning it, filled from the constructor values.
		liveTranscoding = new LiveTranscoding();
		liveTranscoding.width = finalWidth;
		liveTranscoding.height = finalHeight;
		liveTranscoding.videoBitrate = bitrate;
		liveTranscoding.lowLatency = true;
		liveTranscoding.videoFramerate = finalFrame;
		return liveTranscoding;
	}

	private ArrayList<LiveTranscoding.TranscodingUser> getTransCodingUser(int local, Set<Integer> collections) {
		int width = finalWidth;
		int height = finalHeight;
		ArrayList<LiveTranscoding.TranscodingUser> transcodeUsers = new ArrayList<>( collections.size());

		// Only the local uid is placed, at the origin with the full output size, full opacity and
		// z-order 0. Example: a 720x1280 output gives the region (0,0,720,1280).
		LiveTranscoding.TranscodingUser localU = new LiveTranscoding.TranscodingUser();
		localU.uid = local;
		localU.alpha = 1;
		localU.zOrder = 0;
		localU.audioChannel = 0;
		localU.x = 0;
		localU.y = 0;
		localU.width = width;
		localU.height = height;
		transcodeUsers.add( localU );

		return transcodeUsers;
	}

	public interface AgoraCallback{
		void onUserJoin( int uid);
		void onVideoStateChange(int state);
		void onVideoError(int error);
	}

}
