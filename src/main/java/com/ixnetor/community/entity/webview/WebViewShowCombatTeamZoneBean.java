/*
 * Holds a web page message's data object, which has three strings, fid, tid and msg, matching the
 * sample keys above.
 */
package com.ixnetor.community.entity.webview;

import com.ixnetor.community.entity.base.BaseWebViewBean;

public class WebViewShowCombatTeamZoneBean extends BaseWebViewBean {


    /**
     * data : {"fid":"...","tid":"...","msg":"..."}
     */

    public DataBean data;

    public static class DataBean {
        public String fid;
        public String tid;
        public String msg;
    }
}
