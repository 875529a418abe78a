/*
 * Read-only reply holding two strings, a scheme and a url. With getters only, both stay null
 * unless filled from outside.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

/**
 * 淘宝充值渠道：打开淘宝的 scheme 和网页地址
 */
public class PayTaobaoBean extends BaseBean {
    private String scheme;
    private String url;

    public String getScheme() {
        return scheme;
    }

    public String getUrl() {
        return url;
    }
}
