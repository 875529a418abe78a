/*
 * Holds the shared model for parsed push notices: a type code, title, time and content, plus
 * helpers that subclasses call to read a push's items list by position or by key. The two static
 * fromPushInfoEntity factories pick a subclass from the push's numeric type. A subclass
 * constructor typically passes the entity to a base constructor, which copies title, content and
 * time, and then sets its own type code through setType. The getColorfulString methods turn
 * Item<ColorfulSplitItem> pairs into styled text by colouring the character range named in each
 * item's mark.
 */
package com.ixnetor.community.entity.biz.im.notify;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.ixnetor.community.R;
import com.ixnetor.community.entity.im.msgpush.YzNewNotifyMessage;
import com.ixnetor.community.entity.im.msgpush.YzNotifyMessage.PushInfoEntity;
import com.ixnetor.community.util.ColorUtils;

import java.util.List;
import java.util.Map;

public class NotifyMessage {
    /**
     * These are internal codes stored by setType, and they are not the push type numbers the
     * factories switch on. For example, push type 4 builds RechargeFailMessage, whose constructor
     * sets RECHARGE_FAIL = 3.
     */
    public static final int RICH_LEVEL_UP = 0;
    public static final int LEVEL_UP = 1;
    public static final int RECHARGE_SUCCESS = 2;
    public static final int RECHARGE_FAIL = 3;
    public static final int IMPORTANT_HELPER_REPLACE = 4;
    public static final int LIVE_OVER = 5;
    public static final int RICH_RANK = 6;
    public static final int CHARM_RANK = 7;
    public static final int GENERAL_MESSAGE = 8;
    public static final int GET_CASH_MESSAGE = 9;
    /**
     * Equals the number of codes 0 through 9 above it; the codes from 11 on are numbered after it.
     */
    public static final int MSG_TYPE_COUNT = 10;

    public static final int FRIEND_APPLY_REFUND_DIAMOND = 11;
    public static final int SOUND_OR_SINGLE_LIVE_END = 12;

    //oneToOne
    public static final int SOUND_OR_SINGLE_LIVE_INVITATION = 13;
    public static final int SINGLE_LIVE_PRICE_UNLOCK = 14;

    /*坐家到期提醒*/
    public static final int YZ_MSG_ZUOJIA_OVERDUE = 15;

    public static final int APPLY_JOIN_FAMILY = 16;//申请加入家族结果通知消息
    public static final int APPLY_QUIT_FAMILY = 17;//申请主动退出家族结果通知消息
    public static final int ANCHOR_TRANSFER = 18;//通知家族转让
    public static final int ANCHOR_APPLY_BASE_PAY = 19;//通知家族申请缴纳底薪
    public static final int ANCHOR_BY = 20;//通知家族某某主播正式被收购
    public static final int ANCHOR_TRANSFER_QUIT = 21;
    public static final int ANCHOR_DATA_REVIEW = 22;
    public static final int APPLY_QUIT_FAMILY_SUBMIT_SUCCESS = 23;
    public static final int DIRECT_INVITE_INCOME = 24;//直接邀请收益
    public static final int INVITE_PUPIL_INCOME = 25;
    public static final int INVITE_ANCHOR_INCOME = 26;
    public static final int INVITE_REGISTER_YABO = 27;
    public static final int INVITE_BINDING_REMOVE = 28;


    protected String msgid;
    /**
     * Private, unlike the other fields, so subclasses change it only through setType. It stays 0,
     * which is RICH_LEVEL_UP, until set.
     */
    private int type;
    protected String title;
    protected long time;
    protected String content;

    public NotifyMessage() {
    }

    /**
     * Copies topTime into time along with title and content, and leaves the items list for the
     * subclass constructor to parse. A null entity throws NullPointerException.
     */
    public NotifyMessage(PushInfoEntity pushInfoEntity) {
        this.time = pushInfoEntity.topTime;
        this.title = pushInfoEntity.title;
        this.content = pushInfoEntity.content;
    }

