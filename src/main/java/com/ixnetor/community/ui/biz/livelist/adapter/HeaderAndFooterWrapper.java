/*
 * Wraps another RecyclerView adapter and places header views before its items and footer views
 * after them. Header and footer views are stored by view type. Positions below the header count
 * map to headers, positions from headers plus inner items onward map to footers, and every other
 * position is shifted by the header count and passed to the inner adapter for view type, holder
 * creation and binding. When a GridLayoutManager is present at attach time, headers and footers
 * are made to span the whole row.
 */
package com.ixnetor.community.ui.biz.livelist.adapter;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.common.util.LogUtils;

public class HeaderAndFooterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 以viewtype为key保存头部和尾部的View
    private SparseArrayCompat<View> mHeaderViews = new SparseArrayCompat<>();
    private SparseArrayCompat<View> mFootViews = new SparseArrayCompat<>();
    private RecyclerView.Adapter mInnerAdapter;

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        this.mInnerAdapter = adapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //添加头数据
        if (mHeaderViews.get(viewType) != null) {
            // Header and footer holders wrap the stored view itself and have nothing to bind.
            return new MyViewHoler(mHeaderViews.get(viewType));
        } else if (mFootViews.get(viewType) != null) {//添加尾部数据
            return new MyViewHoler(mFootViews.get(viewType));
        }
        //添加子类型
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeaderViewPos(position)) {
            return;
        }
        if (isFooterViewPos(position)) {
            return;
        }
        int realPos = position - getHeadersCount();
        // For example, with 2 headers, wrapper position 5 binds inner item 3.
        mInnerAdapter.onBindViewHolder(holder, realPos);
    }

    @Override
    public int getItemCount() {
        // An empty inner adapter hides headers and footers as well, so the list shows nothing.
        if (mInnerAdapter.getItemCount() == 0) {
            return 0;
        }
        return getHeadersCount() + getFootersCount() + getRealItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        LogUtils.debug("yaoshi ----->onAttachedToRecyclerView,HeaderAndFooterWrapper");
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The layout manager must already be set when the adapter is attached; otherwise no span
        // lookup is installed here.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager glManager = (GridLayoutManager) manager;
            glManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (isHeader(position) || isFooter(position))
                            ? glManager.getSpanCount() : 1;
                }
            });
        }
    }

    public boolean isHeader(int position) {
        return position >= 0 && position < mHeaderViews.size();
    }

    public boolean isFooter(int position) {
        return position < getItemCount() && position >= (getItemCount() - mFootViews.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderViewPos(position)) {
            // keyAt by position works because headers are added with increasing keys, so the
            // sparse array's sorted order is the order they were added.
            return mHeaderViews.keyAt(position);
        } else if (isFooterViewPos(position)) {
            return mFootViews.keyAt(position - getHeadersCount() - getRealItemCount());
        }

        return mInnerAdapter.getItemViewType(position - getHeadersCount());
    }

    private boolean isHeaderViewPos(int position) {
        return position < getHeadersCount();
    }

    private boolean isFooterViewPos(int position) {
        return position >= getHeadersCount() + getRealItemCount();
    }

    public RecyclerView.Adapter getmInnerAdapter() {
        return mInnerAdapter;
    }

    /**
     * 添加头
     *
     * @param view
     */
    public void addHeaderView(View view) {
        if (view != null) {
            // Header types start at 100000 and go up by one per header, for example 100000 and
            // 100001. The inner adapter's view types must stay outside that range, or its items
            // would be taken for headers.
            mHeaderViews.put(mHeaderViews.size() + 100000, view);
            notifyDataSetChanged();
        }
    }

    public int getHeadersCount() {
        return mHeaderViews.size();
    }

    public int getFootersCount() {
        return mFootViews.size();
    }

    private int getRealItemCount() {
        return mInnerAdapter.getItemCount();
    }

    private class MyViewHoler extends RecyclerView.ViewHolder {
        public MyViewHoler(View itemView) {
            super(itemView);
        }
    }

}
