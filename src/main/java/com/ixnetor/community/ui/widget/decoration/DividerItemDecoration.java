/*
 * Reserves itemSize px after each item in getItemOffsets and, in onDraw, paints a rectangle into
 * exactly that gap beneath the items. Orientation is compared with LinearLayoutManager.VERTICAL,
 * and any other value is treated as horizontal. Until setColor runs, the paint keeps its default
 * colour.
 */
package com.ixnetor.community.ui.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A solid divider of itemSize px after each item: below it for a vertical list (orientation 1),
 * to its right for a horizontal one (0).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The same value sets the reserved gap and the drawn thickness, so the two always match.
     */
    private int itemSize = 1;

    public DividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        paint.setStyle(Paint.Style.FILL);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setItemSize(int itemSize) {
        this.itemSize = itemSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, itemSize);
        } else {
            outRect.set(0, 0, itemSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A size of zero or less, or a fully transparent colour, leaves nothing to draw, so the
        // loop is skipped.
        if (itemSize <= 0 || paint.getAlpha() == 0) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The divider starts below the child's bottom margin, because the reserved offset
                // lies outside the margin. Example: bottom 200, margin 8 and itemSize 2 fill rows
                // 208 to 210.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(child.getLeft(), top, child.getRight(), top + itemSize, paint);
            } else {
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, child.getTop(), left + itemSize, child.getBottom(), paint);
            }
        }
    }
}