    public NotifyMessage(YzNewNotifyMessage.NoticeEntity entity) {
        this.time = entity.getTopTime();
        this.title = entity.getTitle();
        this.content = entity.getContent();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    /**
     * Only the exact string "diamond" gives the diamond mipmap; any other key, including one in a
     * different case, gives the coin mipmap. A null key throws NullPointerException from equals.
     */
    protected int getIcon(String type) {
        int icon;
        if (type.equals("diamond")) {
            //金钻
            icon = R.mipmap.icon_currency_diamond;
        } else {
            //鸭币
            icon = R.mipmap.icon_currency_coin;
        }
        return icon;
    }

    /**
     * An index at or past items.size() throws IndexOutOfBoundsException. This is why subclass
     * constructors compare childCount with the list size before each read.
     */
    protected String getName(PushInfoEntity pushInfoEntity, int index) {
        return pushInfoEntity.items.get(index).name;
    }

    protected String getContent(PushInfoEntity pushInfoEntity, int index) {
        return pushInfoEntity.items.get(index).cont;
    }

    /**
     * Pairs the icon from getIcon with cont parsed as an int. For example, icon "coin" with cont
     * "50" gives the coin mipmap and 50. A non-numeric or empty cont throws NumberFormatException.
     */
    protected IconEntity getIconEntity(PushInfoEntity entity, int index) {
        return new IconEntity(getIcon(entity.items.get(index).icon), Integer.parseInt(entity.items.get(index).cont));
    }

    //----------获取pushInfoItemsEntity参数---------------------
    protected String getContent(Map<String, YzNewNotifyMessage.PushInfoItemsEntity> pushInfoItemsEntityMap, String idName) {
        // Returns "" when the map is null or has no entry for idName, so the result is non-null
        // unless the entry's own cont is null.
        YzNewNotifyMessage.PushInfoItemsEntity pushInfoItemsEntity = null;
        if (pushInfoItemsEntityMap != null) {
            pushInfoItemsEntity = getPushInfoEntity(pushInfoItemsEntityMap, idName);
        }
        return pushInfoItemsEntity != null ? pushInfoItemsEntity.getCont() : "";
    }

    protected String getName(Map<String, YzNewNotifyMessage.PushInfoItemsEntity> pushInfoItemsEntityMap, String idName) {
        YzNewNotifyMessage.PushInfoItemsEntity pushInfoItemsEntity = null;
        if (pushInfoItemsEntityMap != null) {
            pushInfoItemsEntity = getPushInfoEntity(pushInfoItemsEntityMap, idName);
        }
        return pushInfoItemsEntity != null ? pushInfoItemsEntity.getName() : "";
    }

    protected YzNewNotifyMessage.PushInfoItemsEntity getPushInfoEntity(Map<String, YzNewNotifyMessage.PushInfoItemsEntity> pushInfoItemsEntityMap, String idName) {
        return pushInfoItemsEntityMap.get(idName);
    }


    /**
     * The colour is "#" plus the item's color when ColorUtils.isColor accepts it, and "#000000"
     * otherwise. The mark is the item's cont, which getColorfulString later reads as a "head-tail"
     * range.
     */
    protected ColorfulSplitItem getColorfulSplitItem(PushInfoEntity pushInfoEntity, int index) {
        return new ColorfulSplitItem(ColorUtils.parseColor("#" + (ColorUtils.isColor(pushInfoEntity.items.get(index).color) ? pushInfoEntity.items.get(index).color : "000000")), getContent(pushInfoEntity, index));
    }

    /**
     * Appends each item's styled title in list order, with a newline between neighbours and none
     * after the last. An empty list yields an empty builder.
     */
    protected Spannable getColorfulString(List<Item<ColorfulSplitItem>> items) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < items.size(); i++) {
            builder.append(getColorfulString(items.get(i)));
            if (i != items.size() - 1) {
                builder.append('\n');
            }
        }

