/*
 * Reserves a gap to the right of and below each grid item and paints the divider drawables into
 * those gaps. getItemOffsets works out from the item's adapter position, the span count and the
 * adapter's item count whether the item is in the last column or last row. onDraw calls
 * getItemOffsets again for each attached child, so the painted dividers always match the reserved
 * space. A null drawable reserves no gap and draws nothing on its axis.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the vertical divider between the columns of a grid and the horizontal divider between its
 * rows; the outer edges get none. The dividers take their drawable's intrinsic size, or dividerSize
 * px when it has none.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int dividerSize;
    private Drawable verticalDivider;
    private Drawable horizontalDivider;

    public GridDividerItemDecoration(Context context, int dividerSize) {
        this.dividerSize = dividerSize;
    }

    public void setVerticalDivider(Drawable verticalDivider) {
        this.verticalDivider = verticalDivider;
    }

    public void setHorizontalDivider(Drawable horizontalDivider) {
        this.horizontalDivider = horizontalDivider;
    }

    /**
     * A null drawable yields 0, so no gap is reserved on that side; height below follows the same
     * rule.
     */
    private int width(Drawable d) {
        return d == null ? 0 : d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : dividerSize;
    }

    private int height(Drawable d) {
        return d == null ? 0 : d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : dividerSize;
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any other layout manager is treated as a single column, so every item counts as the last
        // column and never gets a right gap.
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int span = spanCount(parent);
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // With span 3, positions 2, 5 and 8 give (position + 1) % 3 == 0 and get no right gap.
        boolean lastColumn = (position + 1) % span == 0;
        // The last row holds count % span items, or a full span when that remainder is 0. With
        // count 7 and span 3 the remainder is 1, so only position 6 and later are in the last row.
        // With count 6 the last row starts at position 3.
        boolean lastRow = position >= count - (count % span == 0 ? span : count % span);
        outRect.set(0, 0, lastColumn ? 0 : width(verticalDivider), lastRow ? 0 : height(horizontalDivider));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Rect offsets = new Rect();
            // The gaps are recomputed here rather than stored, so drawing follows the same
            // last-row and last-column rules as the layout.
            getItemOffsets(offsets, child, parent, state);
            if (verticalDivider != null && offsets.right > 0) {
                // The vertical divider runs down through the bottom gap as well, so it fills the
                // corner where the two dividers meet.
                verticalDivider.setBounds(child.getRight(), child.getTop(), child.getRight() + offsets.right,
                        child.getBottom() + offsets.bottom);
                verticalDivider.draw(c);
            }
            if (horizontalDivider != null && offsets.bottom > 0) {
                horizontalDivider.setBounds(child.getLeft(), child.getBottom(), child.getRight(),
                        child.getBottom() + offsets.bottom);
                horizontalDivider.draw(c);
            }
        }
    }
}
