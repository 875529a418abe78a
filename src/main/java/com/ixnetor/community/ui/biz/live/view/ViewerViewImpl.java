/*
 * Viewer-side live room view inside a vertical room pager. It supplies the player display surface,
 * maps loading and anchor states onto the wait overlay, and picks a neighbour room's bitmap to
 * show while switching rooms. It also builds the two player surfaces and the local wait overlay
 * used in PK mode. The RoomVerticalPagerAdapter must be passed to initVerticalPagerAdapter before
 * any pager-related method, since they dereference it without checks. setOnLoadingBitmap stores a
 * bitmap that getLoadingBitmap later prefers, recording whether it used it; showLoadingViewState
 * reads that record. finish exits the room through the presenter if needed, clears the stored
 * bitmap and resets the view.
 */
package com.ixnetor.community.ui.biz.live.view;

import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.helper.live.player.PlayerManager;
import com.ixnetor.community.helper.pk.PkPlayerManager;
import com.ixnetor.community.ui.biz.live.contract.ViewerContract$ViewerModel;
import com.ixnetor.community.ui.biz.live.contract.ViewerContract$ViewerPresent;
import com.ixnetor.community.ui.biz.live.contract.ViewerContract$ViewerView;
import com.ixnetor.community.ui.biz.live.fragment.ViewerFragment;
import com.ixnetor.community.ui.biz.live.widget.LiveWaitView;
import com.ixnetor.community.ui.biz.live.widget.PlayerSurfaceView;
import com.ixnetor.community.ui.biz.live.widget.ViewerSurfaceView;
import com.ixnetor.community.ui.widget.RoomVerticalPagerAdapter;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.ViewUtils;

public class ViewerViewImpl extends ViewerContract$ViewerView<ViewerContract$ViewerPresent> {
    private RoomVerticalPagerAdapter mRoomVerticalPagerAdapter;

    private ViewerSurfaceView viewerSurfaceView;
    /**
     * Bitmap shown while loading after a room switch; null means getLoadingBitmap falls back to
     * the caller's bitmap.
     */
    private Bitmap mOnLoadingBitmap;
    /**
     * True when the last getLoadingBitmap call returned the stored bitmap rather than the
     * fallback.
     */
    private boolean mIsLoaingBitmapBlued;
    /**
     * Mirrors addDisplayView/removeDisplayView so callers can ask whether the display view is
     * currently added.
     */
    private boolean mIsAddDisplayView;
    public int roomlistsize = 0;
    /**
     * Overlay on the local PK video frame, created lazily by initPkLocalAnchorLiveWaitView.
     */
    private LiveWaitView pkLocalLiveWaitView;
    /**
     * Both PK player surfaces stay null until initPkPlayerView creates them, and are reused
     * afterwards.
     */
    private SurfaceView localSv;
    private SurfaceView remoteSv;


    /**
     * 设置房间列表大小
     */
    @Override
    public void setRoomListSize(int roomlistsize) {
        this.roomlistsize = roomlistsize;
    }

    @Override
    public int getRoomListSize() {
        return roomlistsize;
    }

    public ViewerViewImpl(BaseView baseView, ViewerFragment fragment) {
        super(baseView, fragment);
    }

    @Override
    public View getDisplayView() {
        if (viewerSurfaceView == null) {
            viewerSurfaceView = new ViewerSurfaceView(getContext());
        }
        return viewerSurfaceView;
    }

    @Override
    public void showExitRoomDialog(String roomDialogDisplayTitle) {
        showSingleButtonDialogAndExit(roomDialogDisplayTitle);
    }

    @Override
    public void anchorStateChange(int state) {
        //0 主播正常直播 1 主播挂机
        switch (state) {
            // Any state other than 0 or 1 leaves the overlay untouched.
            case 0:
                liveWaitView.setVisibility(View.GONE);
                break;
            case 1:
                liveWaitView.setVisibility(View.VISIBLE);
                liveWaitView.setViewWaitType(2);
                break;
        }
    }

