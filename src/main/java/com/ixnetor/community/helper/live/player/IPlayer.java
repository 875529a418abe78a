/*
 * Contract for a video player that renders into a View of type T. It reports loading, playing,
 * error, reconnect and first-frame events through a listener and offers mute, play state and
 * video-size queries.
 */
package com.ixnetor.community.helper.live.player;

import android.content.Context;
import android.view.View;

public interface IPlayer<T extends View> {
	void init(Context applicationContext);
	void play(String url);
	void stopAndReset();
	void resetAndExit();
	void setDisplayView(T view);
	boolean isPlaying();
	interface PlayerStateListener {
		void onPlayerLoading();
		void onPlayerPlaying();
		void onPlayerError(String msg,int errorCode);
		void onPlayerReConnect();
		void firstFrameTime(long timetaken,boolean isHard);
	}
	void setStateListener(PlayerStateListener listener);

	void setMute(boolean mute);

	void setPlayState(boolean entry);

	int getVideoWidth();

	int getVideoHeight();
}
