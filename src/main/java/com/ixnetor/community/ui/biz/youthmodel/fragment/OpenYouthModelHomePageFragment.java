/*
 * Shows a two-column grid of youth-mode rooms and opens the password screen when a lock event
 * arrives. initView binds the views, attaches the adapter and divider, starts the list request
 * through the presenter, and registers for bus events. The presenter can reach the refresh layout
 * and adapter through the contract getters. The exit button opens OpenYouthModelResoultFragment,
 * and tapping an item hands its position and the adapter's data list to YoungPersonFragment.
 */
package com.ixnetor.community.ui.biz.youthmodel.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentOpenYouthModelHomePageBinding;
import com.ixnetor.community.entity.eventbus.YouthModelEvent;
import com.ixnetor.community.ui.biz.live.fragment.YoungPersonFragment;
import com.ixnetor.community.ui.biz.youthmodel.adapter.OpenYouthModelHomePageAdapter;
import com.ixnetor.community.ui.biz.youthmodel.contract.OpenYouthModelHomePageContract$View;
import com.ixnetor.community.ui.biz.youthmodel.model.OpenYouthModelHomePageModel;
import com.ixnetor.community.ui.biz.youthmodel.presenter.OpenYouthModelHomePagePresenter;
import com.ixnetor.community.ui.biz.youthmodel.presenter.OpenYouthModelPresenter;
import com.ixnetor.community.ui.widget.YzTextView;

/**
 * Also handles clicks, grid item taps and touches on the root view.
 */
public class OpenYouthModelHomePageFragment extends BaseFragment<FragmentOpenYouthModelHomePageBinding, OpenYouthModelHomePageModel, OpenYouthModelHomePagePresenter> implements OpenYouthModelHomePageContract$View, View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener, View.OnTouchListener {
    private RecyclerView recyclerview;

    private OpenYouthModelHomePageAdapter homePageAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_open_youth_model_home_page;
    }

    private TwinklingRefreshLayout youthModelListRefresh;
    private YzTextView yztvExit;


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        youthModelListRefresh = binding.youthModelListRefresh;
        recyclerview = binding.recyclerview;

        yztvExit = binding.yztvExit;

        yztvExit.setOnClickListener(this);


        // Two columns in vertical order. With 5 items, rows hold 2, 2 and 1.
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2, LinearLayoutManager.VERTICAL, false));
        // The adapter is created and attached before the list request, so getAdapter returns it
        // rather than null when the presenter fills it.
        homePageAdapter = new OpenYouthModelHomePageAdapter(this);

        recyclerview.setAdapter(homePageAdapter);

        recyclerview.addItemDecoration(presenter.getDividerItemDecoration());
        presenter.requestYouthModelHomePageList();

        homePageAdapter.setOnItemClickListener(this);

        binding.btnSettingTime.setOnClickListener(this);
        // Without this registration, the @Subscribe onEvent method receives no YouthModelEvent.
        registerEventBus();
    }

    @Override
    public TwinklingRefreshLayout getRefreshLayout() {
        return youthModelListRefresh;
    }

    @Override
    public OpenYouthModelHomePageAdapter getAdapter() {
        return homePageAdapter;
    }

    @Override
    public void onClick(View v) {
        // Only the exit button has a case here. Any other clicked id falls through and does
        // nothing.
        switch (v.getId()) {
            case R.id.yztv_exit:

                FragmentIntent fragmentIntent = new FragmentIntent(OpenYouthModelResoultFragment.class);
                fragmentIntent.setLaunchFlag(4);
                startFragment(fragmentIntent);

                break;
        }
    }


    @Subscribe
    public void onEvent(YouthModelEvent event) {
        // The intent is built before the switch. It is started only for the two lock types below,
        // and any other event type is ignored.
        FragmentIntent inputPasswordFragmentIntent = new FragmentIntent(OpenYouthModelFragment.class);
        switch (event.type){
            case YouthModelEvent.SHOW_YOUTH_MODE_OVERTIME_LOCK_TYPE:
                LogUtils.i("接收到了超时锁");
                // The InputPasswordState passed under "inputPasswordStateKey" tells the password
                // fragment which lock mode to show. The overtime lock and the time-slot lock
                // differ only in this value.
                inputPasswordFragmentIntent.putSerializable("inputPasswordStateKey", OpenYouthModelPresenter.InputPasswordState.OVERTIME_CLOCK_INPUT_PASSWORD);
                startFragment(inputPasswordFragmentIntent);
                break;
            case YouthModelEvent.SHOW_YOUTH_MODE_TIME_SLOT_LOCK_TYPE:
                LogUtils.i("接收到了夜间锁");
                inputPasswordFragmentIntent.putSerializable("inputPasswordStateKey", OpenYouthModelPresenter.InputPasswordState.TIME_SLOT_CLOCK_INPUT_PASSWORD);
                startFragment(inputPasswordFragmentIntent);
                break;
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The root view's touch listener returns true, so it consumes touches on empty areas
        // instead of letting them pass to views underneath.
        view.setOnTouchListener(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Passes the whole data list with the tapped index, so the target fragment can locate the
        // item itself.
        YoungPersonFragment.startFragmentIntent(this, position, homePageAdapter.getmData());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
