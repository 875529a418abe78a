/*
 * RecyclerView that records whether a finger is down and when the scroll state last changed.
 * scrollToEnd(true) always jumps to the last item. scrollToEnd(false) jumps only when the list is
 * not held and no scroll-state change happened in the last 2 seconds. hasScrolledToEnd reports
 * whether the last item is fully visible, and supports only LinearLayoutManager.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ixnetor.common.util.LogUtils;

public class YzRecyclerView extends RecyclerView {
    /**
     * Wall-clock milliseconds of the last scroll-state change. It is 0 until the first change, so
     * the 2-second check passes at first.
     */
    private long    lastScrollTime;
    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL in dispatchTouchEvent.
     */
    private boolean isHold;

    public YzRecyclerView(Context context) {
        super(context);
    }

    public YzRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

    }

    @Override public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Every transition, including the one to idle at the end of a fling, restarts the 2-second
        // window.
        lastScrollTime = System.currentTimeMillis();
    }

    /**
     * 为true时直接置于底部，否则仅在未按住且距上次滚动超过2秒时置于底部
     *
     * @param toEnd 是否置于底部
     */
    public void scrollToEnd(boolean toEnd) {
        LogUtils.i("YzRecyclerView -> scrollToEnd：" + toEnd);
        if (toEnd) {
            // Needs an adapter to be set; position is item count minus one.
            scrollToPosition(getAdapter().getItemCount() - 1);
        } else {
            LogUtils.i("YzRecyclerView -> isHold:" + isHold + " lastScrollTime:" + (System.currentTimeMillis() - lastScrollTime));
            LogUtils.i("YzRecyclerView -> 滚动：" + (!isHold && (System.currentTimeMillis() - lastScrollTime >= 2000)));
            // Example: with a state change 1500 ms ago nothing happens; at 2000 ms or more with no
            // finger down, it scrolls.
            if (!isHold && (System.currentTimeMillis() - lastScrollTime >= 2000)) {
                scrollToPosition(getAdapter().getItemCount() - 1);
            }
        }
    }

    public boolean hasScrolledToEnd() {
        if (getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
            // An empty list gives -1 on both sides (NO_POSITION), so it counts as scrolled to the
            // end.
            if ((layoutManager.getItemCount() - 1) == layoutManager.findLastCompletelyVisibleItemPosition())
                return true;
            else
                return false;
        } else {
            // Any other layout manager always reports false.
            LogUtils.e("not LinearLayoutManager !!!");
            return false;
        }
    }


    @Override public boolean dispatchTouchEvent(MotionEvent ev) {

        // getAction is compared without masking, so secondary-pointer events never change isHold.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                LogUtils.debug("alexm, YzRecyclerView -> ACTION_DOWN");
                isHold = true;

                break;
            }

            case MotionEvent.ACTION_UP: {

                isHold = false;
                LogUtils.debug("alexm, YzRecyclerView -> ACTION_UP");
                break;
            }
            // Cancel also clears the hold, so an interrupted gesture cannot leave isHold stuck at
            // true.
            case MotionEvent.ACTION_CANCEL: {
                LogUtils.debug("alexm, YzRecyclerView -> ACTION_CANCEL");
                isHold = false;
            }
        }


        // Hold state is updated before dispatch, whether or not a child consumes the event.
        return super.dispatchTouchEvent(ev);
    }
}
