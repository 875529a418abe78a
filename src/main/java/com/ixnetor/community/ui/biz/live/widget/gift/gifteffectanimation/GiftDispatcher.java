/*
 * Contract for a gift-animation dispatcher: gifts are offered through enqueue, shown through
 * dispatch, and the rest control interception, visibility and clearing.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.gifteffectanimation;

import com.ixnetor.community.ui.biz.live.widget.gift.giftpopup.UserGiftBean;

public interface GiftDispatcher {
// 分发器是否处于拦截状态
    boolean intercept();
// 被拦截时触发
    void onIntercepted();
// 分发礼物动画
    boolean dispatch();
// 传递礼物数据
    boolean enqueue(UserGiftBean request);
// 显示器上是否空闲
    boolean isEmpty();
//    隐藏
    void hide();
//    重显
    void resume();
//    清空
    void clear();
}
