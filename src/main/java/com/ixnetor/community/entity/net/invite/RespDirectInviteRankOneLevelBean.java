/*
 * Carries one page of the first-level direct-invite ranking: totals, the page index and the rows,
 * all reached through getData. Every nested class has getters only, so the values are read-only to
 * callers.
 */
package com.ixnetor.community.entity.net.invite;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

/**
 * 直接邀请收益榜（一级），一页
 */
public class RespDirectInviteRankOneLevelBean extends BaseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * totaldiamond is text and totalperson is an int; the row diamonds are text too, so any
         * sum or comparison needs parsing first.
         */
        private String totaldiamond;
        private int totalperson;
        /**
         * pageIndex is the page this reply holds, read as sent, and it is 0 when not set.
         */
        private int pageIndex;
        private List<ResultEntity> result;

        public String getTotaldiamond() {
            return totaldiamond;
        }

        public int getTotalperson() {
            return totalperson;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public List<ResultEntity> getResult() {
            return result;
        }

        /**
         * 我直接邀请的人，flag 是他邀请的人数
         */
        public static class ResultEntity {
            private int uid;
            private String nickname;
            private String face;
            private int level;
            private int invlevel;
            /**
             * This flag is an int count, unlike the boolean flag in InviteDetialBean, so the two
             * cannot be swapped for each other.
             */
            private int flag;
            private String diamonds;

            public int getUid() {
                return uid;
            }

            public String getNickname() {
                return nickname;
            }

            public String getFace() {
                return face;
            }

            public int getLevel() {
                return level;
            }

            public int getInvlevel() {
                return invlevel;
            }

            public int getFlag() {
                return flag;
            }

            public String getDiamonds() {
                return diamonds;
            }
        }
    }
}
