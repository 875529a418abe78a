package com.ixnetor.community.entity.ranklist;

/**
 * 直播间活动推送：type 1 排行榜、2 PK、3 和 4 限时任务
 */
public class LiveSportSocketBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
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
