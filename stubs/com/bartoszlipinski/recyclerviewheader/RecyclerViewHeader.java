// Stand-in for RecyclerViewHeader (com.bartoszlipinski.recyclerviewheader), not served on Maven Central: a layout
// placed over the top of a vertical RecyclerView that gives the list's first row room for it and moves up as the
// list scrolls.
package com.bartoszlipinski.recyclerviewheader;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class RecyclerViewHeader extends RelativeLayout {

    private RecyclerView recycler;
    private int headerHeight;

    private final RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the row at adapter position 0 gets the top offset, so in a grid only the first
            // cell makes room for the header, unlike the library, which offsets every cell of the
            // first row.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = headerHeight;
            }
        }
    };

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            setTranslationY(-recyclerView.computeVerticalScrollOffset());
        }
    };

    public RecyclerViewHeader(Context context) {
        super(context);
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void attachTo(RecyclerView recycler) {
        attachTo(recycler, false);
    }

    /**
     * headerAlreadyAligned: the layout already places this view over the top of the list; otherwise the list is
     * wrapped in a FrameLayout that holds both.
     */
    public void attachTo(RecyclerView recycler, boolean headerAlreadyAligned) {
        // No layout manager is checked here, unlike the library, which throws when the list has no
        // LinearLayoutManager or GridLayoutManager set yet.
        if (this.recycler != null) {
            this.recycler.removeItemDecoration(decoration);
            this.recycler.removeOnScrollListener(scrollListener);
        }
        this.recycler = recycler;
        if (!headerAlreadyAligned && recycler.getParent() instanceof ViewGroup && getParent() != recycler.getParent()) {
            ViewGroup parent = (ViewGroup) recycler.getParent();
            int index = parent.indexOfChild(recycler);
            ViewGroup.LayoutParams params = recycler.getLayoutParams();
            parent.removeView(recycler);
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            FrameLayout wrapper = new FrameLayout(getContext());
            wrapper.addView(recycler, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            wrapper.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
            parent.addView(wrapper, index, params);
        }
        recycler.addItemDecoration(decoration);
        recycler.addOnScrollListener(scrollListener);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int height = getVisibility() == GONE ? 0 : getHeight();
        if (height != headerHeight) {
            headerHeight = height;
            if (recycler != null) {
                recycler.invalidateItemDecorations();
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == GONE && headerHeight != 0) {
            headerHeight = 0;
            if (recycler != null) {
                recycler.invalidateItemDecorations();
            }
        }
    }
}
