/*
 * A LinearLayoutManager whose scrolling can be switched off while the app runs.
 */
package com.ixnetor.community.ui.biz.chat.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 可禁止滚动的 LinearLayoutManager
 */
public class MyLinearLayoutManager extends LinearLayoutManager {
    /**
     * Starts true, so the manager behaves as a plain LinearLayoutManager until
     * setScrollEnabled(false) is called.
     */
    private boolean isScrollEnabled = true;

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold. Disabling always wins, but enabling cannot make a horizontal
        // manager scroll vertically.
        return isScrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return isScrollEnabled && super.canScrollHorizontally();
    }
}
