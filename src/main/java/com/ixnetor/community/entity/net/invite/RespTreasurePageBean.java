/*
 * Carries the treasure home page values under data, with a nested referee record. Every class here
 * has getters only, so the values are read-only to callers.
 */
package com.ixnetor.community.entity.net.invite;

import com.ixnetor.common.base.BaseBean;

/**
 * 藏宝阁首页：我的钻石、今日/本月收益、积分、邀请等级、邀请人数、我的推荐人和三种奖励比例
 */
public class RespTreasurePageBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * diamond, daytotal, montotal and point are strings, so callers parse them before
         * comparing or adding.
         */
        private String diamond;
        private String daytotal;
        private String montotal;
        private String point;
        /**
         * invlevel and total are ints and are 0 when not set.
         */
        private int invlevel;
        private int total;
        /**
         * referee may be null, so check it before reading its fields.
         */
        private RefereeBean referee;
        /**
         * dirinviteradio, invitesonradio and anchorradio are kept as text as sent, and callers
         * format or parse them themselves.
         */
        private String dirinviteradio;
        private String invitesonradio;
        private String anchorradio;

        public String getDiamond() {
            return diamond;
        }

        public String getDaytotal() {
            return daytotal;
        }

        public String getMontotal() {
            return montotal;
        }

        public String getPoint() {
            return point;
        }

        public int getInvlevel() {
            return invlevel;
        }

        public int getTotal() {
            return total;
        }

        public RefereeBean getReferee() {
            return referee;
        }

        public String getDirinviteradio() {
            return dirinviteradio;
        }

        public String getInvitesonradio() {
            return invitesonradio;
        }

        public String getAnchorradio() {
            return anchorradio;
        }

        /**
         * 我的推荐人
         */
        public static class RefereeBean {
            private int userid;
            private String nickname;
            private String face;
            /**
             * richlevel is an int that is 0 when not set; the id here is named userid, not uid as
             * in the other records.
             */
            private int richlevel;

            public int getUserid() {
                return userid;
            }

            public String getNickname() {
                return nickname;
            }

            public String getFace() {
                return face;
            }

            public int getRichlevel() {
                return richlevel;
            }
        }
    }
}
