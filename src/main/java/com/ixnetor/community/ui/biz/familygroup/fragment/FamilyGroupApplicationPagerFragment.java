/*
 * Shows one page of family group applications, either join or exit, chosen by the type passed to
 * get(). The type travels through the arguments bundle into currentType in initExtra, and initView
 * uses it to pick the tip text. initView then builds a list that can only load more, not refresh,
 * and asks the presenter for the first data. The presenter reports back through onDataResult,
 * which appends or replaces rows by page number, and through onDataLoadMoreFail and
 * onProcessApplicationResult. Tapping a row opens the applicant's zone by uid.
 */
package com.ixnetor.community.ui.biz.familygroup.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.YzHeaderView;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentPagerFamilyGroupApplicationBinding;
import com.ixnetor.community.entity.net.familygroup.RespFamilyGroupApplication;
import com.ixnetor.community.ui.biz.familygroup.adapter.FamilyGroupApplicationAdapter;
import com.ixnetor.community.ui.biz.familygroup.constract.FamilyGroupApplicationContract;
import com.ixnetor.community.ui.biz.familygroup.model.FamilyGroupApplicationModel;
import com.ixnetor.community.ui.biz.familygroup.presenter.FamilyGroupApplicationPresenter;
import com.ixnetor.community.util.BusinessHelper;

public class FamilyGroupApplicationPagerFragment extends YzBaseFragment<FragmentPagerFamilyGroupApplicationBinding, FamilyGroupApplicationModel, FamilyGroupApplicationPresenter> implements FamilyGroupApplicationContract.View, BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Set only in initExtra from the "type" argument; until then it is 0, which matches neither
     * tip case in initView.
     */
    private int currentType; //1加入家族 2退出家族
    /**
     * Created in initView and reused by the result callbacks, which switch its flag between
     * success and failure.
     */
    private YzFooterView footerView = null;
    private FamilyGroupApplicationAdapter applicationAdapter;

    /**
     * The "type" key must match the one read back in initExtra.
     */
    public static FamilyGroupApplicationPagerFragment get(int type) {
        FamilyGroupApplicationPagerFragment fragment = new FamilyGroupApplicationPagerFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        super.initExtra(intent);
        // Relies on the bundle set by get(); for a fragment built without it, getArguments()
        // returns null and this line throws.
        currentType = getArguments().getInt("type");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pager_family_group_application;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Any type other than 1 or 2 leaves the tip text as the layout defines it.
        switch (currentType) {
            case 1:
                binding.tvApplicationTips.setText(R.string.tips_join_family_application_24_hours_valid);
                break;
            case 2:
                binding.tvApplicationTips.setText(R.string.tips_exit_family_application_3_days_valid);
                break;
        }
        footerView = new YzFooterView(getContext());
        applicationAdapter = new FamilyGroupApplicationAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(applicationAdapter);
        // Only load-more is handled, because refresh is disabled below, so presenter.nextPage() is
        // the sole trigger for later pages.
        binding.twRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                presenter.nextPage();
            }
        });
        applicationAdapter.setOnItemClickListener(this);
        footerView.setFooterText(ResourceUtils.getString(R.string.loading), ResourceUtils.getString(R.string.no_more));
        binding.twRefresh.setBottomView(footerView);
        binding.twRefresh.setHeaderView(new YzHeaderView(getContext()));
        // Load-more starts by itself when the list reaches the bottom, and pull-to-refresh is
        // turned off.
        binding.twRefresh.setAutoLoadMore(true);
        binding.twRefresh.setEnableRefresh(false);
        binding.twRefresh.setEnableLoadmore(true);
        // Runs last, after the adapter and listeners exist, so the first result has a list to
        // fill.
        presenter.initApplicationData();
    }

    @Override
    public void onDataResult(RespFamilyGroupApplication data) {
        // Runs before the null check so the footer's loading state ends even when no data arrives.
        binding.twRefresh.finishLoadmore();
        if (data == null) return;
        // The flag only changes the footer status; the adapter update below runs whatever the
        // outcome.
        if (data.httpRequestSuccess()) {
            footerView.setmFlag(YzFooterView.LOAD_MORE_FLAG.LOAD_SUCCESS);
        } else {
            footerView.setmFlag(YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);
        }
        // Page 2 or later appends to the rows already shown, while page 1 or lower replaces them.
        if (data.page > 1) {
            applicationAdapter.addData(data.data);
        } else {
            applicationAdapter.refreshData(data.data);
        }
    }

    @Override
    public int getCurrentType() {
        return currentType;
    }

    @Override
    public void onDataLoadMoreFail() {
        footerView.setmFlag(YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);
    }

    @Override
    public void onProcessApplicationResult(int position, String username, int type) {
        // The position must be a valid adapter index; the item is changed in place rather than
        // reloaded.
        RespFamilyGroupApplication.ApplicationUser componentData = applicationAdapter.getItem(position);
        // -1 and -2 mark the row denied, 1 and 2 mark it passed; any other value leaves the state
        // as is but the row is still redrawn.
        switch (type) {
            case -2:
            case -1:
                componentData.state = RespFamilyGroupApplication.ApplicationUser.STATE_DENY;
                break;
            case 1:
            case 2:
                componentData.state = RespFamilyGroupApplication.ApplicationUser.STATE_PASS;
                break;
        }
        // getAdapter() returns the same applicationAdapter, so this redraws just the one row.
        getAdapter().notifyItemChanged(position);
    }

    @Override
    public BaseRecyclerAdapter getAdapter() {
        return applicationAdapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position comes from the adapter's click, so it indexes the same list; the member's
        // uid picks the zone to open.
        RespFamilyGroupApplication.ApplicationUser member = applicationAdapter.getItem(position);
        BusinessHelper.getInstance().goOtherZone(this, member.uid);
    }
}
