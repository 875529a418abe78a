/*
 * Builds a rolling number for gift counts. Each decimal digit becomes a ScrollView column holding
 * a vertical stack of digit views from 0 up to that digit, and makeAnimators returns one
 * AnimatorSet that slides every stack upward together; the caller starts it. isAnimating and
 * dataList hold requests that arrive while a run is active, and animationEnd, the GiftPopupView
 * callback, builds the oldest stored number or clears the busy flag.
 */
package com.ixnetor.community.ui.biz.live.widget.gift;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.live.widget.gift.giftpopup.GiftPopupView;
import com.ixnetor.community.ui.widget.StrokeTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:数字连动
 * 每一位数字为一列,由向上滚动的动画展示
 */

public class GiftNumAnimView extends LinearLayout implements GiftPopupView.AnimationListener {
    /**
     * Gradient end points for type 4 and for all other types, loaded once from color resources.
     */
    private int[] normalGradientColors;
    private int[] specialGradientColors;
    private  int normalStrokeColor;
    private  int specialStrokeColor;
    /**
     * Digits of the number, filled ones first by beginAnimation.
     */
    private List<Integer> mDigits = new ArrayList<>();
    /**
     * Height in px of one digit cell; every text view and every translation step uses it.
     */
    private int mHeight;
    private int mPadding;
    private int mStrokeWidth;
    private Typeface tf;
    /**
     * Set on the first build and cleared only when animationEnd finds no waiting request.
     */
    private boolean isAnimating = false;

    private int []data = new int[2];
    /**
     * Waiting (num, type) pairs; animationEnd takes them from the front.
     */
    private List<int[]> dataList = new ArrayList<>();

    public GiftNumAnimView(@NonNull Context context) {
        super(context);
        init();
    }

