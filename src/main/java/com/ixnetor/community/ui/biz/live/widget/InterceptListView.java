/*
 * A ListView that can claim touch gestures from its scrolling parents and can cap its own height.
 * With interception on, a down event asks the parent chain not to intercept until up or cancel, so
 * the list scrolls inside another scroller. With it off, the list releases the parent on every
 * event. The height cap comes from the first InterceptListView styleable attribute.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.ixnetor.community.R;

public class InterceptListView extends ListView {

    /**
     * Defaults to true, so a list built without setIntercept claims gestures.
     */
    private boolean mIntercept = true;

    private int mMaxHeight = 0;

    public InterceptListView(Context context) {
        super(context);
    }

    public InterceptListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InterceptListView);
        // Reads index 0 of the styleable; with no value the cap stays 0, which disables it.
        mMaxHeight = (int) a.getDimension(0, 0.0F);
        a.recycle();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mIntercept) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
        } else {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setIntercept(boolean mIntercept) {
        this.mIntercept = mIntercept;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The cap replaces the normal height only when it is set and there are more than four
        // items, and the spec's width is kept. For example, a 300 px cap with 6 items measures 300
        // px tall, while with 3 items the height stays as measured.
        int w = View.MeasureSpec.getSize(widthMeasureSpec);
        // 假设最大高度设置最多只显示4个item
        if (mMaxHeight > 0 && getCount() > 4)
            setMeasuredDimension(w, mMaxHeight);
    }
}
