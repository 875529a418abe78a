/*
 * Shows a prize multiple as a composite view: a layout is inflated into this LinearLayout, holding
 * a RadianTextView for the arced text, a background ImageView that can spin, and a foreground
 * ImageView. setAwardType picks the foreground image and the text's top margin. start reads the
 * awardType last set (0 by default) and chooses between two looks: a static one with longer
 * wrapped text, or a spinning background with the bare multiple plus a suffix. stop hides the
 * whole view and halts the spin.
 */
package com.ixnetor.community.ui.biz.live.widget.boomPrize;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.ixnetor.community.R;

/**
 * 中奖倍数展示控件
 */

public class BoomPrizeView extends LinearLayout {
    private RadianTextView radianTextView;
    private ImageView bgAnimation;
    private ImageView img_boom_prize;
    private Animation animation;
    private View rootView;
    private Context mContext;
    /**
     * Last value passed to setAwardType; start only checks whether it is 2, so 0 and 1 share the
     * spinning branch.
     */
    private int awardType;
    /**
     * Top margin of the arced text in dp; it is converted to pixels only in setTextTopMargin.
     */
    private float textTopMargin = 0;

    public BoomPrizeView(Context context) {
        this(context, null);
    }

    public BoomPrizeView(Context context,
                         @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoomPrizeView(Context context, @Nullable AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.mContext = context;
        initView(attrs);
    }


    public void setAwardType(int awardType) {
        this.awardType = awardType;
        // Unknown types fall to default, which keeps the previous image and margin; awardType is
        // still stored and the margin is still reapplied below.
        switch (awardType) {
            case 0:
                img_boom_prize.setImageResource(R.mipmap.icon_award_myself);
                textTopMargin = 89;
                break;
            case 1:
                img_boom_prize.setImageResource(R.mipmap.bg_boom_prize);
                textTopMargin = 84;
                break;
            case 2:
                img_boom_prize.setImageResource(R.mipmap.award_small_myself);
                textTopMargin = 8.5F;
                break;
            default:
                break;
        }
        setTextTopMargin();
    }

    private void setTextTopMargin() {
        // Reads the text view's current params; the cast requires the parent's params to carry
        // margins.
        MarginLayoutParams layoutParams = (MarginLayoutParams) radianTextView.getLayoutParams();
        int textTopMargin = DensityUtil.dp2px(getContext(), this.textTopMargin);
        layoutParams.topMargin = textTopMargin;
        // Setting the params again, not only mutating them, makes the view request a layout so the
        // new margin takes effect.
        radianTextView.setLayoutParams(layoutParams);
    }

    private void initView(AttributeSet attrs) {
        // Inflating with this as root attaches the layout's children directly to this view, which
        // is why the lookups below can call findViewById on this.
        rootView = View.inflate(mContext, R.layout.view_boom_prize, this);
        radianTextView = (RadianTextView) rootView.findViewById(R.id.tv_boom_prize_multiple);
        bgAnimation = (ImageView) findViewById(R.id.bg_boom_prize);
        img_boom_prize = (ImageView) findViewById(R.id.img_boom_prize);

        // The rotation is loaded once and reused by every start call; the linear interpolator
        // replaces any easing so the spin runs at a constant speed.
        animation = AnimationUtils.loadAnimation(mContext, R.anim.boom_prize_rotate_anim);
        LinearInterpolator interpolator = new LinearInterpolator();
        animation.setInterpolator(interpolator);
    }

    public void start(String multiple) {
        setVisibility(VISIBLE);

        // For type 2 the multiple is wrapped in fixed text and the suffix is emptied, so the arc
        // shows one string over a hidden, still background.
        if (awardType == 2) {
            bgAnimation.setVisibility(INVISIBLE);
            // Clearing is needed because an earlier start under another type may have left the
            // spin running.
            bgAnimation.clearAnimation();
            radianTextView.setMultipleText("\u4e2d" + multiple + "\u500d\u5927\u5956");
            radianTextView.setExtraText("");
        } else {
            bgAnimation.setVisibility(VISIBLE);
            bgAnimation.startAnimation(animation);
            radianTextView.setMultipleText(multiple);
            radianTextView.setExtraText("\u500d");
        }
    }

    /**
     * GONE takes the view out of layout as well as hiding it; clearing the animation keeps the
     * spin from running while hidden.
     */
    public void stop() {
        setVisibility(GONE);
        bgAnimation.clearAnimation();
    }
}
