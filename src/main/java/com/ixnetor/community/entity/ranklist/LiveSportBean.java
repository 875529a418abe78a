/*
 * Wraps the payload for a live-room activity slot as a DataBean holding a type code and four
 * optional payloads: rank list, PK match, timed task and web address. There are only getters and
 * setters.
 */
package com.ixnetor.community.entity.ranklist;

import com.ixnetor.common.base.BaseBean;

public class LiveSportBean extends BaseBean {

    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * type takes one of the five constants, with 0 meaning none. The four payload fields are
     * independent of it, so setting type neither clears nor fills any of them, and any mix of them
     * may be present at once; a reader should check both type and the matching field for null.
     */
    public static class DataBean {
        public static final int TYPE_NOT = 0;
        public static final int TYPE_RANK_LIST = 1;
        public static final int TYPE_PK_SPORT = 2;
        public static final int TYPE_LIMIT_TASK = 3;
        public static final int TYPE_WEB_VIEW_ACT = 4;

        private int type;
        private LiveSportRankListEntity rankinfo;
        private LiveSportPkEntity pkinfo;
        private LiveLimitTaskInfoEntity challengeinfo;

        private String weburl;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public LiveSportRankListEntity getRankinfo() {
            return rankinfo;
        }

        public void setRankinfo(LiveSportRankListEntity rankinfo) {
            this.rankinfo = rankinfo;
        }

        public LiveSportPkEntity getPkinfo() {
            return pkinfo;
        }

        public void setPkinfo(LiveSportPkEntity pkinfo) {
            this.pkinfo = pkinfo;
        }

        public LiveLimitTaskInfoEntity getChallengeinfo() {
            return challengeinfo;
        }

        public void setChallengeinfo(LiveLimitTaskInfoEntity challengeinfo) {
            this.challengeinfo = challengeinfo;
        }

        public String getWeburl() {
            return weburl;
        }

        public void setWeburl(String weburl) {
            this.weburl = weburl;
        }
    }
}
