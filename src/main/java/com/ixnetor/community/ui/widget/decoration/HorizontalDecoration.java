/*
 * Gives each item a right offset of 5dp, rounded to whole pixels, except the last adapter
 * position, which gets 0. With no adapter the count is 0, so no item gets the gap.
 */
package com.ixnetor.community.ui.widget.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A 5dp gap between the items of a horizontal list; the last item has none.
 */
public class HorizontalDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public HorizontalDecoration(Context context) {
        // Example: density 3 gives 15.5, which the cast turns into 15 px.
        space = (int) (5 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        outRect.set(0, 0, position < count - 1 ? space : 0, 0);
    }
}
