/*
 * Builds and drives the top strip of a live room: the anchor card with its follow button, a
 * rolling tv_zhai_quan_count counter with a floating increment label, the heat-rank badge and its
 * dialog, a broadcast ticker and a horizontal, paged list of viewers. joinRoomSuccess fills these
 * views from the join response, requests the first viewer page and arms two three-minute timers.
 * Push handlers such as viewerComing, viewViewerExit and giftChange then patch the views and the
 * cached room fields in respJoinRoom. onJoinRoom and onExitRoom pair up to start and stop the
 * ticker and the event-bus registration, and reset clears views and pending callbacks between
 * rooms.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.tendcloud.tenddata.TCAgent;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.AnimatorUtils;
import com.ixnetor.common.util.ClickUtil;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.eventbus.room.FollowEvent;
import com.ixnetor.community.entity.im.room.PushGiftChange;
import com.ixnetor.community.entity.im.room.PushSomeOneExitRoom;
import com.ixnetor.community.entity.im.room.PushSomeoneEnterRoom;
import com.ixnetor.community.entity.im.room.RoomUser;
import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.entity.net.room.HeatRank;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.entity.net.room.RespRoomViewerListEntity;
import com.ixnetor.community.ui.biz.live.adapter.ViewerAdapter;
import com.ixnetor.community.ui.biz.live.contract.ViewerContract$ViewerPresent;
import com.ixnetor.community.ui.biz.live.contract.ViewerContract$ViewerView;
import com.ixnetor.community.ui.biz.ranklist.fragment.GuirenDialogFragment;
import com.ixnetor.community.ui.biz.ranklist.fragment.HeatDegreeDialogFragment;
import com.ixnetor.community.ui.widget.HPLinearLayoutManager;
import com.ixnetor.community.ui.widget.RoomHomepageBroadcastView;
import com.ixnetor.community.ui.widget.decoration.HorizontalDecoration;
import com.ixnetor.community.util.ExtendUtilKt;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.ViewUtils;
import com.ixnetor.community.util.YzToastUtils;

/**
 * Description:直播间上部View
 */

public class LiveContentTopView extends BaseCustomView implements ViewerAdapter.ItemOnClickListener, HeatDegreeDialogFragment.LiveContentTopCallBack {
	private AnchorFaceView 			anchor_view;
	private NumberRollingView 		tv_zhai_quan_count;
	private TextView 				tv_zhai_quan_anim;
	
	//热度榜单，热度弹幕
	private RoomHeatNumView heat_num_view;
	public RoomHomepageBroadcastView broadcast_view;

	public RecyclerView   		   	recycler_view_viewer;
	private ViewerAdapter 		  	viewerAdapter;		
	
	/**
	 * Running total of viewers received through fillOnlineMember; joinRoomSuccess sets it back to
	 * 0 before asking for the first page.
	 */
	private int roomViewerCount;
	/**
	 * Last increment animation started by DelayHandler; execIncrementAnimIfChange checks it so a
	 * running fade is not restarted.
	 */
	private Animator currentAnimator;
	private DelayHandler delayHandler;
	private GuirenDialogFragment mGuirenDialog;
	private HeatDegreeDialogFragment mHeatDialog;
	/**
	 * Set true by fillOnlineMember and false when a page request starts; the scroll listener's
	 * throttle reads it.
	 */
	private boolean isRequestSucceed;

	public LiveContentTopView(@NonNull Context context) {
		super(context);
	}

	public LiveContentTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void initView() {
		init();
	}
	
