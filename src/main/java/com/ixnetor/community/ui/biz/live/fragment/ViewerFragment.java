/*
 * Drives a live-room viewer screen: it adds a vertical room pager and a close button over the base
 * live layout and handles the fragment being reused for another room. The instance* factories
 * build the viewer model, view and presenter once and return the same objects later; the model is
 * reset from the current room fields on each call. initView wires a LivePanelView and a
 * RoomVerticalPagerAdapter to those objects, opens the pager on index 20000 and then joins the
 * room. onNewIntent compares the previous room and list with the incoming Bundle. It then either
 * does nothing or runs newIntentBefore, an update step, roomListChange and newIntentAfter in that
 * order, leaving the old room and joining the new one. onDestroy leaves the room if it has not
 * been left already.
 */
package com.ixnetor.community.ui.biz.live.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.allen.fragmentstack.FragmentIntent;
import com.tendcloud.tenddata.TCAgent;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentLiveBaseBinding;
import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.helper.live.room.RoomSlideHelper;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract$BaseLiveModel;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract$BaseLivePresent;
import com.ixnetor.community.ui.biz.live.model.BaseLiveModelImpl;
import com.ixnetor.community.ui.biz.live.model.ViewerModelImpl;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.live.presenter.ViewerPresentImpl;
import com.ixnetor.community.ui.biz.live.view.BaseLiveViewImpl;
import com.ixnetor.community.ui.biz.live.view.ViewerViewImpl;
import com.ixnetor.community.ui.biz.live.widget.LivePanelView;
import com.ixnetor.community.ui.widget.RoomVerticalPagerAdapter;
import com.ixnetor.community.ui.widget.RoomVerticalViewPager;
import com.ixnetor.community.util.ExtendUtilKt;

import java.util.ArrayList;

public class ViewerFragment extends BaseLiveFragment {

	/**
	 * These three cache what the instance* factories return, so the same objects are shared across
	 * reuse through onNewIntent.
	 */
	private ViewerViewImpl mViewerViewImpl;
	private ViewerPresentImpl mViewerPresentImpl;

