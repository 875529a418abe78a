/*
 * A ScrollView that keeps a public flag saying whether it is at its top and, on every scroll
 * change, tells an optional listener when the top or the bottom has been reached.
 */
package com.ixnetor.community.ui.biz.zone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 记录是否滚动到顶部，并通知滚到顶部、底部
 */
public class CunstomScroolView extends ScrollView {

    public interface OnScrollChangeListener {
        void onScrollToStart();

        void onScrollToEnd();
    }

    public boolean isTop = true;
    private OnScrollChangeListener onScrollChangeListener;

    public CunstomScroolView(Context context) {
        super(context);
    }

    public CunstomScroolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CunstomScroolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        this.onScrollChangeListener = onScrollChangeListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // t is the new vertical offset, and any offset of 0 or less counts as the top.
        isTop = t <= 0;
        if (onScrollChangeListener == null) {
            return;
        }
        // The bottom is reached once the offset plus the view's height covers the first child's
        // measured height. For example, with a 1500 px child and a 500 px view, t 1000 gives 1500
        // and fires onScrollToEnd. With no child, nothing fires. Either callback fires again on
        // each scroll event at that edge, not once.
        if (isTop) {
            onScrollChangeListener.onScrollToStart();
        } else if (getChildCount() > 0 && t + getHeight() >= getChildAt(0).getMeasuredHeight()) {
            onScrollChangeListener.onScrollToEnd();
        }
    }
}