    public GiftNumAnimView(@NonNull Context context,
                           @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void initColor() {
        normalGradientColors = new int[2];
        specialGradientColors = new int[2];
        normalGradientColors[0] = ResourcesCompat.getColor(getResources(),R.color.gift_num_gradient1_from,getContext().getTheme());
        normalGradientColors[1] = ResourcesCompat.getColor(getResources(),R.color.gift_num_gradient1_to,getContext().getTheme());
        specialGradientColors[0] = ResourcesCompat.getColor(getResources(),R.color.gift_num_gradient2_from,getContext().getTheme());
        specialGradientColors[1] = ResourcesCompat.getColor(getResources(),R.color.gift_num_gradient2_to,getContext().getTheme());
        normalStrokeColor =ResourcesCompat.getColor(getResources(),R.color.gift_num_stroke1, getContext().getTheme());
        specialStrokeColor = ResourcesCompat.getColor(getResources(),R.color.gift_num_stroke2, getContext().getTheme());
    }

    private void init() {
        setOrientation(HORIZONTAL);
        initColor();
        // The font is loaded once per view and reused by every digit cell.
        tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/lantingBlockNumber.ttf");
        mPadding = DensityUtil.dip2px(getContext(), 2);
        mStrokeWidth = DensityUtil.dip2px(getContext(), 1);
        giftNumTypeGradientColors = new int[2];
    }

    /**
     * 创建数字控件并返回对应的动画
     *
     * @param num
     * @param type 为4时使用特殊颜色
     * @param duration
     */

    public Animator makeViewAndGetAnimator(int num, int type, long duration) {
        // Before the first layout the measured height is 0, so 45dp is used instead.
        int measuredHeight = getMeasuredHeight();
        mHeight = measuredHeight != 0 ? measuredHeight : DensityUtil.dip2px(getContext(), 45);
        LogUtils.debug("chenhj, number animator -> mHeight : " + mHeight);
        // The digit columns must exist first, because makeAnimators walks the children to build
        // one animator per column.
        makeViews(num, type);

        return makeAnimators(duration);
    }

    private StrokeTextView makeStrokeTextView(int type) {
        StrokeTextView textView = new StrokeTextView(getContext());
        textView.setTextSize(26);
        textView.setPadding(mPadding, mPadding, mPadding, mPadding);
        textView.setGravity(Gravity.CENTER);
        textView.setGradientOrientation(1);
        textView.setStrokeWidth(mStrokeWidth);
        textView.setTypeface(tf);
        // Type 4 selects the special stroke and gradient; every other type shares the normal pair.
        if (type == 4) {
            textView.setStrokeColor(specialStrokeColor);
            textView.setGradientColor(specialGradientColors);
        } else {
            textView.setStrokeColor(normalStrokeColor);
            textView.setGradientColor(normalGradientColors);
        }
        // Each cell is exactly mHeight tall, which keeps the translation in makeAnimators aligned
        // to whole digits.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, mHeight);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;//child 的显示位置
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * 创建、存数动画被清除掉,故重新入队列
     *
     * @param num
     * @param type
     */
    private void makeViews(int num, int type) {
        // Children, digits and waiting requests are all cleared first, so at most one request is
        // held while a run is active.
        removeAllViews();
        mDigits.clear();
        dataList.clear();
        if (!isAnimating) {
            isAnimating = true;
            beginAnimation(num, type);
        }else{
            //入队列并记录动画
            data[0] = num;
            data[1] = type;
            dataList.add(data);
        }

        LogUtils.debug("yaoshi ------>makeViews,num:"+num);

    }

    private void beginAnimation(int num, int type) {
        LogUtils.debug("yaoshi ------>beginAnimation,num:"+num);
        int tmp = num;
        //取出 个 十 百 千 万...
        while (tmp > 0) {
            int yushu = tmp % 10;
            mDigits.add(yushu);
            tmp = tmp / 10;
        }

        //           0         1
        //           个        十
        //num = 17 [7 , 1]
        for (int i = mDigits.size() - 1; i >= 0; i--) {
            //当前位的数
            int number = mDigits.get(i);

            ScrollView sv = new ScrollView(getContext());
            sv.setVerticalScrollBarEnabled(false);

            LinearLayout ll = new LinearLayout(getContext());
            ll.setOrientation(VERTICAL);
            //绘制数字
            int j = 0;
            // Each column counts from 0 up to its digit, so a column for 7 holds eight cells.
            while (j <= number) {
                // The leading column skips its 0 cell and starts at 1: for 17 the tens column
                // holds only 1 and the ones column holds 0 to 7.
                if (i == mDigits.size() - 1 && j == 0) {//过滤起始为0
                } else {
                    StrokeTextView textView = makeStrokeTextView(type);
                    textView.setText(String.valueOf(j));
                    ll.addView(textView);
                }
                j++;
            }
            sv.addView(ll);
            addView(sv);
        }
    }


    private int[] giftNumTypeGradientColors;

    /**
     * 按类型设置渐变颜色
     *
     * @param popType
     */
    private void setPopType(int popType) {
        int colorStart, colorMiddle, colorEnd;
        switch (popType) {
            case 1:
                colorStart = ResourceUtils.getColor(R.color.gift_pop_gradient_begin_type_1);
                colorEnd = ResourceUtils.getColor(R.color.gift_pop_gradient_end_type_1);
                colorMiddle = ResourceUtils.getColor(R.color.gift_pop_stroke_type_1);

                break;
            case 2:
                colorStart = ResourceUtils.getColor(R.color.gift_pop_gradient_begin_type_2);
                colorEnd = ResourceUtils.getColor(R.color.gift_pop_gradient_end_type_2);
                colorMiddle = ResourceUtils.getColor(R.color.gift_pop_stroke_type_2);

                break;
            case 3:
                colorStart = ResourceUtils.getColor(R.color.gift_pop_gradient_begin_type_3);
                colorEnd = ResourceUtils.getColor(R.color.gift_pop_gradient_end_type_3);
                colorMiddle = ResourceUtils.getColor(R.color.gift_pop_stroke_type_3);

                break;
            default:
                colorStart = ResourceUtils.getColor(R.color.gift_pop_gradient_begin_type_1);
                colorEnd = ResourceUtils.getColor(R.color.gift_pop_gradient_end_type_1);
                colorMiddle = ResourceUtils.getColor(R.color.gift_pop_stroke_type_1);

                break;
        }

        giftNumTypeGradientColors[0] = colorStart;
        giftNumTypeGradientColors[1] = colorEnd;
    }

    /**
     * 绘制N个向上运动的ObjectAnimator,合成AnimatorSet
     *
     * @param duration
     * @return
     */
    private Animator makeAnimators(long duration) {
        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            ScrollView child = (ScrollView) getChildAt(i);
            LinearLayout layout = (LinearLayout) child.getChildAt(0);
            // Travel runs from one cell below rest until the last cell is in view: 8 cells of 45px
            // move from 45 to −315, and a single cell ends at 0.
            int realHeight = mHeight * (layout.getChildCount() - 1);
            LogUtils.debug("chenhj, number animator -> column child : " + layout.getChildCount());
            ObjectAnimator oa = ObjectAnimator.ofFloat(layout, "translationY", mHeight, -realHeight);
            // Each column to the right is 500ms shorter, never under 300ms: with 2000ms, three
            // columns get 2000, 1500 and 1000ms, so lower digits settle first.
            long dur = duration - i * 500L;
            oa.setDuration(dur <= 300 ? 300 : dur);
            animators.add(oa);
        }
        AnimatorSet as = new AnimatorSet();
        // The set's interpolator applies to every column, so each one starts slowly and speeds up.
        as.setInterpolator(new AccelerateInterpolator());
        as.playTogether(animators);
        LogUtils.debug("chenhj, number animator -> animators : " + animators.size());
        return as;
    }

    public void clear() {
        removeAllViews();
    }

    @Override
    public void animationEnd() {
        LogUtils.debug("yaoshi ------>animationEnd");
        // The oldest waiting request has its columns built directly while isAnimating stays true;
        // only an empty queue ends the busy state.
        if(dataList.size()>0){
            int[] tmp_data = dataList.remove(0);
            LogUtils.debug("yaoshi ------>animationEnd,num:"+tmp_data[0]);
            beginAnimation(tmp_data[0],tmp_data[1]);
        } else{
            LogUtils.debug("yaoshi ------>animationEnd,isAnimating:"+isAnimating);
            isAnimating = false;
        }
    }
}
