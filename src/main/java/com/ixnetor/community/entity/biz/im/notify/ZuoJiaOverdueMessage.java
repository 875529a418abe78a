/*
 * Turns a pushed notify entity into a YZ_MSG_ZUOJIA_OVERDUE message. Up to two items are read by
 * position: the first becomes markContent, pairing its content with a ColorfulSplitItem built from
 * the same entry, and the second becomes skipTips. The entity's content, title and time are copied
 * as they are.
 */
package com.ixnetor.community.entity.biz.im.notify;

import com.ixnetor.community.entity.im.msgpush.YzNotifyMessage;

public class ZuoJiaOverdueMessage extends NotifyMessage {
    public static final String ZUO_JIA_FLAG = "{VEHICLE}";
    private String content;
    private String title;
    private String date;
    private String msgTime;
    private Item<ColorfulSplitItem> markContent;
    private Item<String> skipTips;

    public ZuoJiaOverdueMessage(YzNotifyMessage.PushInfoEntity dbEntity) {
        setType(YZ_MSG_ZUOJIA_OVERDUE);
        int index = 0;
        int size = dbEntity.items.size();

        if (index < size) {
            ColorfulSplitItem colorfulSplitItem = getColorfulSplitItem(dbEntity, index);
            // The item's content, not its name, is the first value of this Item.
            markContent = new Item<>(getContent(dbEntity, index), colorfulSplitItem);
            index++;
        }

        if (index < size) {
            skipTips = new Item<>(getName(dbEntity, index), getContent(dbEntity, index++));
        }

        content = dbEntity.content;
        title = dbEntity.title;
        // date and msgTime always hold the same time string.
        date = msgTime = dbEntity.time;
    }

    public ZuoJiaOverdueMessage() {

    }


    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public String getDate() {
        return date;
    }

    public Item<ColorfulSplitItem> getMarkContent() {
        return markContent;
    }

    public Item<String> getSkipTips() {
        return skipTips;
    }
}
