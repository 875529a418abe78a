/*
 * icon and title are ints, so they hold ids rather than the image or text itself.
 */
package com.ixnetor.community.entity.biz;

/**
 * 分享/邀请方式：platform 0 通讯录，1 微信，2 朋友圈
 */
public class ShareItem {
    public int platform;
    public int icon;
    public int title;

    public ShareItem(int platform, int icon, int title) {
        this.platform = platform;
        this.icon = icon;
        this.title = title;
    }
}
