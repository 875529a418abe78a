/*
 * Describes the PK modes offered to the user, each with a name, a detail link, a tip text and a
 * time-limit flag. A numeric `pkType` chooses the left-side icon. `UiPkTypeBean` only wraps the
 * list it is given and keeps that same list instance.
 */
package com.ixnetor.community.entity.biz.ui;

import com.ixnetor.community.R;

import java.util.List;

/**
 * PK类型
 *
 */
public class UiPkTypeBean {
    
    public List<UiPkTypeItemBean> list;

    public UiPkTypeBean( List<UiPkTypeItemBean> list ) {
        super();
        this.list = list;
    }

    /**
     * One selectable PK mode; `pkType` is compared against the `PK_TYPE_` constants here.
     */
    public static class UiPkTypeItemBean {
        public static final int PK_TYPE_FRIEND_ANCHOR = 1;
        public static final int PK_TYPE_HOT_ANCHOR = 2;
        public static final int PK_TYPE_RANDOM = 3;
        public static final int PK_TYPE_ACTIVITIES = 4;
        public static final int PK_TYPE_NO_SCREEN = 5;


        public int pkType;
        public String name;
        public String detailUrl;
        public String tips;
        /**
         * Set by the constructor's `limit` argument and changeable afterwards through
         * `setLimitTime`.
         */
        private boolean limitTime;

        public boolean isLimitTime() {
            return limitTime;
        }

        public void setLimitTime(boolean limitTime) {
            this.limitTime = limitTime;
        }

        public UiPkTypeItemBean( int pkType, String name, boolean limit, String detailUrl, String tips ) {
            super();
            this.pkType = pkType;
            this.name = name;
            this.detailUrl = detailUrl;
            this.limitTime =  limit;
            this.tips = tips;
        }

        public int getLeftIconResource() {
            int resId;
            switch (pkType) {
                case PK_TYPE_FRIEND_ANCHOR:
                    resId = R.mipmap.icon_pk_left_friend;
                    break;
                case PK_TYPE_HOT_ANCHOR:
                    resId = R.mipmap.icon_pk_left_hot;
                    break;
                // Activity and no-screen modes share one icon.
                case PK_TYPE_ACTIVITIES:
                case PK_TYPE_NO_SCREEN:
                    resId = R.mipmap.icon_pk_left_act;
                    break;
                // Random mode and any value outside the five constants fall back to the random
                // icon.
                case PK_TYPE_RANDOM:
                default:
                    resId = R.mipmap.icon_pk_left_random;
                    break;
            }
            return resId;
        }

    }
}
