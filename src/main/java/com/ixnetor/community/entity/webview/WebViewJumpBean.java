/*
 * Holds a web page message's data object, which has an int jump flag and a text msg, as in the
 * sample above.
 */
package com.ixnetor.community.entity.webview;

import com.ixnetor.community.entity.base.BaseWebViewBean;

public class WebViewJumpBean extends BaseWebViewBean {

    /**
     * data : {"jump":1,"msg":"..."}
     * msg : 文本
     */

    public DataBean data;

    public static class DataBean {
        public int jump;
        public String msg;
    }

}
