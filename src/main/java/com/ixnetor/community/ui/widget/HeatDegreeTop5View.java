/*
 * Wraps a horizontal RecyclerView built in code around a HeatDegreeTop5Adapter. setData hands the
 * list straight to that adapter and refreshes it. Taps that the adapter reports are forwarded to
 * this view's own listener, without the tapped view or its position.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.ranklist.HeatRankListBean;
import com.ixnetor.community.ui.biz.ranklist.adapter.HeatDegreeTop5Adapter;

import java.util.List;

/**
 * The top five of the heat list as a row of faces. A tap on a face tells the item click listener.
 */
public class HeatDegreeTop5View extends FrameLayout {

    public interface OnItemClickListener {
        /**
         * Takes no arguments, so a listener learns only that some face was tapped, not which one.
         */
        void onItemClick();
    }

    private final HeatDegreeTop5Adapter adapter;
    private OnItemClickListener onItemClickListener;

    public HeatDegreeTop5View(Context context) {
        this(context, null);
    }

    public HeatDegreeTop5View(Context context, AttributeSet attrs) {
        super(context, attrs);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new HeatDegreeTop5Adapter(context);
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The field is read at tap time, so a listener set after construction is used, and
                // taps are ignored while it is null.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick();
                }
            }
        });
    }

    /** The host view and the uid of the heat list's owner; the faces need neither to show. */
    public void setParameter(BaseView baseView, String uid) {
    }

    public void setData(List<HeatRankListBean.TopfiveBean> data) {
        // The adapter is told its whole data set changed, so every row is rebound and the old and
        // new lists are not compared.
        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
