/*
 * Builds room socket messages and sends them to a room through MySocketService; sendLike puts the
 * room id in extend1, the current user's long uid and cid 11003.
 */
package com.ixnetor.community.helper;

import com.ixnetor.community.entity.im.SocketPacketBean;
import com.ixnetor.community.socket.MySocketService;
import com.ixnetor.community.socket.YzMessage;

public class RoomImSender {


    /** 点赞 */
    public static void sendLike(int roomId) {
        YzMessage yzMessage = new YzMessage.Builder().setExtend1(roomId).setUid(AccountInfoUtils.getLongUid()).setCid(11003).build();
        sendToService(yzMessage,roomId);
    }

    private static void sendToService(YzMessage yzMessage,int roomId) {
        MySocketService.sendRoomMessage(new SocketPacketBean(yzMessage),roomId);
    }
}
