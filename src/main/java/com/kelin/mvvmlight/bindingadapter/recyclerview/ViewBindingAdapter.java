/*
 * Data binding adapters for RecyclerView: layout attributes supply the adapter, the layout
 * manager, a target scroll position and two scroll callbacks, which are bridged from a
 * RecyclerView.OnScrollListener to the small listener interfaces declared here.
 */
package com.kelin.mvvmlight.bindingadapter.recyclerview;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;

public class ViewBindingAdapter {

    public interface OnScrollChangedListener {
        void onScroll(int scrollX, int scrollY);
    }

    public interface OnScrollStateChangedListener {

        void onScrollStateChanged(int newState);
    }

    /**
     * With requireAll false, data binding calls this when either attribute is set and passes null
     * for the other, hence the null checks below. Each call adds a further scroll listener to the
     * view.
     */
    @BindingAdapter(value = {"onScrollChange", "onScrollStateChanged"}, requireAll = false)
    public static void onScrollChange(RecyclerView recyclerView, OnScrollChangedListener onScrollChangedListener, OnScrollStateChangedListener onScrollStateChangedListener) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dx and dy are the scroll amounts since the previous callback, and they are
                // passed on as scrollX and scrollY.
                if (onScrollChangedListener != null) {
                    onScrollChangedListener.onScroll(dx, dy);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (onScrollStateChangedListener != null) {
                    onScrollStateChangedListener.onScrollStateChanged(newState);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    @BindingAdapter(value = "adapter", requireAll = false)
    public static void setAdapter(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    @BindingAdapter(value = "layoutManager", requireAll = false)
    public static void setLayoutManager(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    @BindingAdapter("scrollToPosition")
    public static void scrollToPosition(RecyclerView recyclerView, int position) {
        // Without an adapter there is no item count to check against. Out-of-range positions are
        // ignored: with 5 items, position 5 or -1 does nothing.
        if (recyclerView.getAdapter() == null) return;
        if (position >= 0 && position < recyclerView.getAdapter().getItemCount()) {
            recyclerView.scrollToPosition(position);
        }
    }

}
