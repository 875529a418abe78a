/*
 * Describes what a viewer room screen must offer: a vertical room pager with scroll control and
 * avatar preloading, the loading cover bitmap and its error states, the close button, two PK
 * player SurfaceViews with their waiting views, an exit dialog and anchor state updates. Room list
 * size is set and read through its own pair of methods.
 */
package com.ixnetor.community.ui.biz.live.contract;

import android.graphics.Bitmap;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.helper.live.player.PlayerManager;
import com.ixnetor.community.ui.biz.live.fragment.ViewerFragment;
import com.ixnetor.community.ui.biz.live.view.BaseLiveViewImpl;
import com.ixnetor.community.ui.widget.RoomVerticalPagerAdapter;

/**
 * T is bounded by BaseLivePresent, not ViewerPresent, so viewer-only presenter methods are not
 * visible through T; resetRoomPagerViewPresentMode receives the viewer presenter separately.
 */
public abstract class ViewerContract$ViewerView<T extends BaseLiveContract$BaseLivePresent>  extends BaseLiveViewImpl<T> {

    /**
     * @param baseView     BaseViewImpl
     * @param baseFragment BaseFragment
     */
    public ViewerContract$ViewerView(BaseView baseView, ViewerFragment baseFragment) {
        // Requires a ViewerFragment, narrower than the BaseLiveFragment the anchor view accepts.
        super(baseView, baseFragment);
    }

    public abstract void setPagerScrollable(boolean scrollable);

    public abstract void setOnLoadingBitmap(Bitmap bitmap);

    /**
     * Overload of the bitmap setter that takes an error code and a detail code instead of an
     * image.
     */
    public abstract void setOnLoadingBitmap(int errorCode, int errorCodeDetail);

    public abstract void setCloseView(ImageView view);

    public abstract ViewGroup getShowingContainer();

    public abstract Bitmap getLoadingBitmap(Bitmap loadStartBitmap);

    public abstract void roomListChange();

    public abstract void setCloseViewVisibility(int visibility);

    public abstract void showLoadingViewState(int state, Bitmap bitmap);

    public abstract void setAnchorMode(int viewMode);

    public abstract boolean isLoaingBitmapBlued();

    public abstract void anchorStateChange(int anchorState);

    public abstract void initPkPlayerView();

    public abstract SurfaceView getPkViewLeftSv();

    public abstract SurfaceView getPkViewRightSv();

    public abstract void pkLocalAnchorLoadingWaitView(boolean needRemove);

    public abstract void pkLocalAnchorLiveStateChange(int state);

    public abstract void pkRemoteAnchorLoadingWaitView(boolean needRemove);

    /**
     * Sizing takes an entry width together with the PlayerManager.
     */
    public abstract void initPkSurfaceViewWidthAndHeight(int entryWidth, PlayerManager p);

    public abstract void showExitRoomDialog(String alertExitRoomMessage);

    public abstract void initVerticalPagerAdapter(RoomVerticalPagerAdapter roomVerticalPagerAdapter);

    /**
     * Takes the next URL before the previous one; swapping the two strings still compiles.
     */
    public abstract void preloadOffscreenAnchorAvatar(String nextAnchorFaceUrl, String preAnchorFaceUrl);

    public abstract boolean isAddedDisplayView();

    public abstract void initLocalAnchorMsg(RoomLiveEntity mLiveEntity);

    public abstract void resetRoomPagerViewPresentMode(ViewerContract$ViewerView viewerView, ViewerContract$ViewerPresent viewerPresent, ViewerContract$ViewerModel viewerModel);

    public abstract void setRoomListSize(int size);

    public abstract int getRoomListSize();
}
