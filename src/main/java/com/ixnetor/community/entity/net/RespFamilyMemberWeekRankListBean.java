/*
 * Holds the weekly ranking rows of family members as a list of DataEntity. Each row carries
 * identity fields, its rank position, the change in rank, two level ints and a bonds total, all
 * through plain accessors.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;
import java.util.List;

/**
 * 家族成员周榜
 */
public class RespFamilyMemberWeekRankListBean extends BaseBean {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {
        private int uid;
        /**
         * rank and rankchange are plain ints with no range check, so a negative rankchange is
         * stored as is.
         */
        private int rank;
        private int rankchange;
        private String face;
        private String nickname;
        /**
         * richlevel and timelevel are two separate level ints, each with its own accessors.
         */
        private int richlevel;
        private int timelevel;
        /**
         * bonds is a long, unlike the other counts, so it can exceed the int limit of
         * 2,147,483,647 without overflow.
         */
        private long bonds;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public int getRankchange() {
            return rankchange;
        }

        public void setRankchange(int rankchange) {
            this.rankchange = rankchange;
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

        public int getRichlevel() {
            return richlevel;
        }

        public void setRichlevel(int richlevel) {
            this.richlevel = richlevel;
        }

        public int getTimelevel() {
            return timelevel;
        }

        public void setTimelevel(int timelevel) {
            this.timelevel = timelevel;
        }

        public long getBonds() {
            return bonds;
        }

        public void setBonds(long bonds) {
            this.bonds = bonds;
        }
    }
}
