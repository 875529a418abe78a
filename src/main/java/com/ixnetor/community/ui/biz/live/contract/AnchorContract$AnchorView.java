/*
 * Describes what an anchor screen must offer its presenter: the local GLSurfaceView and a
 * replaceable remote SurfaceView, beauty-filter setup, the start-broadcast panel and its click
 * listener, a countdown, a tip dialog after going live, and PK dialogs for choosing a type,
 * receiving an invitation and being refused.
 */
package com.ixnetor.community.ui.biz.live.contract;

import android.opengl.GLSurfaceView;
import android.view.SurfaceView;
import android.view.View;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.biz.ui.UiPkSomeoneRefuseBean;
import com.ixnetor.community.entity.biz.ui.UiPkTypeBean;
import com.ixnetor.community.entity.biz.ui.UiReceivedInvitationBean;
import com.ixnetor.community.ui.biz.live.fragment.BaseLiveFragment;
import com.ixnetor.community.ui.biz.live.view.BaseLiveViewImpl;
import com.ixnetor.community.ui.biz.startlive.createlive.widget.StartBroadcastLiveView;

public abstract class AnchorContract$AnchorView<T extends AnchorContract$AnchorPresent> extends BaseLiveViewImpl<T> {

    /**
     * @param baseView     BaseViewImpl
     * @param baseFragment BaseFragment
     */
    public AnchorContract$AnchorView(BaseView baseView, BaseLiveFragment baseFragment) {
        // Hands the base view and the live fragment to BaseLiveViewImpl; any BaseLiveFragment is
        // accepted here.
        super(baseView, baseFragment);
    }

    public abstract void initBeautyFilterView();

    public abstract void setStartLiveListener(View.OnClickListener listener);

    public abstract GLSurfaceView getLocalSurfaceView();

    public abstract StartBroadcastLiveView getStartBroadcastLiveView();

    public abstract void setStartBroadcastLiveView(StartBroadcastLiveView liveView);

    public abstract void viewCountdown();

    public abstract void showAfterStartLiveTipDialog();

    public abstract SurfaceView getRemoteView();

    public abstract void setRemoteView(SurfaceView remoteView);

    public abstract void showPkDialog(UiPkTypeBean bean);

    public abstract void showSomeonePkInvitationDialog(UiReceivedInvitationBean bean);

    public abstract void showSomeoneRefuseYourInvitationDialog(UiPkSomeoneRefuseBean refuseBean);

    public abstract void setLivePanelViewVisibility(int visibility);
}
