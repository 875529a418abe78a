/*
 * Month-income screen built on TreasureIncomeBaseFragment. It sets the title and the empty text,
 * then swaps in a fresh InComeAdapter over the inherited list. Data is loaded through the
 * presenter, passing 2 for both refresh and load-more.
 */
package com.ixnetor.community.ui.biz.treasure.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentTreasureIncomeLayoutBinding;
import com.ixnetor.community.ui.biz.treasure.adapter.InComeAdapter;
import com.ixnetor.community.ui.biz.treasure.contract.TreasureUserMonthIncomeContract$View;
import com.ixnetor.community.ui.biz.treasure.model.TreasureUserMonthIncomeModel;
import com.ixnetor.community.ui.biz.treasure.presenter.TreasureUserMonthIncomePresenterImpl;

public class MonthIcomeFragment extends TreasureIncomeBaseFragment<FragmentTreasureIncomeLayoutBinding, TreasureUserMonthIncomeModel, TreasureUserMonthIncomePresenterImpl> implements TreasureUserMonthIncomeContract$View {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ((TextView)binding.titleBar.getTitleView()).setText(getString(R.string.month_income));
        // The inherited list is emptied before the new adapter wraps it, so the screen starts with
        // no rows.
        list.clear();
        mAdapter = new InComeAdapter(list, this);
        mRecyclerView.setAdapter(mAdapter);
        mCommonEmptyView.setEmptyTip(ResourceUtils.getString(R.string.month_income_is_empty));
        // The first load goes through onRefreshData, so it shows the loading state before asking
        // the presenter.
        onRefreshData();
    }

    @Override
    protected void onRefreshData() {
        showLoading();
        presenter.refreshIncomeData(2);
    }

    @Override
    protected void onLoadMoreData() {
        // Load-more passes the same 2 as refresh but, unlike refresh, does not call showLoading.
        presenter.loadMoreIncomeData(2);
    }
}
