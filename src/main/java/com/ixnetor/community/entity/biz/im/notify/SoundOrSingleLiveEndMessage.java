/*
 * Turns a pushed notify entity into a message of type SOUND_OR_SINGLE_LIVE_END. The constructor
 * reads the entity's items strictly by position, making each present entry a name/content Item
 * through getName and getContent, then copies the entity's time and title. The getters only return
 * those fields.
 */
package com.ixnetor.community.entity.biz.im.notify;

import com.ixnetor.community.entity.im.msgpush.YzNotifyMessage;

public class SoundOrSingleLiveEndMessage extends NotifyMessage {
    private Item<String> describe;
    private Item<String> duration;
    private Item<String> soundLiveXiaoquan;
    private Item<String> giftXiaoquan;
    private Item<String> preId;

    private String msgTime;
    private String title;

    /**
     * Items are read in a fixed order: describe, duration, soundLiveXiaoquan, preId, then
     * giftXiaoquan, so preId is the fourth entry even though it is declared last. With only three
     * items, for example, preId and giftXiaoquan stay null.
     */
    public SoundOrSingleLiveEndMessage(YzNotifyMessage.PushInfoEntity infoEntity) {
        super(infoEntity);
        setType(SOUND_OR_SINGLE_LIVE_END);
        int index = 0;
        int size = infoEntity.items.size();

        if (index < size) {
            describe = new Item<>(getName(infoEntity, index), getContent(infoEntity, index));
            index++;
        }

        if (index < size) {
            duration = new Item<>(getName(infoEntity, index), getContent(infoEntity, index));
            index++;
        }
        if (index < size) {
            soundLiveXiaoquan = new Item<>(getName(infoEntity, index), getContent(infoEntity, index));
            index++;
        }
        if (index < size) {
            preId = new Item<>(getName(infoEntity, index), getContent(infoEntity, index));
            index++;
        }
        if (index < size) {
            giftXiaoquan = new Item<>(getName(infoEntity, index), getContent(infoEntity, index));
        }

        msgTime = infoEntity.time;
        title = infoEntity.title;
    }

    /**
     * Leaves every field of this class null.
     */
    public SoundOrSingleLiveEndMessage() {

    }

    public String getMsgTime() {
        return msgTime;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public Item<String> getDescribe() {
        return describe;
    }

    public Item<String> getDuration() {
        return duration;
    }

    public Item<String> getSoundLiveXiaoquan() {
        return soundLiveXiaoquan;
    }

    public Item<String> getGiftXiaoquan() {
        return giftXiaoquan;
    }

    public Item<String> getPreId() {
        return preId;
    }
}
