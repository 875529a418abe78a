/*
 * Wraps one reply that lists users: the BaseBean fields plus a data list of UserEntity, which
 * stays null until set.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;
import java.util.List;

/**
 * 粉丝或关注列表
 */
public class ZoneGetFenSiListEntity extends BaseBean {
    private List<UserEntity> data;

    public List<UserEntity> getData() {
        return data;
    }

    public void setData(List<UserEntity> data) {
        this.data = data;
    }
}
