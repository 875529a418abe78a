/*
 * Carries a web activity address and a state flag, with 1 meaning show that view and 0 meaning
 * hide it.
 */
package com.ixnetor.community.entity.ranklist;

import com.ixnetor.common.base.BaseBean;

public class LiveSportWebUrlSocketBean extends BaseBean {

    /**
     * Any other state value is stored as given, and nothing here maps or rejects it.
     */
    public static final int HIDE_LIVE_SPORT_WEBVIEW = 0;
    public static final int SHOW_LIVE_SPORT_WEBVIEW = 1;


    private String webacturl;
    private int state;

    public String getWebacturl() {
        return webacturl;
    }

    public void setWebacturl(String webacturl) {
        this.webacturl = webacturl;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }


}
