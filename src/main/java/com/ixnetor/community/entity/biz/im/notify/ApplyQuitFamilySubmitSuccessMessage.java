/*
 * Builds the notice confirming that a request to leave the family was submitted. The constructor
 * copies title, times and content into fields returned by the overridden getters. It keeps only
 * the APPLYID entry from the submap.
 */
package com.ixnetor.community.entity.biz.im.notify;

import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.entity.im.msgpush.YzNewNotifyMessage;

/**
 * 申请退出家族个人提交成功
 */
public class ApplyQuitFamilySubmitSuccessMessage extends NotifyMessage {
    /**主动退出家族申请ID*/
    private static final String APPLYID = "APPLYID";

    private String title;
    private String date;
    private String content;
    private Item<String> applyId;

    public ApplyQuitFamilySubmitSuccessMessage() {
    }

    /**
     * Builds a notice of type APPLY_QUIT_FAMILY_SUBMIT_SUCCESS. APPLYID is the only entry read from
     * the submap.
     */
    public ApplyQuitFamilySubmitSuccessMessage(YzNewNotifyMessage.NoticeEntity noticeEntity) {
        super(noticeEntity);
        setType(APPLY_QUIT_FAMILY_SUBMIT_SUCCESS);
        // time takes getTopTime() and date keeps getTime(); both come from the same notice.
        time=noticeEntity.getTopTime();
        title=noticeEntity.getTitle();;
        date = noticeEntity.getTime();
        content=noticeEntity.getContent();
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

    /**
     * Returns the id as an int only when StringUtils.isNumber accepts the content, so "15" gives
     * 15; anything else gives 0.
     */
    public int getApplyId() {
        if (StringUtils.isNumber(applyId.content)){
            return Integer.parseInt(applyId.content);
        }
        return 0;
    }
}
