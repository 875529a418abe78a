package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

public class GiftBoxBean extends BaseBean {

    public static class GiftBoxCallBean {
    }
}
