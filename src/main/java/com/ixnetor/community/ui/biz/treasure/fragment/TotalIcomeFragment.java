/*
 * Lists the user's total income records on top of the shared list setup in
 * TreasureIncomeBaseFragment, replacing its title, adapter and empty-state text. Refresh shows
 * loading and asks the presenter to reload with argument 0, and load-more asks it to fetch more
 * with the same argument.
 */
package com.ixnetor.community.ui.biz.treasure.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentTreasureIncomeLayoutBinding;
import com.ixnetor.community.ui.biz.treasure.adapter.UserPointAdapter;
import com.ixnetor.community.ui.biz.treasure.contract.TreasureUserPointContract$View;
import com.ixnetor.community.ui.biz.treasure.model.TreasureUserPointModel;
import com.ixnetor.community.ui.biz.treasure.presenter.TreasureUserPointPresenterImpl;

public class TotalIcomeFragment extends TreasureIncomeBaseFragment<FragmentTreasureIncomeLayoutBinding, TreasureUserPointModel, TreasureUserPointPresenterImpl> implements TreasureUserPointContract$View {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ((TextView) binding.titleBar.getTitleView()).setText(getString(R.string.total_count));
        // Clears any previous rows before the list is handed to the new adapter.
        list.clear();
        mAdapter = new UserPointAdapter(list, this);
        mRecyclerView.setAdapter(mAdapter);
        mCommonEmptyView.setEmptyTip(ResourceUtils.getString(R.string.no_income));
        // Starts the first load right after the adapter and empty tip are in place.
        onRefreshData();
    }

    @Override
    protected void onRefreshData() {
        showLoading();
        presenter.refreshIncomeData(0);
    }

    @Override
    protected void onLoadMoreData() {
        presenter.loadMoreIncomeData(0);
    }
}
