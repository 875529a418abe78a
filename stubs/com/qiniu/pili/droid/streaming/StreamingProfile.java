// Stand-in for the Qiniu push streaming SDK (com.qiniu.pili.droid.streaming); no camera, encoder or RTMP push runs.
package com.qiniu.pili.droid.streaming;

import com.qiniu.android.dns.DnsManager;

import java.net.URI;
import java.net.URISyntaxException;

public class StreamingProfile {

    public enum BitrateAdjustMode {Auto, Manual, Disable}

    public enum EncoderRCModes {QUALITY_PRIORITY, BITRATE_PRIORITY}

    public static class VideoProfile {
        public int reqFps, reqBitrate, maxKeyFrameInterval;
        public boolean avcBaselineProfile;

        public VideoProfile(int reqFps, int reqBitrate, int maxKeyFrameInterval, boolean avcBaselineProfile) {
            this.reqFps = reqFps;
            this.reqBitrate = reqBitrate;
            this.maxKeyFrameInterval = maxKeyFrameInterval;
            this.avcBaselineProfile = avcBaselineProfile;
        }
    }

    public static class AudioProfile {
        public int reqSampleRate, reqBitrate;

        public AudioProfile(int reqSampleRate, int reqBitrate) {
            this.reqSampleRate = reqSampleRate;
            this.reqBitrate = reqBitrate;
        }
    }

    public static class AVProfile {
        public VideoProfile video;
        public AudioProfile audio;

        public AVProfile(VideoProfile video, AudioProfile audio) {
            this.video = video;
            this.audio = audio;
        }
    }

    public static class StreamStatusConfig {
        public int intervalSeconds;

        public StreamStatusConfig(int intervalSeconds) {
            this.intervalSeconds = intervalSeconds;
        }
    }

    public static class SendingBufferProfile {
        public float lowThreshold, highThreshold, durationLimit;
        public long lowThresholdTimeout;

        public SendingBufferProfile(float low, float high, float durationLimit, long lowThresholdTimeout) {
            this.lowThreshold = low;
            this.highThreshold = high;
            this.durationLimit = durationLimit;
            this.lowThresholdTimeout = lowThresholdTimeout;
        }
    }

    public static class VideoEncodingSize {
        public int level, width, height;

        public VideoEncodingSize(int level, int width, int height) {
            this.level = level;
            this.width = width;
            this.height = height;
        }
    }

    public static class StreamStatus {
        public int videoBitrate;
        public int audioBitrate;
        public int videoFps;
        public int audioFps;
    }

    /** Heights of encoding levels 0..4 (16:9 widths follow). */
    private static final int[] LEVEL_HEIGHTS = {240, 480, 544, 720, 1088};

    private URI publishUrl;
    private int encodingSizeLevel = 2;
    private AVProfile avProfile;
    /**
     * In this stub these settings are only stored by their setters and nothing in the class reads
     * them, while in the Qiniu SDK they configure the encoder and the push.
     */
    private BitrateAdjustMode bitrateAdjustMode = BitrateAdjustMode.Disable;
    private EncoderRCModes encoderRCMode = EncoderRCModes.QUALITY_PRIORITY;
    private int minBitrate, maxBitrate;
    private DnsManager dnsManager;
    private StreamStatusConfig streamStatusConfig;
    private SendingBufferProfile sendingBufferProfile;

    public StreamingProfile setPublishUrl(String url) throws URISyntaxException {
        publishUrl = new URI(url);
        return this;
    }

    URI getPublishUrl() {
        return publishUrl;
    }

    public StreamingProfile setEncodingSizeLevel(int level) {
        encodingSizeLevel = level;
        return this;
    }

    public int getEncodingSizeLevel() {
        return encodingSizeLevel;
    }

    public VideoEncodingSize getVideoEncodingSize(CameraStreamingSetting.PREVIEW_SIZE_RATIO ratio) {
        int level = Math.max(0, Math.min(encodingSizeLevel, LEVEL_HEIGHTS.length - 1));
        int height = LEVEL_HEIGHTS[level];
        int width = ratio == CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9 ? height * 16 / 9 : height * 4 / 3;
        return new VideoEncodingSize(level, width, height);
    }

    public StreamingProfile setAVProfile(AVProfile profile) {
        avProfile = profile;
        return this;
    }

    public StreamingProfile setBitrateAdjustMode(BitrateAdjustMode mode) {
        bitrateAdjustMode = mode;
        return this;
    }

    public StreamingProfile setEncoderRCMode(EncoderRCModes mode) {
        encoderRCMode = mode;
        return this;
    }

    public StreamingProfile setVideoAdaptiveBitrateRange(int min, int max) {
        minBitrate = min;
        maxBitrate = max;
        return this;
    }

    public StreamingProfile setDnsManager(DnsManager manager) {
        dnsManager = manager;
        return this;
    }

    public StreamingProfile setStreamStatusConfig(StreamStatusConfig config) {
        streamStatusConfig = config;
        return this;
    }

    public StreamingProfile setSendingBufferProfile(SendingBufferProfile profile) {
        sendingBufferProfile = profile;
        return this;
    }

    int videoBitrate() {
        return avProfile != null && avProfile.video != null ? avProfile.video.reqBitrate : 0;
    }
}
