/*
 * Animates a ten-cell lottery board. A main-thread Handler steps a trail of mask images around the
 * cells, quickly for the first three laps and more slowly after, then settles on the target cell
 * and blinks it before calling the finish listener. Callers must supply the cells with
 * setAwardBgList and the masks with setLuckDrawCurrentType before startAnim2 sets the step counts
 * and starts the timer. Each step resets every cell's background, then drawLuckRect paints the
 * trail from currentLuckNum, totalLuckNum and realityTotalLuckNum.
 */
package com.ixnetor.community.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.LuckDrawItemView;

import java.util.ArrayList;
import java.util.List;

public class LuckDrawHelper {
    private Paint mPaint;//绘制选中的矩形
    private int strokeWidth = 5;
    /**
     * Indexed 0 to 9; the trail wrap logic assumes exactly ten cells.
     */
    private List<LuckDrawItemView> awardBgList;
    private int currentPosition;
    private int mRepeatCount = 3;//重复几次
    /**
     * currentLuckNum counts timer steps from 0; the trail head sits at currentLuckNum % 10.
     */
    private int targetLuckNum = 0, currentLuckNum = 0;
    private int totalLuckNum;
    private int time = 600;//定时器运行时间
    private Handler timerHandler;
    private Runnable timerRunnable;
    /**
     * realityTotalLuckNum is totalLuckNum + 4; the four extra steps let the trail tail close in on
     * the target. targetResource keeps its value between passes of the draw loop.
     */
    private int realityTotalLuckNum = 0, targetResource;
    private List<Integer> maskResourList;
    private int luckDrawCurrentType;//当前处于普通抽奖,还是高级抽奖
    private List<Integer> luckDrawEndAnimaList;
    /**
     * True from startAnim2 until the end animation finishes with a listener set.
     */
    private boolean isLuckDrawState = false;
    private LuckDrawFinishListener luckDrawFinishListener;

    public LuckDrawHelper()
    {
        init();
    }

    /**
     * 初始化数据
     */
    public void setAwardBgList(List<LuckDrawItemView> awardBgList)
    {
        this.awardBgList = awardBgList;
    }

    public void setItemBg(int type)
    {
        try {
            // Type 2 selects the senior background and any other value the novice one; exceptions,
            // such as a list that was never set, are only logged.
            luckDrawCurrentType = type;
            for (LuckDrawItemView luckDrawItemView : awardBgList) {
                if (type == 2) {
                    luckDrawItemView.setIvAwardBg(R.mipmap.icon_senior_luck_draw_award_list_item_bg);
                } else {
                    luckDrawItemView.setIvAwardBg(R.mipmap.icon_novice_luck_draw_award_list_item_bg);
                }
            }
        } catch (Exception e) {
            Log.e("LuckDrawHelper", "setItemBg failed", e);
        }

    }

    /**
     * Replaces the mask lists with those of the given type. drawLuckRect reads maskResourList by
     * trail position.
     */
    public void setLuckDrawCurrentType(int luckDrawCurrentType)
    {
        this.luckDrawCurrentType = luckDrawCurrentType;
        maskResourList.clear();
        luckDrawEndAnimaList.clear();
        // Type 1 selects the novice masks and any other value the senior ones. Five masks run from
        // 60 to 100 and are indexed by trail position. The end list alternates the 100 and 60
        // masks.
        if (luckDrawCurrentType == 1) {
            maskResourList.add(R.mipmap.icon_novice_luck_draw_item_trans60_mask);
            maskResourList.add(R.mipmap.icon_novice_luck_draw_item_trans70_mask);
            maskResourList.add(R.mipmap.icon_novice_luck_draw_item_trans80_mask);
            maskResourList.add(R.mipmap.icon_novice_luck_draw_item_trans90_mask);
            maskResourList.add(R.mipmap.icon_novice_luck_draw_item_trans100_mask);
            luckDrawEndAnimaList.add(R.mipmap.icon_novice_luck_draw_item_trans100_mask);
            luckDrawEndAnimaList.add(R.mipmap.icon_novice_luck_draw_item_trans60_mask);

        } else {
            maskResourList.add(R.mipmap.icon_senior_luck_draw_item_trans60_mask);
            maskResourList.add(R.mipmap.icon_senior_luck_draw_item_trans70_mask);
            maskResourList.add(R.mipmap.icon_senior_luck_draw_item_trans80_mask);
            maskResourList.add(R.mipmap.icon_senior_luck_draw_item_trans90_mask);
            maskResourList.add(R.mipmap.icon_senior_luck_draw_item_trans100_mask);
            luckDrawEndAnimaList.add(R.mipmap.icon_senior_luck_draw_item_trans100_mask);
            luckDrawEndAnimaList.add(R.mipmap.icon_senior_luck_draw_item_trans60_mask);
        }
    }

    private void init()
    {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(strokeWidth);
        // Main looper, so each timer step and its view updates run on the UI thread.
        timerHandler = new Handler(Looper.getMainLooper());
        maskResourList = new ArrayList<>();
        luckDrawEndAnimaList = new ArrayList<>();
    }

