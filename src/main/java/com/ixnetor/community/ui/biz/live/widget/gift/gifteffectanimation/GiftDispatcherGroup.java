/*
 * Composite dispatcher that passes each call to its children in the order they were added. enqueue
 * gives a gift to the first child that accepts it. isEmpty requires every child to be idle, and
 * hide, resume and clear go to all children. dispatch asks the children in turn and stops at the
 * first GiftEffectDispatcher that succeeds; if that child then reports intercept, it and every
 * later child get onIntercepted.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.gifteffectanimation;

import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.ui.biz.live.widget.gift.giftpopup.UserGiftBean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GiftDispatcherGroup implements GiftDispatcher {
    /**
     * Copy-on-write list, so loops here are not disturbed by addDispatcher calls made meanwhile.
     */
    private List<GiftDispatcher> mDispatchers;

    public GiftDispatcherGroup() {
        mDispatchers = new CopyOnWriteArrayList<>();
    }

    public boolean addDispatcher(GiftDispatcher dispatcher){
        return mDispatchers.add(dispatcher);
    }

    @Override
    public boolean intercept() {
        return false;
    }

    @Override
    public void onIntercepted() {
        ;
    }

    @Override
    public boolean dispatch() {
        boolean success=false;
        int index=0;
        // 本地分发
        for (;index<mDispatchers.size();index++){
            if (mDispatchers.get(index).dispatch()){
                LogUtils.debug("giftlog 直播间分发器 dispatch "
                        + "分发成功："+index);

                // Success from a child that is not a GiftEffectDispatcher is logged, but the loop
                // goes on. For example, with children [A, E] where both succeed, A dispatches,
                // then E dispatches and ends the loop at index 1.
                if (mDispatchers.get(index) instanceof GiftEffectDispatcher){
                    success=true;
                    break;
                }
            }
        }
        // 分发之后,查看当前分发器是否处于拦截状态,是则通知它及之后的分发器被拦截
        if (success){
            if (mDispatchers.get(index).intercept()){
                while (index<mDispatchers.size()){
                    LogUtils.debug("giftlog 直播间分发器 dispatch "
                            + "clear分发器："+index);
                    // index starts at the successful child, so that child is notified too,
                    // followed by each later one.
                    mDispatchers.get(index++).onIntercepted();
                }
            }
        }
        // False when no GiftEffectDispatcher succeeded, even if other children dispatched.
        return success;
    }

    @Override
    public boolean enqueue(UserGiftBean request) {
        for (GiftDispatcher dispatcher:mDispatchers){
            if (dispatcher.enqueue(request)){
                // 消耗掉该礼物,就退出
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isEmpty() {
        for (GiftDispatcher dispatcher:mDispatchers){
            if (!dispatcher.isEmpty()){
                return false;
            }
        }
        return true;
    }

    @Override
    public void hide() {
        for (GiftDispatcher dispatcher:mDispatchers){
            dispatcher.hide();
        }
    }

    @Override
    public void resume() {
        for (GiftDispatcher dispatcher:mDispatchers){
            dispatcher.resume();
        }
    }

    @Override
    public void clear() {
        for (GiftDispatcher dispatcher:mDispatchers){
            dispatcher.clear();
        }
    }
}
