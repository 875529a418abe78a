/*
 * Scrolls like any HorizontalScrollView while dragged, then snaps on release and keeps an unfold
 * flag that is reported to the listener only when it changes. onMeasure widens the content child
 * to this view's width so the buttons begin off the right edge. onTouchEvent chooses open or
 * closed at half of rightCanSlide. An optional RecyclerView scroll listener closes an open row
 * once the list starts moving.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * A list row that slides left to show its buttons. It holds one horizontal layout whose first
 * child is the row content (made as wide as this view) and whose other children are the buttons.
 * On release it settles open (showing rightCanSlide px of buttons) or closed; scrolling the list
 * closes it.
 */
public class LeftSlideView extends HorizontalScrollView {

    public interface OnDelViewStatusChangeLister {
        void onStatusChange(boolean isUnfold);
    }

    /**
     * The open scroll offset in px, which is 0 until setRightCanSlide is called.
     */
    private int rightCanSlide;
    private boolean unfold;
    private OnDelViewStatusChangeLister statusChangeLister;
    private RecyclerView recyclerView;

    private final RecyclerView.OnScrollListener listScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Any state other than idle, dragging or settling, closes an open row; a closed row is
            // left alone.
            if (newState != RecyclerView.SCROLL_STATE_IDLE && unfold) {
                resetDelStatus();
            }
        }
    };

    public LeftSlideView(Context context) {
        this(context, null);
    }

    public LeftSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        // Passing the same list again does nothing, so the listener is not added twice; switching
        // lists removes it from the old one first.
        if (this.recyclerView == recyclerView) return;
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(listScrollListener);
        }
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(listScrollListener);
        }
    }

    public void setRightCanSlide(int rightCanSlide) {
        this.rightCanSlide = rightCanSlide;
    }

    public void setStatusChangeLister(OnDelViewStatusChangeLister statusChangeLister) {
        this.statusChangeLister = statusChangeLister;
    }

    public void resetDelStatus() {
        smoothScrollTo(0, 0);
        setUnfold(false);
    }

    private void setUnfold(boolean unfold) {
        // The listener fires only on a real change, so repeated closes of a closed row stay
        // silent.
        if (this.unfold != unfold) {
            this.unfold = unfold;
            if (statusChangeLister != null) statusChangeLister.onStatusChange(unfold);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            ViewGroup row = (ViewGroup) getChildAt(0);
            if (row.getChildCount() > 0) {
                // The content's width parameter is set before measuring, so the base measure lays
                // it out exactly as wide as this view.
                row.getChildAt(0).getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // The base class gets the release first so it ends its drag. The smooth scroll below
            // then replaces any fling it started.
            super.onTouchEvent(ev);
            // With rightCanSlide 200, a release at scrollX 120 (more than 100) opens to 200, and a
            // release at 80 closes to 0.
            boolean open = getScrollX() > rightCanSlide / 2;
            smoothScrollTo(open ? rightCanSlide : 0, 0);
            setUnfold(open);
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
