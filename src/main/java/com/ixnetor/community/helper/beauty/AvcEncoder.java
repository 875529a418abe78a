/*
 * Sets up a hardware H.264 encoder from MediaCodec and tears it down again. The constructor
 * configures and starts the codec at once. If any step throws, the partly built codec is released
 * and the field is left null, so close then does nothing and calling close twice is harmless.
 */
package com.ixnetor.community.helper.beauty;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.ixnetor.common.util.LogUtils;

/**
 * H.264硬编码器
 */
public class AvcEncoder {
    private MediaCodec mediaCodec;

    public AvcEncoder(int width, int height, int framerate, int bitrate) {
        MediaFormat mediaFormat = MediaFormat.createVideoFormat("video/avc", width, height);
        mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
        mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, framerate);
        // A key-frame interval of 1 asks the encoder for one sync frame per second of video.
        mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        try {
            mediaCodec = MediaCodec.createEncoderByType("video/avc");
            mediaCodec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            mediaCodec.start();
        } catch (Exception e) {
            LogUtils.e("AvcEncoder: " + e);
            if (mediaCodec != null) {
                mediaCodec.release();
            }
            mediaCodec = null;
        }
    }

    public void close() {
        if (mediaCodec == null) {
            return;
        }
        try {
            mediaCodec.stop();
            mediaCodec.release();
        } catch (Exception e) {
            LogUtils.e("AvcEncoder: " + e);
        }
        mediaCodec = null;
    }
}
