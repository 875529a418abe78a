/*
 * Holds one share option. The constructor sets the public fields, and resId is an int resource id.
 */
package com.ixnetor.community.entity.biz;

/**
 * 分享渠道：名称、图标和分享类型
 */
public class ShareBean {
    public String name;
    public int resId;
    public int shareType;

    public ShareBean(String name, int resId, int shareType) {
        this.name = name;
        this.resId = resId;
        this.shareType = shareType;
    }
}
