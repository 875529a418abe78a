// Stand-in for the Qiniu player SDK (com.pili.pldroid.player); no stream is fetched or decoded.
// It keeps the player's state machine: prepareAsync() on a data source reports onPrepared, and start()
// reports the first frame (onInfo 3), as a live stream would; release() stops all reports.
package com.pili.pldroid.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import java.io.IOException;

public class PLMediaPlayer {
    public static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final AVOptions options;
    private PLOnPreparedListener preparedListener;
    /**
     * The size-change, completion, error and buffering listeners are stored but never called here,
     * because no stream is read; the SDK calls them as a stream plays, ends, fails or buffers.
     */
    private PLOnVideoSizeChangedListener videoSizeChangedListener;
    private PLOnCompletionListener completionListener;
    private PLOnErrorListener errorListener;
    private PLOnInfoListener infoListener;
    private PLOnBufferingUpdateListener bufferingUpdateListener;
    private SurfaceHolder display;
    private String dataSource;
    private float leftVolume = 1f, rightVolume = 1f;
    private boolean prepared;
    private boolean playing;
    private boolean released;

    public PLMediaPlayer(Context context, AVOptions options) {
        this.context = context;
        this.options = options;
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener listener) {
        videoSizeChangedListener = listener;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        infoListener = listener;
    }

    public void setOnBufferingUpdateListener(PLOnBufferingUpdateListener listener) {
        bufferingUpdateListener = listener;
    }

    public void setWakeMode(Context context, int mode) {
    }

    public void setVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;
    }

    public void setDisplay(SurfaceHolder holder) {
        display = holder;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String path) throws IOException {
        if (path == null || path.isEmpty()) throw new IOException("empty data source");
        dataSource = path;
        prepared = false;
    }

    public void prepareAsync() {
        if (dataSource == null) throw new IllegalStateException("no data source");
        final long start = SystemClock.elapsedRealtime();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (released) return;
                prepared = true;
                if (preparedListener != null) preparedListener.onPrepared((int) (SystemClock.elapsedRealtime() - start));
            }
        });
    }

    public void start() {
        if (released || !prepared || playing) return;
        playing = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!released && infoListener != null) infoListener.onInfo(MEDIA_INFO_VIDEO_RENDERING_START, 0);
            }
        });
    }

    /**
     * No video is decoded, so this stub always returns 0, where the SDK player returns the
     * stream's frame size once it is known.
     */
    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public void release() {
        released = true;
        playing = false;
        display = null;
    }
}
