/*
 * Carries the second-level rows as a flat list directly under data, unlike the first level, which
 * wraps its rows with totals and a page index; the rows have getters only.
 */
package com.ixnetor.community.entity.net.invite;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

/**
 * 直接邀请收益榜（二级）：某个被邀请人邀请的人
 */
public class RespDirectInviteRankSecondLevelBean extends BaseBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private int uid;
        private String nickname;
        private String face;
        private int level;
        private int invlevel;
        /**
         * diamonds is text, so callers parse it before adding rows together; null means it was not
         * set.
         */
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

        public String getDiamonds() {
            return diamonds;
        }
    }
}
