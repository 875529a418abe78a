/*
 * Response wrapper carrying one ZoneDataEntity payload, read and replaced through getData and
 * setData.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

/**
 * 云店推荐
 */
public class ZoneHomeDataEntity extends BaseBean {
    private ZoneDataEntity data;

    public ZoneDataEntity getData() {
        return data;
    }

    public void setData(ZoneDataEntity data) {
        this.data = data;
    }


}
