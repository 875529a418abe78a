/*
 * Lists NotifyMessage items under the ixnetor_gf_notify title. initView sets the title and asks
 * the presenter for data. A successful batch is inserted at the top and the refresh indicator
 * finished. Each received non-null message is appended and scrolled into view, and pull-to-refresh
 * calls the same loadData.
 */
package com.ixnetor.community.ui.biz.yzmsg.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentYzSystemMessageBinding;
import com.ixnetor.community.entity.biz.im.notify.NotifyMessage;
import com.ixnetor.community.ui.biz.yzmsg.adapter.YzNotificationAdapter;
import com.ixnetor.community.ui.biz.yzmsg.contract.YzNotificationContract$View;
import com.ixnetor.community.ui.biz.yzmsg.model.YzNotificationModel;
import com.ixnetor.community.ui.biz.yzmsg.presenter.YzNotificationPresenter;

import java.util.List;

public class YzNotificationFragment extends BaseYzSystemMessageFragment<FragmentYzSystemMessageBinding,
        YzNotificationModel, YzNotificationPresenter> implements YzNotificationContract$View {
    private YzNotificationAdapter mAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        binding.yzTitleBar.setTitleText(ResourceUtils.getString(R.string.ixnetor_gf_notify));
        presenter.loadData();
    }

    @Override
    public void onLoadDataResult(boolean result, List<NotifyMessage> data) {
        LogUtils.debug("YzNotificationFragment");
        if (result) {
            // Loaded messages go in at index 0, before those already shown, and finishRefreshing
            // runs only when result is true.
            mAdapter.addData(0, data);
            mAdapter.notifyItemRangeInserted(0, data.size());
            binding.tkRefresh.finishRefreshing();
        }

    }

    @Override
    public void onReceivedData(NotifyMessage entity) {
        // A null message is ignored, so nothing is inserted or scrolled.
        if (entity != null) {
            mAdapter.addData(entity);
            mAdapter.notifyItemInserted(mAdapter.getItemCount() - 1);
            binding.recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        if (mAdapter == null) {
            // The adapter is created once and is also given this fragment; no item click listener
            // is set here, unlike the other two screens.
            mAdapter = new YzNotificationAdapter(activity, this);

        }
        return mAdapter;
    }

    @Override
    protected void refresh() {
        presenter.loadData();
    }
}
