/*
 * Result pushed after a gift is sent. It carries updated diamond and gold balances, guard flags,
 * the added total in changebonds, the heat rank and activity progress in act.
 */
package com.ixnetor.community.entity.im.room;

import com.ixnetor.community.entity.net.room.HeatRank;

/**
 * 送礼成功后返回的消息
 */
public class PushGiftChange extends RoomPacket {

    public int gift;
    public String livebonds;
    public String bonds;
    public int gold;
    public int diamond;
    public int guard;//1为守护
    public int monGuard;//月守护过期 1过期 0 未过期
    public int weekGuard;//周守护过期 1过期 0 未过期
    public int changebonds;//送礼增加的累计钻石数
    public int dayGuard;
    public Act act;
    public HeatRank hotResult;//热度

    /**
     * Activity progress tied to the gift: complete marks whether it is done, and total is the
     * target count.
     */
    public static class Act {
        public int complete;// 是否完成
        public int total;// 总数
        public int processcode;
        public int num;
    }
}
