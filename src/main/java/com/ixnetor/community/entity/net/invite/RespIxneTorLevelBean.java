/*
 * Carries the user's inviter level values inside data; every value is an int with a getter and no
 * setter.
 */
package com.ixnetor.community.entity.net.invite;

import com.ixnetor.common.base.BaseBean;

/**
 * The inviter level of the user and what the next level needs.
 */
public class RespIxneTorLevelBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int invlevel;
        /**
         * All eight counters are 0 when not set, so a reply with no data must be told apart from
         * an all-zero one by checking getData for null.
         */
        private int point;
        private int totalpoint;
        private int needpoint;
        private int total;
        private int neednum;
        private int upgradenums;
        private int needupgrade;

        public int getInvlevel() {
            return invlevel;
        }

        public int getPoint() {
            return point;
        }

        public int getTotalpoint() {
            return totalpoint;
        }

        public int getNeedpoint() {
            return needpoint;
        }

        public int getTotal() {
            return total;
        }

        public int getNeednum() {
            return neednum;
        }

        public int getUpgradenums() {
            return upgradenums;
        }

        public int getNeedupgrade() {
            return needupgrade;
        }
    }
}
