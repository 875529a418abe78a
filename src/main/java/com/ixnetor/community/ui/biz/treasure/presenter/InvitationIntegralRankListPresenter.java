/*
 * Shows the invitation points ranking under day, week and all-time tabs, loading it in pages
 * through a RankController built on PullToRefreshDataController. onCreate builds the adapter,
 * whose item clicks open that user's zone page, and then starts the first load. Each page request
 * reads mCurrentType when it is made, so clickTab switches tabs by changing the type, clearing the
 * adapter and hiding the user's own rank view, then reloading. On a refresh the controller reports
 * the user's own rank, score and level to the view.
 */
package com.ixnetor.community.ui.biz.treasure.presenter;

import android.os.Bundle;
import android.view.View;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.invite.RespInvitationIntegralRank;
import com.ixnetor.community.helper.PullToRefreshDataController;
import com.ixnetor.community.ui.biz.treasure.adapter.InvitationIntegralRankListAdapter;
import com.ixnetor.community.ui.biz.treasure.contract.InvitationIntegralRankListContract$Model;
import com.ixnetor.community.ui.biz.treasure.contract.InvitationIntegralRankListContract$Presenter;
import com.ixnetor.community.ui.widget.CommonEmptyView;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.disposables.Disposable;

public class InvitationIntegralRankListPresenter extends InvitationIntegralRankListContract$Presenter {


    private InvitationIntegralRankListAdapter mAdapter;
    private RankController mPullToRefreshController;
    /**
     * These three values are sent to the model as the rank type; tab positions 0 to 2 map onto
     * them in the same order.
     */
    private static int TYPE_DAY_RANK = 0;//今日排行
    private static int TYPE_WEEK_RANK = 1;//周榜
    private static int TYPE_ALL_RANK = 2;//总榜

    /**
     * Read by getObserver on every page request, so it must be set before initData for a reload to
     * fetch the new tab.
     */
    private int mCurrentType = TYPE_DAY_RANK;
    /**
     * The controller subscription captured at a tab click; it is disposed on the next click.
     */
    private Disposable mCurrentSubscribe;

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle bundle) {
        super.onCreate(savedInstanceState, bundle);
        initData();
    }

    private void initData() {
        mAdapter = new InvitationIntegralRankListAdapter(view);
        mAdapter.setOnItemClickListener((v, position) -> {
            // The null check skips positions with no item; the uid is turned into a string for
            // goZonePage.
            if (mAdapter.getItem(position) != null) {
                BusinessHelper.getInstance().goZonePage(view, String.valueOf(mAdapter.getItem(position).uid));
            }
        });
        view.getListRecyclerView().setAdapter(mAdapter);

        mPullToRefreshController = new RankController(mAdapter, view,
                view.getTwinklingRefreshLayout(), true, true, new CommonEmptyView(getContext(), R.string.rank_no_data, 100.0f));
        // 30 is the same value passed as the last argument of every page request in getObserver.
        mPullToRefreshController.initData(true, 30);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The controller is released after the base presenter is torn down.
        mPullToRefreshController.onDestroy();
    }

    public void clickTab(int position) {
        // Disposes the subscription recorded at the previous click, then records the controller's
        // current one for the next click.
        unsubscribeIfNeed();
        mCurrentSubscribe = mPullToRefreshController.getSubscription();

        // A position outside 0 to 2 leaves mCurrentType unchanged, so the reload repeats the
        // current tab.
        switch (position) {
            case 0:
                mCurrentType = TYPE_DAY_RANK;
                break;
            case 1:
                mCurrentType = TYPE_WEEK_RANK;
                break;
            case 2:
                mCurrentType = TYPE_ALL_RANK;
                break;
        }
        // The old tab's rows and the user's own rank are removed before the reload; the rank view
        // comes back only when a refresh completes.
        mAdapter.clearData();
        mAdapter.notifyDataSetChanged();
        view.hideMyRankView();
        mPullToRefreshController.initData(true, 30);
    }

    private class RankController extends PullToRefreshDataController<RespInvitationIntegralRank> {
        RankController(BaseRecyclerAdapter adapter, BaseView baseView, TwinklingRefreshLayout twinklingRefreshLayout, boolean explain, boolean pullUpToLoad, View emptyView) {
            super(adapter, baseView, twinklingRefreshLayout, explain, pullUpToLoad, emptyView);
        }

        @Override
        protected ObservableWrapper<RespInvitationIntegralRank> getObserver(int pageIndex) {
            // Type is read at call time, so every page, first or later, follows the tab selected
            // most recently.
            return model.requestInvitationIntegralRank(
                    mCurrentType, pageIndex, 30
            );
        }

        @Override
        protected void onLoadComplete(RespInvitationIntegralRank bean, Boolean success, boolean isRefresh) {
            super.onLoadComplete(bean, success, isRefresh);
            // Only a refresh updates the user's own rank; a null bean shows 0 for rank, score and
            // level.
            if (isRefresh) {
                view.showMyRankView(bean == null ? 0 : bean.myrank, bean == null ? 0 : bean.myscore, bean == null ? 0 : bean.myinvlevel);
            }
        }

        @Override
        protected void onLoadDataSuccess(int pageIndex, RespInvitationIntegralRank bean, boolean isRefresh) {
            super.onLoadDataSuccess(pageIndex, bean, isRefresh);

        }

        @Override
        protected boolean autoMessage() {
            return false;
        }

        @Override
        protected void onLoadDataError(int pageIndex, boolean isRefresh, RespInvitationIntegralRank bean) {
            super.onLoadDataError(pageIndex, isRefresh,bean);
            // Refresh errors show the generic network error. Other errors toast the server detail
            // only when pageIndex is 1 and the code is not -7001, and in that case bean is read
            // without a null check.
            if (isRefresh) {
                YzToastUtils.showNetWorkError();
            } else {
                if (pageIndex==1&&bean.code!=-7001) {
                    bean.toastDetail();
                }
            }
        }
    }


    private void unsubscribeIfNeed() {
        // The field is not nulled after disposal; the next clickTab simply overwrites it.
        if (mCurrentSubscribe != null && !mCurrentSubscribe.isDisposed()) {
            mCurrentSubscribe.dispose();
        }
    }


}
