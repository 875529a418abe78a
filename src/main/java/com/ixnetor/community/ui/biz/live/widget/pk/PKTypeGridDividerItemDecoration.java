/*
 * Item decoration for a grid RecyclerView. getItemOffsets splits each gap of dividerSize between
 * the two items beside it and adds a gap above every row except the first. onDraw fills those gaps
 * with the paint colour. The layout manager is cast to GridLayoutManager to read its span count.
 * The column is the position modulo the span count, which holds when every item takes one span.
 */
package com.ixnetor.community.ui.biz.live.widget.pk;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格分割线：列与列、行与行之间留出dividerSize，颜色为0时只留空白
 */
public class PKTypeGridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int dividerSize;
    private final Paint paint = new Paint();

    public PKTypeGridDividerItemDecoration(int dividerSize, int dividerColor) {
        this.dividerSize = dividerSize;
        paint.setColor(dividerColor);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Each item takes its share of the column gaps, so all columns stay the same width.
        outRect.left = column * dividerSize / spanCount;
        // Example with 3 columns and dividerSize 30: the columns get left/right 0/20, 10/10 and
        // 20/0, so each gap is 30 and every item gives up the same 20.
        outRect.right = dividerSize - (column + 1) * dividerSize / spanCount;
        outRect.top = position >= spanCount ? dividerSize : 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (paint.getColor() == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Fills the gap to the right of each child and the gap below it; the bottom strip runs
            // dividerSize past the right edge to cover the corner where the gaps cross.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + dividerSize, child.getBottom(), paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + dividerSize, child.getBottom() + dividerSize, paint);
        }
    }
}
