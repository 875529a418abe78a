/*
 * Carries the data object of a web page message that shows or hides an activity view.
 * SHOW_ACT_WEBVIEW is the isShow value for showing, vh gives the view's height, and closePK and
 * msg travel alongside.
 */
package com.ixnetor.community.entity.webview;

import com.ixnetor.community.entity.base.BaseWebViewBean;

public class WebViewShowOrHideActBean extends BaseWebViewBean {

    public static final int SHOW_ACT_WEBVIEW = 1;
    public static int CLOSE_CENTER_WEBVIEW_DIALOG;

    /**
     * data : {"vh":705,"isShow":1,"msg":""}
     * vh 展示的高度（像素）
     * isShow //显示活动还是隐藏活动  1：显示  0：隐藏
     */




    public DataBean data;

    public static class DataBean {
        public int vh;
        public int closePK;
        public int isShow;//是否显示  1为显示
        public String msg;
    }
}
