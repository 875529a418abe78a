/*
 * Receives state events from PkPlayerManager's two PlayerManager instances. Each call names which
 * player raised it and passes that player, so one listener serves both sides.
 */
package com.ixnetor.community.helper.pk;

import com.ixnetor.community.helper.live.player.PlayerManager;

public interface PkPlayerListener {
	/**
	 *
	 * @param pkType 1:自己流，2：对方流
	 * @param playerManager
	 * @param time
	 * @param isFirstFrame
	 */
	void firstFrameTime( int pkType, PlayerManager playerManager, long time, boolean isFirstFrame);

	void onPlayerLoading( int pkType, PlayerManager playerManager);

	void onPlayerPlaying( int pkType, PlayerManager playerManager);

	void onPlayerError( int pkType, PlayerManager playerManager,String errorMsg, int type);

	void onPlayerReConnect( int pkType, PlayerManager playerManager);

}
