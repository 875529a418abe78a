/*
 * Renders one gift notice row: the sender avatar, a line made of the sender and the gift name with
 * the nickname tinted by level and an optional level icon, and an "X<count>" counter. setGiftNum
 * refreshes the row through update. For counts above 1 it then runs a chained pulse on the
 * counter: a 125 ms shrink from 1.3 to 0.1 with a fade-in, a 125 ms grow from 0.1 to 1.2, then one
 * 100 ms settle from 1.2 to 1. Each stage is built once, stored in animatorMap under its scale
 * pair, and restarted on later calls.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.giftpopup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.constant.RoomConstants;
import com.ixnetor.community.ui.widget.RichBgWithIconView;
import com.ixnetor.community.ui.widget.UrlImageSpan;
import com.ixnetor.community.ui.widget.VerticalCenterImageSpan;
import com.ixnetor.community.util.LevelManagerUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GiftUserBarView extends LinearLayout {

    private UserGiftBean giftBean;
    private YzImageView ivHead;
    private TextView textView;
    private TextView tvNum;
    /**
     * Last stage started by either play method; setGiftNum cancels it when a new count arrives
     * mid-pulse.
     */
    private Animator currentAnimator;
    /**
     * True only while setGiftNum is cancelling currentAnimator; the chained listeners check it and
     * return early.
     */
    private boolean cancelingAnimator;
    /**
     * Built stage animators keyed by getKey, e.g. "1.3-0.1" for the first stage.
     */
    private Map<String, Animator> animatorMap = new ConcurrentHashMap<>();

    public GiftUserBarView(Context context) {
        super(context);
        init(context);
    }

    public GiftUserBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_user_bar, this);
        RichBgWithIconView headView = (RichBgWithIconView) findViewById(R.id.head_view);
        ivHead = (YzImageView) findViewById(R.id.iv_head);
        textView = (TextView) findViewById(R.id.tv_from);
        tvNum = (TextView) findViewById(com.ixnetor.community.R.id.tv_num);
    }

    public UserGiftBean getGiftBean() {
        return giftBean;
    }

    public void setGiftNum(UserGiftBean userGiftBean) {
        update(userGiftBean);
        if (userGiftBean.getNum() > 1) {//大于1显示动画
            // cancel() fires the end callbacks synchronously, so the flag is raised around it;
            // without it the cancelled chain would start its next stage on top of the new pulse.
            if (currentAnimator != null && currentAnimator.isRunning()) {
                cancelingAnimator = true;
                currentAnimator.cancel();
                cancelingAnimator = false;
            }
            // The stages are ordered only by callbacks: each next stage starts from the previous
            // listener's onAnimationEnd, not from a start delay.
            firstPlayAniamtor(1.3f, 0.1f, 125, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (cancelingAnimator) {
                        return;
                    }
                    playAnimator(0.1f, 1.2f, 125, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (cancelingAnimator) {
                                return;
                            }
                            // A single step (totalNum 1, threshold 0) from 1.2 back to 1, with no
                            // final listener.
                            playAnimator(1, 0, 0, 1.2f, 1, null);
                        }
                    });
                }
            });

        }
    }


    /**
     * After this, getGiftBean returns null until the next update or setGiftNum.
     */
    public void resetGiftBean() {
        this.giftBean = null;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        LogUtils.i("setVisibility:" + visibility);
    }

    /**
     * Stores the bean, loads the avatar and builds the text as nickname, then the send_blank
     * string, then the gift name; processColor is given the nickname, so only that part takes the
     * level colour. The bean and its giftBean must be non-null.
     */
    public void update(UserGiftBean userGiftBean) {
        this.giftBean = userGiftBean;
        ImageLoaderHelper.getInstance().showSmallImage(userGiftBean.getFace(), ivHead);
        String senderInfoStr = userGiftBean.getFromNickname() + (getContext().getString(R.string.send_blank)) + userGiftBean.giftBean.giftname;
        SpannableString userSpan =
                StringUtils.processColor(senderInfoStr, new String[]{userGiftBean.getFromNickname()}, new int[]{LevelManagerUtils.getInstance().getColorByLevel(userGiftBean.getVipLevel(), false)});
        if (userGiftBean.getVipLevel() > 0) {
            // The icon span covers the single character right after the nickname, which is the
            // first character of the send_blank text, and is added only for levels above 0.
            UrlImageSpan levelImage = new VerticalCenterImageSpan(textView, LevelManagerUtils.getInstance().getLevelIconByLevelInLocal(userGiftBean.getVipLevel()), LevelManagerUtils.getInstance().getIconUrlByLevel(userGiftBean.getVipLevel()));
            levelImage.setDrawableSize(RoomConstants.ZHAI_LEVEL_ICON_SIZE, RoomConstants.ZHAI_LEVEL_ICON_SIZE);
            userSpan.setSpan(levelImage, userGiftBean.getFromNickname().length(), userGiftBean.getFromNickname().length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        textView.setText(userSpan);
        // Counts of 0 or 1 hide the counter; num 5 shows "X5".
        if (userGiftBean.getNum() > 1) {
            tvNum.setVisibility(VISIBLE);
            tvNum.setText("X" + userGiftBean.getNum());
        } else {
            tvNum.setVisibility(GONE);
        }
    }

    /**
     * Built by float concatenation, so (1.2f, 1) gives "1.2-1.0"; both play methods and the cache
     * share this format.
     */
    private String getKey(float oldScale, float newScale) {
        return oldScale + "-" + newScale;
    }

    /**
     * If the pair is already cached, the stored set is restarted as it is, so duration and
     * listener take effect only when the pair is first built. Both axes scale together with linear
     * timing.
     */
    private void playAnimator(float oldScale, float newScale, long duration, AnimatorListenerAdapter listener) {
        Animator animator = animatorMap.get(getKey(oldScale, newScale));
        if (animator == null) {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(tvNum, "scaleX", oldScale, newScale);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(tvNum, "scaleY", oldScale, newScale);

            AnimatorSet animatorZoom = new AnimatorSet();
            animatorZoom.playTogether(scaleX, scaleY);
            animatorZoom.setDuration(duration);
            animatorZoom.setInterpolator(new LinearInterpolator());
            animatorZoom.addListener(listener);
            animatorMap.put(getKey(oldScale, newScale), animatorZoom);
            animator = animatorZoom;
        }
        animator.start();
        currentAnimator = animator;
    }

    /**
     * Adds a 250 ms alpha fade from 0.2 to 1, and attaches the listener to scaleX. That listener
     * therefore fires when the 125 ms scale ends, while the fade is still running.
     */
    private void firstPlayAniamtor(float oldScale, float newScale, long duration, final AnimatorListenerAdapter listener) {
        String key = getKey(oldScale, newScale);
        Animator animator = animatorMap.get(key);
        if (animator == null) {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(tvNum, "scaleX", oldScale, newScale);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(tvNum, "scaleY", oldScale, newScale);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(tvNum, "alpha", 0.2f, 1f);
            scaleX.setDuration(duration);
            scaleY.setDuration(duration);
            alpha.setDuration(250);

            AnimatorSet animatorAlpha = new AnimatorSet();
            animatorAlpha.playTogether(scaleX, scaleY, alpha);
            animatorAlpha.setInterpolator(new LinearInterpolator());
            scaleX.addListener(listener);
            animatorMap.put(key, animatorAlpha);
            animator = animatorAlpha;
        }
        animator.start();
        currentAnimator = animator;
    }

    /**
     * Plays totalNum steps of 100 ms each. The scales are handed to OnAnimatorListener swapped, so
     * each next step runs back from where the last one ended. Once step reaches totalNum, the
     * final listener gets onAnimationEnd(null).
     */
    private void playAnimator(int totalNum, float threshold, int step, float oldScale, float newScale, AnimatorListenerAdapter listener) {
        if (step >= totalNum) {
            // all steps played
            if (listener != null) {
                listener.onAnimationEnd(null);
            }
            return;
        }
        playAnimator(oldScale, newScale, 100, new OnAnimatorListener(totalNum, threshold, step, newScale, oldScale, listener));
    }

    public void setLottieTypeUserBar(boolean lottieType) {
    }

    /**
     * Per-step callback holding the step count and the next scale pair; it is cached with its
     * stage animator, so index and scaleTo keep their changed values across reuses.
     */
    private class OnAnimatorListener extends AnimatorListenerAdapter {
        private int count;
        private float apertureStep;
        private int index;
        private AnimatorListenerAdapter listener;
        private float scaleFrom;
        private float scaleTo;

        public OnAnimatorListener(int count, float apertureStep, int index, float oldScale, float newScale, AnimatorListenerAdapter listener) {
            this.count = count;
            this.apertureStep = apertureStep;
            this.index = index;
            this.scaleFrom = oldScale;
            this.scaleTo = newScale;
            this.listener = listener;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            //大放大缩小
            if (scaleFrom < scaleTo) {
                // Next step rises: its peak drops by apertureStep, but not below 1.
                scaleTo -= apertureStep;
                if (scaleTo <= 1) {
                    scaleTo = 1;
                }
            } else {
                // Next step falls: its end rises by apertureStep, capped at 1.3. For example, with
                // apertureStep 0.05, a 1→1.2 step leaves scaleFrom 1.2 and scaleTo 1; scaleTo
                // becomes 1.05, so the next step runs 1.2→1.05.
                scaleTo += apertureStep;
                if (scaleTo >= 1.3f) {
                    scaleTo = 1.3f;
                }
            }
            // The pre-increment makes the end check in playAnimator see the number of finished
            // steps.
            playAnimator(count, apertureStep, ++index, scaleFrom, scaleTo, listener);
        }
    }
}
