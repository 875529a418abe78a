/*
 * Holds the data object of a web page message, which carries a single gift id kept as a string.
 */
package com.ixnetor.community.entity.webview;

import com.ixnetor.community.entity.base.BaseWebViewBean;

public class CombatTeamShowBean extends BaseWebViewBean {

    /**
     * data
     * propid // 礼物id
     */


    public DataBean data;

    public static class DataBean {
        public String propid;
    }
}
