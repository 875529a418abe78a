/*
 * Routes each UserGiftBean to the room's gift animations through a GiftProcessor built on a
 * GiftDispatcherGroup. The full constructor registers four dispatchers in the order special,
 * effect, pop, personal. The short one registers only effect and pop and leaves the special and
 * personal dispatchers null. show normalises the gift level before the hand-off; clear, hide and
 * resume pass straight to the processor.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.helper;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.entity.hotdata.ResourceGiftBean;
import com.ixnetor.community.helper.ResourceListUpdateHelper;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract$BaseLivePresent;
import com.ixnetor.community.ui.biz.live.widget.gift.GiftFrescoAnimationView;
import com.ixnetor.community.ui.biz.live.widget.gift.gifteffectanimation.GiftDispatcherGroup;
import com.ixnetor.community.ui.biz.live.widget.gift.gifteffectanimation.GiftEffectDispatcher;
import com.ixnetor.community.ui.biz.live.widget.gift.gifteffectanimation.GiftPersonalDispatcher;
import com.ixnetor.community.ui.biz.live.widget.gift.gifteffectanimation.GiftPopDispatcher;
import com.ixnetor.community.ui.biz.live.widget.gift.gifteffectanimation.GiftProcessor;
import com.ixnetor.community.ui.biz.live.widget.gift.gifteffectanimation.GiftSpecialDispatcher;
import com.ixnetor.community.ui.biz.live.widget.gift.giftpopup.GiftPopupView;
import com.ixnetor.community.ui.biz.live.widget.gift.giftpopup.UserGiftBean;
import com.ixnetor.community.ui.widget.ShowPersonalGifView;

/**
 * Description:<br> 增强版礼物动画
 */
public class GiftAnimationHelper2 {

    private GiftProcessor giftProcessor;

    private GiftDispatcherGroup dispatcherGroup;
    private GiftEffectDispatcher effectDispatcher;
    private GiftPopDispatcher popDispatcher;
    private GiftPersonalDispatcher mPersonalDispatcher;
    private GiftSpecialDispatcher mGiftSpecialDispatcher;

    /**
     * May be null; show checks it before cancelling the motoring effect.
     */
    private BaseLiveContract$BaseLivePresent present;

    public GiftAnimationHelper2(ViewGroup rootView, GiftPopupView[] userBarViews, LottieAnimationView lottieAnimation, GiftFrescoAnimationView mSvgaView, ShowPersonalGifView personalEffectAni1, ShowPersonalGifView personalEffectAni2, BaseLiveContract$BaseLivePresent present, View mWigGi) {
        LogUtils.i("newInstance - > GiftAnimationHelper2");
        this.present = present;
        effectDispatcher = new GiftEffectDispatcher(rootView, lottieAnimation, mSvgaView, personalEffectAni2, mWigGi);

        mPersonalDispatcher = new GiftPersonalDispatcher(rootView, personalEffectAni1);
        mGiftSpecialDispatcher = new GiftSpecialDispatcher();

        popDispatcher = new GiftPopDispatcher(userBarViews);

        dispatcherGroup = new GiftDispatcherGroup();
        dispatcherGroup.addDispatcher(mGiftSpecialDispatcher);
        dispatcherGroup.addDispatcher(effectDispatcher);
        dispatcherGroup.addDispatcher(popDispatcher);
        dispatcherGroup.addDispatcher(mPersonalDispatcher);
        giftProcessor = new GiftProcessor(dispatcherGroup);
    }

    /**
     * The effect dispatcher receives null in place of the second personal view and the extra view.
     */
    public GiftAnimationHelper2(ViewGroup rootView, GiftPopupView[] userBarViews, LottieAnimationView lottieAnimation, GiftFrescoAnimationView mSvgaView, BaseLiveContract$BaseLivePresent present) {
        LogUtils.i("newInstance - > GiftAnimationHelper2");
        this.present = present;
        effectDispatcher = new GiftEffectDispatcher(rootView, lottieAnimation, mSvgaView, null, null);

        popDispatcher = new GiftPopDispatcher(userBarViews);

        dispatcherGroup = new GiftDispatcherGroup();
        dispatcherGroup.addDispatcher(effectDispatcher);
        dispatcherGroup.addDispatcher(popDispatcher);
        giftProcessor = new GiftProcessor(dispatcherGroup);
    }


    public void clear() {
        giftProcessor.clear();
    }

    /**
     * True while the effect dispatcher, or the special dispatcher when present, is still
     * animating; the null check covers the short constructor.
     */
    public boolean isEffectiveAnimPlaying() {
        return !effectDispatcher.isGiftAnimationOver() || (mGiftSpecialDispatcher != null && !mGiftSpecialDispatcher.isGiftAnimationOver());
    }

    public void hide() {
        giftProcessor.hide();
    }

    public void resume() {
        giftProcessor.resume();
    }

    public void show(final UserGiftBean userGiftBean) {
        ResourceGiftBean giftBean = userGiftBean.giftBean;
        // Reset from orgLevel on each call, so a level changed by an earlier show of the same gift
        // does not carry over.
        giftBean.setLevel(giftBean.orgLevel);
        // Only levels up to 4 are adjusted: gift 20148 with its resource is forced to 1. For
        // example, orgLevel 3 without a download becomes 6, and orgLevel 3 with one stays 3.
        if (userGiftBean.giftBean.getLevel() <= 4) {
            if (isHasResourceGift(userGiftBean)) {
                if (giftBean.gid == 20148) {
                    giftBean.setLevel(1);
                }
            } else {
                // no downloaded resource: fall back to level 6
                userGiftBean.giftBean.setLevel(6);
            }
        }
        // Rechecked after the adjustment: a gift moved to 6 does not cancel the motoring effect,
        // while one kept at 3 does.
        if (userGiftBean.giftBean.getLevel() <= 4) {
            if (present != null) {
                present.cancelMotoringEffect();
            }
        }
        LogUtils.e("level" + userGiftBean.giftBean.getLevel());
        giftProcessor.show(userGiftBean);
    }

    /**
     * 礼物完全下载
     */
    public boolean isHasResourceGift(UserGiftBean userGiftBean) {
        boolean isHasResource;
        // Gift 20148 counts as available without any check. Every other gift first goes through
        // syncPushGift and then has its download flag read, so calling this has that side effect.
        if (userGiftBean.giftBean.gid != 20148) {
            ResourceListUpdateHelper.getInstance().syncPushGift(userGiftBean.giftBean);
            isHasResource = userGiftBean.giftBean.isHasSuccessDownloadResource();
        } else {
            isHasResource = true;
        }
        return isHasResource;
    }
}
