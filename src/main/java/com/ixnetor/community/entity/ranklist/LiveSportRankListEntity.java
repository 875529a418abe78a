/*
 * Models the live-sport ranking panel of a room with getters and setters and no logic of its own.
 * The top level holds panel-wide values, and each ListBean is one row: a user id, a nickname,
 * points, a rank value and a flag that marks the viewer's own row.
 */
package com.ixnetor.community.entity.ranklist;

import java.util.List;

/**
 * The live-sport ranking shown in a room: the gift icon, the time left, the rows around the
 * anchor and how far the anchor leads (rankFlag 1) or trails.
 */
public class LiveSportRankListEntity {

    private String icon;
    /**
     * The time left is stored as a long. This class sets no unit for it.
     */
    private long countdown;
    private String url;
    /**
     * 1 marks a lead. Read it together with difValue, which holds the size of the gap.
     */
    private int rankFlag;
    private long difValue;
    /**
     * Holds the rows around the anchor. It is null until set.
     */
    private List<ListBean> list;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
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

    public long getDifValue() {
        return difValue;
    }

    public void setDifValue(long difValue) {
        this.difValue = difValue;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One row of the panel. uid has a getter but no setter, so no code in this class ever changes
     * it.
     */
    public static class ListBean {
        private long uid;
        private String nickname;
        private long point;
        private long rankValue;
        /**
         * Compare with 1 only. Any other value marks someone else's row.
         */
        private int selfFlag;//1 自己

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
