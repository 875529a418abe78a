/*
 * Single-chat call invitation message of type MSG_TYPE_CALL, with codes 1 to 3 defined for call
 * kinds.
 */
package com.ixnetor.community.entity.biz.im.singlechat;

public class SingleInviteCallMessage extends BaseSingleContentMessage {

    public static final int NOTICE_TYPE_VOICE = 1;
    public static final int NOTICE_TYPE_VIDEO = 2;
    public static final int NOTICE_TYPE_THIRD_PART = 3;

    public int callType;

    public SingleInviteCallMessage() {
        msgType = MSG_TYPE_CALL;
    }
}
