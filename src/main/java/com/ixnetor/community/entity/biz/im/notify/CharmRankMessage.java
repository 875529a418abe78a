package com.ixnetor.community.entity.biz.im.notify;

import com.ixnetor.community.entity.im.msgpush.YzNotifyMessage;

/**
 * Both constructors set type 7, so either way of building reports the same type.
 */
public class CharmRankMessage extends RankMessage {
    public CharmRankMessage() {
        setType(7);
    }

    public CharmRankMessage(YzNotifyMessage.PushInfoEntity pushInfo) {
        super(pushInfo);
        setType(7);
    }
}
