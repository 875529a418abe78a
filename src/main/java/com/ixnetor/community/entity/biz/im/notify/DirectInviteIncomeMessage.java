/*
 * Turns a pushed notice entity about income from a direct invite into a ready-to-read message
 * object. The constructor copies the notice's time, top time and title. It then looks up keyed
 * entries in the notice's submap through the inherited getName and getContent helpers and wraps
 * each one as an Item, which the getters hand back. All fields are filled once in the constructor
 * and have no setters.
 */
package com.ixnetor.community.entity.biz.im.notify;

import com.ixnetor.community.entity.im.msgpush.YzNewNotifyMessage;
import com.ixnetor.community.util.ColorUtils;

/*
 * 直接邀请收入消息
 */
public class DirectInviteIncomeMessage extends NotifyMessage {
    public static final String INVITE_INFO_KEY="INVITEINFO";
    public static final String DIAMOND_NUM_KEY="DIAMOND";
    public static final String RMB_INCOME_KEY="INCOME";
    
    public static final String NICKNAME="NICKNAME";
    public static final String POINT_KEY="POINT";
    /**
     * Has the same value as DIAMOND_NUM_KEY, so addDiamond and diamond are read from the same
     * submap entry.
     */
    public static final String ADD_DIAMOND_KEY="DIAMOND";
    
    public static final String NICKNAME_MARK="{NICKNAME}";
    public static final String RMB_INCOME_MARK="{INCOME}";
    private String date;
    private Item<ColorfulSplitItem> iviteInfo;// 邀请信息
    private Item<String> diamond;
    private Item<String> incomeRmb;//直接邀请收入xRMB
    private Item<String> nickName;
    private Item<String> addDiamond;
    private Item<String> point;
    
    public DirectInviteIncomeMessage(YzNewNotifyMessage.NoticeEntity info) {
        super(info);
        setType(DIRECT_INVITE_INCOME);
        this.date=info.getTime();
        this.time=info.getTopTime();
        title=info.getTitle();
        // Unlike the other items, this one takes the entry's content as its first argument and
        // puts only the parsed color, with empty text, in the second. The INVITEINFO entry must be
        // present because its color is read from it directly.
        iviteInfo=new Item<ColorfulSplitItem>(getContent(info.getSubmap(), INVITE_INFO_KEY), 
                new ColorfulSplitItem(ColorUtils.parseColor(info.getSubmap().get(INVITE_INFO_KEY).getColor()),
                        ""));
        diamond=new Item<String>(getName(info.getSubmap(), DIAMOND_NUM_KEY), getContent(info.getSubmap(), DIAMOND_NUM_KEY));
        incomeRmb=new Item<String>(getName(info.getSubmap(), RMB_INCOME_KEY), getContent(info.getSubmap(), RMB_INCOME_KEY));
        nickName=new Item<String>(getName(info.getSubmap(), NICKNAME), getContent(info.getSubmap(), NICKNAME));
        addDiamond=new Item<String>(getName(info.getSubmap(), ADD_DIAMOND_KEY), getContent(info.getSubmap(), ADD_DIAMOND_KEY));
        point=new Item<String>(getName(info.getSubmap(), POINT_KEY), getContent(info.getSubmap(), POINT_KEY));

    }

    public String getDate() {
        return date;
    }

    public Item<String> getDiamond() {
        return diamond;
    }

    public Item<String> getIncomeRmb() {
        return incomeRmb;
    }

    public Item<ColorfulSplitItem> getIviteInfo() {
        return iviteInfo;
    }

    public Item<String> getNickName() {
        return nickName;
    }

    public Item<String> getAddDiamond() {
        return addDiamond;
    }

    public Item<String> getPoint() {
        return point;
    }
}
