/*
 * Plays a vehicle entrance effect in a live room, together with a tips banner that slides across
 * the screen. showMotoring first resets everything through clear(), then picks one of three paths
 * from the resource bean: the ZuojiaEnterView's normal effect with the banner, the normal effect
 * alone, or a downloaded animation file that Fresco decodes into giftFrescoAnimationView. The
 * Fresco path ends itself through cancel() on load failure, on a non-animated result, on the last
 * frame, or when frame numbers go backwards. cancel() resets the views and then reports
 * onAnimationEnd(null) to the ZuojiaEnterView's gift animation listener. The running AnimatorSet
 * and AnimatedDrawable2 are kept in fields so that clear() can stop them before the next effect
 * starts.
 */
package com.ixnetor.community.helper;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Animatable;
import android.text.SpannableString;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.frame.FrameScheduler;
import com.facebook.imagepipeline.image.ImageInfo;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.community.constant.RoomConstants;
import com.ixnetor.community.entity.hotdata.ResourceMotoringBean;
import com.ixnetor.community.entity.hotdata.RespMotoringList;
import com.ixnetor.community.entity.im.room.PushZuojiaEnter;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract$BaseLivePresent;
import com.ixnetor.community.ui.biz.live.widget.RichPrivilegesJoinRoomTipsView;
import com.ixnetor.community.ui.widget.ZuojiaEnterView;
import com.ixnetor.community.util.ViewUtils;

import io.reactivex.functions.Consumer;

import javax.annotation.Nullable;

public class MotoringEffectHelper {
    private ZuojiaEnterView zuojiaEnterView;
    private AnimatorSet mTipsAnimatorSet;
    private SimpleDraweeView giftFrescoAnimationView;
    /**
     * 20dp in pixels, the translationX the banner drifts to during the 4-second middle phase of
     * its animation.
     */
    private int mDefaultSlowX;
    /**
     * Final translationX of the banner's exit animation, one full screen width to the right.
     */
    private int mScreenWidth;
    private RichPrivilegesJoinRoomTipsView tv_big_motoring_tips;
    /**
     * Drawable started by the most recent Fresco load, kept so that clear() can stop it.
     */
    private AnimatedDrawable2 animatedDrawable2;

    /**
     * Screen width and the 20dp offset are computed once, from the tips view's context.
     */
    public MotoringEffectHelper(BaseLiveContract$BaseLivePresent present, SimpleDraweeView giftFrescoAnimationView, ZuojiaEnterView zuojiaEnterView, RichPrivilegesJoinRoomTipsView tv_big_motoring_tips) {
        this.giftFrescoAnimationView = giftFrescoAnimationView;
        this.zuojiaEnterView = zuojiaEnterView;
        this.tv_big_motoring_tips = tv_big_motoring_tips;
        mScreenWidth = ScreenUtils.getScreenWidth(tv_big_motoring_tips.getContext());
        mDefaultSlowX = DensityUtil.dip2px(tv_big_motoring_tips.getContext(), 20f);
    }