    @Override
    public void showLoadingViewState(int loadingState, Bitmap onViewPagerPresent) {
        // The bitmap is applied for every state, together with the flag recorded by the last
        // getLoadingBitmap call. States outside 0–3 change only the bitmap, not visibility or wait
        // type.
        liveWaitView.setLoadBitmap(onViewPagerPresent, isLoaingBitmapBlued());
        switch (loadingState) {
            case 0:
                liveWaitView.setVisibility(View.VISIBLE);
                liveWaitView.setViewWaitType(1);
                break;
            case 1:
                liveWaitView.setVisibility(View.GONE);
                break;
            case 2:
                liveWaitView.setVisibility(View.VISIBLE);
                liveWaitView.setViewWaitType(2);
                break;
            case 3:
                liveWaitView.setVisibility(View.VISIBLE);
                liveWaitView.setViewWaitType(3);
                break;
        }
    }

    @Override
    public void initVerticalPagerAdapter(RoomVerticalPagerAdapter verticalAdapter) {
        mRoomVerticalPagerAdapter = verticalAdapter;
    }

    @Override
    public void resetRoomPagerViewPresentMode(ViewerContract$ViewerView viewerView,
                                              ViewerContract$ViewerPresent viewerPresent,
                                              ViewerContract$ViewerModel viewerModel) {
        mRoomVerticalPagerAdapter.ready(viewerView, viewerPresent, viewerModel);
    }

    @Override
    public void preloadOffscreenAnchorAvatar(String anchorId, String anchorAvatarUrl) {
        mRoomVerticalPagerAdapter.preloadOffscreenAnchorAvatar(anchorId, anchorAvatarUrl);
    }

    @Override
    public void setOnLoadingBitmap(int from, int to) {
        // Moving to the previous page (3→2), or from index 0 to any index above 1, picks the
        // previous bitmap. Moving to the next page (2→3), or to index 0 from above 1, picks the
        // next one. Examples: 0→1 gives next, 1→0 gives previous, 0→5 gives previous, 5→0 gives
        // next, and 2→2 gives null.
        if (to - from == -1 || (from == 0 && to > 1)) {
            mOnLoadingBitmap = mRoomVerticalPagerAdapter.getPreOneBitmap();
        } else if (to - from == 1 || (to == 0 && from > 1)) {
            mOnLoadingBitmap = mRoomVerticalPagerAdapter.getNextOneBitmap();
        } else {
            mOnLoadingBitmap = null;
        }
    }

    @Override
    public void setOnLoadingBitmap(Bitmap blurBitmap) {
        // A blurred copy of the given bitmap replaces whatever was stored.
        mOnLoadingBitmap = ImageUtil.getBlurBitmap(getContext(), blurBitmap, 10);
    }

    @Override
    public Bitmap getLoadingBitmap(Bitmap onViewPagerPresent) {
        // The stored bitmap wins over the caller's bitmap, and the flag records which one was
        // used.
        if (mOnLoadingBitmap != null) {
            mIsLoaingBitmapBlued = true;
            return mOnLoadingBitmap;
        } else {
            mIsLoaingBitmapBlued = false;
            return onViewPagerPresent;
        }
    }

    @Override
    public ViewGroup getShowingContainer() {
        return mRoomVerticalPagerAdapter.getShowingContainer();
    }

    @Override
    public void finish() {
        // The time spent exiting the room is measured and written to the debug log.
        long time = System.currentTimeMillis();
        // exitRoom is skipped if the room was already exited, for example by
        // showSingleButtonDialogAndExit before its button calls finish.
        if (!getRealPresent().hasExitedRoom()) {
            getRealPresent().exitRoom();
        }
        getRealPresent().withFinish();
        LogUtils.debug("zhangsan, exitRoomCostTime -> " + (System.currentTimeMillis() - time));
        mOnLoadingBitmap = null;
        // The overlay is switched to wait type 4 before the base finish runs. reset then shows the
        // close view again and clears the bitmap.
        liveWaitView.setViewWaitType(4);
        super.finish();
        reset();
    }

