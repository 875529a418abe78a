/*
 * Holds a user's list of title entries plus a show flag, together with int constants that name row
 * types, title categories, and show and select states. Each ListEntity keeps a title's id, text,
 * icon, priority, a choice flag, two long time values and two aspect ratios. Every member is a
 * plain holder except getTitleaspectratio, which derives its result.
 */
package com.ixnetor.community.entity.zone;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.util.StringUtils;

import java.util.List;

public class MyNameListBean extends BaseBean {
    public static final int TYPE_MY_NAME_SETTING = 0;
    public static final int TYPE_CONTENT = 1;

    /**
     * These category codes overlap the row types above, since TYPE_NATIONWIDE_RICH and
     * TYPE_CONTENT are both 1. A value therefore only has meaning within the set it was taken
     * from.
     */
    public static final int TYPE_AREA_RICH =3;
    public static final int TYPE_AREA_CHARM = 4;
    public static final int TYPE_NATIONWIDE_CHARM = 2;
    public static final int TYPE_NATIONWIDE_RICH = 1;
    public static final int TYPE_ACTIVITY = 5;


    /**
     * show is meant to hold SHOW_MY_NAME or NOT_SHOW_MY_NAME. Because it is an int, it reads 0,
     * the same as NOT_SHOW_MY_NAME, when never set.
     */
    private int show;
    private List<ListEntity> list;

    public void setShow(int show) {
        this.show = show;
    }
    public void setList(List<ListEntity> list) {
        this.list = list;
    }
    public int getShow() {
        return show;
    }
    public List<ListEntity> getList() {
        return list;
    }

    public static final int SHOW_MY_NAME = 1;
    public static final int NOT_SHOW_MY_NAME = 0;

    public static final int MY_NAME_SELECT = 1;
    public static final int MY_NAME_UNSELECT = 0;

    public static class ListEntity {

        private int uid;
        private String title;
        private int priority;
        private int choice;
        private String icon;
        private int titleid;
        private long systemtime;
        private String aspectratio;
        private String titleaspectratio;
        private long expdate;  //到期


        /**
         * Returns titleaspectratio unless StringUtils.isEmpty reports it empty, in which case it
         * returns aspectratio, which may itself be empty. The setter stores the raw value, so this
         * fallback is applied again on every read.
         */
        public String getTitleaspectratio() {
            return StringUtils.isEmpty(titleaspectratio) ? aspectratio : titleaspectratio;
        }

        public void setTitleaspectratio(String titleaspectratio) {
            this.titleaspectratio = titleaspectratio;
        }

        public String getAspectratio() {
            return aspectratio;
        }

        public void setAspectratio(String aspectratio) {
            this.aspectratio = aspectratio;
        }

        public int getTitleid() {
            return titleid;
        }

        public void setTitleid(int titleid) {
            this.titleid = titleid;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setChoice(int choice) {
            this.choice = choice;
        }

        public void setSystemtime(long systemtime) {
            this.systemtime = systemtime;
        }

        public int getUid() {
            return uid;
        }

        public String getTitle() {
            return title;
        }

        public int getPriority() {
            return priority;
        }

        public int getChoice() {
            return choice;
        }

        public long getSystemtime() {
            return systemtime;
        }

        public long getExpdate() {
            return expdate;
        }

        public void setExpdate(long expdate) {
            this.expdate = expdate;
        }
    }
}