    public void showMotoring(PushZuojiaEnter pushZuojiaEnter, ResourceMotoringBean resourceMotoringBean) {
        // clear() sets running to false, so setRunning(true) has to come after it; the earlier
        // effect's drawable and banner are stopped and hidden first.
        clear();
        zuojiaEnterView.setRunning(true);
        // This may start a refresh of the vehicle list, but the current effect still uses the bean
        // that was passed in.
        checkIsMotoringIsNewestData(pushZuojiaEnter);
        // The bean is missing, not isAResource, or not downloaded: the banner text is set, and the
        // banner animates once the enter view reports that its own animation has started.
        if (resourceMotoringBean == null || !resourceMotoringBean.isAResource() || !resourceMotoringBean.isHasSuccessDownloadResource()) {
            SpannableString content = SpanTextUtils.getSpanString(tv_big_motoring_tips.getTipsTextView(), null, null, UserConfigHelper.getInstance().showZhaiLevel(), RoomConstants.ZHAI_LEVEL_ICON_SIZE, pushZuojiaEnter.tips, pushZuojiaEnter.msg);
            tv_big_motoring_tips.setText(content, pushZuojiaEnter.user.level);
            zuojiaEnterView.setOnGiftAnimationStartListener(() -> {
                showTipsAnimaions();
            });
            zuojiaEnterView.showZuojiaEnterNormalEffect(pushZuojiaEnter);
            return;
        }
        // The resource passes the checks but has no file path: only the normal effect plays, with
        // no banner text and no start listener.
        if (resourceMotoringBean.getGiftResourcePath() == null) {
            zuojiaEnterView.showZuojiaEnterNormalEffect(pushZuojiaEnter);
            return;
        }
        // clear() hid this view, so it must be visible again before Fresco draws into it.
        giftFrescoAnimationView.setVisibility(View.VISIBLE);
        SpannableString content = SpanTextUtils.getSpanString(tv_big_motoring_tips.getTipsTextView(), null, null, UserConfigHelper.getInstance().showZhaiLevel(), RoomConstants.ZHAI_LEVEL_ICON_SIZE, pushZuojiaEnter.tips, pushZuojiaEnter.msg);
        tv_big_motoring_tips.setText(content, pushZuojiaEnter.user.level);

        AbstractDraweeController animController = Fresco.newDraweeControllerBuilder()
                .setUri("file://" + resourceMotoringBean.getGiftResourcePath())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                        // Playback and tips start only when Fresco decodes the file into an
                        // AnimatedDrawable2; any other result ends the effect.
                        if (anim != null && anim instanceof AnimatedDrawable2) {
                            showTipsAnimaions();
                            anim.start();
                            AnimatedDrawable2 drawable = (AnimatedDrawable2) anim;
                            animatedDrawable2 = drawable;
                            giftFrescoAnimationView.setTag(drawable);
                            // Stops the effect after a single pass through the frames.
                            drawable.setDrawListener(new AnimatedDrawable2.DrawListener() {
                                // Highest frame number drawn so far.
                                int cFrameNum = 0;

                                @Override
                                public void onDraw(AnimatedDrawable2 drawable, FrameScheduler frameScheduler, int frameNumber, boolean isFresco, boolean shouldDrawAtIntendedTime, long dropFrameStartTimeMs, long lastDrawnAt, long intendedTimeMs, long lastScheduleAt, long scheduledForTimeMs,
                                             long expectedRenderTimeMs, long actualRenderTimeMs) {
                                    // Example with 30 frames: drawing frame 29 cancels. If frames
                                    // 0 to 27 are drawn and the next one is 3 because 28 and 29
                                    // were dropped, then 3 < 27 also cancels, so no second loop is
                                    // shown.
                                    if (frameNumber == drawable.getFrameCount() - 1) {
                                        cancel();//最后一帧结束
                                    } else {
                                        if (cFrameNum <= frameNumber) {
                                            cFrameNum = frameNumber;
                                        } else {
                                            cancel();
                                        }
                                    }
                                }
                            });
                        } else {
                            cancel();
                        }
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        // A load failure ends the effect in the same way as a result that is not
                        // animated.
                        cancel();
                    }
                })
                .build();

        giftFrescoAnimationView.setController(animController);
    }

    /**
     * Asks for a fresh vehicle list when the md5 in the push differs from the md5 in the locally
     * stored list. Nothing is done if an update is already running, or if the push, its md5 or the
     * local list is null; the same argument 4 is used for both the read and the request.
     */
    public void checkIsMotoringIsNewestData(PushZuojiaEnter pushZuojiaEnter) {
        RespMotoringList respMotoringList = ResourceListUpdateHelper.getInstance().getResourceGiftListFromLocalData(4, RespMotoringList.class);
        if (!ResourceListUpdateHelper.getInstance().isUpdatingMotoringData() && pushZuojiaEnter != null && null != pushZuojiaEnter.motringMd5 && respMotoringList != null && !pushZuojiaEnter.motringMd5.equals(respMotoringList.motringMd5)) {
            ResourceListUpdateHelper.getInstance().getReourceList(null, true, 4, RespMotoringList.class);
        }
    }

    /**
     * 重置动画状态
     */
    public void clear() {
        // Resets to an idle state. end() jumps a running banner set to its end values, and then
        // both views are hidden.
        zuojiaEnterView.setRunning(false);
        zuojiaEnterView.clean();
        if (animatedDrawable2 != null) {
            animatedDrawable2.stop();
        }
        if (mTipsAnimatorSet != null && mTipsAnimatorSet.isRunning()) {
            mTipsAnimatorSet.end();
        }
        tv_big_motoring_tips.setVisibility(View.GONE);
        giftFrescoAnimationView.setVisibility(View.GONE);
    }

    /**
     * clear() plus a listener callback, so whoever is waiting on the enter view learns the effect
     * is over even when it ended early.
     */
    public void cancel() {
        clear();
        if (zuojiaEnterView.getOnGiftAnimationListener() != null) {
            zuojiaEnterView.getOnGiftAnimationListener().onAnimationEnd(null);
        }
    }

    /**
     * The banner is shown first and animated only after layout, so that getWidth() gives its
     * measured width. Example: width 600px on a 1080px screen goes -600 to 0 in 500ms, then to
     * mDefaultSlowX over 4000ms, then to 1080 in 500ms, about 5 seconds in total.
     */
    private void showTipsAnimaions() {
        tv_big_motoring_tips.setVisibility(View.VISIBLE);
        ViewUtils.whenViewGlobalLayout(tv_big_motoring_tips).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(tv_big_motoring_tips, "translationX", -tv_big_motoring_tips.getWidth(), 0);
                animator1.setDuration(500);

                ObjectAnimator animator2 = ObjectAnimator.ofFloat(tv_big_motoring_tips, "translationX", mDefaultSlowX);
                animator2.setDuration(4000);

                ObjectAnimator animator3 = ObjectAnimator.ofFloat(tv_big_motoring_tips, "translationX", mScreenWidth);
                animator3.setDuration(500);

                // Ends a set that is still running, so that two sets don't drive translationX at
                // the same time.
                if (mTipsAnimatorSet != null && mTipsAnimatorSet.isRunning()) {
                    mTipsAnimatorSet.end();
                }
                mTipsAnimatorSet = new AnimatorSet();
                // after() chains the three animators to run one after another rather than
                // together.
                mTipsAnimatorSet.play(animator1);
                mTipsAnimatorSet.play(animator2).after(animator1);
                mTipsAnimatorSet.play(animator3).after(animator2);
                mTipsAnimatorSet.start();
            }
        });
    }
}
