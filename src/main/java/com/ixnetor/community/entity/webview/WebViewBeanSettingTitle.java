package com.ixnetor.community.entity.webview;

import com.ixnetor.community.entity.base.BaseWebViewBean;

public class WebViewBeanSettingTitle extends BaseWebViewBean {


    /**
     * data : {"color":"#7D42E3","titleName":"活动","opacity":0,"background":"#XXXXXX"}
     * color  标题字体颜色
     * titleName  标题
     * opacity  标题显示隐藏 0：显示 1:隐藏
     * background 背景颜色
     */
    public DataBean data;

    public static class DataBean {
        /**
         * Colors arrive as hex text such as "#7D42E3".
         */
        public String color;
        public String titleName;
        /**
         * Inverted sense: 0 shows the title and 1 hides it, matching NO_SHOW_TITLE.
         */
        public int opacity;
        public String background;
    }

    public static final int NO_SHOW_TITLE = 1;
}
