/*
 * Plays a WebP gift animation from a local file inside a GiftFrescoAnimationView and reports
 * completion after a single pass. show makes the view visible and attaches a Fresco controller for
 * the file. When Fresco delivers an AnimatedDrawable2, the listener starts it, keeps it in
 * animatedDrawable2 and installs a draw listener. That draw listener calls cancel on the last
 * frame, or when the frame number wraps back. cancel stops the drawable, hides the view and
 * notifies the completion listener.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.helper;

import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.frame.FrameScheduler;
import com.facebook.imagepipeline.image.ImageInfo;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.entity.base.BaseResourceBean;
import com.ixnetor.community.surface_animation.animations.GiftAnimation;
import com.ixnetor.community.surface_animation.animations.IGiftAnimation;
import com.ixnetor.community.ui.biz.live.widget.gift.GiftFrescoAnimationView;

import javax.annotation.Nullable;

/**
 * Webp 依赖于{@link GiftFrescoAnimationView}
 */

public class WebpGiftAnimation implements IGiftAnimation {

    /**
     * Host view; show makes it visible and cancel hides it.
     */
    private GiftFrescoAnimationView giftFrescoAnimationView;
    /**
     * Set only after Fresco delivers an animated image; cancel checks it to decide whether to stop
     * playback and report completion.
     */
    private AnimatedDrawable2 animatedDrawable2;
    private GiftAnimation.OnAnimationCompleteListener onAnimationCompleteListener;

    public WebpGiftAnimation(GiftFrescoAnimationView giftFrescoAnimationView, BaseResourceBean baseGiftBean) {
        this.giftFrescoAnimationView = giftFrescoAnimationView;
        this.baseGiftBean = baseGiftBean;
    }

    private BaseResourceBean baseGiftBean;

    @Override
    public void show(Rect rect) {
        giftFrescoAnimationView.setVisibility(View.VISIBLE);
        // With no path there is nothing to load, so the view is hidden again at once. The
        // completion listener fires here only if an earlier show already obtained a drawable.
        if(baseGiftBean.getGiftResourcePath()==null){
            LogUtils.e("sd card 出错");
            cancel();
            return;
        }
        final AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri("file://" + baseGiftBean.getGiftResourcePath())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                        // Still images and other animatable types are neither tracked nor stopped,
                        // and no completion is reported for them.
                        if (animatable == null || !(animatable instanceof AnimatedDrawable2)) return;
                        animatable.start();
                        animatedDrawable2 = (AnimatedDrawable2) animatable;
                        // Stores the running drawable as the view's tag, alongside the field.
                        giftFrescoAnimationView.setTag(animatedDrawable2);

                        animatedDrawable2.setDrawListener(new AnimatedDrawable2.DrawListener() {
                            // Highest frame number drawn so far in this playback.
                            int lastFrameNum = 0;

                            @Override
                            public void onDraw(AnimatedDrawable2 drawable, FrameScheduler frameScheduler,
                                               int frameNr, boolean isFirstDraw, boolean isLooping,
                                               long remainingLoops, long extraTimeFetchingFrame, long timeToNextFrame,
                                               long extraTimeDecodingFrame, long extraTimeDrawingFrame, long timeHeldGlobalLock, long timeSpentDrawing) {
                                // Example: with 30 frames, drawing frame 29 ends the animation.
                                if (frameNr == drawable.getFrameCount() - 1) {
                                    cancel();
                                } else {
                                    // 帧号回退说明已开始下一轮播放，结束动画
                                    if (lastFrameNum <= frameNr) {
                                        lastFrameNum = frameNr;
                                    } else {
                                        // Example: after frames 27 and 28, the next draw is frame
                                        // 1. Since 1 < 28, the pass counts as finished, even if
                                        // the last frame was skipped.
                                        cancel();
                                    }
                                }
                            }
                        });
                    }
                }).build();
        // Loading starts once the controller is attached; everything after this runs in the Fresco
        // callbacks.
        giftFrescoAnimationView.setController(controller);
    }

    @Override
    public void setOnAnimationCompleteListener(GiftAnimation.OnAnimationCompleteListener onAnimationCompleteListener) {
        this.onAnimationCompleteListener = onAnimationCompleteListener;
    }

    @Override
    public void cancel() {
        // Null when cancel runs before Fresco has delivered a drawable.
        if (animatedDrawable2 != null) {
            animatedDrawable2.stop();
        }
        giftFrescoAnimationView.setVisibility(View.GONE);
        // Completion is reported only once a drawable exists. Every cancel call that passes this
        // check reports it again, so repeated calls notify repeatedly.
        if (onAnimationCompleteListener != null && animatedDrawable2 != null) {
            onAnimationCompleteListener.onComplete();
        }

    }
    @Override
    public boolean noSurfaceViewGift() {
        // Returns true unconditionally for this animation type.
        return true;
    }

}
