/*
 * One-to-one live settings response: a time value plus a result holding the user's settings. For
 * audio and video, the result has separate switches, prices and authentication states. It also
 * holds a default type, a match switch and an update time string. All access goes through plain
 * getter and setter pairs, and RoomEntity keeps a ResultBean as its chatWith value.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

public class RespSingleLiveSettingBean extends BaseBean {

    /**
     * result : {"uid":4271,"audioSwitch":1,"audioPrice":500,"videoPrice":500,"videoSwitch":1,"updateTime":"2017-10-16 17:59:02","audioAuthState":3,"defaultType":0,"videoAuthState":3}
     */

    private long time;
    /**
     * Stays null until it is set or deserialized; callers of getResult must check for null before
     * reading it.
     */
    private ResultBean result;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The audio and video settings are parallel fields: each mode has its own switch, price and
     * authentication state. Changing one mode never touches the other.
     */
    public static class ResultBean {
        /**
         * uid : 4271
         * audioSwitch : 1
         * audioPrice : 500
         * videoPrice : 500
         * videoSwitch : 1
         * updateTime : 2017-10-16 17:59:02
         * audioAuthState : 3
         * defaultType : 0
         * videoAuthState : 3
         */

        //匹配开关
        private int videomatch;
        /**
         * uid is an int here, whereas RespLogin and RespRegister carry uid as a String, so
         * comparing them needs a conversion.
         */
        private int uid;
        private int audioSwitch;
        private int audioPrice;
        private int videoPrice;
        private int videoSwitch;
        /**
         * Kept as the raw text from the response, in the sample's yyyy-MM-dd HH:mm:ss layout. It
         * is never parsed here, so callers needing a time must parse it themselves.
         */
        private String updateTime;
        private int audioAuthState;
        private int defaultType;
        private int videoAuthState;

        /**
         * The accessors pass values straight through with no validation or defaulting; an int that
         * was never set reads as 0.
         */
        public int getVideomatch() {
            return videomatch;
        }

        public void setVideomatch(int videomatch) {
            this.videomatch = videomatch;
        }

        public int getAudioAuthState() {
            return audioAuthState;
        }

        public void setAudioAuthState(int audioAuthState) {
            this.audioAuthState = audioAuthState;
        }

        public int getAudioPrice() {
            return audioPrice;
        }

        public void setAudioPrice(int audioPrice) {
            this.audioPrice = audioPrice;
        }

        public int getAudioSwitch() {
            return audioSwitch;
        }

        public void setAudioSwitch(int audioSwitch) {
            this.audioSwitch = audioSwitch;
        }

        public int getDefaultType() {
            return defaultType;
        }

        public void setDefaultType(int defaultType) {
            this.defaultType = defaultType;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getVideoAuthState() {
            return videoAuthState;
        }

        public void setVideoAuthState(int videoAuthState) {
            this.videoAuthState = videoAuthState;
        }

        public int getVideoPrice() {
            return videoPrice;
        }

        public void setVideoPrice(int videoPrice) {
            this.videoPrice = videoPrice;
        }

        public int getVideoSwitch() {
            return videoSwitch;
        }

        public void setVideoSwitch(int videoSwitch) {
            this.videoSwitch = videoSwitch;
        }
    }
}
