/*
 * Draws divider lines between the cells of a grid RecyclerView using one drawable. getItemOffsets
 * reserves room around each cell, and onDraw paints the drawable into that room. Both follow one
 * of two modes fixed at construction. drawAll gives every cell half a divider on each side and
 * also draws the outer borders. The default mode leaves a top gap on every cell and a left gap on
 * every cell outside the first column. Row and column come only from the adapter position and the
 * span count, so the count passed in must match the layout manager's and must not be zero, since
 * it is a divisor.
 */
package com.ixnetor.community.ui.biz.livelist.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 分割线自定义
 */

public class GridDecoration extends RecyclerView.ItemDecoration {

    private int mColumnCount = 0;
    Drawable mDivider;
    private int mLeft;
    private boolean mDrawAll = false;
    public GridDecoration(int spanCount,Context context, int imgRes) {
        mDivider = ContextCompat.getDrawable(context, imgRes);
        // The drawable's intrinsic width serves as the gap size for both horizontal and vertical
        // spacing.
        mLeft = mDivider.getIntrinsicWidth();
        mColumnCount = spanCount;
    }

    public GridDecoration(int spanCount, Context context, int imgRes,boolean drawAll) {
        mDivider = ContextCompat.getDrawable(context, imgRes);
        mDrawAll=drawAll;
        mLeft = mDivider.getIntrinsicWidth();
        mColumnCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDrawAll) {//全部绘制
            // For example, a 10-pixel divider gives 5 on each side, so two neighbouring cells end
            // up 10 apart, which matches one drawn divider.
            outRect.set(mLeft / 2, mLeft / 2, mLeft / 2, mLeft / 2);//四周都加一份
        } else {//规划后的分支线绘制
            if (isFirstColumn(parent, view)) {
                // In this mode every cell gets a top gap, including the first row; first-column
                // cells get no left gap, and all other cells get one divider width.
                outRect.set(0, mLeft, 0, 0);//第一列除掉左边的需要的是上边距
            } else {
                outRect.set(mLeft, mLeft, 0, 0);//其他item只需要偏移相应的间隔宽度
            }

        }
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDrawAll) {
            drawAllDivider(c, parent);
        } else {
            drawPartDivider(c, parent);
        }

    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }

    private void drawAllDivider(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            //竖线的绘制
            int left = child.getLeft() - params.leftMargin - mDivider.getIntrinsicWidth();
            int top = child.getTop() - params.topMargin;
            int right = left + mDivider.getIntrinsicWidth();
            int bottom = child.getBottom() + params.bottomMargin;
            // Each cell paints the strip to its left, one divider wide and as tall as the cell
            // plus its margins.
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);

            //最后一列的绘制
            if (isLastColumn(parent, child)) {
                // Only last-column cells also paint a strip to their right, which closes the outer
                // border.
                left = child.getRight() + params.rightMargin ;
                right = left + mDivider.getIntrinsicWidth();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }

            //横线的绘制
            left=child.getLeft() - params.leftMargin;
            right=child.getRight() + params.rightMargin ;
            top=child.getTop() - params.topMargin -mDivider.getIntrinsicHeight();
            bottom=top+ mDivider.getIntrinsicHeight();
            if (isFirtRaw(parent, child)) {//第一行的上边不画
                // Setting bottom equal to top makes the strip empty, so nothing is drawn above the
                // first row.
                bottom=top;
            }
            mDivider.setBounds(left,top,right,bottom);
            mDivider.draw(c);

            //最后一行的绘制
            if(isLastRaw(parent, child)){
                // Last-row cells also paint a strip below themselves as the bottom border.
                top=child.getBottom() + params.bottomMargin;
                bottom=top+mDivider.getIntrinsicHeight();
                mDivider.setBounds(left,top,right,bottom);
                mDivider.draw(c);
            }


        }
    }

    /**
     * 分开绘制，目前竖线只用画在每一行的左边，填平左边的空档就可以，不做What you see is what you get的绘图
     *
     * @param c
     * @param parent
     */
    private void drawPartDivider(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            //竖线的绘制
            int left = child.getLeft() - params.leftMargin - mDivider.getIntrinsicWidth();
            int top = child.getTop() - params.topMargin;
            int right = left + mDivider.getIntrinsicWidth();
            int bottom = child.getBottom() + params.bottomMargin;

            if (isFirstColumn(parent, child)) {//在第一列的时候，不画竖线
                // Collapsing right onto left gives a zero-width bound, so the draw call that
                // follows paints nothing.
                right=left;
            }

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);

            //横线的绘制
            left=child.getLeft() - params.leftMargin;
            right=child.getRight() + params.rightMargin ;
            top=child.getTop() - params.topMargin -mDivider.getIntrinsicHeight();
            bottom=top+ mDivider.getIntrinsicHeight();
            if (isFirtRaw(parent, child)) {//第一行的上边不画
                bottom=top;
            }
            mDivider.setBounds(left,top,right,bottom);
            mDivider.draw(c);

        }
    }

    /**
     * 判断是不是第一列，总列index%每行个数==0；
     *
     * @param parent
     * @param child
     * @return
     */
    private boolean isFirstColumn(RecyclerView parent, View child) {
        int position = parent.getChildAdapterPosition(child);//获得子view的position
        // For example, with 3 columns, positions 0, 3 and 6 are in the first column.
        return position % mColumnCount == 0;
    }

    /**
     * 判断是不是最后一列的子元素 总列index%每行个数+1==每行个数
     *
     * @param parent
     * @param child
     * @return
     */
    private boolean isLastColumn(RecyclerView parent, View child) {
        int position = parent.getChildAdapterPosition(child);//获得子view的position
        // For example, with 3 columns, positions 2, 5 and 8 are in the last column.
        return (position % mColumnCount) + 1 == mColumnCount;
    }

    /**
     * 是不是第零行，第零行index<每行个数
     *
     * @param parent
     * @param child
     * @return
     */
    private boolean isFirtRaw(RecyclerView parent, View child) {
        int position = parent.getChildAdapterPosition(child);//获得子view的position
        return position < mColumnCount;//在第零行
    }

    /**
     * 是不是最后一行，index>=(行数-1)*每行个数
     * @param parent
     * @param child
     * @return
     */
    private boolean isLastRaw(RecyclerView parent, View child) {
        int position = parent.getChildAdapterPosition(child);//获得子view的position
        //算行数
        int itemCount = parent.getAdapter().getItemCount();
        int rawCount = itemCount % mColumnCount == 0 ? itemCount / mColumnCount :
                itemCount / mColumnCount + 1;
        // For example, 7 items in 3 columns give 3 rows, so positions 6 and above are in the last
        // row; 6 items give 2 rows, so positions 3 to 5 are.
        return position>=mColumnCount*(rawCount-1);//在最后一行
    }
}
