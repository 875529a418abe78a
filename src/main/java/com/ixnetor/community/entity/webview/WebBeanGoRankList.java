/*
 * Holds the data object of a web page message whose only field, list, is an int.
 */
package com.ixnetor.community.entity.webview;

import com.ixnetor.community.entity.base.BaseWebViewBean;

public class WebBeanGoRankList extends BaseWebViewBean {

    /**
     * data : {"list":...}
     */

    public DataBean data;

    public static class DataBean {
        public int list;
    }
}
