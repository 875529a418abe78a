/*
 * Wraps the payload of a live-sport push in a BaseBean. DataBean carries an int type and three
 * optional payloads: a rank panel, a PK state and a limited-time challenge. All of them are
 * read-only through getters.
 */
package com.ixnetor.community.entity.ranklist;

import com.ixnetor.common.base.BaseBean;

/**
 * The live-sport push of a room (cid 9009) as the IM server sends it; LiveSportBeanHelper turns it
 * into a LiveSportBean.
 */
public class LiveSportSocketBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    @Override
    public String toString() {
        // Prints only the type, and prints null when data is missing, so logging a push with an
        // empty payload does not throw.
        return "LiveSportSocketBean{" +
                "type=" + (data == null ? null : data.type) +
                '}';
    }

    public static class DataBean {
        /**
         * Tells which kind of push this is. The three payload fields beside it are independent and
         * any of them may be null.
         */
        private int type;
        private LiveSportRankListSocketBean rankinfo;
        private LiveSportPkSocketBean pkinfo;
        private LiveLimitTaskInfoEntity challengeinfo;

        public int getType() {
            return type;
        }

        public LiveSportRankListSocketBean getRankinfo() {
            return rankinfo;
        }

        public LiveSportPkSocketBean getPkinfo() {
            return pkinfo;
        }

        public LiveLimitTaskInfoEntity getChallengeinfo() {
            return challengeinfo;
        }
    }
}
