/*
 * Reads an invite-anchor income notice into separate Items. The constructor copies time, top time
 * and title, then uses the inherited getName and getContent to pull the invite info, diamond
 * title, diamond amount, tips and own-gain entries out of the notice's submap by fixed keys. Only
 * the invite info gets a color, and it is checked before parsing. The getters return the stored
 * Items unchanged.
 */
package com.ixnetor.community.entity.biz.im.notify;

import com.ixnetor.community.entity.im.msgpush.YzNewNotifyMessage;
import com.ixnetor.community.util.ColorUtils;

/**
 * 邀请主播绑定收入通知
 */
public class InviteAnchorIncomeMessage extends NotifyMessage {
    public static final String INVITE_INFO_KEY = "INVITEINFO";
    public static final String GAIN_DIAMOND_TITLE_KEY = "INVITEINFOETR";
    public static final String GAIN_DIAMOND_KEY = "DIAMOND";
    public static final String TIPS_KEY = "OTHER";
    public static final String ANCHOR_GAIN_XIAO_JUAN_KEY = "CHANGENUMS";
    public static final String OWN_GAIN_XIAO_JUAN_KEY = "USERNUMS";
    public static final String DIAMOND_MARK="{DIAMOND}";
    public static final String OWN_GAIN_XIAO_JUAN_MARK="{USERNUMS}";
    private String date;
    
    /**
     * 邀请信息
     */
    private Item<ColorfulSplitItem> inviteInfo;
    private Item<String> gainDiamondTitle;
    /**
     * xx游票
     */
    private Item<String> gainDiamond;
    /**
     * 提示
     */
    private Item<String> tips;
    /**
     * 自身收获小卷数
     */
    private Item<String> ownGainXiaoJuan;

    public InviteAnchorIncomeMessage(YzNewNotifyMessage.NoticeEntity info) {
        super(info);
        setType(INVITE_ANCHOR_INCOME);
        this.date=info.getTime();
        this.time=info.getTopTime();
        title=info.getTitle();
        
        // The color is validated with a '#' prefix but parsed without it. For example, a color of
        // 00AA00 is checked as #00AA00 and then parsed as 00AA00, while an empty or invalid color
        // falls back to FF6600. The INVITEINFO entry must exist, since its color is read directly.
        int colorTemp=ColorUtils.isColor("#"+info.getSubmap().get(INVITE_INFO_KEY).getColor()) ? ColorUtils.parseColor(info.getSubmap().get(INVITE_INFO_KEY).getColor()) : ColorUtils.parseColor("FF6600");
        // The entry's content goes in the first slot and the color, with empty text, in the
        // second.
        inviteInfo = new Item<ColorfulSplitItem>(
                getContent(info.getSubmap(), INVITE_INFO_KEY),
                new ColorfulSplitItem(colorTemp, ""));
        gainDiamondTitle = new Item<String>(getName(info.getSubmap(), GAIN_DIAMOND_TITLE_KEY),
                getContent(info.getSubmap(), GAIN_DIAMOND_TITLE_KEY));
        gainDiamond = new Item<String>(getName(info.getSubmap(), GAIN_DIAMOND_KEY),
                getContent(info.getSubmap(), GAIN_DIAMOND_KEY));
        tips = new Item<String>(getName(info.getSubmap(), TIPS_KEY),
                getContent(info.getSubmap(), TIPS_KEY));
        ownGainXiaoJuan = new Item<String>(getName(info.getSubmap(), OWN_GAIN_XIAO_JUAN_KEY),
                getContent(info.getSubmap(), OWN_GAIN_XIAO_JUAN_KEY));

    }

    public String getDate() {
        return date;
    }

    public Item<ColorfulSplitItem> getInviteInfo() {
        return inviteInfo;
    }
    public Item<String> getGainDiamondTitle() {
        return gainDiamondTitle;
    }
    public Item<String> getGainDiamond() {
        return gainDiamond;
    }

    public Item<String> getTips() {
        return tips;
    }

    public Item<String> getOwnGainXiaoJuan() {
        return ownGainXiaoJuan;
    }

}
