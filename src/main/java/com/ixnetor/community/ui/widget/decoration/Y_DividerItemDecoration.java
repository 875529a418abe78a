/*
 * Asks the subclass for a four-entry side mask for each adapter position and uses it twice:
 * getItemOffsets reserves lineWidth px on each marked side, and onDraw fills those same strips
 * beneath the items. The width is converted from dp once, in the constructor.
 */
package com.ixnetor.community.ui.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Lines of one width and colour on the sides of each item that the subclass picks. The sides are
 * given as {left, top, right, bottom}.
 */
public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int lineWidth;

    public Y_DividerItemDecoration(Context context, float lineWidthDp, int colorRGB) {
        lineWidth = (int) (lineWidthDp * context.getResources().getDisplayMetrics().density + 0.5f);
        // setColor takes an ARGB int, so the value passed must have its alpha byte set to be
        // visible.
        paint.setColor(colorRGB);
        paint.setStyle(Paint.Style.FILL);
    }

    public abstract boolean[] getItemSidesIsHaveOffsets(int itemPosition);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        boolean[] sides = getItemSidesIsHaveOffsets(parent.getChildAdapterPosition(view));
        outRect.set(sides[0] ? lineWidth : 0, sides[1] ? lineWidth : 0, sides[2] ? lineWidth : 0,
                sides[3] ? lineWidth : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Children that are being removed have no adapter position, so they are skipped
            // instead of being passed to the subclass.
            if (position == RecyclerView.NO_POSITION) continue;
            boolean[] sides = getItemSidesIsHaveOffsets(position);
            int l = child.getLeft(), t = child.getTop(), r = child.getRight(), b = child.getBottom();
            if (sides[0]) c.drawRect(l - lineWidth, t, l, b, paint);
            // The top and bottom lines reach into the left and right strips when those sides are
            // set, which fills the corners. Example: lineWidth 2, left and right set, item
            // spanning 0 to 100: the top line runs from -2 to 102.
            if (sides[1]) c.drawRect(l - (sides[0] ? lineWidth : 0), t - lineWidth, r + (sides[2] ? lineWidth : 0), t, paint);
            if (sides[2]) c.drawRect(r, t, r + lineWidth, b, paint);
            if (sides[3]) c.drawRect(l - (sides[0] ? lineWidth : 0), b, r + (sides[2] ? lineWidth : 0), b + lineWidth, paint);
        }
    }
}
