package com.ixnetor.community.entity.biz.im.notify;

import com.ixnetor.community.entity.im.msgpush.YzNotifyMessage;

/**
 * Both constructors set type CHARM_RANK, so either way of building reports the same type.
 */
public class CharmRankMessage extends RankMessage {
    public CharmRankMessage() {
        setType(CHARM_RANK);
    }

    public CharmRankMessage(YzNotifyMessage.PushInfoEntity pushInfo) {
        super(pushInfo);
        setType(CHARM_RANK);
    }
}
