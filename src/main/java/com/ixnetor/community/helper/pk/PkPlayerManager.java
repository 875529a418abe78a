/*
 * Holds one process-wide pair of PlayerManager players, the local one tagged pkType 1 and the
 * remote one tagged 2, and relays their state events to a single PkPlayerListener. setSurfaceView
 * must come before start, which throws through YzExceptionUtils if either view is missing. start
 * plays a URL only when that player is idle or its URL changed. It remembers both URLs so
 * resumePlayer can restart one side after stopPlayer. stop halts both players, and exitRoom calls
 * exitRoom on each.
 */
package com.ixnetor.community.helper.pk;

import android.view.SurfaceView;

import com.ixnetor.common.util.YzExceptionUtils;
import com.ixnetor.community.entity.base.YzException;
import com.ixnetor.community.helper.live.player.PlayerManager;

public class PkPlayerManager implements PkPlayer {

	private static PkPlayerManager manager;

	/**
	 * Lazily created on first call; later calls return the same instance.
	 */
	public static PkPlayerManager getManager() {
		if (null == manager) {
			manager = new PkPlayerManager();
		}
		return manager;
	}

	private PkPlayerManager() {
	}

	private SurfaceView localSv;
	private SurfaceView remoteSv;
	private String localUrl;
	private String remoteUrl;
	private PlayerManager localPlayerManager = new PlayerManager();
	private PlayerManager remotePlayerManager = new PlayerManager();
	/**
	 * Read when each event fires, so a listener set after setSurfaceView still gets events, and
	 * null drops them.
	 */
	private PkPlayerListener pkPlayerListener;

	public void setPkPlayerListener(PkPlayerListener pkPlayerListener) {
		this.pkPlayerListener = pkPlayerListener;
	}

	public void setSurfaceView(SurfaceView localSv, SurfaceView remoteSv) {
		// A player that is already playing keeps its current view and listener; enter is called
		// only on an idle player.
		if (!localPlayerManager.isPlaying()) {
			localPlayerManager.enter(localSv, new PlayerManager.SamplePlayStateListener() {

				@Override
				public void firstFrameTime(long time, boolean isFirstFrame) {
					super.firstFrameTime(time, isFirstFrame);
					if (null != pkPlayerListener) {
						pkPlayerListener.firstFrameTime(1, localPlayerManager,time, isFirstFrame);
					}
				}

				@Override
				public void onPlayerLoading() {
					if (null != pkPlayerListener) {
						pkPlayerListener.onPlayerLoading(1, localPlayerManager);
					}
				}

				@Override
				public void onPlayerPlaying() {
					if (null != pkPlayerListener) {
						pkPlayerListener.onPlayerPlaying(1, localPlayerManager);
					}
				}

				@Override
				public void onPlayerError(String errorMsg, int type) {
					if (null != pkPlayerListener) {
						pkPlayerListener.onPlayerError(1,localPlayerManager, errorMsg, type);
					}
				}

				@Override
				public void onPlayerReConnect() {
					if (null != pkPlayerListener) {
						pkPlayerListener.onPlayerReConnect(1, localPlayerManager);
					}
				}
			});
		}
		if (!remotePlayerManager.isPlaying()) {
			remotePlayerManager.enter(remoteSv, new PlayerManager.SamplePlayStateListener() {

				@Override
				public void firstFrameTime(long time, boolean isFirstFrame) {
					super.firstFrameTime(time, isFirstFrame);
					if (null != pkPlayerListener) {
						pkPlayerListener.firstFrameTime(2, remotePlayerManager,time, isFirstFrame);
					}
				}

				@Override
				public void onPlayerLoading() {
					if (null != pkPlayerListener) {
						pkPlayerListener.onPlayerLoading(2, remotePlayerManager);
					}
				}

				@Override
				public void onPlayerPlaying() {
					if (null != pkPlayerListener) {
						pkPlayerListener.onPlayerPlaying(2, remotePlayerManager);
					}
				}

				@Override
				public void onPlayerError(String errorMsg, int type) {
					if (null != pkPlayerListener) {
						pkPlayerListener.onPlayerError(2, remotePlayerManager, errorMsg, type);
					}
				}

				@Override
				public void onPlayerReConnect() {
					if (null != pkPlayerListener) {
						pkPlayerListener.onPlayerReConnect(2, remotePlayerManager);
					}
				}
			});
		}
		// Views are stored even when enter was skipped; start only checks that both are non-null.
		this.localSv = localSv;
		this.remoteSv = remoteSv;
	}

	public void start(String localUrl, String remoteUrl) {
		if (localSv == null || remoteSv == null) {
			YzExceptionUtils.throwException(new YzException("请先调用setSurfaceView(SurfaceView local, SurfaceView remote)方法设置视图"));
			return;
		}
		// localUrl must be non-null, since equals is called on it. Example: repeating start with
		// the same URLs while both play does nothing, while a new remote URL restarts only the
		// remote player.
		if (!localPlayerManager.isPlaying() || !localUrl.equals(this.localUrl)) {
			localPlayerManager.start(localUrl);
		}
		if (!remotePlayerManager.isPlaying() || !remoteUrl.equals(this.remoteUrl)) {
			remotePlayerManager.start(remoteUrl);
		}
		// Saved so resumePlayer replays the latest URLs.
		this.localUrl = localUrl;
		this.remoteUrl = remoteUrl;
	}

	public void exitRoom() {
		if (null != localPlayerManager) {
			localPlayerManager.exitRoom();
		}
		if (null != remotePlayerManager) {
			remotePlayerManager.exitRoom();
		}
	}

	public void stop() {
		if (null != localPlayerManager) {
			localPlayerManager.stop();
		}
		if (null != remotePlayerManager) {
			remotePlayerManager.stop();
		}
	}

	/**
	 * pkType 1 stops the local player and 2 the remote one; any other value does nothing.
	 */
	public void stopPlayer(int pkType) {
		switch (pkType) {
			case 1:
				if (null != localPlayerManager) {
					localPlayerManager.stop();
				}
				break;
			case 2:
				if (null != remotePlayerManager) {
					remotePlayerManager.stop();
				}
				break;
			default:
				break;
		}
	}

	public void resumePlayer(int pkType) {
		switch (pkType) {
			case 1:
				if (null != localPlayerManager) {
					// Uses the URL from the last start, which is null if start has never run.
					localPlayerManager.start(localUrl);
				}
				break;
			case 2:
				if (null != remotePlayerManager) {
					remotePlayerManager.start(remoteUrl);
				}
				break;
			default:
				break;
		}
	}

}
