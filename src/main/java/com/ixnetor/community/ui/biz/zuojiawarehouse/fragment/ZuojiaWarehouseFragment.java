/*
 * Screen that lists a user's warehouse entries in a RecyclerView inside a pull-to-refresh layout.
 * initView builds the adapter in owner mode when the shown user is the logged-in one, and wires
 * pull-to-refresh to a first-page load and scrolling to the bottom to a next-page load through the
 * presenter. The presenter answers through the view callbacks. Each callback ends the matching
 * refresh or load-more animation, sets the empty view, and leaves load more enabled only while the
 * adapter holds rows. Switching the current entry triggers a full reload so the markers update.
 */
package com.ixnetor.community.ui.biz.zuojiawarehouse.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentZuojiaWarehouseBinding;
import com.ixnetor.community.entity.net.RespZuojiaWarehouse;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.ui.biz.zuojiawarehouse.adapter.ZuojiaWarehouseAdapter;
import com.ixnetor.community.ui.biz.zuojiawarehouse.contract.ZuojiaWareHourseContract$ZuojiaWareHourseView;
import com.ixnetor.community.ui.biz.zuojiawarehouse.model.ZuojiaWareHouseModelImpl;
import com.ixnetor.community.ui.biz.zuojiawarehouse.presenter.ZuojiaWarehousePresenterImpl;
import com.ixnetor.community.ui.widget.CommonEmptyView;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ZuojiaWarehouseFragment extends YzBaseFragment<FragmentZuojiaWarehouseBinding, ZuojiaWareHouseModelImpl, ZuojiaWarehousePresenterImpl> implements ZuojiaWareHourseContract$ZuojiaWareHourseView, View.OnClickListener {


    /**
     * Starts empty and is replaced by the "user_id" extra in initExtra; it is compared with the
     * current uid in initView and passed to every load.
     */
    private String mUserId = "";

    private ZuojiaWarehouseAdapter warehouseAdapter;
    protected CommonEmptyView mEmptyView;
    protected YzFooterView mBottomView;
    protected TwinklingRefreshLayout mRefreshLayout;

    public ZuojiaWarehouseFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zuojia_warehouse;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        int padding = 20;
        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        int w = (screenWidth - DensityUtil.dip2px(getContext(), padding)) / 3;
        binding.rvZuojia.setLayoutManager(new LinearLayoutManager(getContext()));
        presenter.loadZuojiaData(mUserId);
        // mUserId must be non-null here because equals is called on it; the owner flag is fixed
        // for the adapter's lifetime.
        warehouseAdapter = new ZuojiaWarehouseAdapter(this, presenter, mUserId.equals(AccountInfoUtils.getCurrentUid()));
        binding.rvZuojia.setAdapter(warehouseAdapter);
        mEmptyView = binding.emptyView;
        mRefreshLayout = binding.reFreshLayout;
        //底部加载
        mBottomView = new YzFooterView(getContext());
        mBottomView.setFooterText(null, ResourceUtils.getString(R.string.vehical_not_more));
        mRefreshLayout.setBottomView(mBottomView);
        // Load more fires on reaching the bottom; the callbacks below turn it off again whenever
        // the list is empty.
        mRefreshLayout.setAutoLoadMore(true);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pull-to-refresh reloads from the first page, and the result replaces all rows.
                presenter.loadZuojiaData(mUserId);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The next page is appended through loadMoreVehicleDataResult.
                presenter.loadMoreVehicleData(mUserId);
            }
        });

        mEmptyView.setEmptyTip(ResourceUtils.getString(R.string.not_vehical));

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads every time the fragment is shown again, so a switch made elsewhere appears; the
        // null check covers calls before the presenter exists.
        if (!hidden && presenter != null) {
            presenter.loadZuojiaData(mUserId);
        }

    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        super.initExtra(intent);
        mUserId = intent.getString("user_id");
        String user_name = intent.getString("user_name");
    }


    /**
     * The empty view is hidden and refreshing stops in every case. A null response only toasts a
     * network error, and an unsuccessful one toasts its detail and keeps the old rows. Only a
     * successful response replaces the rows.
     */
    @Override
    public void loadZuojiaDataResult(RespZuojiaWarehouse respZuojiaWarehouse) {

        mEmptyView.setVisibility(View.GONE);
        mRefreshLayout.finishRefreshing(true);
        if (respZuojiaWarehouse == null) {
            YzToastUtils.showNetWorkError();
            return;
        }
        if (!respZuojiaWarehouse.httpRequestSuccess()) {
            respZuojiaWarehouse.toastDetail();
        } else {

            // Drops beans whose exptime is -1; if filtering throws, the unfiltered list is shown.
            removeExpired(respZuojiaWarehouse.list);
            // setData does not notify, so the notifyDataSetChanged on the next line is what
            // redraws the list.
            warehouseAdapter.setData(respZuojiaWarehouse.list);
            warehouseAdapter.notifyDataSetChanged();
        }
        mRefreshLayout.setEnableLoadmore(warehouseAdapter.currentHasData());
    }

    @Override
    public void requestLoadVehicleDataFail() {
        // A failed first load keeps any rows already shown; the empty view appears only when there
        // are none.
        mEmptyView.setVisibility(warehouseAdapter.currentHasData() ? View.GONE : View.VISIBLE);
        mRefreshLayout.finishRefreshing(false);
        mRefreshLayout.setEnableLoadmore(warehouseAdapter.currentHasData());
    }

    @Override
    public void requestLoadVehicleDataNotData() {
        // The tip text is set first and hides the view, then the next line shows it again only if
        // no rows exist.
        setEmptyViewTips(false);
        mEmptyView.setVisibility(warehouseAdapter.currentHasData() ? View.GONE : View.VISIBLE);
        mRefreshLayout.finishRefreshing(false);
        mRefreshLayout.setEnableLoadmore(warehouseAdapter.currentHasData());
    }

    @Override
    public void requestLoadVehicleDataNotNetWork() {
        // Clearing first makes currentHasData false below, so load more is disabled while the
        // no-network tip shows.
        warehouseAdapter.clearData();
        mRefreshLayout.finishRefreshing(false);
        setEmptyViewTips(true);
        mRefreshLayout.setEnableLoadmore(warehouseAdapter.currentHasData());
    }

    /**
     * Removes beans whose exptime is -1 from the given list in place. They are collected first and
     * removed afterwards, since removing while iterating with for-each would throw
     * ConcurrentModificationException. Example: exptime values 5, -1, 3 leave 5 and 3. A null list
     * or any other exception is printed and the list is left as it is.
     */
    private void removeExpired(List<RespZuojiaWarehouse.ZuojiaBean> list) {
        try {
            List<RespZuojiaWarehouse.ZuojiaBean> expBeans = new ArrayList<>();
            for (RespZuojiaWarehouse.ZuojiaBean bean : list) {
                if (bean.exptime == -1) {
                    expBeans.add(bean);
                }
            }
            list.removeAll(expBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadMoreVehicleDataResult(RespZuojiaWarehouse respZuojiaWarehouse) {
        // A null or empty page leaves the rows unchanged, but the footer still reports success.
        // Beans whose exptime is -1 are dropped, as on refresh.
        if (respZuojiaWarehouse != null && respZuojiaWarehouse.list != null) {
            removeExpired(respZuojiaWarehouse.list);
        }
        // setDataByLoadMore ignores a null response or an empty list, so this line is safe to
        // reach with either.
        warehouseAdapter.setDataByLoadMore(respZuojiaWarehouse);
        mEmptyView.setVisibility(View.GONE);
        mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_SUCCESS);
        // After a non-empty page this stays true, so scrolling can request the following page.
        mRefreshLayout.setEnableLoadmore(warehouseAdapter.currentHasData());
    }

    @Override
    public void requestLoadMoreVehicleDataFail() {
        mEmptyView.setVisibility(warehouseAdapter.currentHasData() ? View.GONE : View.VISIBLE);
        mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);
        mRefreshLayout.setEnableLoadmore(warehouseAdapter.currentHasData());
    }

    @Override
    public void requestLoadMoreVehicleDataNotData() {
        mEmptyView.setVisibility(warehouseAdapter.currentHasData() ? View.GONE : View.VISIBLE);
        // The footer shows the no-more-data state, and the rows already loaded stay.
        mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);
        //只有在有数据的时候才可以加载跟多
        mRefreshLayout.setEnableLoadmore(warehouseAdapter.currentHasData());
    }

    @Override
    public void requestLoadMoreVehicleDataNotNetWork() {
        // The no-network tip replaces the list only when there are no rows, so a failed later page
        // does not hide loaded entries.
        mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);
        if (!warehouseAdapter.currentHasData()) {
            setEmptyViewTips(true);
        }
        mRefreshLayout.setEnableLoadmore(warehouseAdapter.currentHasData());
    }


    @Override
    public void switchZuojiaResult(BaseBean baseBean) {
        if (baseBean == null) {
            YzToastUtils.showNetWorkError();
            return;
        }
        if (!baseBean.httpRequestSuccess()) {
            baseBean.toastDetail();
        }
        if (presenter != null) {
            presenter.loadZuojiaData(mUserId);
        } else {
            viewUpdate();
        }
    }


    /**
     * Rebinds every row from the current list without changing its contents.
     */
    public void viewUpdate() {
        warehouseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }

    }


    /**
     * true shows the no-network tip with the secondary tip hidden and makes the view visible.
     * false shows the no-vehicle tip with the secondary tip visible and hides the view. Inside
     * each branch the ternaries resolve the same way, so, for example, setEmptyViewTips(false)
     * always leaves the empty view GONE.
     */
    private void setEmptyViewTips(boolean isNoNetwork) {
        if (isNoNetwork) {
            mEmptyView.setEmptyTip(ResourceUtils.getString(R.string.net_no_available));
            mEmptyView.mYtvOtherTipsSetvisiable(isNoNetwork ? View.GONE : View.VISIBLE);
            mEmptyView.setVisibility(isNoNetwork ? View.VISIBLE : View.GONE);
        } else {
            mEmptyView.setEmptyTip(ResourceUtils.getString(R.string.not_vehical));
            mEmptyView.mYtvOtherTipsSetvisiable(isNoNetwork ? View.GONE : View.VISIBLE);
            mEmptyView.setVisibility(isNoNetwork ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }


}
