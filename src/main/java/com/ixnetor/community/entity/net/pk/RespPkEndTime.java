/*
 * Carries a single long timeout, read through its only getter, which is 0 when not set.
 */
package com.ixnetor.community.entity.net.pk;

import com.ixnetor.common.base.BaseBean;

/**
 * PK剩余时间同步
 */
public class RespPkEndTime extends BaseBean {

    private long timeout;

    public long getTimeout() {
        return timeout;
    }
}