	private void init() {
		// Inflates straight into this view, so the findChildViewById lookups below search its own
		// children.
		LayoutInflater.from(getContext()).inflate(R.layout.view_live_content_top, this);
		anchor_view = (AnchorFaceView)findChildViewById(R.id.anchor_view);
		tv_zhai_quan_count = (NumberRollingView) findChildViewById(R.id.tv_zhai_quan_count);
		tv_zhai_quan_anim = (TextView) findChildViewById(R.id.tv_zhai_quan_anim);
		heat_num_view = (RoomHeatNumView) findChildViewById(R.id.heat_num_view);
		broadcast_view = (RoomHomepageBroadcastView) findChildViewById(R.id.broadcast_view);
		recycler_view_viewer = (RecyclerView) findChildViewById(R.id.recycler_view_viewer);
		viewerAdapter = new ViewerAdapter(getContext(), recycler_view_viewer);
		HPLinearLayoutManager linearLayoutManager = new HPLinearLayoutManager(getContext());
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		// Keeps the horizontal viewer list anchored at its first item rather than the end.
		linearLayoutManager.setStackFromEnd(false);
		recycler_view_viewer.setLayoutManager(linearLayoutManager);

		HorizontalDecoration decoration = new HorizontalDecoration(getContext());
		recycler_view_viewer.addItemDecoration(decoration);
		recycler_view_viewer.setAdapter(viewerAdapter);
		viewerAdapter.setItemOnClickListener(this);
		anchor_view.setOnClickListener(v -> {
			if (!ClickUtil.isFastDoubleClick()) {
				ExtendUtilKt.onEvent(new TCAgent(), "room_profilephoto_infocard");
				present.requestRoomInfoAndShowNameCard(getRoomId(), present.isPrivateLive());
			}
		});
		// The anchor never sees a follow button for their own room.
		if (isAnchor()) {
			anchor_view.setFollowButtonVisible(false);
		} else {
			anchor_view.setFollowListener(v -> {
				// Taps before the join response arrives are ignored, because the success path
				// writes into respJoinRoom.room.
				if (null == respJoinRoom)
					return;
				present.addSubscriptionInRoom(model.requestFollowRoom(present.getRoomId())
						.subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
							@Override public void onSuccess(BaseBean baseBean) {
								if (baseBean.httpRequestSuccess()) {
									// Marking liked on the cached room and clearing
									// mIsReach3Minute makes isNeedCareAnchor return false from now
									// on.
									setFollowed(true);
									respJoinRoom.room.liked = true;
									mIsReach3Minute = false;
									ToastUtils.show(R.string.flow_suc);
								} else {
									// A reply with code -11022 still hides the follow button, and
									// the server message is shown either way.
									if (-11022 == baseBean.code) setFollowed(true);
									baseBean.toastDetail();
								}
							}

							@Override public void onFailed(Throwable e) {
								super.onFailed(e);
								YzToastUtils.showNetWorkError();
							}

						})
				);
			});
		}

		tv_zhai_quan_count.setOnClickListener(v -> {
			ExtendUtilKt.onEvent(new TCAgent(), "room_cashgot");
			mGuirenDialog = GuirenDialogFragment.newInstance(model.getRoomId() + "", false, false, view.getBaseViewImplByFragment());
			mGuirenDialog.show(((Fragment) view.getBaseViewImplByFragment()).getChildFragmentManager(), "GuirenDialogFragment");
		});
		// The same chaeckFlag check is repeated in updateHeatView and setAnchorMode, so these
		// widgets stay hidden when those run later.
		if (SharedPrefUtils.readInt("chaeckFlag") == 1) {
			tv_zhai_quan_count.setVisibility(GONE);
			heat_num_view.setVisibility(GONE);
			broadcast_view.setVisibility(GONE);
		}
		heat_num_view.setOnClickListener(v -> {
			if (null == respJoinRoom)
				return;
			ExtendUtilKt.onEvent(new TCAgent(), "room_hotrank");
			mHeatDialog = HeatDegreeDialogFragment.newInstance(model.getRoomId() + "", view, isAnchor(), respJoinRoom.room, LiveContentTopView.this, true);
			mHeatDialog.show(((Fragment) view.getBaseViewImplByFragment()).getChildFragmentManager(), "HeatDegreeDialogFragment");
		});
		
		delayHandler = new DelayHandler();

		// Private rooms never show the heat badge.
		if (present.isPrivateLive()) {
			heat_num_view.setVisibility(GONE);
		}
		mShowFllowHintHandler = new Handler();
	}
	
	public void setFollowed(boolean followed) {
		anchor_view.setFollowButtonVisible(!followed);
	}
	
	private Handler mShowFllowHintHandler;
	boolean mIsReach3Minute = false;
	/**
	 * Posted by joinRoomSuccess on the shared application handler 180000 ms after joining; it
	 * flips the flag that isNeedCareAnchor reads.
	 */
	private Runnable mRunnable = () -> {
		mIsReach3Minute = true;
		removeCareHandler();
	};

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}
	
	/**
	 * Fills the anchor card, counter and heat badge from the join response, then starts the first
	 * viewer page from offset 0. Both timers run only when the presenter is a
	 * ViewerContract$ViewerPresent.
	 */
	@Override
	public void joinRoomSuccess(RespJoinRoom entity) {
		super.joinRoomSuccess(entity);
		if (!isAnchor()) {
			anchor_view.setFollowButtonVisible(!entity.room.liked);
		}
		anchor_view.setLevel(entity.room.level);
		anchor_view.setOnlineLev(entity.room.lev);
		anchor_view.setMasterName(entity.room.nickname,entity.room.level,true);
		anchor_view.setAnchorFace(UiTool.getSrcPic(entity.room.face));
		anchor_view.setPeopleNumber(entity.room.num);//直播间人数
		anchor_view.setLevelText(entity.room.lev);
		//设置热度
		updateZhaiquanCount(entity.room.livebonds);
		updateHeatView(entity.room.hotResult);
		viewerAdapter.setRespJoinRoom(entity);
		// setOnScrollListener replaces any earlier listener, so rejoining does not stack paging
		// listeners.
		setOnRecyclerViewScrollListener();
		LogUtils.i("子控件：" + getChildCount());
		roomViewerCount = 0;

		present.fillViewerList(roomViewerCount);

		if(present instanceof ViewerContract$ViewerPresent) {
			ViewerContract$ViewerPresent viewerPresent = (ViewerContract$ViewerPresent) present;
			ViewerContract$ViewerView   eViewerView   = (ViewerContract$ViewerView) view;
			// After 180000 ms (three minutes), and only if the viewer is still in the room, this
			// shows the follow hint; when the room list is not empty it also shows the swipe-left
			// hint. reset, onExitRoom and a FollowEvent for this room cancel it.
			mShowFllowHintHandler.postDelayed(() -> {
				anchor_view.setFollowHintCountdownFinish(true);
				if (!viewerPresent.hasExitedRoom()) {
					if (eViewerView.getRoomListSize() > 0) {
						// 显示向左滑的提示
						anchor_view.showScroolHintView();
						anchor_view.showFlowHintView(entity.room.liked);
					} else {
						// 显示点评的心形
						anchor_view.showFlowHintView(entity.room.liked);
					}
				}
			}, 180000);
		}

		// Cleared first so a flag left from the previous room cannot leak into this one.
		mIsReach3Minute = false;
		if(present instanceof ViewerContract$ViewerPresent) {
			YzApplication.commonHandler.postDelayed(mRunnable, 180000);
		}
	}

	private void removeCareHandler() {
		YzApplication.commonHandler.removeCallbacks(mRunnable);
	}

	/**
	 * Requests the next viewer page when scrolling stops at the end of the list. The page offset
	 * is the adapter's current item count.
	 */
	public void setOnRecyclerViewScrollListener(){
		recycler_view_viewer.setOnScrollListener(new RecyclerView.OnScrollListener() {
			long lastRequestTime;
			@Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				LinearLayoutManager layoutManager = (LinearLayoutManager)recycler_view_viewer.getLayoutManager();
				if(newState == RecyclerView.SCROLL_STATE_IDLE){
					int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();

					int itemCount = layoutManager.getItemCount();

					View v = layoutManager.findViewByPosition(layoutManager.findLastVisibleItemPosition());
					// Example: 20 items, last fully visible position 19; --itemCount gives 19, so
					// the check matches and the fetch asks for offset 20.
					if((v==null || v.getTop()==0)&& lastPosition == (--itemCount)&&isCanRequest()){
						present.fillViewerList(viewerAdapter.getItemCount());
					}
				}
			}

			// Refuses only while the previous request is unanswered and less than 5000 ms old.
			// Example: a request at t=0 with no reply blocks a scroll at t=3000 but allows one at
			// t=6000; a reply at t=1000 allows t=2000. lastRequestTime starts at 0, so the first
			// call passes.
			public boolean isCanRequest(){
				if(!isRequestSucceed && System.currentTimeMillis()-lastRequestTime <=5000){
					return  false;
				}else{
					lastRequestTime = System.currentTimeMillis();
					isRequestSucceed = false;
					return true;
				}

			}
		});
	}
	public void updateZhaiquanCount(String count) {
		tv_zhai_quan_count.setCountText(count);
	}
	
	/**
	 * Returns early while chaeckFlag is 1, when result is null, or before a join response exists.
	 * It stores the result on the cached room so the heat dialog later opens with it, and hides
	 * the badge for a score of 0 or less.
	 */
	public void updateHeatView(HeatRank result) { // 更新热度
		if (SharedPrefUtils.readInt("chaeckFlag") == 1
				|| null == result || null == respJoinRoom || null == respJoinRoom.room)
			return;
		respJoinRoom.room.hotResult = result;
		if (result.score <= 0) {
			heat_num_view.setVisibility(GONE);
		} else {
			heat_num_view.setVisibility(VISIBLE);
			//总热度显示
			String heatNum = ResourceUtils.getString(R.string.heat_list_ranking).replace("#Num#",String.valueOf(result.rank));
			heat_num_view.setHeatNumStr(heatNum);
		}
	}
	//热度动画更新
	public void updateHeatPowerBroadCast(String text) {
		// Empty or null text starts no broadcast.
		if (TextUtils.isEmpty(text)) {
			return;
		}
		heat_num_view.startBroadCast(text);
	}
	
	/**
	 * Runs the second half of the increment effect: message 291 arrives 500 ms after the label is
	 * shown. It then lifts the label by half the anchor card's height while fading it to 0 over
	 * 500 ms, and hides it at the end.
	 */
	private class DelayHandler extends Handler {
		public void delay(long delayMillis) {
			sendEmptyMessageDelayed(291, delayMillis);
		}
		
		@Override
		public void handleMessage(Message msg) {
			if (msg.what != 291) {
				return;
			}
			// The height is halved as an int before the float conversion, so a height of 81 gives
			// 40.
			final float dis = anchor_view.getHeight() / 2;
			currentAnimator = AnimatorUtils.playTogether(500, new AccelerateDecelerateInterpolator(),
					new AnimatorListenerAdapter() {
				
				@Override
				public void onAnimationEnd(Animator animation) {
					tv_zhai_quan_anim.setVisibility(GONE);
				}
			}, 
					AnimatorUtils.createTranslateYAnimator(tv_zhai_quan_anim, 0.0F, -dis),
					AnimatorUtils.createAlphaAnimator(tv_zhai_quan_anim, 1.0F, 0.0F)
					);
		}
	}
	
	/**
	 * Only the first positive amount is shown, checked in the order diamond, changebonds, gold. If
	 * none is above 0 nothing is animated. changebonds gets a leading space and no icon.
	 */
	private void execIncrementAnimIfChange(PushGiftChange e) {
		if (e.diamond > 0) {
			tv_zhai_quan_anim.setText("+" + e.diamond);
			ViewUtils.setDrawableLeft(tv_zhai_quan_anim, R.mipmap.icon_currency_diamond_small);
		} else if (e.changebonds > 0) {
			tv_zhai_quan_anim.setText(" +" + e.changebonds);
			ViewUtils.setDrawableLeft(tv_zhai_quan_anim, null);
		} else if (e.gold > 0) {
			tv_zhai_quan_anim.setText("+" + e.gold);
			ViewUtils.setDrawableLeft(tv_zhai_quan_anim, R.mipmap.icon_currency_coin_small);
		} else {
			return;
		}
		// A new run starts only when nothing is pending or running; otherwise only the label text
		// changes. Translation and alpha are reset because the previous run left the label lifted
		// and transparent.
		if (!delayHandler.hasMessages(291) && 
				(null == currentAnimator || !currentAnimator.isRunning())) {
			tv_zhai_quan_anim.setVisibility(VISIBLE);
			ViewCompat.setTranslationY(tv_zhai_quan_anim, 0);
			ViewCompat.setAlpha(tv_zhai_quan_anim, 1);
			delayHandler.removeCallbacksAndMessages(null);
			delayHandler.delay(500);
		}
	}
	
	/**
	 * Adds the entering user and mirrors the new head count into the card, the cached room and any
	 * open heat dialog.
	 */
	public void viewerComing(PushSomeoneEnterRoom e) {
		viewerAdapter.viewerAdd(e.user);
		anchor_view.setPeopleNumber(e.num);
		if (null != respJoinRoom && null != respJoinRoom.room) {
			respJoinRoom.room.num = e.num;
		}
		if (null != mHeatDialog) {
			mHeatDialog.updateAnchorCircusNum(e.num);
		}
	}
	
	/**
	 * Appends one page of viewers and sets the success flag, so the scroll listener may request
	 * the next page at once.
	 */
	public void fillOnlineMember(RespRoomViewerListEntity onlineUsersModel) {
		if(CollectionsUtils.isNotEmpty(onlineUsersModel.users)){
			roomViewerCount += onlineUsersModel.users.size();
		}
		viewerAdapter.setUserguardUid(onlineUsersModel.dayGuard);
		viewerAdapter.viewerAdd(onlineUsersModel.users);
		isRequestSucceed = true;
	}
	
	public void guirenChange(RoomUser user) {
		for (RoomUser roomUser : viewerAdapter.users) {//遍历在线观众列表
			if (roomUser.uid == user.uid) {
				break;
			}
		}
		// Only the "day" level updates the adapter; "mon" and any other value change nothing.
		switch (user.guardlevel) {
			case "day" : {
				viewerAdapter.dayGuardChange(user.uid, user.realuid,user.level);
				break;
			}
			case "mon" : {
				break;
			}
		}
	}
	
	/**
	 * The leaving user is removed by both uid and realuid, then the new head count is mirrored as
	 * in viewerComing.
	 */
	public void viewViewerExit(PushSomeOneExitRoom e) {
		viewerAdapter.viewerOut(e.uid);
		viewerAdapter.viewerOut(e.realuid);
		anchor_view.setPeopleNumber(e.num);
		if (null != respJoinRoom && null != respJoinRoom.room) {
			respJoinRoom.room.num = e.num;
		}
		if (null != mHeatDialog) {
			mHeatDialog.updateAnchorCircusNum(e.num);
		}
	}
	
	/**
	 * Ignored before a join response exists. The counter changes only when StringUtils.toLong of
	 * livebonds gives a value above 0, but the increment label is still considered.
	 */
	public void giftChange(PushGiftChange e) {
		if (null == respJoinRoom || null == respJoinRoom.room)
			return;
		if (StringUtils.toLong(e.livebonds) > 0) {
			updateZhaiquanCount(e.livebonds);
		}
		execIncrementAnimIfChange(e);
	}
	
	public void setFollowButtonVisible(boolean visible) {
		anchor_view.setFollowButtonVisible(visible);
	}

	/**
	 * 清空直播间相关数据
	 */
	@Override public void reset() {
		super.reset();
		//主播头像清空
		anchor_view.reset();
		//观众头像列表
		viewerAdapter.cleanAll();
		// Shows the list again in case setViewerAndBroadcastDisplay hid it for the previous room.
		recycler_view_viewer.setVisibility(VISIBLE);
		//热豆
		tv_zhai_quan_count.setCountText("");
		//热度值
		heat_num_view.reset();

		//取消更多的消息回调
		mShowFllowHintHandler.removeCallbacksAndMessages(null);
		//停止热度广播
		heat_num_view.stopHeatBroadcast();
		// Also drops the three-minute runnable so it cannot set mIsReach3Minute for the next room.
		removeCareHandler();
	}

	/**
	 * 主播模式
	 * @param mode
	 */
	public void setAnchorMode(int mode) {
		// -1 gives the anchor layout with a 10 dp list margin and no broadcast. 1 gives the viewer
		// layout with 45 dp and shows the broadcast unless chaeckFlag is 1. Any other mode changes
		// nothing.
		switch (mode){
			case -1:
				anchor_view.setAnchorMode(true);
				resetViewerRecycleMarginRight(true);
				broadcast_view.setVisibility(GONE);
				break;
			case 1:
				anchor_view.setAnchorMode(false);
				resetViewerRecycleMarginRight(false);
				if (SharedPrefUtils.readInt("chaeckFlag") != 1) {
					broadcast_view.setVisibility(VISIBLE);
				}
				break;
		}
	}
	/**
	 * INVISIBLE keeps the space in the layout. Passing true restores only the list, not
	 * broadcast_view.
	 */
	public void setViewerAndBroadcastDisplay(boolean visible) {
		recycler_view_viewer.setVisibility(visible ? VISIBLE : INVISIBLE);
		if (!visible) {
			broadcast_view.setVisibility(INVISIBLE);
		}
	}
	
	@Override
	public void itemOnClick(RoomUser model) {
		// Both analytics events fire on every tap; only the card request is filtered by the
		// double-click check.
		ExtendUtilKt.onEvent(new TCAgent(), "room_profilephoto");
		ExtendUtilKt.onEvent(new TCAgent(), "room_profilephoto_infocard");
		if (!ClickUtil.isFastDoubleClick()) {
			present.requestRoomInfomationCard(model.uid,model.realuid,model.nickname,present.isPrivateLive());
		}
	}
	
	/**
	 * Only the most recently created guiren dialog is affected; nothing happens before one has
	 * been opened.
	 */
	public void setGuirenDialogState(boolean enable) {
		if (mGuirenDialog != null) {
			mGuirenDialog.manualSetDiaLogState(enable);
		}
	}
	
	public void dismissGuirenDialogIfExist() {
		if (null != mGuirenDialog) {
			mGuirenDialog.dismiss();
		}
	}
	
	/**
	 * Same rule as the guiren dialog: only the last heat dialog created by the badge click is
	 * affected.
	 */
	public void setHeatDialogState(boolean enable) {
		if (null != mHeatDialog) {
			mHeatDialog.manualSetDiaLogState(enable);
		}
	}
	
	public void dismissHeatDialogIfExist() {
		if (null != mHeatDialog) {
			mHeatDialog.dismiss();
		}
	}
	
	/**
	 * Called back by the heat dialog so the badge follows rankings it loads.
	 */
	@Override
	public void updateHeatResult(HeatRank result) {
		updateHeatView(result);
	}
	
	private void resetViewerRecycleMarginRight(boolean isAnchor) {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) recycler_view_viewer.
				getLayoutParams();
		if (isAnchor) {
			// dip2px converts the dp margin to pixels for the current screen density.
			lp.rightMargin = DensityUtil.dip2px(10f);
		} else {
			lp.rightMargin = DensityUtil.dip2px(45f);
		}
		recycler_view_viewer.setLayoutParams(lp);
	}
	
	/**
	 * Hides the whole strip while the keyboard is up.
	 */
	public void changeOnKeyboard(boolean isChange){
		setVisibility(isChange ? GONE : VISIBLE);
	}
	
	/**
	 * Fills the anchor card from a locally held entity before any join response. faceimg is
	 * preferred over face, and the people count shows 0 until the join data arrives.
	 */
	public void initLocalAnchorMsg(RoomLiveEntity response) {
		if (null == response) {
			return;
		}
		anchor_view.setLevel(response.getLevel());
		if(!TextUtils.isEmpty(response.getNickname())){
			anchor_view.setMasterName(response.getNickname(), response.getLevel(),true);
		}
		if(!TextUtils.isEmpty(response.getFaceimg())){
			anchor_view.setAnchorFace(UiTool.getSrcPic(response.getFaceimg()));
		}else {
			anchor_view.setAnchorFace(UiTool.getSrcPic(response.getFace()));
		}
		anchor_view.setPeopleNumber(0);
	}

	@Override public void onJoinRoom(int roomId) {
		viewerAdapter.setRoomId(roomId);
		broadcast_view.startReceiveRadio();
		// Must be balanced by the unregister in onExitRoom, or this view keeps receiving
		// FollowEvent after leaving.
		EventBus.get().register(this);
	}

	@Override public void onExitRoom() {
		super.onExitRoom();
		//滑动广播轮播结束
		broadcast_view.stopReceiveRadio();
		anchor_view.onExitRoom();
		//取消更多的消息回调
		mShowFllowHintHandler.removeCallbacksAndMessages(null);
		heat_num_view.stopHeatBroadcast();
		EventBus.get().unregister(this);
	}

	@Subscribe
	public void onEvent(FollowEvent event) {
		// A follow of this room's id cancels the pending three-minute hints; the mRunnable timer
		// on the shared handler is left running.
		if (getRoomId() == event.uid) {
			if (event.state == FollowEvent.STATE_FOLLOWED) {
				mShowFllowHintHandler.removeCallbacksAndMessages(null);
			}
		}
	}

	/**
	 * True only once the three-minute runnable has fired and the anchor is still not liked. A
	 * follow through the button clears mIsReach3Minute.
	 */
	public boolean isNeedCareAnchor() {
		return mIsReach3Minute && !respJoinRoom.room.liked;
	}

	public void showFollowHint() {
		// A missing response or room is passed as not liked.
		anchor_view.showFlowHintView(respJoinRoom != null && respJoinRoom.room != null && respJoinRoom.room.liked);
	}
}
