/*
 * Relative layout that passes every touch event it receives to an outside listener after its
 * children have had it. It also logs whether the children consumed the down and up events.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.common.util.LogUtils;

/**
 * 可以监听事件拦截的控件
 */
public class HookRelativeLayout extends RelativeLayout {


    private View.OnTouchListener listener;

    public HookRelativeLayout(Context context) {
        super(context);
    }

    public HookRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // super runs first, so the listener sees each event only after normal dispatch. The
        // listener's return value is ignored and super's result is returned unchanged, so the hook
        // never changes which view handles the touch.
        boolean isSuper = super.dispatchTouchEvent(ev);
        if (listener != null) {
            listener.onTouch(this, ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:

                LogUtils.i("ACTION_DOWN 被子控件消耗的结果：" + isSuper);
                break;
            case MotionEvent.ACTION_UP:
                LogUtils.i("ACTION_UP 被子控件消耗的结果：" + isSuper);
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            default:
                break;
        }
        return isSuper;
    }

    public void setOnHookTouchListener(View.OnTouchListener listener) {
        this.listener = listener;
    }
}
