/*
 * The constructor tags this as MSG_TYPE_CARD. The friend-prefixed fields describe the shared user,
 * and friendage is a String while the inherited age is an int.
 */
package com.ixnetor.community.entity.biz.im.singlechat;

/**
 * 名片消息：一位宅友的头像、昵称、性别和年龄
 */
public class SingleCardMessage extends BaseSingleContentMessage {
    public String face_address;
    public String friendUid;
    public String friendnickname;
    public int friendsex;
    public String friendage;
    public String friendface;
    public String friendface_address;
    public String msgid_;

    public SingleCardMessage() {
        msgType = MSG_TYPE_CARD;
    }
}