        return builder;
    }

    protected Spannable getColorfulString(Item<ColorfulSplitItem> item) {
        Spannable spannable = new SpannableString(item.title);

        // The mark must split into exactly two parts, such as "3-6". A mark with no dash or with
        // more than one dash is left uncoloured. A part that is not a number, including an empty
        // one, throws NumberFormatException.
        String[] splits = item.content.mark.split("-");
        if (splits.length == 2) {
            int head = Integer.parseInt(splits[0]);
            int tail = Integer.parseInt(splits[1]);

            //左闭右开区间
            tail += 1;

            // Both ends of the mark are inclusive, so tail was raised by one to give setSpan its
            // exclusive end. On the title "Rank 12 up", the mark "5-6" colours "12". A range that
            // runs past the title, or whose head lies after its tail, is skipped. The flag value
            // 17 equals Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
            if (tail <= spannable.length() && head < tail) {
                //包括边界
                spannable.setSpan(new ForegroundColorSpan(item.content.color), head, tail, 0b10001);
            }
        }

        return spannable;
    }

    /**
     * Unlisted push types return null, so callers must handle null. For example, push type 12
     * builds RichRankMessage, whose type becomes RICH_RANK = 6.
     */
    public static NotifyMessage fromPushInfoEntity(PushInfoEntity pushInfoEntity) {
        switch (pushInfoEntity.type) {
            case 50://坐家到期
                return new ZuoJiaOverdueMessage(pushInfoEntity);
            case 14:
                return new LevelUpMessage(pushInfoEntity);
            case 4:
                return new RechargeFailMessage(pushInfoEntity);
            case 5:
                return new RechargeSuccessMessage(pushInfoEntity);
            case 6:
                return new ImportantHelperReplaceMessage(pushInfoEntity);
            case 7:
                return new LiveOverMessage(pushInfoEntity);
            case 12:
                return new RichRankMessage(pushInfoEntity);
            case 8:
                return new CharmRankMessage(pushInfoEntity);
            case 9:
                return new RichLevelUpMessage(pushInfoEntity);
            case 10:
                return new GeneralMessage(pushInfoEntity);
            case 11:
                return new GetCashMessage(pushInfoEntity);
            case 15:
                return new FriendApplyRefundDiamondMsg(pushInfoEntity);
            case 16:
                return new SoundOrSingleLiveEndMessage(pushInfoEntity);
            //oneToOne
            case 17:
                return new SoundOrSingleLiveInvitationMessage(pushInfoEntity);
            case 18:
                return new SingleLivePriceUnlockMessage(pushInfoEntity);
            default:
                break;
        }

        return null;
    }

    /**
     * Push types 62 and 65 both build DirectInviteIncomeMessage; any unlisted type returns null.
     */
    public static NotifyMessage fromPushInfoEntity(YzNewNotifyMessage.NoticeEntity noticeEntity) {
        switch (noticeEntity.getType()) {
            case 21://坐家直播统计数据审评结果
                return new AnchorDataReviewMessage(noticeEntity);
            case 24://申请主动退出，提交成功
                return new ApplyQuitFamilySubmitSuccessMessage(noticeEntity);
            case 19://申请加入家族 审评结果
                return new ApplyJoinFamilyMessage(noticeEntity);
            case 22://申请退出家族 审评结果
                return new ApplyQuitFamilyMessage(noticeEntity);
            case 20://申请缴纳底薪审评结果
                return new AnchorApplyBasePayMessage(noticeEntity);
            case 26://家族转让审评结果
                return new AnchorTransferMessage(noticeEntity);
            case 25://家族收购审评结果
                return new AnchorByMessage(noticeEntity);
            case 27://家族离开审评结果
                return new AnchorTransferQuitMessage(noticeEntity);
            case 62://直接邀请收益
            case 65://徒弟收益
                return new DirectInviteIncomeMessage(noticeEntity);
            case 63://邀请主播收益
                return new InviteAnchorIncomeMessage(noticeEntity);
            case 61://邀请注册有钻
                return new InviteRegisterYaboMessage(noticeEntity);
            case 64://绑定解除通知
                return new InviteBindingRemoveMessage(noticeEntity);
            default:
                break;
        }
        return null;
    }


    /**
     * title holds an item's name, and content holds its value, whose type depends on the field.
     */
    public static class Item<T> {
        public String title;
        public T content;

        public Item(String title, T content) {
            this.title = title;
            this.content = content;
        }
    }

    //一般信息限定
    public static class GeneralContent {
        public String color;
        public String content;

        public GeneralContent(String color, String content) {
            this.color = color;
            this.content = content;
        }
    }

    /**
     * color is the parsed int passed to ForegroundColorSpan, and mark is the "head-tail" range of
     * the title to colour.
     */
    public static class ColorfulSplitItem {
        public int color;
        public String mark;

        public ColorfulSplitItem(int color, String mark) {
            this.color = color;
            this.mark = mark;
        }
    }

    /**
     * icon is the mipmap id chosen by getIcon, and num is the count parsed from the item's cont.
     */
    public static class IconEntity {
        public int icon;
        public int num;

        public IconEntity(int icon, int num) {
            this.icon = icon;
            this.num = num;
        }
    }
}
