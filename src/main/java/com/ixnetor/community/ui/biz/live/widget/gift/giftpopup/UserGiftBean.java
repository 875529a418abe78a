/*
 * Holds one gift event: the gift resource, sender and receiver ids and nicknames, avatar, level,
 * count and several flags. GiftBeanBuilder fills it and writes its giftNum into both num and
 * gifnum. getKey names the gift, sender and receiver triple, while equals and hashCode also
 * include num. Two sends of the same gift between the same users with different counts therefore
 * share a key but are not equal.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.giftpopup;

import com.ixnetor.community.entity.hotdata.ResourceGiftBean;

import java.util.concurrent.atomic.AtomicInteger;

public class UserGiftBean {

    public ResourceGiftBean giftBean;
    public String fromUid;
    public String toUid;
    public String fromNickname;
    public String toNickname;
    public String face;
    public int vipLevel;
    public int award;
    /**
     * Shown count; GiftUserBarView shows the "X" counter and the pulse only when this is above 1.
     */
    public int num;
    public boolean isNewer;
    /**
     * Starts at 0 and is printed by toString.
     */
    public AtomicInteger mIncreaseCount = new AtomicInteger();
    public boolean awardIsPlayed;
    public int sendtype;
    public int gifnum;

    public int getSendtype() {
        return sendtype;
    }

    public int getGifnum() {
        return gifnum;
    }

    public String getFromUid() {
        return fromUid;
    }

    public String getToUid() {
        return toUid;
    }

    public String getFromNickname() {
        return fromNickname;
    }

    public String getFace() {
        return face;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public int getNum() {
        return num;
    }

    /**
     * Format "gid-fromUid-toUid": gid 7 from "a" to "b" gives "7-a-b". giftBean must be non-null.
     */
    public String getKey() {
        return giftBean.gid + "-" + getFromUid() + "-" + getToUid();
    }


    /**
     * Compares fromUid, toUid, gift id and num. It throws NullPointerException if this bean's
     * fromUid, toUid or giftBean is null, or if the other bean's giftBean is null once the ids
     * match.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof UserGiftBean)) {
            return false;
        }
        UserGiftBean userGiftBean = (UserGiftBean) obj;
        return fromUid.equals(userGiftBean.fromUid) && toUid.equals(userGiftBean.toUid) && giftBean.gid == userGiftBean.giftBean.gid && num == userGiftBean.num;
    }

    @Override
    public int hashCode() {
        // Sums the same four fields that equals compares, so equal beans hash alike; overflow
        // wraps. For gid 7 and num 2, 9 is added to the two string hashes.
        return fromUid.hashCode() + toUid.hashCode() + giftBean.gid + num;
    }

    @Override
    public String toString() {
        return "UserGiftBean{" +
                "giftBean=" + giftBean +
                ", fromUid='" + fromUid + '\'' +
                ", toUid='" + toUid + '\'' +
                ", fromNickname='" + fromNickname + '\'' +
                ", toNickname='" + toNickname + '\'' +
                ", face='" + face + '\'' +
                ", vipLevel=" + vipLevel +
                ", award=" + award +
                ", awardIsPlayed=" + awardIsPlayed +
                ", num=" + num +
                ", isNewer=" + isNewer +
                ", mIncreaseCount=" + mIncreaseCount +
                ", sendtype=" + sendtype +
                ", gifnum=" + gifnum +
                '}';
    }

    /**
     * Fluent builder; unset ints stay 0 and unset strings stay null. mIncreaseCount and
     * awardIsPlayed keep their field defaults in the built bean.
     */
    public static class GiftBeanBuilder {
        private ResourceGiftBean giftBean;
        private String fromUid;
        private String toUid;
        private String fromNickname;
        private String toNickname;
        private String face;
        private int vipLevel;
        private int award;
        private int giftNum;
        private boolean isNewer;
        private int sendtype;

        public GiftBeanBuilder fromUid(String fromUid) {
            this.fromUid = fromUid;
            return this;
        }

        public GiftBeanBuilder isNewer(boolean isNewer) {
            this.isNewer = isNewer;
            return this;
        }

        public GiftBeanBuilder toUid(String toUid) {
            this.toUid = toUid;
            return this;
        }

        public GiftBeanBuilder giftBean(ResourceGiftBean giftBean) {
            this.giftBean = giftBean;
            return this;
        }

        public GiftBeanBuilder fromNickname(String fromNickname) {
            this.fromNickname = fromNickname;
            return this;
        }

        public GiftBeanBuilder toNickname(String toNickname) {
            this.toNickname = toNickname;
            return this;
        }

        public GiftBeanBuilder giftNum(int giftNum) {
            this.giftNum = giftNum;
            return this;
        }

        public GiftBeanBuilder award(int award) {
            this.award = award;
            return this;
        }

        public GiftBeanBuilder vipLevel(int vipLevel) {
            this.vipLevel = vipLevel;
            return this;
        }

        public GiftBeanBuilder face(String face) {
            this.face = face;
            return this;
        }

        public GiftBeanBuilder sendType(int sendType) {
            this.sendtype = sendType;
            return this;
        }

        /**
         * There is no separate gifnum setter, so gifnum always equals num at build time.
         */
        public UserGiftBean build() {
            UserGiftBean bean = new UserGiftBean();
            bean.fromUid = fromUid;
            bean.toUid = toUid;
            bean.fromNickname = fromNickname;
            bean.toNickname = toNickname;
            bean.num = giftNum;
            bean.vipLevel = vipLevel;
            bean.face = face;
            bean.isNewer = isNewer;
            bean.giftBean = giftBean;
            bean.sendtype = sendtype;
            bean.gifnum = giftNum;
            bean.award = award;
            return bean;
        }
    }
}
