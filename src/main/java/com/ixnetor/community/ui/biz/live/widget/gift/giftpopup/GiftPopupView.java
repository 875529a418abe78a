/*
 * A popup view that shows who sent a gift, its image and name, and animates the gift count.
 * Callers fill it through the setters and then call setGiftNum, which picks one of two count
 * animations by sendtype: a digit animator built by GiftNumAnimView when sendtype is 1, or a scale
 * and alpha pulse on giftNumView otherwise. Both paths wrap the caller's listener in
 * GiftAnimatorListener. That wrapper starts the award animation when the count starts. When the
 * count ends and special is not -1, it plays a fireworks frame animation centred on the count and
 * forwards the caller's end callback 950 ms later. currentAnimator, the effect views and the award
 * animators are shared state that cancelLastAnimator and onDetachedFromWindow stop or reset.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.giftpopup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.AndroidUrlUtils;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.CommonAnimationController;
import com.ixnetor.community.ui.biz.live.widget.boomPrize.BoomPrizeView;
import com.ixnetor.community.ui.biz.live.widget.gift.GiftNumAnimView;
import com.ixnetor.community.ui.widget.RichBgWithIconView;
import com.ixnetor.community.ui.widget.StrokeTextView;
import com.ixnetor.community.util.LevelManagerUtils;
import com.ixnetor.community.util.MessageRecevieUtil;
import com.ixnetor.community.util.UiTool;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GiftPopupView extends FrameLayout {
    private Context context;

    private TextView tvFrom;
    private SimpleDraweeView ivGift;
    private RichBgWithIconView richBgView;
    private BoomPrizeView bp_award_big;
    private TextView tv_award_small;
    private YzImageView ivHead;
    private TextView tvGiftName;
    private StrokeTextView tvOperator;
    private StrokeTextView giftNumView;
    private View gift_num_ani;
    private View contentRootView;
    private ImageView giftBg;
    private YzImageView ivGfEffect;
    private YzImageView ivSpecialEffect;
    private RelativeLayout rlEffect;
    private GiftNumAnimView mGiftNumAnimView;

    /**
     * -1 means no colour style has been applied yet, 0 means normal colours and 1 means special
     * colours; only changeGiftNumStyleTo writes it.
     */
    private int giftNumStyle = -1;
    private int[] normalGradientColors;
    private int[] specialGradientColors;
    private int normalStrokeColor;
    private int specialStrokeColor;
    /**
     * The last gift image URL loaded, so setGiftUrl can skip reloading the same image.
     */
    private String lastUrl;

    /**
     * The scale-in on ivSpecialEffect, started only when special is 1.
     */
    private Animator specialEffectAnimator;
    /**
     * The count animator most recently started by setGiftNum; the next call cancels it if it is
     * still running.
     */
    private Animator currentAnimator;
    /**
     * 大奖或者小奖等动画控制类
     */
    private CommonAnimationController controller;
    /**
     * Kept so a small award can be skipped while a big one runs, and so both can be ended on
     * detach.
     */
    private Animator lastBigAwardAnimation;
    private Animator lastSmallAwardAnimation;

    static {
        AndroidUrlUtils.getAssetFileUrl("gf_fireworks.gif");
    }

    public GiftPopupView(Context context) {
        super(context);
        init(context);
    }

    public GiftPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        // Inflating with this view as root adds the layout's children directly, so the
        // findViewById calls below resolve against them.
        LayoutInflater.from(context).inflate(R.layout.view_gift_popup, this);
        tvFrom = (TextView) findViewById(R.id.tv_from);
        ivGift = (SimpleDraweeView) findViewById(R.id.iv_gift);
        richBgView = (RichBgWithIconView) findViewById(R.id.rich_bg);
        bp_award_big = (BoomPrizeView) findViewById(R.id.tv_award_big);
        tv_award_small = (TextView) findViewById(R.id.tv_award_small);
        ivHead = (YzImageView) findViewById(R.id.iv_head);
        tvGiftName = (TextView) findViewById(R.id.tv_gift_name);
        tvOperator = (StrokeTextView) findViewById(R.id.tv_operator);
        giftNumView = (StrokeTextView) findViewById(R.id.gift_num);
        gift_num_ani = findViewById(R.id.gift_num_ani);
        contentRootView = findViewById(R.id.rl_content);
        giftBg = (ImageView) findViewById(R.id.gift_bg);
        rlEffect = (RelativeLayout) findViewById(R.id.rl_effect);
        ivGfEffect = (YzImageView) findViewById(R.id.gf_effect);
        ivSpecialEffect = (YzImageView) findViewById(R.id.iv_special_effect);
        mGiftNumAnimView = (GiftNumAnimView) findViewById(R.id.gift_num_multi);
        // Registers mGiftNumAnimView as the AnimationListener, so it is notified at the end of
        // every count animation that has a wrapped listener.
        setAnimationListener(mGiftNumAnimView);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/lantingBlockNumber.ttf");
        tvOperator.setTypeface(typeface);
        giftNumView.setTypeface(typeface);


        initColor();

        // The view starts hidden; setVisible(true) is needed before the text and gift image show.
        setVisible(false);
    }

    private void initColor() {
        normalGradientColors = new int[2];
        specialGradientColors = new int[2];
        normalGradientColors[0] = ResourcesCompat.getColor(getResources(), R.color.gift_num_gradient1_from, context
                .getTheme());
        normalGradientColors[1] = ResourcesCompat.getColor(getResources(), R.color.gift_num_gradient1_to, context
                .getTheme());
        specialGradientColors[0] = ResourcesCompat.getColor(getResources(), R.color.gift_num_gradient2_from,
                context.getTheme());
        specialGradientColors[1] = ResourcesCompat.getColor(getResources(), R.color.gift_num_gradient2_to,
                context.getTheme());
        normalStrokeColor = ResourcesCompat.getColor(getResources(), R.color.gift_num_stroke1, context.getTheme());
        specialStrokeColor = ResourcesCompat.getColor(getResources(), R.color.gift_num_stroke2, context.getTheme());
    }

    public void setNewer(boolean isNewer) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        for (Animator animator : animatorMap.values()) {
            animator.cancel();
        }
        // Removing animationDismiss stops a pending hide from running after detach; the award
        // animations are ended rather than cancelled, so they jump to their final values.
        cancelLastAnimator();
        ivGfEffect.removeCallbacks(animationDismiss);
        if (lastBigAwardAnimation != null && lastBigAwardAnimation.isRunning()) {
            lastBigAwardAnimation.end();
        }
        if (lastSmallAwardAnimation != null && lastSmallAwardAnimation.isRunning()) {
            lastSmallAwardAnimation.end();
        }
    }

    public void setFrom(CharSequence from, int level) {
        // The sender text is always coloured by level, but the level background and icon are left
        // unchanged while isCalling() is true.
        LevelManagerUtils.getInstance().updateLevelUiColor(level, tvFrom, false);
        if (!MessageRecevieUtil.getInstance().isCalling()) {
            richBgView.setFaceBgAndLevelIconByLevel(level);
        }
        tvFrom.setText(from);
    }

    /**
     * 礼物的url,一般目前上对应的是gif图片
     */
    public void setGiftUrl(String url) {
        // The image is reloaded only when the URL differs ignoring case; with both lastUrl and url
        // null it loads every time, because lastUrl stays null.
        if (lastUrl == null || !lastUrl.equalsIgnoreCase(url)) {
            ImageLoaderHelper.getInstance().loadGifImage(ivGift, UiTool.getSrcPic(url), R.mipmap
                    .icon_gift_placehold, null);
            lastUrl = url;
        }
    }

    public void setHeadUrl(String url) {
        ImageLoaderHelper.getInstance().showSmallImage(url, ivHead);
    }

    public void setGiftName(CharSequence name) {
        // Prefixes the send_one_blank string resource to the gift name.
        tvGiftName.setText(getContext().getString(R.string.send_one_blank) + name);
    }

    /**
     * @param gift 礼物信息
     * @param root 段位
     * @param award  彩钻数量
     */
    public void setGiftNum(UserGiftBean gift, int root, int special, int award, AnimatorListenerAdapter listener) {
        gift.getKey();
        // Clamps root to 4..6 and shifts it to 0..2: root 9 gives 2, root 1 gives 0, and root 5
        // gives 1.
        int tRoot = Math.max(4, Math.min(6, root)) - 4;
        // 这里先把之前的捋完
        cancelLastAnimator();
        // Uses the raw root, not tRoot: 6 selects normal colours, 4 or 5 special colours, and any
        // other value keeps the current style.
        updateGiftNumStyle(root);
        // Both count views are cleared so digits from the previous gift never show, whichever path
        // runs below.
        mGiftNumAnimView.clear();
        giftNumView.setText("");
        // sendtype 1 animates gift.getGifnum() in the digit view; any other sendtype shows
        // gift.num as plain text with a pulse.
        if (gift.sendtype == 1) {
            startNumberAnim(gift.getGifnum(), gift.getVipLevel(), special, listener, award, gift.sendtype);
        } else {
            giftNumView.setVisibility(VISIBLE);
            giftNumView.setText(String.valueOf(gift.num));
            startAccumulateAnim(tRoot, special, listener, award, gift.sendtype);
        }
    }

    private void startNumberAnim(int num, int rootVip, int special, Animator.AnimatorListener listener, int award, int sendtype) {
        mGiftNumAnimView.setVisibility(VISIBLE);
        Animator animator = mGiftNumAnimView.makeViewAndGetAnimator(num, rootVip, 300L);
        // With a null listener, no award animation, fireworks effect or AnimationListener callback
        // happens for this count.
        if (listener != null) {
            GiftAnimatorListener realListener = new GiftAnimatorListener(special, listener, award, sendtype);
            animator.addListener(realListener);
        }
        currentAnimator = animator;
        animator.start();
    }

    /**
     * Forwards only onAnimationEnd to the caller's listener; the caller's onAnimationStart is not
     * forwarded.
     */
    private class GiftAnimatorListener extends AnimatorListenerAdapter {
        private int special;
        private int award;
        private int sendType;
        private Animator.AnimatorListener listener;

        public GiftAnimatorListener(int special, Animator.AnimatorListener listener, int award, int sendType) {
            this.special = special;
            this.award = award;
            this.listener = listener;
            this.sendType = sendType;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            super.onAnimationStart(animation);
            // An award of 0 or less starts no award animation.
            if (award > 0) {
                awardAnimationStart(award);
            }
        }

        /**
         * {@inheritDoc}
         *
         * @param animation The animation which reached its end.
         */
        @Override
        public void onAnimationEnd(Animator animation) {
            // special -1 forwards the end at once; any other value first plays the effects and
            // forwards the end after a delay.
            if (special != -1) {
                // Inside this branch delay is always 950 ms, the same time after which
                // animationDismiss hides the fireworks.
                long delay = 0L;
                if (special != -1) {
                    delay = 950L;
                }
                // The effect is centred on the plain count view, or on gift_num_ani when the digit
                // view was used.
                View rootView = giftNumView;
                if (sendType == 1) {
                    rootView = gift_num_ani;
                }
                // 让特效层水平居中于数字
                MarginLayoutParams layoutParams = (MarginLayoutParams) rlEffect.getLayoutParams();
                // Reads laid-out positions, so the views must already be measured; for example
                // left 200, width 80 and effect width 120 give 200 + 40 - 60 = 180.
                layoutParams.leftMargin = rootView.getLeft() + rootView.getWidth() / 2 - rlEffect.getWidth() / 2;
                rlEffect.setLayoutParams(layoutParams);
                if (special != -1) {
                    ivGfEffect.setVisibility(VISIBLE);
                    // Assumes the effect image holds an AnimationDrawable. Any earlier pending
                    // hide is removed first so it cannot cut this run short, and setOneShot(true)
                    // makes the frames play once.
                    final AnimationDrawable effectFrameAnimation = (AnimationDrawable) (ivGfEffect.getDrawable());
                    ivGfEffect.removeCallbacks(animationDismiss);
                    ivGfEffect.postDelayed(animationDismiss, 950L);
                    effectFrameAnimation.setOneShot(true);
                    effectFrameAnimation.start();
                }
                // Only special 1 adds the scale-in, from 0 to 1 over 400 ms after a 100 ms delay.
                if (special == 1) {
                    ivSpecialEffect.setVisibility(VISIBLE);

                    ivSpecialEffect.setScaleX(0f);
                    ivSpecialEffect.setScaleY(0f);
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(ivSpecialEffect, "scaleX", 0f, 1f);
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(ivSpecialEffect, "scaleY", 0f, 1f);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.setDuration(400);
                    animatorSet.playTogether(scaleX, scaleY);
                    animatorSet.setStartDelay(100);
                    specialEffectAnimator = animatorSet;
                    specialEffectAnimator.start();
                }
                // getHandler() is null when the view is not attached; in that case the caller's
                // end callback is not posted.
                final Handler handler = getHandler();
                if (handler != null) {
                    LogUtils.i("延迟的毫秒数：" + Math.max(0L, delay));
                    handler.postDelayed(() -> listener.onAnimationEnd(animation), Math.max(0L, delay));
                }
            } else {
                listener.onAnimationEnd(animation);
            }
            // Notified straight away, even when the caller's callback is still delayed.
            if (animationListener != null) {
                animationListener.animationEnd();
            }
        }
    }

    private void cancelLastAnimator() {
        if (currentAnimator != null && currentAnimator.isRunning()) {
            currentAnimator.cancel();
        }
        // Stops the fireworks frames and hides both effect views, so a new count starts with no
        // effect showing.
        AnimationDrawable drawable = (AnimationDrawable) ivGfEffect.getDrawable();
        if (drawable != null && drawable.isRunning()) {
            drawable.stop();
        }
        if (specialEffectAnimator != null && specialEffectAnimator.isRunning()) {
            specialEffectAnimator.cancel();
        }
        if (ivSpecialEffect.getVisibility() == VISIBLE) {
            ivSpecialEffect.setVisibility(GONE);
        }
        if (ivGfEffect.getVisibility() == VISIBLE) {
            ivGfEffect.setVisibility(GONE);
        }
    }

    /**
     * Because the -1 check is covered by the != test, this restyles only when the target style
     * differs from the current one.
     */
    private void updateGiftNumStyle(int root) {
        switch (root) {
            case 6:
                if (giftNumStyle != 0 || giftNumStyle == -1) {
                    changeGiftNumStyleTo(0);
                }
                break;

            case 4:
            case 5:
                if (giftNumStyle != 1 || giftNumStyle == -1) {
                    changeGiftNumStyleTo(1);
                }
                break;

            default:
                break;
        }
    }

    /**
     * The count and the operator get the same stroke and gradient, so they always match;
     * giftNumStyle records the chosen style.
     */
    private void changeGiftNumStyleTo(int style) {
        if (style == 0) {
            giftNumView.setStrokeColor(normalStrokeColor);
            giftNumView.setGradientColor(normalGradientColors);
            tvOperator.setStrokeColor(normalStrokeColor);
            tvOperator.setGradientColor(normalGradientColors);
        } else if (style == 1) {
            giftNumView.setStrokeColor(specialStrokeColor);
            giftNumView.setGradientColor(specialGradientColors);
            tvOperator.setStrokeColor(specialStrokeColor);
            tvOperator.setGradientColor(specialGradientColors);
        }
        giftNumStyle = style;
    }

    /**
     * Hides the fireworks 950 ms after they start; the callback is removed before reposting and on
     * detach.
     */
    private Runnable animationDismiss = new Runnable() {
        @Override
        public void run() {
            ivGfEffect.setVisibility(GONE);
        }
    };

    private Map<String, Animator> animatorMap = new ConcurrentHashMap<>();

    /**
     * @param special  礼物分类 {-1:普通，0：大型礼物；1：特殊礼物}
     * @param listener 动画结束回调
     * @param sendType 礼物发送模式
     */
    private void startAccumulateAnim(int rootVip, int special, final Animator.AnimatorListener listener, int award, int sendType) {
        ObjectAnimator animator;

        // The keyframes spread evenly over 300 ms: scale goes 2.5, 0.2, 2.2, 1 and alpha goes 1,
        // 0.2, 1, ending at natural size and full opacity.
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 2.5f, 0.2f, 2.2f, 1f);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", 2.5f, 0.2f, 2.2f, 1f);
        PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0.2f, 1f);
        animator = ObjectAnimator.ofPropertyValuesHolder(giftNumView, pvhX, pvhY, pvhAlpha);

        animator.setDuration(300L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        if (listener != null) {
            GiftAnimatorListener realListener = new GiftAnimatorListener(special, listener, award, sendType);
            animator.addListener(realListener);
        }
        currentAnimator = animator;
        animator.start();
    }

    /**
     * Hiding also hides both effect views, but showing does not bring them back; only
     * GiftAnimatorListener makes them visible, and the digit view is never touched here.
     */
    public void setVisible(boolean visible) {
        if (visible) {
            tvFrom.setVisibility(VISIBLE);
            tvGiftName.setVisibility(VISIBLE);
            giftNumView.setVisibility(VISIBLE);
            tvOperator.setVisibility(VISIBLE);
            ivGift.setVisibility(VISIBLE);
        } else {
            tvFrom.setVisibility(GONE);
            tvGiftName.setVisibility(GONE);
            giftNumView.setVisibility(GONE);
            tvOperator.setVisibility(GONE);
            ivGift.setVisibility(GONE);
            ivGfEffect.setVisibility(GONE);
            ivSpecialEffect.setVisibility(GONE);
        }
    }

    public View getContentRootView() {
        return contentRootView;
    }

    public ImageView getGiftBg() {
        return giftBg;
    }

    /**
     * @param award 彩钻数量
     */
    public void awardAnimationStart(int award) {
        // The controller is created on first use.
        if (controller == null) {
            controller = new CommonAnimationController();
        }

        // A big award cancels a running small one, hides the small text with alpha 0 and then
        // plays. A small award is dropped while a big one runs: 150 plays big, and a 50 arriving
        // during it is skipped.
        if (isBigAward(award)) {
            if (lastSmallAwardAnimation != null && lastSmallAwardAnimation.isRunning()) {
                lastSmallAwardAnimation.cancel();
            }
            tv_award_small.setAlpha(0f);
            bp_award_big.setAwardType(1);
            lastBigAwardAnimation = controller.getBigAwardAnimation(bp_award_big, award);
            lastBigAwardAnimation.start();
        } else {
            if (lastBigAwardAnimation != null && lastBigAwardAnimation.isRunning()) {
                return;
            }
            lastSmallAwardAnimation = controller.getSmallAward(tv_award_small, award);
            lastSmallAwardAnimation.start();
        }
    }

    /**
     * Replaces the single listener; init sets it to mGiftNumAnimView, so a call here takes over
     * from it.
     */
    public void setAnimationListener(AnimationListener listener) {
        animationListener = listener;
    }

    private AnimationListener animationListener;

    /**
     * The threshold is inclusive: 100 counts as big and 99 as small.
     */
    private boolean isBigAward(int award) {
        return award >= 100;
    }

    /**
     * Called by GiftAnimatorListener each time a count animation ends.
     */
    public interface AnimationListener {
        void animationEnd();
    }
}
