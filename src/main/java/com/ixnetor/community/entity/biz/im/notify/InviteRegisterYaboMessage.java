/*
 * Reads an invite-registration notice into Items for the bind info, nickname, point and tips, each
 * taken from the notice's submap by fixed key through the inherited getName and getContent
 * helpers. The constructor copies the top time and time but does not set title itself.
 */
package com.ixnetor.community.entity.biz.im.notify;

import com.ixnetor.community.entity.im.msgpush.YzNewNotifyMessage;
import com.ixnetor.community.util.ColorUtils;

public class InviteRegisterYaboMessage extends NotifyMessage {
    public static final String INVITE_INFO_KEY = "BINDINFO";// 邀请信息
    public static final String NICKNAME_KEY = "NICKNAME";
    public static final String POINT_KEY = "POINT";
    public static final String TIPS_KEY = "OTHER";

    public static final String NICKNAME_MARK = "{NICKNAME}";
    public static final String POINT_MARK = "{POINT}";
    
    private String date;
    private Item<ColorfulSplitItem> inviteInfo;
    private Item<String> nickName;
    private Item<String> point;
    private Item<String> tips;

    public InviteRegisterYaboMessage(YzNewNotifyMessage.NoticeEntity info) {
        super(info);
        setType(INVITE_REGISTER_YABO);
        time=info.getTopTime();
        date = info.getTime();
        // Stores the BINDINFO content in the first slot and its color, with empty text, in the
        // second. The color is parsed without any validity check, and the entry must be present
        // because its color is read directly.
        inviteInfo = new Item<>(getContent(info.getSubmap(), INVITE_INFO_KEY),
                new ColorfulSplitItem(ColorUtils.parseColor(info.getSubmap().get(INVITE_INFO_KEY).getColor()), ""));
        tips = new Item<>(getName(info.getSubmap(), TIPS_KEY), getContent(info.getSubmap(), TIPS_KEY));
        nickName = new Item<>(getName(info.getSubmap(), NICKNAME_KEY), getContent(info.getSubmap(), NICKNAME_KEY));
        point = new Item<>(getName(info.getSubmap(), POINT_KEY), getContent(info.getSubmap(), POINT_KEY));
    }

    public String getDate() {
        return date;
    }

    public Item<ColorfulSplitItem> getInviteInfo() {
        return inviteInfo;
    }

    public Item<String> getTips() {
        return tips;
    }

    public Item<String> getNickName() {
        return nickName;
    }

    public Item<String> getPoint() {
        return point;
    }
}
