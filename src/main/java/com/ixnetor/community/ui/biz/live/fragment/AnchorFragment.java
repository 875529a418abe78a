/*
 * Sets up the broadcaster side of a live room on top of BaseLiveFragment. The three factory
 * methods supply the anchor model, view and presenter, which the base class creates and links in
 * setViewModePresent. On a fresh start, initView attaches the display view and adds a hidden
 * LivePanelView and a StartBroadcastLiveView to the live root. It then hands the start view to the
 * view and asks the presenter to initialise the streamer. The screen is kept awake from that point
 * until onDestroy clears the flag.
 */
package com.ixnetor.community.ui.biz.live.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.StatisticsHelper;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract$AnchorPresent;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract$AnchorView;
import com.ixnetor.community.ui.biz.live.model.AnchorModelImpl;
import com.ixnetor.community.ui.biz.live.model.BaseLiveModelImpl;
import com.ixnetor.community.ui.biz.live.presenter.AnchorPresentImpl;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.live.view.AnchorViewImpl;
import com.ixnetor.community.ui.biz.live.view.BaseLiveViewImpl;
import com.ixnetor.community.ui.biz.live.widget.LivePanelView;
import com.ixnetor.community.ui.biz.startlive.createlive.widget.StartBroadcastLiveView;

/**
 * Description:主播端Fragment
 */

public class AnchorFragment extends BaseLiveFragment {
    @Override
    protected BaseLiveModelImpl instanceModel(int roomId, int liveType) {
        // Built from liveType and the signed-in user's uid, which is also the roomId that
        // BaseLiveFragment.initExtra picks for this path; roomKey is the value initExtra read from
        // the launch extras.
        AnchorModelImpl model = new AnchorModelImpl(liveType, AccountInfoUtils.getIntUid());
        model.setRoomKey(roomKey);
        return model;
    }

    @Override
    protected BaseLiveViewImpl instanceView(BaseView baseView) {
        return new AnchorViewImpl(baseView, this);
    }

    @Override
    public BaseLivePresentImpl instancePresent() {
        // liveConfig is the ConfigBean passed through startLive, and the presenter also receives
        // this fragment.
        return new AnchorPresentImpl(liveConfig, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The window belongs to the host activity and outlives this fragment, so the
        // keep-screen-on flag added in initView is cleared here; the view's non-change root views
        // shown by addDisplayView are hidden as well.
        getBaseActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        view.setNonChangeRootViewVisibility(View.GONE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (savedInstanceState != null) {
            // 从保存状态重建时不做初始化
        } else {
            //创建显示视图
            addDisplayView();
            //添加panel
            LivePanelView livePanelView = new LivePanelView(getContext());
            // The panel needs the view, presenter and model, so it can only be built after
            // setViewModePresent has created them; it is added invisible.
            livePanelView.ready(view, presenter, model);
            binding.liveRoot.addView(livePanelView);
            livePanelView.setVisibility(View.INVISIBLE);
            //添加开始直播界面
            StartBroadcastLiveView startLiveView = new StartBroadcastLiveView(getContext());
            startLiveView.setOnCloseButtonClick(v -> {
                        // Closing the start screen first reports a failure statistic whose message
                        // is the user-initiative string plus the current stack trace, then closes
                        // the live view.
                        StatisticsHelper.Instance.sendFailure(1,
                                0, getContext().getString(R.string.user_initiative_return) + LogUtils.getStackInfo(new Exception()));
                        view.close();
                    }
            );
            // The transparent background and hidden beauty-filter settings leave the display view
            // added earlier visible beneath the start screen.
            startLiveView.setTransparentBg();
            startLiveView.getBeautyFilterSettingsView().setVisibility(View.GONE);

            binding.liveRoot.addView(startLiveView);
            LogUtils.i("addStartStreamingView");
            ((AnchorContract$AnchorView) view).setStartBroadcastLiveView(startLiveView);
            ((AnchorContract$AnchorPresent) presenter).initStreamer();
            // Keeps the screen awake while broadcasting; onDestroy removes the flag again.
            getBaseActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // ADJUST_NOTHING stops the soft keyboard from resizing or panning the live layout.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }
}
