package com.ixnetor.community.entity.webview;

import com.ixnetor.community.entity.base.BaseWebViewBean;

public class CenterPopupWebViewBean extends BaseWebViewBean {

    /**
     * viewHeight : 360
     * heightScale : 0.8
     * url
     * hasWhiteBg : 1
     * isShowHalf : 1
     * sideWidth : 1
     * popUp : 1
     */

    public DataBean data;

    public static class DataBean {
        public float viewHeight; //屏幕高度乘以比例值
        public float heightScale; //比例
        public String url;
        public int hasWhiteBg = 1;
        public int isShowHalf = 0; // 是否有顶部空隙 1为有 0为没有
        /**
         * Starts at SIDEWIDTH_DEFAULT_VALUE, so an unset width differs from any real width, 0
         * included.
         */
        public int sideWidth = SIDEWIDTH_DEFAULT_VALUE;
        public int share; //是否显示分享按钮

        public int penetrate; //1是透传 0是没有透传
        public int shadeClose; //点击遮罩层关闭
        public int closeIcon; //展示关闭按扭 1 没有   0 有
        public int popUp; // 1 为显示   0为不显示
    }

    /**
     * SHOW_HALF matches the isShowHalf value that asks for a top gap.
     */
    public static final int SHOW_HALF = 1;
    public static final int FILL_SCREEN_VALUE = 0;
    public static final int SIDEWIDTH_DEFAULT_VALUE = -10005;
}
