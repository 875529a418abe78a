/*
 * Ranking notice that keeps RankMessage's four-item parsing and only sets its own type code,
 * RICH_RANK.
 */
package com.ixnetor.community.entity.biz.im.notify;

import com.ixnetor.community.entity.im.msgpush.YzNotifyMessage.PushInfoEntity;

/**
 * 财富排行消息
 */

public class RichRankMessage extends RankMessage {
    public RichRankMessage() {
        setType(RICH_RANK);
    }

    public RichRankMessage(PushInfoEntity pushInfoEntity) {
        super(pushInfoEntity);
        setType(RICH_RANK);
    }
}
