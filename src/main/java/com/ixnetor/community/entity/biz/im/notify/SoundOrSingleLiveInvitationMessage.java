/*
 * Turns a pushed notify entity into an invitation message. The first item, if any, becomes
 * skipZone, and the entity's own title and content form invitationDescribe.
 */
package com.ixnetor.community.entity.biz.im.notify;

import com.ixnetor.community.entity.im.msgpush.YzNotifyMessage;

public class SoundOrSingleLiveInvitationMessage extends NotifyMessage {
    private Item<String> skipZone;
    private Item<String> invitationDescribe;

    private String msgTime;
    private String title;

    public SoundOrSingleLiveInvitationMessage(YzNotifyMessage.PushInfoEntity infoEntity) {
        setType(SOUND_OR_SINGLE_LIVE_INVITATION);

        // Only the first item is read; any later items are ignored, and with none skipZone stays
        // null.
        if (infoEntity.items.size() > 0) {
            skipZone = new Item<>(getName(infoEntity, 0), getContent(infoEntity, 0));
        }

        // Both parts must be present; if either is null, invitationDescribe stays null while title
        // is still copied below.
        if (infoEntity.title != null && infoEntity.content != null) {
            invitationDescribe = new Item<>(infoEntity.title, infoEntity.content);
        }

        msgTime = infoEntity.time;
        title = infoEntity.title;
    }

    public SoundOrSingleLiveInvitationMessage() {

    }

    public String getMsgTime() {
        return msgTime;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public Item<String> getInvitationDescribe() {
        return invitationDescribe;
    }

    public Item<String> getSkipZone() {
        return skipZone;
    }
}
