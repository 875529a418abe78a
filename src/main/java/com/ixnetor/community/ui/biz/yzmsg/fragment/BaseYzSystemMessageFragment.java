/*
 * Provides the common list screen for the system message fragments. It uses the
 * fragment_yz_system_message layout and sets up the RecyclerView with a bottom-stacked vertical
 * layout, transparent 10dp gaps and the subclass's adapter. Pull-to-refresh is routed to the
 * subclass's refresh. Subclasses supply getAdapter and refresh, and put loaded pages and received
 * items into that adapter.
 */
package com.ixnetor.community.ui.biz.yzmsg.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentYzSystemMessageBinding;
import com.ixnetor.community.ui.widget.decoration.DividerItemDecoration;

/**
 * Function:     通用消息布局
 */

public abstract class BaseYzSystemMessageFragment<T extends FragmentYzSystemMessageBinding, M extends BaseModel, P
        extends BasePresenter>
        extends YzBaseFragment<T, M, P> {

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayoutManager lay = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        // Stacking from the end pins the list to its last items, so the screen opens on the
        // entries subclasses append when messages arrive.
        lay.setStackFromEnd(true);
        binding.recyclerView.setLayoutManager(lay);
        // With no item animator, the bulk inserts at position 0 and the single appends that
        // subclasses notify appear without animation.
        binding.recyclerView.setItemAnimator(null);

        // vertical list divider
        DividerItemDecoration decoration = new DividerItemDecoration(activity, 1);
        // A transparent divider draws nothing, so it only adds a 10dp gap between items.
        decoration.setColor(Color.TRANSPARENT);
        decoration.setItemSize(DensityUtil.dip2px(10));
        binding.recyclerView.addItemDecoration(decoration);
        // getAdapter is called here, after the layout manager and decoration are set; subclasses
        // create their adapter lazily in it, so their adapter field is first assigned at this
        // point.
        binding.recyclerView.setAdapter(getAdapter());
        binding.tkRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The refresh layout is not finished here; each subclass calls finishRefreshing
                // itself when a load succeeds.
                refresh();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yz_system_message;
    }

    protected abstract RecyclerView.Adapter getAdapter();

    /**
     * 刷新操作
     */
    protected abstract void refresh();

}
