/*
 * Plays a live stream through a PLMediaPlayer into a SurfaceView and retries on its own after
 * failures. setDisplayView creates the player and attaches the surface, but nothing plays until
 * play() is called while a view is set; play then loads the URL and prepares it asynchronously,
 * and onPrepared starts playback. Error and info callbacks drive a retry loop:
 * sendReconnectMessage posts a delayed message to ReconnectHandler, which drops the player and
 * replays the stored URL. isStopPlay is shared by all these paths, and init must run first because
 * the player is built from its context and options.
 */
package com.ixnetor.community.helper.live.player;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.ixnetor.common.constant.CommonConfig;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.common.util.SystemTool;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class QiniuPlayer2_1 implements IPlayer<SurfaceView> {
	private Context context;
	private PLMediaPlayer mMediaPlayer;
	private AVOptions mAVOptions;
	private String mPlayUrl;
	/**
	 * True until makePlayIfReady loads a source; onPrepared and the reconnect handler do nothing
	 * while it is true.
	 */
	private boolean isStopPlay = true;
	private PlayerStateListener playerStateListener;
	private Disposable reConnectSubscrption;

	/**
	 * startPlayTime is set when a source is loaded, and firstFrameVisibleTime stays 0 until the
	 * first-frame report. Only resetAndExit zeroes them, not stopAndReset, so a reconnect does not
	 * report the first frame again.
	 */
	private long startPlayTime = 0;
	private long firstFrameVisibleTime = 0;
	private SurfaceView mSurfaceView;
	private boolean mSurfaceCreated = false;

	/**
	 * Each -3 error subscribes to this 5 second timer again; the subscription is kept in
	 * reConnectSubscrption so closeReconnectSub can cancel it.
	 */
	private Observable<Long> reConnectObservable = ObservableWrapper.timer(5,
			TimeUnit.SECONDS);

	@Override
	public void init(Context context) {
		this.context = context;
		initOption();
	}

	@Override
	public void setStateListener(PlayerStateListener playerStateListener) {
		this.playerStateListener = playerStateListener;
	}

	@Override
	public void play(String mPlayUrl) {
		LogUtils.debug("devlog, true play");
		this.mPlayUrl = mPlayUrl;

		playIfPrepared();
	}

	@Override
	public void setDisplayView(SurfaceView t) {
		setCoreDisplayView(t);
	}

	private PLOnPreparedListener preparedListener = new PLOnPreparedListener() {
		@Override
		public void onPrepared(int preparedTime) {
			// Skips start when resetAndExit ran during prepare, or when the player was dropped.
			if (!isStopPlay && mMediaPlayer != null) {
				log("onPrepared");
				mMediaPlayer.start();
				log("mMediaPlayer.start()");
			}

		}
	};

	private PLOnVideoSizeChangedListener videoSizeChangedListener = new PLOnVideoSizeChangedListener() {
		@Override
		public void onVideoSizeChanged(int width, int height) {
			if (mMediaPlayer != null && mSurfaceView != null) {
				// The event's own width and height are ignored; height is passed first to match
				// fullScreenVideo's parameter order.
				fullScreenVideo(getVideoHeight(), getVideoWidth(), mSurfaceView);
			}
		}
	};

	private PLOnCompletionListener completionListener = new PLOnCompletionListener() {
		@Override
		public void onCompletion() {
		}
	};

	private PLOnErrorListener errorListener = new PLOnErrorListener() {
		// The same listener object is attached to every new player, so both counters survive
		// reconnects.
		private int reconnectTime = 0;
		private int manualReconnect = 0;

		@Override
		public boolean onError(int errorCode) {
			log("Error happened, errorCode = " + errorCode);
			switch (errorCode) {
			// With a state listener, -3 only schedules the timed retry. Without one, it also falls
			// through to the manual retry path below.
			case -3:
				// retry once the reconnect timer fires
				reConnectSubscrption = reConnectObservable
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(m -> {
							sendReconnectMessage();
						});
				if (playerStateListener != null) {
					playerStateListener.onPlayerReConnect();
					reconnectTime++;
					return false;
				}
				break;
			case -2:
				if (playerStateListener != null) {
					playerStateListener.onPlayerReConnect();
					reconnectTime++;
					// reconnectTime is shared with -3, so a first and second -2 return false, and
					// a third falls through.
					if (reconnectTime < 3) {
						return false;
					}
				}
				break;
			}
			// manualReconnect goes 0 to 4 over four retries; on the fifth pass it is 4, so the
			// counters reset and the error is reported as "#" plus the code.
			if (manualReconnect > 3) {
				manualReconnect = 0;
				reconnectTime = 0;
				if (playerStateListener != null) {
					playerStateListener.onPlayerError("#" + errorCode,
							errorCode);
				}
			} else {
				manualReconnect++;
				sendReconnectMessage();
			}
			return true;
		}
	};

	private PLOnInfoListener infoListener = new PLOnInfoListener() {
		@Override
		public void onInfo(int what, int extra) {
			switch (what) {
			// Codes 3 and 702 both report playing, and the first one seen in a session also
			// reports first-frame timing.
			case 3:
			case 702: {
				if (playerStateListener != null) {
					playerStateListener.onPlayerPlaying();
					callFirstFrameListener(true);
				}
			}
				break;
			case 10005: {
				// Code 10005 cancels both the pending timer and any queued reconnect message.
				closeReconnectSub();
				if (mHandler != null) {
					mHandler.removeCallbacksAndMessages(null);
				}
			}
				break;
			}
		}
	};

	private PLOnBufferingUpdateListener bufferingUpdateListener = new PLOnBufferingUpdateListener() {
		@Override
		public void onBufferingUpdate(int percent) {
		}
	};

	/**
	 * Handler() binds to the looper of the thread that builds this object, so retries run on that
	 * thread.
	 */
	private class ReconnectHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				if (isStopPlay) {
					return;
				}
				// While offline, it re-posts itself every 500 ms until the network returns or
				// playback is stopped.
				if (!SystemTool.isNetAvailable(context)) {
					sendReconnectMessage();
					return;
				}
				if (mMediaPlayer != null) {
					// The player must be dropped first, because makePlayIfReady skips a URL that
					// the current player already holds; a fresh player has no source, so the same
					// URL loads again.
					stopAndReset();
					play(mPlayUrl);
				}
				break;

			default:
				break;
			}
		}
	}

	private ExecutorService mExecutorService = Executors.newCachedThreadPool();
	private Handler mHandler = new ReconnectHandler();

	@Override
	public void stopAndReset() {
		// The display is detached and the field cleared at once, and the old player is released on
		// a pool thread; a later play builds a new one. isStopPlay is left unchanged, so the retry
		// flow keeps going.
		closeReconnectSub();
		if (mMediaPlayer != null) {
			mMediaPlayer.setDisplay(null);
			log("mMediaPlayer.setDisplay(null)");
			mExecutorService.execute(new ReleaseRunnable(mMediaPlayer));
			mMediaPlayer = null;
		} else {
			log("stopAndReset failed -- >mMediaPlayer == null");
		}
	}

	@Override
	public int getVideoWidth() {
		return mMediaPlayer != null ? mMediaPlayer
				.getVideoWidth() : 0;
	}

	@Override
	public int getVideoHeight() {
		return mMediaPlayer != null ? mMediaPlayer
				.getVideoHeight() : 0;
	}

	@Override
	public void resetAndExit() {
		closeReconnectSub();
		mPlayUrl = null;
		isStopPlay = true;
		// Runs before the times are zeroed, so a session that never showed a frame still reports
		// its wait: start 1000, now 4000 gives 3000 with false.
		callFirstFrameListener(false);
		startPlayTime = 0;
		firstFrameVisibleTime = 0;
		stopAndReset();
	}

	@Override
	public boolean isPlaying() {
		// This is true as soon as a source is loaded, even while buffering or reconnecting.
		return !isStopPlay;
	}

	@Override
	public void setPlayState(boolean isStopPlay) {
		this.isStopPlay = isStopPlay;
	}

	private void initMediaPlayer() {
		mMediaPlayer = new PLMediaPlayer(context, mAVOptions);
		log("new PLMediaPlayer");
		mMediaPlayer.setOnPreparedListener(preparedListener);
		mMediaPlayer.setOnVideoSizeChangedListener(videoSizeChangedListener);
		mMediaPlayer.setOnCompletionListener(completionListener);
		mMediaPlayer.setOnErrorListener(errorListener);
		mMediaPlayer.setOnInfoListener(infoListener);
		mMediaPlayer.setOnBufferingUpdateListener(bufferingUpdateListener);
		mMediaPlayer.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK);
	}

	@Override
	public void setMute(boolean isMute) {
		// The mute state is not stored, so it only affects the current player instance.
		if (mMediaPlayer != null) {
			if (isMute) {
				mMediaPlayer.setVolume(0, 0);
			} else {
				mMediaPlayer.setVolume(1, 1);
			}
		}
	}

	private void actsOnSurfaceCreate() {
		if (mMediaPlayer != null) {
			mMediaPlayer.setDisplay(mSurfaceView.getHolder());
		} else {
			initMediaPlayer();
			mMediaPlayer.setDisplay(mSurfaceView.getHolder());
			log("new MediaPlayer");
		}
	}

	/**
	 * A null view means the surface is gone; the player is kept but loses its display.
	 */
	private void setCoreDisplayView(SurfaceView t) {
		mSurfaceView = t;
		if (t != null) {
			log("surfaceCreate");
			actsOnSurfaceCreate();
			mSurfaceCreated = true;
		} else {
			log("surfaceDestroy");
			if (mMediaPlayer != null) {
				mMediaPlayer.setDisplay(null);
			}
			mSurfaceCreated = false;
		}
	}

	private void playIfPrepared() {
		log("playIfPrepared -> " + mSurfaceCreated);
		if (mSurfaceCreated && mSurfaceView != null) {
			if (mMediaPlayer == null) {
				initMediaPlayer();
				log(" mMediaPlayer.setDisplay(mSurfaceView.getHolder())");
				mMediaPlayer.setDisplay(mSurfaceView.getHolder());
			}
			makePlayIfReady();
		}
	}

	private void makePlayIfReady() {
		log("makePlayIfReady");
		// The caller makes sure mMediaPlayer is non-null. An empty URL, or one already loaded into
		// this player, is skipped, so calling play again with the same URL does not reload.
		if (!TextUtils.isEmpty(mPlayUrl)
				&& !mPlayUrl.equals(mMediaPlayer.getDataSource())) {
			log("makePlay -> " + mPlayUrl);
			isStopPlay = false;
			if (playerStateListener != null) {
				playerStateListener.onPlayerLoading();
			}
			try {
				startPlayTime = System.currentTimeMillis();
				mMediaPlayer.setDataSource(mPlayUrl);
				mMediaPlayer.prepareAsync();
			} catch (UnsatisfiedLinkError e) {
				e.printStackTrace();
				// A load failure is routed as -1, which goes straight to the manual retry
				// counting.
				errorListener.onError(-1);
			} catch (IOException e) {
				e.printStackTrace();
				errorListener.onError(-1);
			}
		}
	}

	private void initOption() {
		if (mAVOptions == null) {
			AVOptions options = new AVOptions();
			options.setInteger("timeout", 10 * 1000);
			if (CommonConfig.DEBUG_MODE) {
				options.setInteger("log-level", 0);
			} else {
				options.setInteger("log-level", 4);
			}
			options.setInteger("mediacodec", 2);
			options.setInteger("live-streaming", 1);
			options.setInteger("fast-open", 1);
			options.setInteger("live-streaming", 1);

			// Audio focus is requested once, when the options are first built; the null listener
			// means later focus changes are not observed.
			AudioManager manager = (AudioManager) context
					.getSystemService(Context.AUDIO_SERVICE);
			manager.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
					AudioManager.AUDIOFOCUS_GAIN);
			mAVOptions = options;
			log("new mAVOptions");
		}
	}

	/** 设定全屏视频 */
	protected void fullScreenVideo(int mVideoHeight, int mVideoWidth,
			final View videoViewZone) {
		if (mVideoHeight > 0 && mVideoWidth > 0) {
			// The cast requires the view's parent to give it MarginLayoutParams.
			ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) videoViewZone
					.getLayoutParams();
			int mScreenWidth = ScreenUtils.getScreenWidth(context);
			int mScreenHeigh = ScreenUtils.getScreenHeight(context);

			// Scales the view to cover the screen, so one side overflows. On a 1080x1920 screen, a
			// 1280x720 video has a ratio of 0.5625, which is below 1.78, so the width becomes
			// 1280*1920/720=3413. A 480x1080 video has a ratio of 2.25, so the height becomes
			// 1080*1080/480=2430.
			if (mVideoHeight / (float) mVideoWidth > mScreenHeigh
					/ (float) mScreenWidth) {
				mScreenHeigh = mVideoHeight * mScreenWidth / mVideoWidth;
			} else {
				mScreenWidth = mVideoWidth * mScreenHeigh / mVideoHeight;
			}
			layoutParams.topMargin = 0;
			layoutParams.width = mScreenWidth;
			layoutParams.height = mScreenHeigh;
			videoViewZone.setLayoutParams(layoutParams);
			videoViewZone.requestLayout();
		}
	}

	private void log(final String content) {
		LogUtils.logStream("QiniuPlayer : " + content);
	}

	private void closeReconnectSub() {
		// This cancels only the timer; queued handler messages remain unless the caller removes
		// them.
		if (reConnectSubscrption != null) {
			if (!reConnectSubscrption.isDisposed()) {
				reConnectSubscrption.dispose();
			}
		}
	}

	private class ReleaseRunnable implements Runnable {
		private PLMediaPlayer player;

		public ReleaseRunnable(PLMediaPlayer player) {
			this.player = player;
		}

		@Override
		public void run() {
			releasePlayer(player);
		}
	}

	private void callFirstFrameListener(boolean isFirstFrame) {
		// Fires at most once per session; a startPlayTime of 0 means no source was ever loaded.
		if (firstFrameVisibleTime == 0 && startPlayTime != 0) {
			// 第一次回调
			firstFrameVisibleTime = System.currentTimeMillis();
			if (playerStateListener != null) {
				playerStateListener.firstFrameTime(firstFrameVisibleTime
						- startPlayTime, isFirstFrame);
			}
		}
	}

	private void releasePlayer(PLMediaPlayer player) {
		// Runs on the pool thread; the player is muted before release, and the time the release
		// took is logged.
		long time = System.currentTimeMillis();
		log("mMediaPlayer.setVolume(0, 0)");
		player.setVolume(0, 0);
		log("mMediaPlayer.setVolume(0, 0) - end");
		log(" player.release()");
		player.release();
		log(" player.release() - end");
		LogUtils.debug("devlog",
				"release CostTime-> " + (System.currentTimeMillis() - time));
	}

	/**
	 * 发送重连信息到播放器主线程
	 */
	private void sendReconnectMessage() {
		log("sendReconnectMessage" + Thread.currentThread().getName());
		if (playerStateListener != null) {
			playerStateListener.onPlayerReConnect();
		}
		// Pending messages are removed first, so only one retry is queued at a time, 500 ms out.
		mHandler.removeCallbacksAndMessages(null);
		mHandler.sendMessageDelayed(mHandler.obtainMessage(1), 500);
	}
}
