/*
 * Shows a live room's heat score in a rolling ticker next to a rank badge, and can temporarily
 * swap that for a broadcast message row. setRankNumber feeds the badge and ticker, and
 * setHeatNumStr switches to the message row. As a listener on an animator, onAnimationEnd switches
 * back and unregisters itself, so the same listener does not fire for later runs of that animator.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixnetor.common.ui.CharRollingView.TickerView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.room.HeatRank;
import com.ixnetor.community.ui.widget.YzTextView;

public class HeatNumView extends FrameLayout implements Animator.AnimatorListener {

    private TickerView tv_heat_degree;
    /**
     * 播报
     */
    private LinearLayout ly_move;
    /**
     * 热度排名
     */
    private LinearLayout ly_heat_num;
    private YzTextView tv_content;
    private HeatDegreeView heat_degree_view;


    public HeatNumView(@NonNull Context context) {
        super(context);
        init();
    }

    public HeatNumView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_heat_rank_number, this);
        tv_heat_degree = (TickerView) findViewById(R.id.tv_heat_degree);
        ly_move = (LinearLayout) findViewById(R.id.ly_move);
        ly_heat_num = (LinearLayout) findViewById(R.id.ly_heat_num);
        // The fully qualified R points to the same app resources as the imported R.
        tv_content = (YzTextView) findViewById(com.ixnetor.community.R.id.tv_content);
        // createFromAsset throws if the font file is missing from assets, so the view cannot be
        // inflated without it.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(),"fonts/pkScoreProgressText.ttf");
        tv_heat_degree.setTypeface(tf);
        heat_degree_view = (HeatDegreeView) findViewById(R.id.heat_degree_view);

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public void setRankNumber(HeatRank heatRankBean) {
        // The badge shows the rank as "99+" above 99 and blank at 0 or below; the ticker shows the
        // raw score as text.
        heat_degree_view.setRankNum(heatRankBean.rank);
        tv_heat_degree.setText(heatRankBean.score + "");
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Returning to the rank state hides the message row with GONE and brings back the rank
        // row.
        setBroadCastState(false);
        animation.removeListener(this);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    /**
     * The rank row is hidden with INVISIBLE, so it keeps its space while the message shows; the
     * message row is removed with GONE afterwards.
     */
    private void setBroadCastState(boolean isBroadCasting) {
        if (isBroadCasting) {
            ly_heat_num.setVisibility(INVISIBLE);
            ly_move.setVisibility(VISIBLE);
        } else {
            ly_heat_num.setVisibility(VISIBLE);
            ly_move.setVisibility(GONE);
        }

    }


    /**
     * Sets the same visibilities as the broadcasting state, then resets the row to wrap its
     * content, so earlier width changes to the row do not hold, and applies the message
     * background.
     */
    public void setHeatNumStr(String heatNumStr) {
        tv_content.setText(heatNumStr);
        ly_move.setVisibility(VISIBLE);
        ly_heat_num.setVisibility(View.INVISIBLE);
        ly_move.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        ly_move.setBackgroundResource(R.drawable.shape_hotcount_bg2);
    }
}
