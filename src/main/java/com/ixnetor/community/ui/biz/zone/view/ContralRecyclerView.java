/*
 * A RecyclerView that logs each touch event and declines to handle down, move and up itself, so
 * the list never scrolls by touch and those gestures are left to the enclosing views.
 */
package com.ixnetor.community.ui.biz.zone.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ixnetor.common.util.LogUtils;

public class ContralRecyclerView extends RecyclerView {

    public ContralRecyclerView(Context context) {
        this(context, null);
    }

    public ContralRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        LogUtils.debug("devtag ScrollVievControlSlide ContralRecyclerView onInterceptTouchEvent 事件类型：" + event.getAction());
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogUtils.debug("devtag ScrollVievControlSlide ContralRecyclerView onTouchEvent 事件类型：" + event.getAction());
        //不处理所有上下滑动事件，抛给上层区域-----把视频区域的上下滑动效忠过滤掉
        switch (event.getAction()) {
            // Returning false on ACTION_DOWN tells the parent this view takes no part in the
            // gesture, so the later moves and the up are not delivered here; other actions such as
            // cancel still reach the stock handling.
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                return false;
        }
        return super.onTouchEvent(event);
    }
}
