/*
 * Carries one page of the guard ranking. The rows are in data, and three fields belong to the
 * whole list rather than to a row: the total page count, hidestatus and toastmsg. Every field has
 * a plain getter and setter with no checks, so any value, including a null list, passes through
 * unchanged.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;
import java.util.List;

/**
 * 守护（贵人）榜：hidestatus 为 0 时不能设置隐身，toastmsg 为提示
 */
public class GuardDataListEntity extends BaseBean {
    private List<DataEntity> data;
    /**
     * Page count for the whole ranking, kept apart from data, which holds only this page's rows.
     */
    private int totalpage;
    private int hidestatus;
    private String toastmsg;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public int getTotalpage() {
        return totalpage;
    }

    public void setTotalpage(int totalpage) {
        this.totalpage = totalpage;
    }

    public int getHidestatus() {
        return hidestatus;
    }

    public void setHidestatus(int hidestatus) {
        this.hidestatus = hidestatus;
    }

    public String getToastmsg() {
        return toastmsg;
    }

    public void setToastmsg(String toastmsg) {
        this.toastmsg = toastmsg;
    }

    /**
     * One row of the ranking. uid is a String here, while other rank rows in this package keep uid
     * as an int, so comparing them across types needs a conversion.
     */
    public static class DataEntity {
        private String uid;
        private String face;
        private String nickname;
        private int num;
        /**
         * lev and level are two distinct int fields, each with its own getter and setter, so a
         * value written to one is not seen through the other.
         */
        private int lev;
        private int level;
        private String flag;
        /**
         * rankhide and hideTemporary are per-row ints, separate from the list-wide hidestatus
         * above. They are stored and returned unchanged.
         */
        private int rankhide;
        private int hideTemporary;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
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

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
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

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public int getRankhide() {
            return rankhide;
        }

        public void setRankhide(int rankhide) {
            this.rankhide = rankhide;
        }

        public int getHideTemporary() {
            return hideTemporary;
        }

        public void setHideTemporary(int hideTemporary) {
            this.hideTemporary = hideTemporary;
        }
    }
}
