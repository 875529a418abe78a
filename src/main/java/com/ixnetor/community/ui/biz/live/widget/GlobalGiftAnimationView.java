/*
 * Plays a full-width banner for a broadcast gift. The static startGlobalGiftAnimation finds the
 * instance in a container by id, sets the gift image, text and sender avatar, then starts the
 * sequence. The gift image slides across the screen for five seconds while the detail panel pops
 * in. When the slide ends, the panel shrinks and fades out, and only then is the whole view
 * hidden. clear cancels both animators and hides the view straight away.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.im.msgpush.BroadcastBean;
import com.ixnetor.community.ui.widget.RichBgWithIconView;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.UiTool;

public class GlobalGiftAnimationView extends FrameLayout {
    private Context mContext;

    private SimpleDraweeView globalGiftImage;
    private LinearLayout globalGiftDetailsView;
    private YzTextView globalGiftContent;
    private YzImageView giftPeopleHead;
    private AnimatorSet smallAnimatorSet;
    /**
     * Kept in a field so a later start or cancel can reach the slide animator from the previous
     * run.
     */
    ObjectAnimator translationAnimator;
    private RichBgWithIconView richBgWithIconView;

    public GlobalGiftAnimationView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public GlobalGiftAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.view_global_gift_animation, this);
        globalGiftImage = (SimpleDraweeView) findViewById(R.id.gift_image);
        globalGiftDetailsView = (LinearLayout) findViewById(R.id.linear_gift_details);
        globalGiftContent = (YzTextView) findViewById(R.id.global_gift_content);
        richBgWithIconView = (RichBgWithIconView)findViewById(R.id.rich_bg_with_icon);
        giftPeopleHead =(YzImageView)findViewById(R.id.yziv_global_gift_head);
    }

    private void startAnimation() {
        // Removes the previous run's listeners so its pending end callbacks cannot start the
        // shrink or hide the view during this new run.
        if (smallAnimatorSet != null)
            smallAnimatorSet.removeAllListeners();
        if (translationAnimator != null)
            translationAnimator.removeAllListeners();
        setVisibility(View.VISIBLE);
        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        // Before layout this is 0, so the slide then begins at the image's resting position
        // instead of one image width to the right.
        int imageWidth = globalGiftImage.getWidth();
        translationAnimator = (ObjectAnimator.ofFloat(globalGiftImage, "translationX",
                imageWidth, -screenWidth));
        translationAnimator.setDuration(5 * 1000);
        translationAnimator.start();

        // The pop-in (scale and alpha 0 to 1 over 300 ms) runs at the same time as the slide and
        // is not kept, so neither restart nor cancel can reach it.
        getScaleAndAlphaAnimatorSet(globalGiftDetailsView, 0f, 1f).start();
        // The shrink set is made now but started only from the slide's end callback, which also
        // attaches the hide-on-end listener.
        smallAnimatorSet = getScaleAndAlphaAnimatorSet(globalGiftDetailsView, 1f, 0f);
        translationAnimator.addListener(new ValueAnimationListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                smallAnimatorSet.addListener(new ValueAnimationListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        setVisibility(View.GONE);
                    }
                });
                smallAnimatorSet.start();
            }
        });
    }

    /**
     * A no-op adapter for all four callbacks, so the anonymous listeners override only
     * onAnimationEnd.
     */
    class ValueAnimationListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animator) {
        }

        @Override
        public void onAnimationEnd(Animator animator) {

        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    }

    /**
     * Cancelling an animator also delivers onAnimationEnd, so cancelling the slide can start the
     * shrink through its listener; cancelling the shrink afterwards stops that too, which is why
     * the order matters.
     */
    private void cancelAnimation() {
        if (translationAnimator != null) {
            translationAnimator.cancel();
        }
        if (smallAnimatorSet != null) {
            smallAnimatorSet.cancel();
        }
        setVisibility(View.GONE);
    }

    /**
     * Reads only values[0] and values[1] as the start and end shared by scaleX, scaleY and alpha,
     * so callers must pass at least two values; for example 0f, 1f grows and fades the view in
     * over 300 ms.
     */
    private AnimatorSet getScaleAndAlphaAnimatorSet(View aimView, float... values) {

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(aimView, "scaleX", values[0], values[1]);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(aimView, "scaleY", values[0], values[1]);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(aimView, "alpha", values[0], values[1]);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator1, animator2, animator3);
        animatorSet.setDuration(300);
        return animatorSet;
    }

    private void setGiftImage(int giftId) {
        // Only this one id has a bundled image; any other id leaves the image from the previous
        // run.
        switch (giftId) {
            case 20148:
                globalGiftImage.setImageResource(R.mipmap.icon_ferris_wheel);
                break;
            default:
                break;
        }
    }

    /**
     * Loads the image through a Fresco controller with autoplay on, so animated images play
     * without a separate start.
     */
    private void setGiftImage(String giftImageUrl) {
        AbstractDraweeController draweeController = Fresco
                .newDraweeControllerBuilder()
                .setUri(UiTool.getSrcPic(giftImageUrl))
                .setAutoPlayAnimations(true)
                .build();
        globalGiftImage.setController(draweeController);
    }

    public static void startGlobalGiftAnimation(ViewGroup viewGroup, BroadcastBean broadcastBean, String giftImageUrl) {
        // The container must hold a view with this id, or the result is null and the calls below
        // throw; a null URL sends the lookup through the gift id instead.
        GlobalGiftAnimationView giftAnimationView = (GlobalGiftAnimationView) viewGroup.findViewById(R.id.global_gift_animation_view);
        if (giftImageUrl == null) {
            giftAnimationView.setGiftImage(broadcastBean.info.gid);
        } else {
            giftAnimationView.setGiftImage(giftImageUrl);
        }
        giftAnimationView.globalGiftContent.setText(broadcastBean.getRoomfulString());
        giftAnimationView.setGiftPeopleHead(broadcastBean.user.face,broadcastBean.user.level);
        giftAnimationView.startAnimation();
    }

    private void setGiftPeopleHead(String face,int level) {
        // Loads the sender's face at 150x150 with a placeholder, then lets the level decide the
        // ring and badge around it.
        ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(face), giftPeopleHead, 150, 150, R.mipmap.icon_placeholder_face);
        richBgWithIconView.setFaceBgAndLevelIconByLevel(level);
    }

    public static void clear(ViewGroup viewGroup) {
        // Both a null container and a missing view are ignored, so clear can run at any time.
        if (viewGroup == null) {
            return;
        }
        GlobalGiftAnimationView globalGiftAnimationView = (GlobalGiftAnimationView) viewGroup.findViewById(R.id.global_gift_animation_view);
        if (globalGiftAnimationView != null) {
            globalGiftAnimationView.cancelAnimation();
        }
    }
}
