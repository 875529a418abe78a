/*
 * Anchor-side live room view: it supplies the camera preview surface, places PK video surfaces and
 * dialogs, and runs the one-time start countdown that also starts streaming. The presenter from
 * getRealPresent() supplies PK state and is told to start streaming. setStartBroadcastLiveView
 * must be called before initBeautyFilterView or setStartLiveListener, because both dereference
 * that view without a check. getDisplayView must run before getLocalSurfaceView, because only
 * getDisplayView creates cameraGLSurfaceView. The countdown listener is this object, so the end of
 * the animation leads to the after-start tip dialog.
 */
package com.ixnetor.community.ui.biz.live.view;

import android.opengl.GLSurfaceView;
import android.support.v4.app.Fragment;
import android.view.SurfaceView;
import android.view.View;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.databinding.DialogPkTypeSelectorBinding;
import com.ixnetor.community.entity.biz.ui.UiPkSomeoneRefuseBean;
import com.ixnetor.community.entity.biz.ui.UiPkTypeBean;
import com.ixnetor.community.entity.biz.ui.UiReceivedInvitationBean;
import com.ixnetor.community.helper.live.filter.FilterManager;
import com.ixnetor.community.helper.live.streamer.CameraPreviewFrameView;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract$AnchorPresent;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract$AnchorView;
import com.ixnetor.community.ui.biz.live.fragment.AnchorFragment;
import com.ixnetor.community.ui.biz.live.widget.LiveCountdownView;
import com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog;
import com.ixnetor.community.ui.biz.live.widget.pk.PkReceivedSomeonePkInvitationDialog;
import com.ixnetor.community.ui.biz.live.widget.pk.PkSomeoneRefuseYourInvitationDialog;
import com.ixnetor.community.ui.biz.live.widget.pk.PkTypeSelectorDialog;
import com.ixnetor.community.ui.biz.startlive.createlive.widget.StartBroadcastLiveView;
import com.ixnetor.community.ui.widget.dialog.AnchorStartLiveTipDialogFragment;

public class AnchorViewImpl extends AnchorContract$AnchorView<AnchorContract$AnchorPresent> implements LiveCountdownView.CountdownFinishListener {
    /**
     * Created lazily by getDisplayView and then reused; getLocalSurfaceView can resize it and move
     * it into the PK local frame.
     */
    private CameraPreviewFrameView cameraGLSurfaceView;

    private SurfaceView remoteView;
    /**
     * Guard flag set by the first viewCountdown call, so the animation and startStreaming run at
     * most once per instance.
     */
    private boolean viewCountdown;
    private StartBroadcastLiveView mStartBroadcastLiveView;

    public AnchorViewImpl(BaseView baseView, AnchorFragment fragment) {
        super(baseView, fragment);
    }

    @Override
    public Fragment getFragment() {
        return getBaseViewImplByFragment().getFragment();
    }

    @Override
    public View getDisplayView() {
        // The first call creates the preview. Later calls reset its content size to the full
        // screen, which overrides any PK frame size set by getLocalSurfaceView.
        if (cameraGLSurfaceView == null) {
            cameraGLSurfaceView = new CameraPreviewFrameView(getContext());
        } else {
            cameraGLSurfaceView.setmContentWidthAndHeight(ScreenUtils.getScreenWidth(getContext()), ScreenUtils.getScreenHeight(getContext()));
        }
        return cameraGLSurfaceView;
    }

    @Override
    public boolean isAnchorMode() {
        return liveContentCenterView.isAnchorMode();
    }

    @Override
    public void showPkDialog(UiPkTypeBean uiPkTypeBean) {
        BasePkDialog<DialogPkTypeSelectorBinding> pkTypeSelectorDialog = new PkTypeSelectorDialog(getRealPresent(), uiPkTypeBean);
        pkTypeSelectorDialog.startDialog(pkTypeSelectorDialog);
    }

