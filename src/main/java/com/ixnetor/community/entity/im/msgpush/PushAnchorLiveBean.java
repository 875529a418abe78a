package com.ixnetor.community.entity.im.msgpush;

/**
 * Push that a followed anchor went live (actionType 1).
 */
public class PushAnchorLiveBean extends BasePushBean {

    public int roomId;
    public String roomkey;
}
