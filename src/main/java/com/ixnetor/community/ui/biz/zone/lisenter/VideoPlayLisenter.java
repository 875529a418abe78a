/*
 * Declares the four preview playback states and the three callbacks a preview player uses to
 * report start, pause and finish.
 */
package com.ixnetor.community.ui.biz.zone.lisenter;

/**
 * 空间视频录制后的预览播放状态
 */
public interface VideoPlayLisenter {
    enum PlayStateus {
        VideoRecorder, Playing, Pause, Finish
    }

    void playStart();

    void playPause();

    void playFinish();
}