	private ViewerModelImpl mViewerViewModelImpl;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		LogUtils.debug("ViewerFragment -> onCreate");
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LogUtils.debug("ViewerFragment -> onCreateView");
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		LogUtils.debug("ViewerFragment -> onSaveInstanceState");
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
		LogUtils.debug("ViewerFragment -> onViewStateRestored");
		super.onViewStateRestored(savedInstanceState);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);

		LivePanelView livePanelView = new LivePanelView(getContext());
		livePanelView.ready(view, (BaseLiveContract$BaseLivePresent) presenter, model);

		// The index 20000 is passed to RoomSlideHelper.init, to setCurrentLivePanelView and to
		// setCurrentItem, so the current room's panel sits on the page the pager opens on; all
		// three values must stay equal.
		RoomVerticalViewPager vp = new RoomVerticalViewPager(getContext());
		RoomVerticalPagerAdapter pagerAdapter = new RoomVerticalPagerAdapter(getContext(), mCopyList,vp);

		pagerAdapter.ready(mViewerViewImpl, mViewerPresentImpl, (ViewerModelImpl) model);
		RoomSlideHelper.getInstance().init(mViewerViewModelImpl, 20000);
		pagerAdapter.setCurrentLivePanelView(20000, livePanelView);
		pagerAdapter.setVerticalPageSelectedListener(mViewerPresentImpl);//监听各种状态
		mViewerViewImpl.initVerticalPagerAdapter(pagerAdapter);
		// A null room list counts as size 0.
		mViewerViewImpl.setRoomListSize(mCopyList == null ? 0 : mCopyList.size());

		vp.setAdapter(pagerAdapter);
		vp.setOnPageChangeListener(pagerAdapter);
		vp.setCurrentItem(20000);
		vp.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

		ImageView closeView = new ImageView(getContext());
		closeView.setImageResource(R.mipmap.viewer_list_close);

		int padding = DensityUtil.dip2px(getContext(), 8);
		closeView.setPadding(padding, padding, padding, padding);

		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		int margin = DensityUtil.dip2px(getContext(), 10);
		layoutParams.gravity = Gravity.RIGHT;
		layoutParams.rightMargin = margin;
		layoutParams.topMargin = margin;
		closeView.setLayoutParams(layoutParams);

		// Logs a "room_close" event and asks the presenter to close, passing the top view's
		// isNeedCareAnchor flag.
		closeView.setOnClickListener(closeV -> {
			ExtendUtilKt.onEvent(new TCAgent(),"room_close");
			presenter.close(view.getLiveContentTopView().isNeedCareAnchor());
		});
		// The close button is added after the pager, so in the FrameLayout it is drawn on top of
		// the pager.
		binding.liveRoot.addView(vp);
		binding.liveRoot.addView(closeView);
		mViewerViewImpl.setCloseView(closeView);
		// Sliding is enabled only when the model allows list scrolling; then the previous and next
		// anchors' faces are preloaded.
		if (mViewerViewModelImpl.canListScroll()) {
			pagerAdapter.setScrollable(true);
			pagerAdapter.preloadOffscreenAnchorAvatar(mViewerViewModelImpl.getPreAnchorFaceUrl(),
					mViewerViewModelImpl.getNextAnchorFaceUrl());
		} else {
			pagerAdapter.setScrollable(false);
		}
		// The room is joined only after the pager, panel and close view are attached.
		presenter.JoinRoom();
	}


	@Override
	protected BaseLiveModelImpl instanceModel(int joinType, int mSubType) {
		// The first call constructs the model and later calls reset it with the current fields;
		// the view's room list size is refreshed only once the view exists.
		if (mViewerViewModelImpl == null) {
			mViewerViewModelImpl = new ViewerModelImpl(mSubType, mRoomEntity, loadingBitmap, roomKey, mCopyList, mListPosition);
		} else {
			mViewerViewModelImpl.reset(mSubType, mRoomEntity, loadingBitmap, roomKey, mCopyList, mListPosition);
		}
		if (mViewerViewImpl != null) mViewerViewImpl.setRoomListSize(mCopyList == null ? 0 : mCopyList.size());
		return mViewerViewModelImpl;
	}

	@Override
	protected BaseLiveViewImpl instanceView(BaseView mBaseView) {
		// Built once; later calls return the same view and ignore the new mBaseView.
		if (mViewerViewImpl == null) {
			mViewerViewImpl = new ViewerViewImpl(mBaseView, this);
		}
		return mViewerViewImpl;
	}

	@Override
	public BaseLivePresentImpl instancePresent() {
		if (mViewerPresentImpl == null) mViewerPresentImpl = new ViewerPresentImpl();
		return mViewerPresentImpl;
	}

	//fragment被复用时调用
	@Override
	public void onNewIntent(Bundle intent) {
		super.onNewIntent(intent);
		// The reused fragment's fields are compared with the new Bundle to decide whether anything
		// must be rebuilt.
		handleNewIntent(intent);
	}

	private void handleNewIntent(Bundle intent) {
		joinType = intent.getInt("JOIN_TYPE");
		subType = intent.getInt("EXTRA_SUB_TYPE");
		if (model != null) model.setJoinType(joinType, subType);
		// Taken from the model before any change, so preRoomEntity below is the room currently
		// shown.
		mRoomEntity = mViewerViewModelImpl.getRoomEntity();

		final ArrayList<RoomLiveEntity> preRoomList = mRoomList;
		final ArrayList<RoomLiveEntity> currentRoomList = intent.getParcelableArrayList("ROOM_LIST_CURRENT");
		final RoomLiveEntity preRoomEntity = mRoomEntity;
		final RoomLiveEntity entity = intent.getParcelable("ROOM_ENTITY");

		// Without ROOM_ENTITY nothing else happens, though joinType and subType were already
		// updated above.
		if (entity == null) return;

		// Read once before newIntentBefore may exit the room, so newIntentAfter learns whether the
		// room had already been left before this intent arrived.
		boolean isExit = mViewerPresentImpl.hasExitedRoom();
		if (preRoomList == null) { //前列表为空
			// Example: current room id 5, incoming id 5, not exited and no new list means nothing
			// happens; incoming id 7 runs the full rebuild.
			if (preRoomEntity.getRoomId() == entity.getRoomId() && !isExit && currentRoomList == null) {//roomID不变,没退出,后列表为空
				LogUtils.debug("chenhj, onNewIntent -> " + "前列表为空，roomID还相同，什么都不做");
			} else { //roomID改变或者已退出或者后列表不为空
				LogUtils.debug("chenhj, onNewIntent -> " + "前列表为空，roomID不相同或已退出或后列表不为空");
				newIntentBefore();
				newIntentAction(intent);
				mViewerViewImpl.roomListChange();
				newIntentAfter(isExit);
			}
		} else { //前列表不为空
			if (currentRoomList == null) { //后列表为空
				if (isExit) { //已经退出,重新加入原来的房间
					LogUtils.debug("chenhj, onNewIntent -> " + "前列表不为空，后列表为空，已经退出包房");
					newIntentBefore();
					newIntentAction(intent);
					mViewerViewImpl.roomListChange();
					newIntentAfter(true);
				} else {
					// Here the new room is appended to the existing list through RoomSlideHelper
					// instead of reloading extras, and newIntentAfter gets false because the room
					// had not been left.
					if (preRoomEntity.getRoomId() != entity.getRoomId()) { //roomId不同,动态改变原来的列表
						LogUtils.debug("chenhj, onNewIntent -> " + "前列表不为空，后列表为空，RoomId不同，动态增加原来的列表");
						newIntentBefore();
						mRoomEntity = entity;
						mListPosition = intent.getInt("ROOM_LIST_POSITION");
						loadingBitmap = intent.getParcelable("LOADING_BITMAP");
						mViewerViewImpl.setOnLoadingBitmap(loadingBitmap);
						RoomSlideHelper.getInstance().addRoom(entity);
						// The flag is true only when ROOM_LIST_POSITION is -1.
						mViewerViewModelImpl.setNewUserHongbao(mListPosition == -1);
						mViewerViewImpl.roomListChange();
						newIntentAfter(false);
					} else {
						LogUtils.debug("chenhj, onNewIntent -> " + "前列表不为空，后列表为空，未退出包房，RoomId相同，什么都不做");
					}
				}
			} else {//前后列表均不为空
				// When both lists exist, the full rebuild always runs.
				LogUtils.debug("chenhj, onNewIntent -> " + "前后列表均不为空");
				newIntentBefore();
				newIntentAction(intent);
				mViewerViewImpl.roomListChange();
				newIntentAfter(isExit);
			}
		}
	}

	//更换房间id前的操作
	private void newIntentBefore() {
		// Leaves the current room only if it is still joined and resets the view in that case; the
		// presenter's per-intent state is reset either way.
		if (!mViewerPresentImpl.hasExitedRoom()) {
			mViewerPresentImpl.exitRoom(false);
			mViewerViewImpl.reset();
		}
		mViewerPresentImpl.resetOnNewIntent();
	}

	//更换房间id
	private void newIntentAction(Bundle intent) {
		FragmentIntent fragmentIntent = getIntent();
		// The new Bundle is merged into the fragment's intent before initExtra reads the room
		// fields from it.
		fragmentIntent.putAll(intent);
		initExtra(fragmentIntent);
		setViewModePresent(intent);
	}

	//更换房间id后的操作
	private void newIntentAfter(boolean isExit) {
		LogUtils.debug("chenhj, onNewIntent -> roomId -> " + roomId);
		ViewGroup container = mViewerViewImpl.getShowingContainer();
		// Only a container holding exactly three children loses its third child before rejoining;
		// other counts are left alone.
		if (container != null && container.getChildCount() == 3) container.removeViewAt(2);
		// RoomSlideHelper is told the list changed before the room is joined with the earlier exit
		// state.
		RoomSlideHelper.getInstance().listChange();
		mViewerPresentImpl.joinRoom(isExit,false);
		if (mViewerViewModelImpl.canListScroll()) {
			mViewerViewImpl.preloadOffscreenAnchorAvatar(mViewerViewModelImpl.getPreAnchorFaceUrl()
					, mViewerViewModelImpl.getNextAnchorFaceUrl());
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The check avoids exiting again when the room was already left.
		if (!mViewerPresentImpl.hasExitedRoom()) {
			mViewerPresentImpl.exitRoom();
		}
	}

}
