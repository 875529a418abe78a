/*
 * Plays one sound resource at a time through a single static MediaPlayer. A new call stops and
 * releases any existing player first.
 */
package com.ixnetor.community.util;

import android.content.Context;
import android.media.MediaPlayer;

import com.ixnetor.common.util.LogUtils;

public class SoundPlayUtils {

    private static MediaPlayer mediaPlayer;

    public static void playStartupMusic(Context context, int res) {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(context, res);
        LogUtils.i("开始播放");
        // On completion the player releases itself and clears the field, so the next call does not
        // release it again.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                LogUtils.i("播放完鸟");
                player.release();
                mediaPlayer = null;
            }
        });

        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                player.start();
            }
        });
    }

}
