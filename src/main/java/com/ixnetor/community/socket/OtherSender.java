/*
 * Forwards an AIDL MessagePacket's packet to MySocketService as a single-chat message, sent only
 * when an account is logged in.
 */
package com.ixnetor.community.socket;

import com.ixnetor.community.aidl.MessagePacket;
import com.ixnetor.community.entity.im.SocketPacketBean;

public class OtherSender {
    public static void sendMessage(MessagePacket messagePacket){
        MySocketService.sendSingleChatMessage(new SocketPacketBean(messagePacket.packet));
    }
}
