/*
 * Declares an empty package-private subclass of HttpRxCallbackSubscriber typed to RespSendLike.
 */
package com.ixnetor.community.ui.biz.live.widget;

import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.community.entity.net.room.RespSendLike;

class LiveLikeButton$1 extends HttpRxCallbackSubscriber<RespSendLike> {
}
