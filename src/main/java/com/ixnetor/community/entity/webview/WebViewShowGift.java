/*
 * Holds a web page message's data object, which has an int gift id, prop, and a text message, msg.
 */
package com.ixnetor.community.entity.webview;

import com.ixnetor.community.entity.base.BaseWebViewBean;

public class WebViewShowGift extends BaseWebViewBean {


    /**
     * data : {"prop":26,"msg":"..."}
     */

    public DataBean data;

    public static class DataBean {
        public int prop; // 礼物的ID
        public String msg; //文字消息
    }
}
