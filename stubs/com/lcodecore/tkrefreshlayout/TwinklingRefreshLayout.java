// Stand-in for com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout (a fork of it: setLoadingMore,
// finishRefreshing(boolean), finishLoadmore(LOAD_MORE_FLAG)). It wraps one content view: pulling the
// content down past the header height refreshes, pulling it up past the footer height (or, with auto
// load-more, scrolling a RecyclerView to its end) loads more. It draws no over-scroll bounce.
package com.lcodecore.tkrefreshlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.lcodecore.tkrefreshlayout.header.YzHeaderView;

public class TwinklingRefreshLayout extends FrameLayout {

    private static final int PULL_NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;
    /** The content follows the finger at this share of the distance. */
    private static final float DRAG_RATE = 0.5f;
    private static final long ANIM_DURATION = 250;

    private final FrameLayout headerLayout;
    private final FrameLayout bottomLayout;
    private final float headHeight;
    private final float maxHeadHeight;
    private final float bottomHeight;
    private final float maxBottomHeight;
    private final int touchSlop;

    private IHeaderView headerView;
    private IBottomView bottomView;
    private RefreshListenerAdapter listener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean autoLoadMore;
    private boolean refreshing;
    private boolean loadingMore;

    private int pullState = PULL_NONE;
    private float downY;
    private float offset;
    private ValueAnimator animator;
    private View scrollWatched;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        headHeight = 80 * density;
        maxHeadHeight = 150 * density;
        bottomHeight = 60 * density;
        maxBottomHeight = 120 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerLayout = new FrameLayout(context);
        bottomLayout = new FrameLayout(context);
        addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, Gravity.TOP));
        addView(bottomLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, Gravity.BOTTOM));
    }

    public void setHeaderView(IHeaderView header) {
        headerView = header;
        headerLayout.removeAllViews();
        if (header != null) {
            headerLayout.addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, (int) headHeight, Gravity.BOTTOM));
        }
    }

    public void setBottomView(IBottomView bottom) {
        bottomView = bottom;
        bottomLayout.removeAllViews();
        if (bottom != null) {
            bottomLayout.addView(bottom.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, (int) bottomHeight, Gravity.TOP));
        }
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        listener = refreshListener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    /**
     * Load more as soon as the content (a RecyclerView) is scrolled to its end.
     */
    public void setAutoLoadMore(boolean auto) {
        autoLoadMore = auto;
        watchContentScroll();
    }

    /**
     * This stand-in draws no over-scroll bounce, so there is nothing to switch.
     */
    public void setEnableOverScroll(boolean enable) {
    }

    /**
     * While true, pulling up or reaching the end loads nothing (as during a load already running).
     */
    public void setLoadingMore(boolean loading) {
        loadingMore = loading;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    /**
     * Ends a refresh; success lets the app's header play its success animation first.
     */
    public void finishRefreshing(boolean success) {
        if (headerView instanceof YzHeaderView) {
            ((YzHeaderView) headerView).setmRefreshFlag(success);
        }
        finishRefreshing();
    }

    public void finishRefreshing() {
        refreshing = false;
        if (pullState == PULL_DOWN) {
            return;
        }
        if (headerView == null) {
            animateOffset(0, PULL_DOWN, null);
            return;
        }
        headerView.onFinish(new OnAnimEndListener() {
            @Override
            public void onAnimEnd() {
                animateOffset(0, PULL_DOWN, new Runnable() {
                    @Override
                    public void run() {
                        headerView.reset();
                    }
                });
            }
        });
    }

    /**
     * Ends a load-more, the app's footer first showing how it went.
     */
    public void finishLoadmore(YzFooterView.LOAD_MORE_FLAG flag) {
        if (bottomView instanceof YzFooterView) {
            ((YzFooterView) bottomView).setmFlag(flag);
        }
        finishLoadmore();
    }

    public void finishLoadmore() {
        loadingMore = false;
        if (pullState == PULL_UP) {
            return;
        }
        if (bottomView != null) {
            bottomView.onFinish();
        }
        animateOffset(0, PULL_UP, new Runnable() {
            @Override
            public void run() {
                if (bottomView != null) {
                    bottomView.reset();
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        watchContentScroll();
    }

    /** The wrapped view: the child that is neither the header nor the footer. */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerLayout && child != bottomLayout) {
                return child;
            }
        }
        return null;
    }

    private void watchContentScroll() {
        View content = getContentView();
        if (!autoLoadMore || !(content instanceof RecyclerView) || content == scrollWatched) {
            return;
        }
        scrollWatched = content;
        ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (autoLoadMore && dy > 0 && !recyclerView.canScrollVertically(1)) {
                    startLoadMore();
                }
            }
        });
    }

    private boolean canPullDown() {
        View content = getContentView();
        return enableRefresh && !refreshing && !loadingMore && content != null && !content.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        View content = getContentView();
        return enableLoadmore && !loadingMore && !refreshing && content != null && !content.canScrollVertically(1);
    }

    /** Starts a pull once the finger has moved past the touch slop; true when one started. */
    private boolean startPull(float y) {
        float dy = y - downY;
        if (dy > touchSlop && canPullDown()) {
            pullState = PULL_DOWN;
        } else if (dy < -touchSlop && canPullUp()) {
            pullState = PULL_UP;
        } else {
            return false;
        }
        if (animator != null) {
            animator.cancel();
        }
        downY = y - (pullState == PULL_DOWN ? touchSlop : -touchSlop);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullState = PULL_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pullState == PULL_NONE && startPull(ev.getY())) {
                    return true;
                }
                break;
        }
        return pullState != PULL_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pullState == PULL_NONE && !startPull(ev.getY())) {
                    return true;
                }
                float dy = ev.getY() - downY;
                if (pullState == PULL_DOWN) {
                    setOffset(Math.min(maxHeadHeight, Math.max(0, dy * DRAG_RATE)), PULL_DOWN);
                    if (headerView != null) {
                        headerView.onPullingDown(offset / headHeight, maxHeadHeight, headHeight);
                    }
                } else {
                    setOffset(Math.min(maxBottomHeight, Math.max(0, -dy * DRAG_RATE)), PULL_UP);
                    if (bottomView != null) {
                        bottomView.onPullingUp(offset / bottomHeight, maxBottomHeight, bottomHeight);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int released = pullState;
                pullState = PULL_NONE;
                if (released == PULL_DOWN) {
                    if (offset >= headHeight) {
                        startRefresh();
                    } else {
                        animateOffset(0, PULL_DOWN, null);
                    }
                } else if (released == PULL_UP) {
                    if (offset >= bottomHeight) {
                        startLoadMore();
                    } else {
                        animateOffset(0, PULL_UP, null);
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void startRefresh() {
        refreshing = true;
        animateOffset(headHeight, PULL_DOWN, null);
        if (headerView != null) {
            headerView.startAnim(maxHeadHeight, headHeight);
        }
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (loadingMore || refreshing || !enableLoadmore) {
            return;
        }
        loadingMore = true;
        animateOffset(bottomHeight, PULL_UP, null);
        if (bottomView != null) {
            bottomView.startAnim(maxBottomHeight, bottomHeight);
        }
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    /** Opens the header (direction PULL_DOWN) or the footer (PULL_UP) by distance, moving the content. */
    private void setOffset(float distance, int direction) {
        offset = distance;
        FrameLayout opened = direction == PULL_DOWN ? headerLayout : bottomLayout;
        opened.getLayoutParams().height = (int) distance;
        opened.requestLayout();
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(direction == PULL_DOWN ? distance : -distance);
        }
    }

    /**
     * Moves the header or the footer to the given opening; when springing back unopened the
     * header and the listener hear how far it still is, and then done runs.
     */
    private void animateOffset(final float target, final int direction, final Runnable done) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((float) animation.getAnimatedValue(), direction);
                if (target != 0) {
                    return;
                }
                if (direction == PULL_DOWN && headerView != null && !refreshing) {
                    headerView.onPullReleasing(offset / headHeight, maxHeadHeight, headHeight);
                } else if (direction == PULL_UP) {
                    if (bottomView != null && !loadingMore) {
                        bottomView.onPullReleasing(offset / bottomHeight, maxBottomHeight, bottomHeight);
                    }
                    if (listener != null) {
                        listener.onPullUpReleasing(TwinklingRefreshLayout.this, offset / bottomHeight);
                    }
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && done != null) {
                    done.run();
                }
            }
        });
        animator.start();
    }
}
