/*
 * Carries the reply to a request to quit a family; time is a long, so it can hold values beyond
 * the int range.
 */
package com.ixnetor.community.entity.net.familygroup;

import com.ixnetor.common.base.BaseBean;

/**
 * 申请退出家族的结果：-8522 时 time 为还需等待的秒数
 */
public class RespApplyQuitFamilyEntity extends BaseBean {
    private long time;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
