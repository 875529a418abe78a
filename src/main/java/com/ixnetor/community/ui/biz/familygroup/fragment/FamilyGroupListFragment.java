/*
 * Lists family groups in pages through PullToRefreshDataController, which asks
 * model.requestFamilyGroupList for each page. The adapter gets the leader flag when it is built
 * and the join-button state from the family config. A refresh tap on the row right after the last
 * known bean starts an animation and, one second later, runs mRunnable on the shared handler to
 * call controller.initData again. A later non-empty load stops the animation, cancels any pending
 * run and scrolls to the top. onDestroyView also cancels the pending run, and the title bar either
 * closes the page or opens search.
 */
package com.ixnetor.community.ui.biz.familygroup.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentFamilyGroupListBinding;
import com.ixnetor.community.entity.net.familygroup.FamilyGroupBean;
import com.ixnetor.community.entity.net.familygroup.RespFamilyConfig;
import com.ixnetor.community.entity.net.familygroup.RespFamilyGroupList;
import com.ixnetor.community.helper.FamilyConfigHelper;
import com.ixnetor.community.helper.FamilyGroupDataHelper;
import com.ixnetor.community.helper.PullToRefreshDataController;
import com.ixnetor.community.ui.biz.familygroup.adapter.FamilyGroupListAdapter;
import com.ixnetor.community.ui.biz.familygroup.constract.FamilyGroupListContract;
import com.ixnetor.community.ui.biz.familygroup.model.FamilyGroupListModel;
import com.ixnetor.community.ui.biz.familygroup.presenter.FamilyGroupListPresenter;
import com.ixnetor.community.ui.widget.CommonEmptyView;
import com.ixnetor.community.ui.widget.YZTitleBar;

import java.util.List;

/***
 * 家族界面列表
 */
public class FamilyGroupListFragment extends YzBaseFragment<FragmentFamilyGroupListBinding, FamilyGroupListModel, FamilyGroupListPresenter> implements FamilyGroupListContract.View {
    private FamilyGroupListAdapter familyGroupListAdapter;
    private PullToRefreshDataController<RespFamilyGroupList> controller;
    /**
     * Null until a load returns data; after that it holds the most recent non-empty page only, and
     * it is used just to find the refresh row.
     */
    private List<FamilyGroupBean> mBeanList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_family_group_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        familyGroupListAdapter = new FamilyGroupListAdapter(this, FamilyGroupDataHelper.getInstance().isIamFamilyGroupLeader(), true);
        // Acts only when the tapped position equals the size of the latest page, so with 20 beans
        // only position 20 counts; nothing happens before the first data arrives.
        familyGroupListAdapter.setOnClickRefreshListener(position -> {
            if (mBeanList == null) {
                return;
            }
            int dataSize = mBeanList.size();
            if (dataSize == position) {
                familyGroupListAdapter.startAnima();
                // mRunnable is the single shared instance, so both the success callback and
                // onDestroyView can cancel this delayed call.
                YzApplication.commonHandler.postDelayed(mRunnable, 1000);
            }
        });

        //更新加入按钮的显示状态
        FamilyConfigHelper.getInstance().getConfig(new FamilyConfigHelper.ConfigCallBack() {
            @Override
            public void onSuccess(RespFamilyConfig data) {
                // A failed config fetch is ignored, so the join button keeps whatever state the
                // adapter started with.
                familyGroupListAdapter.updateJoinButton(data.add);
            }

            @Override
            public void onFail(String errorMsg) {

            }
        }, false);
        binding.recyclerView.setAdapter(familyGroupListAdapter);
        // Kept in a field so the success callback can scroll back to the top.
        mLayoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(mLayoutManager);
        controller = new PullToRefreshDataController<RespFamilyGroupList>(familyGroupListAdapter, FamilyGroupListFragment.this, binding.twRefresh, true, false, new CommonEmptyView(getContext())) {

            @Override
            protected ObservableWrapper<RespFamilyGroupList> getObserver(int page) {
                return model.requestFamilyGroupList(page, getPageSize());
            }

            @Override
            protected void onLoadDataSuccess(int page, RespFamilyGroupList data, boolean isRefresh) {
                // The controller handles the result first, and the extra steps below run after it.
                super.onLoadDataSuccess(page, data, isRefresh);
                // An empty page leaves mBeanList, the animation and any pending reload as they
                // were; data.data must not be null here.
                if (data.data.size() > 0) {
                    // Replaced on any non-empty page, so after page 2 loads the refresh row is
                    // counted against page 2's size alone.
                    mBeanList = data.data;
                    mLayoutManager.scrollToPositionWithOffset(0, 0);
                    familyGroupListAdapter.stopAnima();
                    YzApplication.commonHandler.removeCallbacks(mRunnable);
                }
            }
        };
        // The same call is repeated with false from mRunnable when a refresh tap fires.
        controller.initData(true, 20);
        // The left button closes the page and the right one opens search. Other ids do nothing.
        binding.titleBar.setOnTitlebarClickListener((v1, viewId) -> {
            switch (viewId) {
                case YZTitleBar.CLICK_ID_LEFT:
                    finish();
                    break;
                case YZTitleBar.CLICK_ID_RIGHT:
                    SearchFamilyGroupFragment.start(this);
                    break;
            }
        });

    }

    @Override
    public void onDestroyView() {
        // Cancels a pending reload before the view goes away, so the controller is not driven
        // after that.
        YzApplication.commonHandler.removeCallbacks(mRunnable);
        super.onDestroyView();
    }

    private LinearLayoutManager mLayoutManager;
    /**
     * One instance shared by the refresh tap, the load-success callback and onDestroyView, which
     * is what lets removeCallbacks cancel the posted call.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            controller.initData(false, 20);
        }
    };
}
