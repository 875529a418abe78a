package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

/**
 * Reply to registering on the account host.
 */
public class RespRegisterPlat extends BaseBean {

    public String ssid;
    public String uuid;
}
