/*
 * Lays out five children by index: 0 at the top left, 1 to its right with bottoms aligned, 2 under
 * 0, 3 to the right of 2, and 4 under 2. onMeasure picks up the children and records the measure
 * specs, and each layout method stores the edges it computes in fields that later methods read, so
 * the call order in layoutChildren matters. requestLayout and the public layout methods let
 * callers reposition single children, the viewer list above all, outside a normal layout pass.
 */
package com.ixnetor.community.ui.biz.live.widget.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ScreenUtils;

public class LiveTopViewGroup extends ViewGroup {
    /**
     * Set in onMeasure from children 1 and 3; null until the first measure.
     */
    public View recycler_view_viewer;
    public View broadcast_view;

    private View anchor_view,tv_zhai_quan_count, heat_num_view;
    private int anchorViewRight, anchorViewLeft, anchorViewTop, anchorViewBottom;
    private int viewerViewRight, viewerViewLeft, viewerViewTop, viewerViewBottom;
    private int zhaiQuanCountRight, zhaiQuanCountLeft, zhaiQuanCountTop, zhaiQuanCountBottom;
    private int broadcastViewRight, broadcastViewLeft, broadcastViewTop, broadcastViewBottom;
    private int HeatViewRight, HeatViewLeft, HeatViewTop, HeatViewBottom;
    /**
     * Last specs passed to onMeasure; both stay 0 until then, which requestLayout uses to tell
     * whether a measure has happened.
     */
    private int widthMeasureSpec, heightMeasureSpec;

    public LiveTopViewGroup(Context context) {
        super(context);
    }