    @Override
    public void initLocalAnchorMsg(RoomLiveEntity entity) {
        liveContentTopView.initLocalAnchorMsg(entity);
    }

    @Override
    public void setPagerScrollable(boolean scrollable) {
        mRoomVerticalPagerAdapter.setScrollable(scrollable);
    }

    private ImageView mCloseView;

    @Override
    public void setCloseView(ImageView closeView) {
        mCloseView = closeView;
    }

    @Override
    public void setCloseViewVisibility(int visibility) {
        // Requires setCloseView to have been called first; mCloseView is not null-checked.
        mCloseView.setVisibility(visibility);
    }

    @Override
    public void setViewMode(int viewMode) {
        super.setViewMode(viewMode);
        // After the base class applies the mode, mode 2 hides the close button and mode 3 shows
        // it; other modes leave it as it is.
        switch (viewMode) {
            case 2:
                setCloseViewVisibility(View.INVISIBLE);
                break;
            case 3:
                setCloseViewVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void showSingleButtonDialogAndExit(String roomDialogDisplayTitle) {
        // The room is exited as soon as the dialog appears, and the button only dismisses the
        // dialog and finishes.
        getRealPresent().exitRoom();
        showDialog(CustomDialogUtils.showTextSingleButtonDialog(getContext(),
                ResourceUtils.getString(R.string.tips),
                roomDialogDisplayTitle,
                view -> {
                    cancelDialog(DialogID.ROOM_SINGLE_BUTTON_AND_EXIT_DIALOG);
                    finish();
                }), DialogID.ROOM_SINGLE_BUTTON_AND_EXIT_DIALOG);
    }

    @Override
    public void reset() {
        super.reset();
        setCloseViewVisibility(View.VISIBLE);
        mOnLoadingBitmap = null;
    }

    @Override
    public void roomListChange() {
        mRoomVerticalPagerAdapter.listChange();
    }

    @Override
    public boolean isAddedDisplayView() {
        return mIsAddDisplayView;
    }

    @Override
    public boolean isLoaingBitmapBlued() {
        return mIsLoaingBitmapBlued;
    }

    @Override
    public Fragment getFragment() {
        return null;
    }

    @Override
    public void setAnchorMode(int anchorMode) {

    }

    @Override
    public void initPkPlayerView() {
        //PlayerSurfaceView, prepare SurfaceView for Pk
        FrameLayout flPkVideoAnchorLocal = pkView.binding.flPkVideoAnchorLocal;
        FrameLayout flPkVideoAnchorRemote = pkView.binding.flPkVideoAnchorRemote;
        // Each surface is created once and re-added to its PK frame on every call.
        if (localSv == null) {
            localSv = new PlayerSurfaceView(getContext());
        }
        addPkSurfaceToTarget(localSv, pkView.binding.flPkVideoAnchorLocal);
        if (remoteSv == null) {
            remoteSv = new PlayerSurfaceView(getContext());
        }
        addPkSurfaceToTarget(remoteSv, pkView.binding.flPkVideoAnchorRemote);
        // Sizes are applied only after a global layout pass, because the frames have no measured
        // width or height before layout.
        ViewUtils.whenViewGlobalLayout(flPkVideoAnchorLocal)
                .subscribe(aVoid -> {
                    ((PlayerSurfaceView) localSv).setViewWidthAndHeight(flPkVideoAnchorLocal.getWidth(), flPkVideoAnchorLocal.getHeight());
                });
        ViewUtils.whenViewGlobalLayout(flPkVideoAnchorRemote)
                .subscribe(aVoid -> {
                    ((PlayerSurfaceView) remoteSv).setViewWidthAndHeight(flPkVideoAnchorRemote.getWidth(), flPkVideoAnchorRemote.getHeight());
                });
    }

    @Override
    public SurfaceView getPkViewLeftSv() {
        return localSv;
    }

    @Override
    public SurfaceView getPkViewRightSv() {
        return remoteSv;
    }

    @Override
    public void initPkSurfaceViewWidthAndHeight(int tag, PlayerManager playerManager) {
        // Tag 1 sizes the local surface and tag 2 the remote one, both from the player's video
        // size. Other tags, or a surface not yet created, are ignored.
        if (tag == 1 && localSv != null) {
            ((PlayerSurfaceView) localSv).setSurfaceWidthAndHeight(playerManager.getVideoWidth(), playerManager.getVideoHeight());
        } else if (tag == 2 && remoteSv != null) {
            ((PlayerSurfaceView) remoteSv).setSurfaceWidthAndHeight(playerManager.getVideoWidth(), playerManager.getVideoHeight());
        }
    }

    @Override
    public void pkLocalAnchorLiveStateChange(int state) {
        // Acts only while the PK view is visible. State 1 shows the overlay and stops player 2.
        // State 0 or any other value hides it and resumes player 2.
        if (getPkView() != null && getPkView().getVisibility() == View.VISIBLE) {
            initPkLocalAnchorLiveWaitView();
            switch (state) {
                case 0:
                    pkLocalLiveWaitView.setVisibility(View.GONE);
                    PkPlayerManager.getManager().resumePlayer(2);
                    break;
                case 1:
                    pkLocalLiveWaitView.setVisibility(View.VISIBLE);
                    PkPlayerManager.getManager().stopPlayer(2);
                    break;
                default:
                    pkLocalLiveWaitView.setVisibility(View.GONE);
                    PkPlayerManager.getManager().resumePlayer(2);
                    break;
            }
        }
    }

    private void initPkLocalAnchorLiveWaitView() {
        // The overlay is built once, and only when pkView and its local frame exist. It starts
        // hidden and uses the PK anchor's avatar as its loading bitmap.
        if (pkLocalLiveWaitView == null && pkView != null && pkView.binding.flPkVideoAnchorLocal != null) {
            pkLocalLiveWaitView = new LiveWaitView(getContext());
            pkLocalLiveWaitView.setVisibility(View.GONE);
            pkLocalLiveWaitView.setLoadBitmap(UiTool.getSrcPic(getPkView().getUiPkBean().getAnchorAvatarUrl()));
        }
        // The overlay is re-added to the local frame on every call while the PK view is visible.
        if (pkView != null && pkView.getVisibility() == View.VISIBLE) {
            addViewToTarget(pkLocalLiveWaitView, pkView.binding.flPkVideoAnchorLocal);
        }
    }

    @Override
    public void pkLocalAnchorLoadingWaitView(boolean push) {
        // Relies on the overlay having been created; if pkView was absent, pkLocalLiveWaitView is
        // still null here.
        initPkLocalAnchorLiveWaitView();
        if (push) {
            pkLocalLiveWaitView.setViewWaitType(3);
            pkLocalLiveWaitView.setVisibility(View.VISIBLE);
        } else {
            pkLocalLiveWaitView.setVisibility(View.GONE);
        }
    }

    @Override
    public void pkRemoteAnchorLoadingWaitView(boolean push) {
        // The remote side uses the base-class overlay helpers: push selects wait type 3, otherwise
        // type 1.
        initPkAnchorLiveWaitView();
        if (push) {
            changePkAnchorLiveWaitView(3);
        } else {
            changePkAnchorLiveWaitView(1);
        }
    }

    @Override
    public void addDisplayView() {
        super.addDisplayView();
        // The flag is updated only after the base class has added the view.
        mIsAddDisplayView = true;
    }

    @Override
    public void removeDisplayView() {
        super.removeDisplayView();
        mIsAddDisplayView = false;
    }
}