    private void drawLuckRect()
    {
        int startIndex, endIndex, currentLuckPosition;
        if (currentPosition < 0 || currentPosition >= awardBgList.size())
            return;

        // While the trail is young it grows from cell 0 up to the head: at step 2, cells 0, 1 and
        // 2 get masks 1, 2 and 3.
        if (currentLuckNum <= 4) {
            endIndex = currentPosition;
            startIndex = 0;
        } else {
            // After that the trail is five cells ending at the head, wrapping below zero: head 2
            // gives start 8, covering cells 8, 9, 0, 1 and 2.
            endIndex = 4;
            startIndex = currentPosition - 4;
            if (startIndex < 0) {
                startIndex += 10;
            }
        }

        // In the last four steps the trail shortens so its end stays on the target while the tail
        // advances. For target 7 (total 37, reality 41), step 38 paints cells 4 to 7, step 40
        // cells 6 and 7, and step 41 only cell 7.
        if (currentLuckNum > totalLuckNum) {
            endIndex = realityTotalLuckNum - currentLuckNum;
        }

        Log.i("LuckDrawView34", "startIndex---->" + "0" + "  endIndex--->" + endIndex + " totalLuckNum-->" + totalLuckNum + "  currentLuckNum-->" + currentLuckNum+"  realityTotalLuckNum"+realityTotalLuckNum);


        for (LuckDrawItemView luckDrawItemView : awardBgList) {
            if (luckDrawCurrentType == 2) {
                luckDrawItemView.setIvAwardBg(R.mipmap.icon_senior_luck_draw_award_list_item_bg);
            } else {
                luckDrawItemView.setIvAwardBg(R.mipmap.icon_novice_luck_draw_award_list_item_bg);
            }
        }

        currentLuckPosition = 0;
        // Masks are read from index 1. The fifth cell finds no index 5 and reuses the index-4
        // mask, so the head always gets the last mask.
        for (int i = 0; i <= endIndex; i++) {
            LuckDrawItemView luckDrawItemView = awardBgList.get(startIndex);
            currentLuckPosition = currentLuckPosition + 1;
            if (currentLuckPosition < maskResourList.size()) {
                targetResource = maskResourList.get(currentLuckPosition);
            }
            luckDrawItemView.setIvAwardBg(targetResource);
            startIndex++;
            if (startIndex > 9) {
                startIndex = 0;
            }
        }
    }

    private void setCurrentPosition(int currentPosition)
    {
        this.currentPosition = currentPosition;
        drawLuckRect();
    }


    /**
     * 设置目标参数
     */
    public void startAnim2(int targetLuckNum)
    {
        this.targetLuckNum = targetLuckNum;
        // Three laps of ten plus the target: target 7 gives 37, and step 37 puts the head on 37 %
        // 10 = 7.
        totalLuckNum = mRepeatCount * 10 + this.targetLuckNum;//目标圈数.
        currentLuckNum = 0;
        realityTotalLuckNum = totalLuckNum + 4;
        isLuckDrawState = true;
        luckDrawTimer(realityTotalLuckNum);
    }

    /**
     * 显示抽奖结束动画
     */
    private void showLuckDrawEndAnima()
    {
        // Values 0 to 15 over 1500 ms; value % 2 alternates the 100 and 60 masks on the target
        // cell.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 15).setDuration(1500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                int endAnimaResourPosition = (int) animation.getAnimatedValue();
                endAnimaResourPosition = endAnimaResourPosition % 2;
                LuckDrawItemView luckDrawItemView = awardBgList.get(targetLuckNum);
                Log.i("LuckDrawView77", "endAnimaResourPosition---->" + endAnimaResourPosition + " targetLuckNum--->" + targetLuckNum);
                if (endAnimaResourPosition < luckDrawEndAnimaList.size()) {
                    luckDrawItemView.setIvAwardBg(luckDrawEndAnimaList.get(endAnimaResourPosition));
                }
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                // The draw state is cleared only here, and only when a listener is set.
                if (luckDrawFinishListener != null && isLuckDrawState()) {
                    isLuckDrawState = false;
                    luckDrawFinishListener.onFinish();
                }
            }
        });
        valueAnimator.start();
    }

    private void luckDrawTimer(final int totalLuckNum)
    {
        // The first step runs after 600 ms. Each run draws the current step and schedules the
        // next, so steps 0 through realityTotalLuckNum are all drawn before the end animation.
        timerRunnable = new Runnable() {
            @Override
            public void run()
            {
                int currentPosition;
                currentPosition = currentLuckNum % 10;
                setCurrentPosition(currentPosition);
                Log.i("LuckDrawView66", "totalLuckNum---->" + totalLuckNum + " currentLuckNum--->" + currentLuckNum);
                if (currentLuckNum < realityTotalLuckNum) {
                    currentLuckNum = currentLuckNum + 1;
                    timerHandler.postDelayed(timerRunnable, getTimerTime(currentLuckNum));
                } else {
                    showLuckDrawEndAnima();
                }
            }
        };
        timerHandler.postDelayed(timerRunnable, time);
    }

    private int getTimerTime(int currentGoLuckNum)
    {
        // 70 ms before step 30, 90 ms from then on; for target 7 that is 29 × 70 + 12 × 90 = 3110
        // ms after the first 600 ms.
        return currentGoLuckNum < mRepeatCount * 10 ? 70 : 90;
    }

    public boolean isLuckDrawState()
    {
        return isLuckDrawState;
    }

    public void setLuckDrawFinishListener(LuckDrawFinishListener luckDrawFinishListener)
    {
        this.luckDrawFinishListener = luckDrawFinishListener;
    }

    public interface LuckDrawFinishListener {
        void onFinish();
    }

}
