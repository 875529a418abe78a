/*
 * Draws the first few adapter items as a stack, rebuilding every card on each layout pass with
 * getView and no recycled view. Cards are added deepest first, so item 0 is the last child and is
 * drawn on top. A fresh FlingCardListener on the top card passes its drag and exit events to the
 * onFlingListener. When a card has flown out, the listener is asked to remove the first item, and
 * the data change then lays the stack out again. The inLayout flag drops layout requests made
 * during this view's own layout and defers data changes told then to a later pass.
 */
package com.ixnetor.community.ui.widget.flingCards;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;

/**
 * A stack of cards from an adapter: the first items lie on top of each other (the first on top) and
 * the top card can be swiped (or thrown with its FlingCardListener) off to the left or right. The
 * listener is told of each exit and must then remove the first item from the adapter.
 */
public class SwipeFlingAdapterView extends AdapterView<Adapter> {

    public interface onFlingListener {
        void removeFirstObjectInAdapter();

        void onLeftCardExit(Object dataObject);

        void onRightCardExit(Object dataObject);

        void onAdapterAboutToEmpty(int itemsInAdapter);

        void onScroll(float scrollProgressPercent);
    }

    /**
     * At most this many cards are built and drawn at once.
     */
    private static final int MAX_VISIBLE = 4;
    /**
     * At this many items or fewer, each layout pass tells the listener that the adapter is running
     * low.
     */
    private static final int MIN_ADAPTER_STACK = 6;

    private Adapter adapter;
    private onFlingListener flingListener;
    private FlingCardListener topCardListener;
    private View topCard;
    /**
     * True only while onLayout builds the cards.
     */
    private boolean inLayout;

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // A change told during layout (from onAdapterAboutToEmpty) is laid out in a pass after it.
            if (inLayout) post(SwipeFlingAdapterView.this::requestLayout); else requestLayout();
        }

        @Override
        public void onInvalidated() {
            // Follows the same rule as onChanged.
            if (inLayout) post(SwipeFlingAdapterView.this::requestLayout); else requestLayout();
        }
    };

    public SwipeFlingAdapterView(Context context) {
        super(context);
    }

    public SwipeFlingAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFlingListener(onFlingListener flingListener) {
        this.flingListener = flingListener;
    }

    public FlingCardListener getTopCardListener() {
        return topCardListener;
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            // The old adapter's changes must no longer trigger layouts here.
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return topCard;
    }

    @Override
    public void setSelection(int position) {
        // The top card is always item 0, so no other position can be selected.
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public void requestLayout() {
        // Requests made while the cards are being built and measured are dropped, so building them
        // does not schedule yet another pass.
        if (!inLayout) {
            super.requestLayout();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) return;
        inLayout = true;
        // Every pass starts from an empty view and a new top-card listener, whose origin is taken
        // from the card just laid out.
        removeAllViewsInLayout();
        int count = Math.min(adapter.getCount(), MAX_VISIBLE);
        // With 10 items, count is 4 and items 3, 2, 1, 0 are added in that order, which puts item
        // 0 on top.
        for (int i = count - 1; i >= 0; i--) {
            View card = adapter.getView(i, null, this);
            // A card marked GONE is left out, so there can be fewer children than count.
            if (card.getVisibility() == GONE) continue;
            addCard(card, i);
        }
        topCard = count > 0 ? getChildAt(getChildCount() - 1) : null;
        if (topCard != null) {
            // This view's width is what the listener measures its thresholds and tilt against.
            topCardListener = new FlingCardListener(topCard, adapter.getItem(0), getWidth(),
                    new FlingCardListener.FlingListener() {
                        @Override
                        public void onCardExited() {
                            // The top is cleared before the removal request, whose data change
                            // then brings in a new top on the next layout.
                            topCard = null;
                            if (flingListener != null) flingListener.removeFirstObjectInAdapter();
                        }

                        @Override
                        public void leftExit(Object dataObject) {
                            if (flingListener != null) flingListener.onLeftCardExit(dataObject);
                        }

                        @Override
                        public void rightExit(Object dataObject) {
                            if (flingListener != null) flingListener.onRightCardExit(dataObject);
                        }

                        @Override
                        public void onScroll(float scrollProgressPercent) {
                            if (flingListener != null) flingListener.onScroll(scrollProgressPercent);
                        }
                    });
            topCard.setOnTouchListener(topCardListener);
        } else {
            topCardListener = null;
        }
        // With 6 items the listener hears 6; this repeats on every pass while 6 or fewer remain.
        if (flingListener != null && adapter.getCount() <= MIN_ADAPTER_STACK) {
            flingListener.onAdapterAboutToEmpty(adapter.getCount());
        }
        inLayout = false;
    }

    /** Adds a card centred in this view; the ones under the top are drawn a little smaller. */
    private void addCard(View card, int index) {
        ViewGroup.LayoutParams params = card.getLayoutParams();
        FrameLayout.LayoutParams lp = params instanceof FrameLayout.LayoutParams
                ? (FrameLayout.LayoutParams) params
                : new FrameLayout.LayoutParams(params == null ? LayoutParams.MATCH_PARENT : params.width,
                params == null ? LayoutParams.WRAP_CONTENT : params.height);
        addViewInLayout(card, -1, lp, true);
        // The size of the area inside the padding, in which each card is measured and centred.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // A MATCH_PARENT width gives the card the full inner width exactly, and WRAP_CONTENT gives
        // it at most that.
        card.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), 0, lp.width),
                getChildMeasureSpec(MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY), 0, lp.height));
        int childLeft = getPaddingLeft() + (width - card.getMeasuredWidth()) / 2;
        int childTop = getPaddingTop() + (height - card.getMeasuredHeight()) / 2;
        card.layout(childLeft, childTop, childLeft + card.getMeasuredWidth(), childTop + card.getMeasuredHeight());
        // Each level down shrinks the card by 5% and moves it down by 4% of its height: index 2 on
        // a 500 px card is scaled to 0.9 and shifted 40 px.
        float scale = 1f - 0.05f * index;
        card.setScaleX(scale);
        card.setScaleY(scale);
        card.setTranslationY(card.getMeasuredHeight() * 0.04f * index);
        // Clears any tilt the view brings with it, such as one from an earlier drag.
        card.setRotation(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the full size offered, whatever the cards need.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Layout attributes of cards inflated against this view become FrameLayout params, which
        // addCard then uses unchanged.
        return new FrameLayout.LayoutParams(getContext(), attrs);
    }
}
