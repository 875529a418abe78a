package com.ixnetor.community.entity.im.msgpush;

/**
 * A push shown as a notification; actionType picks what tapping it does.
 */
public class BasePushBean {

    public String msgid;
    public int actionType;//1 主播开播
    public String title;
    public String content;
}