    @Override
    public void showSomeonePkInvitationDialog(UiReceivedInvitationBean invitationBean) {
        // A dialog is shown when the PK state is -1. It is also shown when the inviter's uid
        // equals the current PK id, the invitation is marked oneMore and a PK view exists.
        // Example: PK state 1 with a matching uid but oneMore false shows nothing.
        if (getRealPresent().getPkState() == -1 || (StringUtils.equals(invitationBean.uid, getRealPresent().getPkId()) && invitationBean.oneMore && getPkView() != null)) {
            showDialog(new PkReceivedSomeonePkInvitationDialog(getRealPresent(), invitationBean), DialogID.PK_DIALOG);
        }
    }

    @Override
    public void showSomeoneRefuseYourInvitationDialog(UiPkSomeoneRefuseBean bean) {
        showDialog(new PkSomeoneRefuseYourInvitationDialog(getRealPresent(), bean), DialogID.PK_DIALOG);
    }

    @Override
    public void showChooseStreamingQualityDialog() {
    }

    @Override
    public void initBeautyFilterView() {
        mStartBroadcastLiveView.getBeautyFilterSettingsView().setVisibility(View.VISIBLE);
        mStartBroadcastLiveView.getBeautyFilterSettingsView().initPresetFilterSettings(FilterManager.getInstance().getCurrentFilterConfig());
    }

    @Override
    public GLSurfaceView getLocalSurfaceView() {
        // While the PK view is visible, the preview is sized to the local PK frame and attached to
        // it; otherwise it is returned unchanged.
        if (pkView != null && pkView.getVisibility() == View.VISIBLE) {
            cameraGLSurfaceView.setmContentWidthAndHeight(pkView.binding.flPkVideoAnchorLocal.getWidth(), pkView.binding.flPkVideoAnchorLocal.getHeight());
            addPkSurfaceToTarget(cameraGLSurfaceView, pkView.binding.flPkVideoAnchorLocal);
        }
        return cameraGLSurfaceView;
    }

    @Override
    public SurfaceView getRemoteView() {
        return remoteView;
    }

    @Override
    public void setRemoteView(SurfaceView remoteView) {
        this.remoteView = remoteView;
        // The surface is always stored, but it is attached to the remote PK frame only when both
        // pkView and its binding exist.
        if (pkView != null) {
            if (pkView.binding != null) {
                addPkSurfaceToTarget(this.remoteView, pkView.binding.flPkVideoAnchorRemote);
            }
        }
    }

    @Override
    public void viewCountdown() {
        if (!viewCountdown) {
            // Registers this view as the countdown listener, so onCountdownFinish fires when the
            // animation ends and shows the tip dialog.
            liveContentCenterView.getLiveCountdownView().setCountdownFinishListener(this).startAnimation();
            // Streaming starts at the same moment the animation starts, not when it finishes.
            getRealPresent().startStreaming();
            viewCountdown = true;
        }
    }

    @Override
    public void onCountdownFinish() {
        showAfterStartLiveTipDialog();
    }

    @Override
    public void setStartBroadcastLiveView(StartBroadcastLiveView view) {
        mStartBroadcastLiveView = view;
    }

    @Override
    public StartBroadcastLiveView getStartBroadcastLiveView() {
        return mStartBroadcastLiveView;
    }

    @Override
    public void setStartLiveListener(View.OnClickListener startLiveListener) {
        // Passes this view as well as the click listener to the start button setup.
        mStartBroadcastLiveView.setOnStartButtonClick(startLiveListener, this);
    }

    @Override
    public void setLivePanelViewVisibility(int visibility) {
        livePanelView.setVisibility(visibility);
    }

    @Override
    public void showAfterStartLiveTipDialog() {
        AnchorStartLiveTipDialogFragment dialogFragment = AnchorStartLiveTipDialogFragment.newInstance();
        // When the base activity is unavailable, the dialog is created but never shown.
        if (mBaseView.getBaseActivity() != null) {
            dialogFragment.show(mBaseView.getBaseActivity().getSupportFragmentManager());
        }
    }
}
