/*
 * Carries the user's own standing (mylev, hour, three experience values and myrank) together with
 * a list of ranking rows. The row type RanklistEntity is nested here and is also reused by
 * MyOnLineRankEntity. Fields are set and read through plain accessors without checks.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;
import java.util.List;

/**
 * 在线时长等级与排行
 */
public class OnLineLevelRankEntity extends BaseBean {
    private int mylev;
    /**
     * hour is a String, not a number, so any arithmetic on it needs parsing first.
     */
    private String hour;
    /**
     * lastexp, curexp and nextexp are doubles, unlike the int level fields, so they keep
     * fractional values. Nothing here checks that they are in order.
     */
    private double lastexp;
    private double curexp;
    private double nextexp;
    private int myrank;
    private List<RanklistEntity> ranklist;

    public int getMylev() {
        return mylev;
    }

    public void setMylev(int mylev) {
        this.mylev = mylev;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public double getLastexp() {
        return lastexp;
    }

    public void setLastexp(double lastexp) {
        this.lastexp = lastexp;
    }

    public double getCurexp() {
        return curexp;
    }

    public void setCurexp(double curexp) {
        this.curexp = curexp;
    }

    public double getNextexp() {
        return nextexp;
    }

    public void setNextexp(double nextexp) {
        this.nextexp = nextexp;
    }

    public int getMyrank() {
        return myrank;
    }

    public void setMyrank(int myrank) {
        this.myrank = myrank;
    }

    public List<RanklistEntity> getRanklist() {
        return ranklist;
    }

    public void setRanklist(List<RanklistEntity> ranklist) {
        this.ranklist = ranklist;
    }

    /**
     * One ranking row. uid and rankId are ints, and lev and level are two separate fields.
     */
    public static class RanklistEntity {
        private int uid;
        private int rankId;
        private String face;
        private String nickname;
        private int lev;
        private int level;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getRankId() {
            return rankId;
        }

        public void setRankId(int rankId) {
            this.rankId = rankId;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getLev() {
            return lev;
        }

        public void setLev(int lev) {
            this.lev = lev;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }
}
