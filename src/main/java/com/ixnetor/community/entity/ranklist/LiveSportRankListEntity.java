package com.ixnetor.community.entity.ranklist;

import java.util.List;

/**
 * 直播间活动排行榜：自己附近的三行、与前后一名的差距（difValue）、是否领先（rankFlag 1）
 */
public class LiveSportRankListEntity {

    private String icon;
    private int countdown;
    private String url;
    private int rankFlag;
    private int difValue;
    private List<ListBean> list;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getRankFlag() {
        return rankFlag;
    }

    public void setRankFlag(int rankFlag) {
        this.rankFlag = rankFlag;
    }

    public int getDifValue() {
        return difValue;
    }

    public void setDifValue(int difValue) {
        this.difValue = difValue;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 榜上一行：selfFlag 1 是本房间；point 和 rankValue 为 -1 时是空位
     */
    public static class ListBean {
        private long uid;
        private String nickname;
        private long point;
        private long rankValue;
        private int selfFlag;

        public long getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public long getPoint() {
            return point;
        }

        public void setPoint(long point) {
            this.point = point;
        }

        public long getRankValue() {
            return rankValue;
        }

        public void setRankValue(long rankValue) {
            this.rankValue = rankValue;
        }

        public int getSelfFlag() {
            return selfFlag;
        }

        public void setSelfFlag(int selfFlag) {
            this.selfFlag = selfFlag;
        }
    }
}
