/*
 * Holds a live-streaming config response. data carries the encoder settings: resolution, frame
 * rate, minimum, maximum and target bitrate, an adaptive-bitrate mode, beauty-filter options and a
 * codec mode. agoradata carries the profile for the pk channel. ConfigBean is Serializable, while
 * PkProfile is built only through its seven-argument constructor.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

import java.io.Serializable;

public class RespLiveConfig extends BaseBean {


    public ConfigBean data;
    //pk agora模块所需数据
    public PkProfile agoradata;

    public static class ConfigBean implements Serializable {
        //分辨率
        public int resolution;
        //fps
        public int fps;
        //最大码率
        public int maxbitrate;
        //最小码率
        public int minbitrate;
        //目标码率
        public int targetbitrate;
        //动态码率模式
        public static final int AUTO_BITRATE_MODE_AUTO = 0;
        public static final int AUTO_BITRATE_MODE_MANUAL = 1;
        public static final int AUTO_BITRATE_MODE_DISABLE = -1;
        /**
         * Holds one of the AUTO_BITRATE_MODE_* values. An unset int reads as 0, which equals
         * AUTO_BITRATE_MODE_AUTO, so a missing key means auto mode.
         */
        public int autobitratemode;

        //美颜配置
        public String beautyfilterkey;
        public int isbeautyfilter;
        public int faceeye;

        //编码模式
        /**
         * 0:默认
         * 1.硬编
         * 2.软编
         */
        public static final int CODEC_MODE_DEFAULT = 0;
        public static final int CODEC_MODE_HARD_WARE = 1;
        public static final int CODEC_MODE_SOFT_WARE = 2;
        /**
         * Holds one of the CODEC_MODE_* values. When the key is absent it stays 0, which is
         * CODEC_MODE_DEFAULT.
         */
        public int codecmode;
    }

    public static class PkProfile {
        //推流地址
        public String publishUrl;

        //码率
        public int targetbitrate;

        //帧率
        public int fps;

        public int finalHeight;
        public int finalWidth;
        public int agoraUid;
        //通道id
        public String chanelId;

        /**
         * The parameter order differs from the field order: fps comes second, width comes before
         * height, and targetbitrate comes last. Positional calls must follow this order, or values
         * land in the wrong fields.
         */
        public PkProfile(String publishUrl, int fps, int finalWidth, int finalHeight, int agoraUid, String chanelId, int targetbitrate) {
            this.publishUrl = publishUrl;
            this.chanelId = chanelId;
            this.fps = fps;
            this.finalWidth = finalWidth;
            this.finalHeight = finalHeight;
            this.agoraUid = agoraUid;
            this.targetbitrate = targetbitrate;
        }
    }
}
