package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

/**
 * Reply to an SMS code request on the account host; ssid names the session.
 */
public class RespGetSmsCode extends BaseBean {

    public String ssid;
}
