/*
 * A RecyclerView that keeps horizontal swipes for itself. It records where each gesture went down,
 * and once a move has gone farther sideways than vertically it stops its parent from intercepting.
 * Vertical drags stay free for the parent to claim.
 */
package com.ixnetor.community.ui.biz.zone.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.ixnetor.common.util.LogUtils;

public class InterceprtRecyclerView extends RecyclerView {

    /**
     * Raw screen coordinates of the last ACTION_DOWN; every move is measured against them.
     */
    private int mDownX;
    private int mDownY;


    public InterceprtRecyclerView(Context context) {
        super(context);
        ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public InterceprtRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        int dx = 0;
        int dy = 0;
        int startX;
        int startY;
        startX = (int) ev.getRawX();
        startY = (int) ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = startX;
                mDownY = startY;
                break;
            case MotionEvent.ACTION_MOVE:
                dx += startX - mDownX;
                dx = Math.abs(dx);
                dy += startY - mDownY;
                dy = Math.abs(dy);
                LogUtils.e("dx" + dx);
                LogUtils.e("dy" + dy);
                // Example: down at (100, 200) and a move to (160, 220) give dx 60 and dy 20, so
                // the parent is barred. A tie leaves the parent free. The parent clears the
                // request when a new gesture starts.
                if (dx > dy) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
