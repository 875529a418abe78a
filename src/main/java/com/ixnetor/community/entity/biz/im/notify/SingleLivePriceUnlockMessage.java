/*
 * Models a price-unlock notice, built from the push's first item and its title and content without
 * using the base constructor's copying.
 */
package com.ixnetor.community.entity.biz.im.notify;

import com.ixnetor.community.entity.im.msgpush.YzNotifyMessage.PushInfoEntity;

public class SingleLivePriceUnlockMessage extends NotifyMessage {

    private Item<String> skipTips;
    private Item<String> describe;
    /**
     * Shadows the base title. The constructor calls the no-argument base constructor, so the
     * inherited title, content and time stay null or 0, and getTitle is overridden to return this
     * field.
     */
    private String title;
    private String msgTime;

    /**
     * setType is not called here, so type stays 0, the value of RICH_LEVEL_UP.
     */
    public SingleLivePriceUnlockMessage() {

    }

    public SingleLivePriceUnlockMessage(PushInfoEntity pushInfoEntity) {
        setType(SINGLE_LIVE_PRICE_UNLOCK);
        // Only the first item is read; an empty list leaves skipTips null.
        if (pushInfoEntity.items.size() > 0) {
            skipTips = new Item<>(getName(pushInfoEntity, 0), getContent(pushInfoEntity, 0));
        }

        String describeTitle = pushInfoEntity.title;
        String describeContent = pushInfoEntity.content;
        // describe stays null when either the title or the content is null.
        if (describeTitle != null && describeContent != null)
            describe = new Item<>(describeTitle, describeContent);

        title = pushInfoEntity.title;
        msgTime = pushInfoEntity.time;
    }

    public Item<String> getDescribe() {
        return describe;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public Item<String> getSkipTips() {
        return skipTips;
    }
}
