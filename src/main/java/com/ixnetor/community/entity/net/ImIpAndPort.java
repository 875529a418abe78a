package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

/**
 * Where the IM server listens, and the password of the chat account.
 */
public class ImIpAndPort extends BaseBean {

    public String ip;
    public int port;
    public String pwd;
}
