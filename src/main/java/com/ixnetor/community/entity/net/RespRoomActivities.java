/*
 * Room-activities response with five parts: an act progress block, a first-pay activity, a list of
 * further activities, a processcode deciding whether to jump directly, and a web activity URL. The
 * outer class and both nested types are Serializable, so the whole tree can be serialized as one
 * object.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class RespRoomActivities extends BaseBean implements Serializable {

    public ActBean act;
    public ActivitiesBean firstpay;
    public List<ActivitiesBean> list;
    /**
     * 0 不做任何处理
     * 1 直接跳转
     */
    public int processcode;
    /**
     * Stored as given; nothing in this class checks it against processcode.
     */
    public String webacturl;


    public static class ActBean implements Serializable {
        public int complete;
        public int exptime;
        public String icon;
        public int total;
        public int num;
        public String title;
    }

    public static class ActivitiesBean implements Serializable {
        /**
         * OPENSTYLE equals 1, the opentype value documented below as opening in the browser.
         */
        public final static int OPENSTYLE=1;
        public int aid;
        /**
         * Icon图标地址
         */
        public String icon;
        /**
         * 活动内容高度
         */
        public int height;
        /**
         * 是否启用此项服务
         1 只Icon显示
         3  Icon和内容均显示
         */
        public int enable;
        /**
         * 离截至时间剩余时间多毫秒
         */
        public int countdown;
        /**
         * 是否已经对此内容作处理
         */
        public int flag;
        /**
         * Icon图标的显示高度，宽度永远相同屏幕宽度，单位dp
         */
        public int viewHeight;

        /**
         * 地址
         */
        public String url;
        /**
         * 是否可分享
         */
        public int share;
        /**
         * 打开方式(1=浏览器,2=webview)
         */
        public int opentype;
    }
}
