/*
 * Row layout that lets the user drag its top child sideways to uncover the child underneath, which
 * is pinned to the right edge. A ViewDragHelper receives the touches from onInterceptTouchEvent
 * and onTouchEvent. It keeps the main view between closed (left 0) and open (left minus the
 * secondary width), and on release settles it at one end, with computeScroll driving each settling
 * frame. isOpened is the shared state: drags, open and close update it through setOpened, which
 * tells the listener only on a real change, and onLayout reads it so a new layout pass keeps the
 * row where it was.
 */
package com.ixnetor.community.ui.biz.friend.adapter;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 左滑露出操作按钮的列表行：第一个子视图为按钮层（靠右），最后一个为主视图
 */
public class SwipeRevealLayout extends FrameLayout {

    /**
     * Package-private callback; opened is the state after each change.
     */
    interface SwipeListener {
        void onStateChanged(SwipeRevealLayout view, boolean opened);
    }

    private final ViewDragHelper dragHelper;
    private View mainView;
    private View secondaryView;
    private boolean isOpened;
    private SwipeListener swipeListener;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The callback reads mainView and secondaryView, so it only works once onFinishInflate has
        // set them.
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only the main view can be dragged; a touch that starts on the uncovered buttons
                // is left to them.
                return child == mainView;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Keeps left within minus the secondary width and 0: with a 200 px button layer, a
                // drag to -250 stops at -200 and a drag to 30 stops at 0.
                return Math.max(-secondaryView.getWidth(), Math.min(0, left));
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // A non-zero range lets the helper start a horizontal drag even when the main view
                // is clickable.
                return secondaryView.getWidth();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // Any leftward fling opens and any rightward fling closes; with no velocity the
                // row opens only if dragged past half the buttons, e.g. left -120 with 200 px
                // buttons gives 120 > 100.
                boolean open = xvel < 0 || (xvel == 0 && -mainView.getLeft() > secondaryView.getWidth() / 2);
                dragHelper.settleCapturedViewAt(open ? -secondaryView.getWidth() : 0, mainView.getTop());
                setOpened(open);
                // Starts the frame loop that computeScroll continues.
                ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children come from XML: the first is the button layer and the last is the main view;
        // with a single child both fields point to the same view.
        secondaryView = getChildAt(0);
        mainView = getChildAt(getChildCount() - 1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        // FrameLayout has already placed the children; this keeps their vertical bounds and moves
        // the buttons flush to the right edge.
        secondaryView.layout(width - secondaryView.getMeasuredWidth(), secondaryView.getTop(), width, secondaryView.getBottom());
        int offset = isOpened ? -secondaryView.getMeasuredWidth() : 0;
        // Re-applies the open offset, so a layout pass does not snap an open row shut.
        mainView.layout(offset, mainView.getTop(), offset + mainView.getMeasuredWidth(), mainView.getBottom());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here.
        return true;
    }

    @Override
    public void computeScroll() {
        // Moves the main view one frame and asks for another frame until settling ends.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public boolean isOpened() {
        return isOpened;
    }

    /**
     * The state is set first, so the listener fires before the move starts.
     */
    public void open(boolean animation) {
        setOpened(true);
        move(-secondaryView.getWidth(), animation);
    }

    public void close(boolean animation) {
        setOpened(false);
        move(0, animation);
    }

    void setSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    private void move(int left, boolean animation) {
        // smoothSlideViewTo returns false when the view is already at left; the offset below then
        // moves it by zero.
        if (animation && dragHelper.smoothSlideViewTo(mainView, left, mainView.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            // Without animation the view jumps by the difference and reaches left at once.
            mainView.offsetLeftAndRight(left - mainView.getLeft());
        }
    }

    private void setOpened(boolean opened) {
        // Repeated open or close calls notify only once.
        boolean changed = opened != isOpened;
        isOpened = opened;
        if (changed && swipeListener != null) {
            swipeListener.onStateChanged(this, opened);
        }
    }
}
