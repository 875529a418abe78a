/*
 * The constructor tags this as MSG_TYPE_PRIVATE_LIVE. title, roomId and roomKey are Strings that
 * travel with the invitation.
 */
package com.ixnetor.community.entity.biz.im.singlechat;

/**
 * 私密直播邀请消息
 */
public class SinglePrivateLiveMessage extends BaseSingleContentMessage {
    public String title;
    public String roomId;
    public String roomKey;

    public SinglePrivateLiveMessage() {
        msgType = MSG_TYPE_PRIVATE_LIVE;
    }
}
