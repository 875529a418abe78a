/*
 * Holds a list of anchors in results. Each is a read-only ResultsBean with identity, location,
 * state flags and display strings.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

/**
 * 1v1主播列表
 */
public class RespSingleLiveBean extends BaseBean {

    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * One anchor of the list. onlineState 1 online, 0 offline; liveState 1 while live; verify 1
     * for a verified anchor.
     */
    public static class ResultsBean {
        /**
         * uid is a long here, wider than the int or String uids of other types in this package, so
         * mixing them needs a conversion.
         */
        private long uid;
        private String nickName;
        private String faceimg;
        private String cityName;
        /**
         * sex is an int code. getSexStr in OtherZoneNewPageBean maps 0 to one label and any other
         * value to the other.
         */
        private int sex;
        private int age;
        private int liveState;
        private int onlineState;
        /**
         * offlineTime, likeSumStr and levStr are kept as text; nothing here parses them into
         * numbers.
         */
        private String offlineTime;
        private int verify;
        private String likeSumStr;
        private String levStr;

        public long getUid() {
            return uid;
        }

        public String getNickName() {
            return nickName;
        }

        public String getFaceimg() {
            return faceimg;
        }

        public String getCityName() {
            return cityName;
        }

        public int getSex() {
            return sex;
        }

        public int getAge() {
            return age;
        }

        public int getLiveState() {
            return liveState;
        }

        public int getOnlineState() {
            return onlineState;
        }

        public String getOfflineTime() {
            return offlineTime;
        }

        public int getVerify() {
            return verify;
        }

        public String getLikeSumStr() {
            return likeSumStr;
        }

        public String getLevStr() {
            return levStr;
        }

    }
}
