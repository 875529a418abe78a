/*
 * Holds the shared plumbing for live-room fragments. Static helpers build the FragmentIntent for
 * watching (ViewerFragment) or broadcasting (AnchorFragment), initExtra unpacks those extras, and
 * setViewModePresent asks the subclass factories for a view, model and presenter and links them.
 * addDisplayView moves the view's display view into rlDisplayViewContainer, and removeDisplayView
 * takes it out, guarded against a double removal. A dialog shown while the fragment is hidden is
 * dismissed and stashed, then shown again when the fragment becomes visible, unless the presenter
 * reports the room has been exited.
 */
package com.ixnetor.community.ui.biz.live.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentLiveBaseBinding;
import com.ixnetor.community.entity.net.RespLiveConfig;
import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.entity.net.startlive_userverify.RespCreateRoom;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract$BaseLiveModel;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract$BaseLiveView;
import com.ixnetor.community.ui.biz.live.model.BaseLiveModelImpl;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.live.view.BaseLiveViewImpl;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLiveFragment extends YzBaseFragment<FragmentLiveBaseBinding, BaseLiveContract$BaseLiveModel, BaseLivePresentImpl> {
    protected BaseLiveContract$BaseLiveView view;
    protected String roomKey;
    protected int roomId;
    /**
     * True after removeDisplayView has detached the display view; addDisplayView resets it.
     */
    private boolean isRemoveSurFaceView = false;
    protected RespLiveConfig.ConfigBean liveConfig;
    protected RoomLiveEntity mRoomEntity;
    protected ArrayList<RoomLiveEntity> mRoomList; //当前列表
    protected int mListPosition;//当前列表位置
    protected List<RoomLiveEntity> mCopyList;//当前列表的副本
    protected int joinType;
    protected int subType;
    protected Bitmap loadingBitmap;
    /**
     * Set from LIVE_TYPE, but forced to 0 when no room entity is supplied.
     */
    private int liveType;
    private Dialog mHiddenDialog;//对话框
    /**
     * Type of the stashed dialog, where -1 means no dialog is pending.
     */
    private int mHiddenDialogId = -1;

    /**
     * 主要用于列表点击进入直播间
     *
     * @param roomEntity   LiveBean对象
     * @param roomKey      秀场Key
     * @param loadingFace  加载头像
     * @param currentList  当前列表
     * @param positionList 当前列表位置
     * @param joinType     进入类型
     * @param subType      子类型
     */
    public static void startFragment(BaseView baseView, RoomLiveEntity roomEntity, String roomKey, int liveType, Bitmap loadingFace, ArrayList<RoomLiveEntity> currentList,
                                     int positionList, int joinType, int subType) {
        // Wraps getWatchLiveFragmentIntent, so this entry point always opens ViewerFragment.
        baseView.startFragment(getWatchLiveFragmentIntent(roomEntity, roomKey, liveType, loadingFace, currentList, positionList, joinType, subType));
    }

    @Override
    public void showDialog(Dialog bindDestroyDialog, int dialogType) {
        super.showDialog(bindDestroyDialog, dialogType);
        // The dialog is first shown by super, then dismissed and stashed if the fragment is hidden
        // and the room is still joined.
        if (isHidden() && !presenter.hasExitedRoom()) {
            mHiddenDialog = bindDestroyDialog;
            mHiddenDialogId = dialogType;
            bindDestroyDialog.dismiss();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Calling showDialog here cannot re-stash, because the fragment is no longer hidden. The
        // stash is cleared either way, so a dialog is re-shown at most once and dropped if the
        // room was exited meanwhile.
        if (!hidden && mHiddenDialog != null) {
            if (!presenter.hasExitedRoom()) {
                showDialog(mHiddenDialog, mHiddenDialogId);
            }
            mHiddenDialog = null;
            mHiddenDialogId = -1;
        }
    }

    public static FragmentIntent getWatchLiveFragmentIntent(RoomLiveEntity roomEntity, String roomKey, int liveType, Bitmap loadingFace, ArrayList<RoomLiveEntity> currentList,
                                                            int positionList, int joinType, int subType) {
        FragmentIntent intent = new FragmentIntent(ViewerFragment.class);
        intent.setLaunchFlag(16);
        // These keys must match the ones read back in initExtra.
        intent.putString("ROOM_KEY", roomKey);
        intent.putParcelable("ROOM_ENTITY", roomEntity);
        intent.putInt("LIVE_TYPE", liveType);
        intent.putInt("JOIN_TYPE", joinType);
        intent.putParcelable("LOADING_BITMAP", loadingFace);
        intent.putParcelableArrayList("ROOM_LIST_CURRENT", currentList);
        intent.putInt("ROOM_LIST_POSITION", positionList);
        intent.putInt("EXTRA_SUB_TYPE", subType);
        return intent;
    }

    public static void startLive(BaseView baseView, RespLiveConfig.ConfigBean liveConfig) {
        FragmentIntent fragmentIntent = new FragmentIntent(AnchorFragment.class);
        // Only the live config is passed, so initExtra finds no ROOM_ENTITY and takes the anchor
        // branch.
        fragmentIntent.putSerializable("EXTRA_LIVE_CONFIG", liveConfig);
        baseView.startFragment(fragmentIntent);
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        super.initExtra(intent);
        mRoomEntity = intent.getParcelable("ROOM_ENTITY");
        roomKey = intent.getString("ROOM_KEY");
        liveType = intent.getInt("LIVE_TYPE");
        joinType = intent.getInt("JOIN_TYPE");
        subType = intent.getInt("EXTRA_SUB_TYPE");
        loadingBitmap = intent.getParcelable("LOADING_BITMAP");
        RespCreateRoom respCreateRoom = (RespCreateRoom) intent.getSerializable("EXTRA_CREATE_ROOM");
        liveConfig = (RespLiveConfig.ConfigBean) intent.getSerializable("EXTRA_LIVE_CONFIG");
        // Without a room entity (the startLive path), the room id becomes the user's own uid and
        // liveType is reset to 0. The list position and lists are read only when an entity is
        // present.
        if (mRoomEntity == null) {
            roomId = AccountInfoUtils.getIntUid();
            liveType = 0;
        } else {
            roomId = mRoomEntity.getRoomId();
            mListPosition = intent.getInt("ROOM_LIST_POSITION");
            mRoomList = intent.getParcelableArrayList("ROOM_LIST_CURRENT");
            mCopyList = getCopyList(mRoomList);
        }
    }

    /**
     * The copy is shallow, so later changes to mRoomList do not change mCopyList. When
     * CollectionsUtils.isEmpty reports the list empty, the result is null rather than an empty
     * list.
     */
    protected List<RoomLiveEntity> getCopyList(List<RoomLiveEntity> roomList) {
        if (!CollectionsUtils.isEmpty(roomList)) {
            return new ArrayList<>(roomList);
        }
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_base;
    }

    /**
     * Empty here; AnchorFragment overrides it and calls super first.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    public void addDisplayView() {
        RelativeLayout.LayoutParams surfaceViewParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // A view can have only one parent, and ViewGroup.addView throws IllegalStateException
        // otherwise, so the display view is detached from any previous container first.
        ViewParent parent = view.getDisplayView().getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(view.getDisplayView());
        }
        binding.rlDisplayViewContainer.addView(view.getDisplayView(), surfaceViewParam);
        view.setLiveRootView(binding.liveRoot);
        isRemoveSurFaceView = false;
        view.setNonChangeRootViewVisibility(View.VISIBLE);
    }

    public void removeDisplayView() {
        // The flag turns repeated calls into no-ops until addDisplayView re-adds the view.
        if (!isRemoveSurFaceView) {
            binding.rlDisplayViewContainer.removeView(view.getDisplayView());
        }
        isRemoveSurFaceView = true;
    }

    protected abstract BaseLiveModelImpl instanceModel(int roomId, int liveType);

    protected abstract BaseLiveViewImpl instanceView(BaseView baseView);

    @Override
    public Context getContext() {
        return super.getContext();
    }

    public abstract BaseLivePresentImpl instancePresent();

    @Override
    public void setViewModePresent(Bundle savedInstanceState) {
        // The model reads roomId, liveType, joinType and subType, so those fields must already be
        // set. The presenter is created last and receives the model and view through setMV.
        view = instanceView(this);
        model = instanceModel(roomId, liveType);
        model.setJoinType(joinType, subType);
        presenter = instancePresent();
        presenter.setMV(model, view);
    }

    @Override
    public boolean onBackPressed() {
        // Returns true even when presenter is null, so the back press is always consumed; leaving
        // the room is handled by presenter.close.
        if (presenter != null) {
            presenter.close(true);
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Bundle getbaseActivity) {
        super.onNewIntent(getbaseActivity);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