    public LiveTopViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Children are positioned here on size change, and again in onLayout.
        layoutChildren();
    }

    @Override
    public void requestLayout() {
        LogUtils.i("LiveTopViewGroup:requestLayout：" + widthMeasureSpec + " heightMeasureSpec：" + heightMeasureSpec);

        // once measured, the viewer list is also laid out again right away alongside a full layout pass
        if (widthMeasureSpec == 0 || heightMeasureSpec == 0) {
            super.requestLayout();
        } else {
            super.requestLayout();
            layoutViewerRecyclerView();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Needs at least five children in this order; with fewer, getChildAt returns null and the
        // margin lookups below throw.
        anchor_view = getChildAt(0);
        recycler_view_viewer = getChildAt(1);
        tv_zhai_quan_count = getChildAt(2);
        broadcast_view = getChildAt(3);
        heat_num_view = getChildAt(4);

        this.widthMeasureSpec = widthMeasureSpec;
        this.heightMeasureSpec = heightMeasureSpec;

        measureChildren(this.widthMeasureSpec, this.heightMeasureSpec);

        MarginLayoutParams anchorLayoutParams = (MarginLayoutParams) anchor_view.getLayoutParams();
        MarginLayoutParams zhaiQuanLayoutParams = (MarginLayoutParams) tv_zhai_quan_count.getLayoutParams();
        MarginLayoutParams heatNumLayoutParams = (MarginLayoutParams) heat_num_view.getLayoutParams();

        // Height stacks only children 0, 2 and 4 with their top margins, e.g. 10 + 40 + 4 + 20 + 4
        // + 16 = 94 px; the viewer list and broadcast view sit beside these and add nothing.
        int anchorHeight = anchorLayoutParams.topMargin + anchor_view.getMeasuredHeight()
                + zhaiQuanLayoutParams.topMargin + tv_zhai_quan_count.getMeasuredHeight()
                + heatNumLayoutParams.topMargin + heat_num_view.getMeasuredHeight();

        // Width is always the screen width, matching the right edges that later layout methods
        // take from ScreenUtils.
        setMeasuredDimension(ScreenUtils.getScreenWidth(getContext()), anchorHeight);
    }

    /**
     * Anchor first, since the viewer list, count and broadcast read its edges; count before
     * broadcast and heat, which read the count's edges.
     */
    private void layoutChildren() {
        layoutAnchorView();
        layoutViewerRecyclerView();
        layoutZhaiQuanCount();
        layoutBroadcastView();
        layoutHeatView();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren();
    }

    private void layoutAnchorView() {
        MarginLayoutParams layoutParams = (MarginLayoutParams) anchor_view.getLayoutParams();
        anchorViewLeft = layoutParams.leftMargin;
        anchorViewTop = layoutParams.topMargin;
        anchorViewRight = anchorViewLeft + anchor_view.getMeasuredWidth();
        anchorViewBottom = anchorViewTop + anchor_view.getMeasuredHeight();

        anchor_view.layout(anchorViewLeft, anchorViewTop, anchorViewRight, anchorViewBottom);
    }

    public void layoutViewerRecyclerView() {
        MarginLayoutParams layoutParams = (MarginLayoutParams) recycler_view_viewer.getLayoutParams();
        // Reads anchorViewRight and anchorViewBottom from the last layoutAnchorView; before that
        // they are 0.
        viewerViewLeft = anchorViewRight + layoutParams.leftMargin;
        viewerViewRight = ScreenUtils.getScreenWidth(getContext()) - layoutParams.rightMargin;
        viewerViewBottom = anchorViewBottom;
        // Re-measured with the stored specs so its current height is used even when called outside
        // onMeasure, as requestLayout does.
        measureChild(recycler_view_viewer,widthMeasureSpec, heightMeasureSpec);
        // Bottom-aligned with the anchor: bottom 50 and measured height 30 give a top of 20.
        viewerViewTop = viewerViewBottom - recycler_view_viewer.getMeasuredHeight();

        recycler_view_viewer.layout(viewerViewLeft, viewerViewTop, viewerViewRight, viewerViewBottom);
        LogUtils.i("LiveTopViewGroup viewerViewLeft：" + viewerViewLeft);
        LogUtils.i("LiveTopViewGroup viewerViewTop：" + viewerViewTop);
        LogUtils.i("LiveTopViewGroup viewerViewRight：" + viewerViewRight);
        LogUtils.i("LiveTopViewGroup viewerViewBottom：" + viewerViewBottom);
    }

    public void layoutZhaiQuanCount() {
        MarginLayoutParams layoutParams = (MarginLayoutParams) tv_zhai_quan_count.getLayoutParams();
        zhaiQuanCountLeft = anchorViewLeft;
        zhaiQuanCountTop = anchorViewBottom + layoutParams.topMargin;
        zhaiQuanCountRight = zhaiQuanCountLeft + tv_zhai_quan_count.getMeasuredWidth();
        zhaiQuanCountBottom = zhaiQuanCountTop + tv_zhai_quan_count.getMeasuredHeight();
        tv_zhai_quan_count.layout(zhaiQuanCountLeft, zhaiQuanCountTop, zhaiQuanCountRight, zhaiQuanCountBottom);
    }

    public void layoutBroadcastView() {
        MarginLayoutParams layoutParams = (MarginLayoutParams) broadcast_view.getLayoutParams();

        // Starts right of the count view; its top is measured from the anchor's bottom with its
        // own top margin, so it sits on the count's row.
        broadcastViewLeft = zhaiQuanCountRight + layoutParams.leftMargin;
        broadcastViewTop = anchorViewBottom + layoutParams.topMargin;
        // The right edge is the screen's right edge minus the right margin, whatever the measured
        // width.
        broadcastViewRight = ScreenUtils.getScreenWidth(getContext()) - layoutParams.rightMargin;
        broadcastViewBottom = broadcastViewTop + broadcast_view.getMeasuredHeight();

        broadcast_view.layout(broadcastViewLeft, broadcastViewTop, broadcastViewRight, broadcastViewBottom);
    }

    private void layoutHeatView() {
        MarginLayoutParams layoutParams = (MarginLayoutParams) heat_num_view.getLayoutParams();

        // The left edge follows the count view and the top sits below it, so this must run after
        // layoutZhaiQuanCount.
        HeatViewLeft = zhaiQuanCountLeft;
        HeatViewTop = zhaiQuanCountBottom+layoutParams.topMargin;
        HeatViewRight = HeatViewLeft + heat_num_view.getMeasuredWidth();
        HeatViewBottom = HeatViewTop + heat_num_view.getMeasuredHeight();

        heat_num_view.layout(HeatViewLeft, HeatViewTop, HeatViewRight, HeatViewBottom);
    }
}
