/*
 * Reads the notice a family head receives when a member asks to leave. The constructor copies
 * title, times and content into fields declared here, which the overridden getters return. It also
 * fills four Items from the submap. getApplyId converts the APPLYID item to an int.
 */
package com.ixnetor.community.entity.biz.im.notify;

import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.entity.im.msgpush.YzNewNotifyMessage;

/**
 * 主动退出家族给家族长发消息
 */
public class ApplyQuitFamilyMessage extends NotifyMessage {
    /**主动退出家族申请ID*/
    private static final String APPLYID = "APPLYID";
    /**主动退出家族昵称*/
    private static final String NICK_NAME_KEY = "NICKNAME";
    /**主动退出家族申请人id*/
    private static final String UID_KEY = "UID";
    /** 主动退出家族申请日期*/
    private static final String APPLY_DATE = "TIME";

    private String title;
    private String date;
    private String content;
    private Item<String> nickName;
    private Item<String> uid;
    /**
     * Read from the submap's TIME entry. It is separate from date, which holds the notice's
     * getTime() value, and from time, which is set from getTopTime().
     */
    private Item<String> applyDate;
    private Item<String> applyId;

    public ApplyQuitFamilyMessage() {
    }

    /**
     * Builds a notice of type APPLY_QUIT_FAMILY for a member's request to leave. It reads nickname,
     * uid, apply date and apply id from the submap.
     */
    public ApplyQuitFamilyMessage(YzNewNotifyMessage.NoticeEntity noticeEntity) {
        super(noticeEntity);
        setType(APPLY_QUIT_FAMILY);
        title=noticeEntity.getTitle();;
        time =  noticeEntity.getTopTime();
        date = noticeEntity.getTime();
        content=noticeEntity.getContent();
        nickName = new Item<>(getName(noticeEntity.getSubmap(), NICK_NAME_KEY),getContent(noticeEntity.getSubmap(),NICK_NAME_KEY));
        uid = new Item<>(getName(noticeEntity.getSubmap(), UID_KEY),getContent(noticeEntity.getSubmap(),UID_KEY));
        applyDate = new Item<>(getName(noticeEntity.getSubmap(), APPLY_DATE),getContent(noticeEntity.getSubmap(),APPLY_DATE));
        applyId = new Item<>(getName(noticeEntity.getSubmap(), APPLYID),getContent(noticeEntity.getSubmap(),APPLYID));
    }

    @Override
    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    @Override
    public String getContent() {
        return content;
    }

    public Item<String> getNickName() {
        return nickName;
    }

    public Item<String> getUid() {
        return uid;
    }
    public Item<String> getApplyDate() {
        return applyDate;
    }
    /**
     * Numeric APPLYID content is parsed, so "88" gives 88; any content that StringUtils.isNumber
     * rejects gives 0.
     */
    public int getApplyId() {
        if (StringUtils.isNumber(applyId.content)){
            return Integer.parseInt(applyId.content);
        }
        return 0;
    }
}
