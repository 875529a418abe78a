package com.ixnetor.community.entity.webview;

public class WebViewRigthIconBean {

    /**
     * data : {"color":"#FC752F","function":"rightIcon","show":1,"msg":"晒礼物"}
     * color  自定义文字颜色
     * function  function为点击后回调函数名字
     * show 1展示 2不展示
     * msg  自定义文字
     */
    public DataBean data;

    public static class DataBean {
        public String color;
        public String function;
        /**
         * Held as text, so compare with "1" or "2", not with ints.
         */
        public String show;
        public String msg;
    }
}
