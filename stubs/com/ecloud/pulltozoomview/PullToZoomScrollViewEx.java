// Stand-in for the forked PullZoomView library (com.ecloud.pulltozoomview), not served on Maven Central: a scroll
// view whose top holds a zoom view under a header view; pulling down at the top stretches the header area so the
// zoom view grows, and it springs back on release.
package com.ecloud.pulltozoomview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class PullToZoomScrollViewEx extends LinearLayout {

    /** Told of the header's slides; the callers need no callbacks from it. */
    public interface OnControlSlideListener {
    }

    public static class InternalScrollView extends JudgeNestedScrollView {

        public interface OnScrollViewChangedListener {
            void onInternalScrollChanged(int left, int top, int oldLeft, int oldTop);
        }

        private OnScrollViewChangedListener onScrollViewChangedListener;

        public InternalScrollView(Context context) {
            super(context);
        }

        public InternalScrollView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void setOnScrollViewChangedListener(OnScrollViewChangedListener listener) {
            onScrollViewChangedListener = listener;
        }

        /**
         * Scrolls reach only this listener; the header container is not shifted against the
         * scroll, unlike PullZoomView, whose parallax mode does that by default.
         */
        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            if (onScrollViewChangedListener != null) {
                onScrollViewChangedListener.onInternalScrollChanged(l, t, oldl, oldt);
            }
        }
    }

    private final InternalScrollView scrollView;
    private final LinearLayout rootContainer;
    private final FrameLayout headerContainer;
    private View zoomView;
    private View headerView;
    private View contentView;
    private int headerHeight;
    private OnControlSlideListener onControlSlideListener;
    private final int touchSlop;
    private float downY;
    private boolean zooming;

    public PullToZoomScrollViewEx(Context context) {
        this(context, null);
    }

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scrollView = new InternalScrollView(context);
        rootContainer = new LinearLayout(context);
        rootContainer.setOrientation(VERTICAL);
        headerContainer = new FrameLayout(context);
        rootContainer.addView(headerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        scrollView.addView(rootContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getPullRootView() {
        return scrollView;
    }

    public FrameLayout getHeaderContainer() {
        return headerContainer;
    }

    public void setZoomView(View view) {
        if (zoomView != null) headerContainer.removeView(zoomView);
        zoomView = view;
        if (view != null) {
            headerContainer.addView(view, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    public void setHeaderView(View view) {
        if (headerView != null) headerContainer.removeView(headerView);
        headerView = view;
        if (view != null) {
            headerContainer.addView(view);
        }
    }

    public void setScrollContentView(View view) {
        if (contentView != null) rootContainer.removeView(contentView);
        contentView = view;
        if (view != null) {
            rootContainer.addView(view);
        }
    }

    public void setHeaderLayoutParams(LinearLayout.LayoutParams params) {
        headerHeight = params.height;
        headerContainer.setLayoutParams(params);
    }

    public void setHeaderViewSize(int width, int height) {
        ViewGroup.LayoutParams params = headerContainer.getLayoutParams();
        params.width = width;
        params.height = height;
        headerHeight = height;
        headerContainer.setLayoutParams(params);
    }

    public void setOnControlSlideListener(OnControlSlideListener listener) {
        onControlSlideListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                zooming = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (zoomView != null && headerHeight > 0 && scrollView.getScrollY() == 0
                        && ev.getY() - downY > touchSlop) {
                    zooming = true;
                }
                break;
        }
        return zooming;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!zooming) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setHeaderHeight(headerHeight + (int) Math.max(0, (ev.getY() - downY) / 2));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                zooming = false;
                ValueAnimator animator = ValueAnimator.ofInt(headerContainer.getHeight(), headerHeight);
                animator.setDuration(200);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        setHeaderHeight((Integer) animation.getAnimatedValue());
                    }
                });
                animator.start();
                return true;
        }
        return true;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = headerContainer.getLayoutParams();
        params.height = height;
        headerContainer.setLayoutParams(params);
    }
}
