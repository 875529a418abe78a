/*
 * Carries the reply to one photo upload; path holds the string returned for it and is null until
 * set.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

/**
 * 空间相册上传一张图的结果
 */
public class ZoneUpLoadPicEntity extends BaseBean {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
