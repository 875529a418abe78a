/*
 * Holds the room logic shared by the anchor and viewer presenters of a live room: joining and
 * leaving, room push messages, PK state, the live-sport panel, chat and barrage sending, hongbao
 * flows and the end-live screen. joinRoom resets the per-room state, registers room observers and
 * the socket room, then sends the join, hongbao config and hongbao list requests through the
 * shared manage. exitRoom and forceToOffline unsubscribe manage, swap in a fresh one and
 * unregister the socket room and observers. mRespJoinRoom is set by JoinRoomSuccess and cleared on
 * exit, and most push handlers check it through hasSuccessJoinRoom before touching the cached
 * room. The static sLiveState is shared across instances: 2 for an anchor, 1 for a viewer and 0
 * when out of a room.
 */
package com.ixnetor.community.ui.biz.live.presenter;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.rx.RxManage;
import com.ixnetor.common.util.JsonUtils;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.entity.base.BaseRoomResponse;
import com.ixnetor.community.entity.biz.RespSendText;
import com.ixnetor.community.entity.biz.ui.UiPkBean;
import com.ixnetor.community.entity.eventbus.NetworkEvent;
import com.ixnetor.community.entity.eventbus.UpdateAccountEvent;
import com.ixnetor.community.entity.eventbus.room.FollowEvent;
import com.ixnetor.community.entity.hotdata.ResourceGiftBean;
import com.ixnetor.community.entity.hotdata.RespMotoringList;
import com.ixnetor.community.entity.im.room.EndLive;
import com.ixnetor.community.entity.im.room.EnterRoomResult;
import com.ixnetor.community.entity.im.room.LiveStateChange;
import com.ixnetor.community.entity.im.room.PushGiftChange;
import com.ixnetor.community.entity.im.room.PushHongbaoAvailable;
import com.ixnetor.community.entity.im.room.PushLike;
import com.ixnetor.community.entity.im.room.PushRecommendStateChange;
import com.ixnetor.community.entity.im.room.PushSendGift;
import com.ixnetor.community.entity.im.room.PushSomeOneExitRoom;
import com.ixnetor.community.entity.im.room.PushSomeoneBeGag;
import com.ixnetor.community.entity.im.room.PushSomeoneEnterRoom;
import com.ixnetor.community.entity.im.room.PushZuoJiaEnterRoom;
import com.ixnetor.community.entity.im.room.PushZuojiaEnter;
import com.ixnetor.community.entity.im.room.RoomUser;
import com.ixnetor.community.entity.im.room.msg.RoomTipsMessage;
import com.ixnetor.community.entity.im.room.msg.TextRoomMessage;
import com.ixnetor.community.entity.im.room.pk.NoScreenPkResult;
import com.ixnetor.community.entity.im.room.pk.PushPkDestroy;
import com.ixnetor.community.entity.im.room.pk.PushPkExtendPunishTime;
import com.ixnetor.community.entity.im.room.pk.PushPkFinish;
import com.ixnetor.community.entity.im.room.pk.PushPkMatchingSuccess;
import com.ixnetor.community.entity.im.room.pk.PushPkSomeoneAcceptYou;
import com.ixnetor.community.entity.im.room.pk.PushPkSomeoneInviteYou;
import com.ixnetor.community.entity.im.room.pk.PushPkSomeoneRefuseYou;
import com.ixnetor.community.entity.im.room.pk.PushPkSomeoneSupportGift;
import com.ixnetor.community.entity.im.room.pk.PushPkStart;
import com.ixnetor.community.entity.im.room.pk.RankLevelEntity;
import com.ixnetor.community.entity.net.RespGiftList;
import com.ixnetor.community.entity.net.RespHongbaoList;
import com.ixnetor.community.entity.net.RespSyncMe;
import com.ixnetor.community.entity.net.RespUserConfig;
import com.ixnetor.community.entity.net.pk.RespPkEndTime;
import com.ixnetor.community.entity.net.pk.RespPkRoomInfo;
import com.ixnetor.community.entity.net.room.HeatRank;
import com.ixnetor.community.entity.net.room.NoScreenJoinPkBean;
import com.ixnetor.community.entity.net.room.RespHongbaoConfig;
import com.ixnetor.community.entity.net.room.RespHongbaoDetailList;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.entity.net.room.RespLeaveRoom;
import com.ixnetor.community.entity.net.room.RespRedPacket;
import com.ixnetor.community.entity.net.room.RespRoomHideUserInfo;
import com.ixnetor.community.entity.net.room.RespRoomUserInfo;
import com.ixnetor.community.entity.net.room.RespRoomViewerListEntity;
import com.ixnetor.community.entity.net.room.WishListBean;
import com.ixnetor.community.entity.ranklist.LiveSportBean;
import com.ixnetor.community.entity.ranklist.LiveSportWebUrlSocketBean;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.CDGiftTimeHelper;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.GuirenDialogHelper;
import com.ixnetor.community.helper.HandlerRoomBusiness;
import com.ixnetor.community.helper.HostManager;
import com.ixnetor.community.helper.ResourceListUpdateHelper;
import com.ixnetor.community.helper.ScreenShotListenManager;
import com.ixnetor.community.helper.ShareContentHelper;
import com.ixnetor.community.helper.UserConfigHelper;
import com.ixnetor.community.helper.YzConfig;
import com.ixnetor.community.helper.live.room.DefaltRoomImObserver;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.share.ShareContentWebpage;
import com.ixnetor.community.share.YzShareManager;
import com.ixnetor.community.socket.MySocketService;
import com.ixnetor.community.ui.biz.hongbao.fragment.DiamondHBDetailFragment;
import com.ixnetor.community.ui.biz.hongbao.fragment.DiamondHongbaoFragment;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract$AnchorPresent;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract$BaseLiveModel;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract$BaseLivePresent;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract$BaseLiveView;
import com.ixnetor.community.ui.biz.live.contract.ViewerContract$ViewerModel;
import com.ixnetor.community.ui.biz.live.contract.ViewerContract$ViewerView;
import com.ixnetor.community.ui.biz.verify.fragment.VerifyMobileFragment;
import com.ixnetor.community.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.ui.widget.diamondhongbao.DiamondHongbaoDialog;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import rx.Subscription;

/**
 * Implements RoomImObserver so that, once a join succeeds, the presenter itself is registered
 * under the room id. Before that, only defaltRoomImObserver is registered, and it forwards just
 * the enter-room pushes. Subclasses supply getRoomKey, and endLiveRealActs expects either an
 * AnchorContract$AnchorPresent subclass or a view that implements ViewerContract$ViewerView.
 */
public abstract class BaseLivePresentImpl<M extends BaseLiveContract$BaseLiveModel, V extends BaseLiveContract$BaseLiveView>
		extends BaseLiveContract$BaseLivePresent<M, V> implements HandlerRoomBusiness.RoomImObserver {
	/**
	 * Static, so every presenter instance sees the same value. It is set to 2 or 1 in joinRoom
	 * when reGisterPlayMusicEvent is true, and reset to 0 by exitRoom(true), forceToOffline and
	 * onDestroy. forceToOffline does nothing while it is 0.
	 */
	protected static int sLiveState;
	/**
	 * -1 means no PK. It is set to 1 for a no-screen PK restored on join. switchPkViewToPkFinish
	 * sets 2 when the points differ and 3 when they are tied. pkAnchorLiveStateChange only
	 * forwards updates while the value is not -1.
	 */
	protected int pkState = -1;
	/**
	 * Reset to 0 when a no-screen PK stops. JoinRoomSuccess sets 5 for a no-screen PK.
	 * switchPkViewToPkFinish passes -1, so after a PK result it holds -1.
	 */
	protected int pkType = 0;
	/**
	 * Uid of the opposing side, taken from the right uid of the UiPkBean. pkSomeoneSupportGift
	 * matches it against point entries to find the right-hand score.
	 */
	protected String pkId;
	/**
	 * checkPkEndTime does nothing while this is null. It is cleared whenever a PK stops.
	 */
	protected String matchId;
	/**
	 * Makes endLive run at most once per room; joinRoom clears it.
	 */
	private boolean isExitRoom;
	/**
	 * When set, exitRoom neither subscribes to the anchor's leave request nor builds a second end
	 * screen, because endLive has already added one.
	 */
	private boolean mForceAnchorEndLive = false; // 主播强制结束直播
	/**
	 * Started in onResumeInMyTask. Stopped and set to null in onPauseInMyTask and exitRoom, so a
	 * later resume does nothing until it is assigned again.
	 */
	private ScreenShotListenManager mScreenShotManager = null;
	protected boolean mHidden = false;
	protected RespJoinRoom mRespJoinRoom;
	protected boolean mPkMuteRemote;
	/**
	 * Running like counter used by like to choose the pop style. It is seeded from room.num when a
	 * join succeeds.
	 */
	private int mPopNum;
	/** 本房间内发送消息的次数 */
	protected int sendMessageTime;
	/**
	 * 是否已经加入过房间
	 */
	private boolean mHasJoinedRoom = false;
	private Subscription liveSportCountDownTimeSubscription;
	/**
	 * Last bean passed to checkLiveSportBean, even a null one. The delayed checks after a PK ends
	 * replay whatever it holds when they run.
	 */
	private LiveSportBean mLiveSportBean;
	/**
	 * Kept apart from manage so refreshHongbaoIconNumber can cancel only the previous list
	 * refresh. exitRoom and forceToOffline unsubscribe it explicitly.
	 */
	private RxManage mGetHongbaoListManage;
	/**
	 * 房间消息观察者
	 */
	private DefaltRoomImObserver defaltRoomImObserver = new DefaltRoomImObserver() {

		// Registered under the room id before the join request is sent, so enter-room pushes that
		// arrive before the join succeeds still reach someOneEnterRoom. After success, the
		// presenter itself is registered under the same id.
		@Override
		public void someOneEnterRoom(HandlerRoomBusiness.RoomImObserver observer, PushSomeoneEnterRoom data) {
			BaseLivePresentImpl.this.someOneEnterRoom(this, data);
		}
	};
	/**
	 * Set only when the config request returns code 1. goToSendHongbao does nothing while it is
	 * null.
	 */
	private RespHongbaoConfig.HongbaoConfig mHongbaoConfig;
	/**
	 * FIFO queue of enter events that carry a join effect. It is created lazily by
	 * viewerComingPrivileges and cleared on join, exit and clearPrivilegesComing.
	 */
	private LinkedList<PushSomeoneEnterRoom> richPrivilegesUsers;

	/**
	 * Overwrites both pkState and pkType. For example, switchPkViewToPkFinish passes (2, -1, …),
	 * which leaves pkType at -1.
	 */
	public void setPkState(int pkState, int pkType, int pkFlag) {
		this.pkState = pkState;
		this.pkType = pkType;
	}

	@Override
	public int getPkType() {
		return this.pkType;
	}

	@Override
	public int getPkState() {
		return pkState;
	}

	public String getPkId() {
		return this.pkId;
	}

	/**
	 * Clears all PK identifiers, then schedules a live-sport recheck whose delay depends on how
	 * the PK ended. With endtype 1: a nonzero activeclose checks at once, winner -1 waits 5000 ms,
	 * shutdown 1 waits 8000 ms, and anything else waits 5000 ms; the result is then handed to the
	 * no-screen view. Any other endtype only checks at once. The runnables read mLiveSportBean
	 * when they fire, not when they are posted.
	 */
	@Override
	public void noScreenPkStopResult(NoScreenPkResult data) {
		this.matchId = null;
		this.pkId = null;
		this.pkState = -1;
		// pkState is already -1 here, so this call only resets pkType to 0.
		setPkState(pkState, 0, 0);

		if (data.getEndtype() == 1) {
			if (data.getActiveclose() != 0) {
				checkLiveSportBean(mLiveSportBean);
			} else {
				if (data.getWinner() == -1) {
					YzApplication.commonHandler.postDelayed(new Runnable() {

						@Override
						public void run() {
							checkLiveSportBean(mLiveSportBean);
						}
					}, 5000L);
				} else if (data.getShutdown() == 1) {
					YzApplication.commonHandler.postDelayed(new Runnable() {

						@Override
						public void run() {
							checkLiveSportBean(mLiveSportBean);
						}
					}, 8000L);
				} else {
					YzApplication.commonHandler.postDelayed(new Runnable() {

						@Override
						public void run() {
							checkLiveSportBean(mLiveSportBean);
						}
					}, 5000L);
				}
			}
			// Runs right after the delayed checks are posted, so the no-screen result is shown
			// before any of them fire.
			view.getPkNoScreenView().noScreenPkStopResult(data, getRoomId(), isAnchor());
		} else {
			checkLiveSportBean(mLiveSportBean);
		}

	}

	/**
	 * Asks the server for the PK end time of the current match. The result reaches the view only
	 * when the response has data. manage is created lazily because this can run before joinRoom
	 * has set it.
	 */
	@Override
	public void checkPkEndTime() {
		if (this.matchId != null) {
			if (manage == null) {
				manage = new RxManage();
			}

			Disposable disposable = model.requesetSycnPkTime(this.matchId)
					.subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespPkEndTime>() {

						@Override
						public void onSuccess(RespPkEndTime t) {
							if (t.httpRequestHasData()) {
								view.sycnPkEndTime(t);
							}
						}

					});
			manage.add(disposable);

		}
	}

	/**
	 * Records the match and the opponent, copies the state from the bean and switches the view to
	 * PK.
	 */
	public void startPk(UiPkBean uiPkBean, String mAliasId, String matchId) {
		this.matchId = matchId;
		pkId = uiPkBean.getRightUid();
		pkState = uiPkBean.getState();
		// 处理跳转PK页面逻辑
		view.switchToPkView(uiPkBean);
		// Type 5 is the no-screen PK that JoinRoomSuccess restores. For every other type, the red
		// packet view is hidden while the PK runs.
		if (uiPkBean.getPktype() != 5) {
			view.getLiveContentCenterView().setRedPacketViewVisible(View.GONE);
		}
	}

	@Override
	public RespJoinRoom getRespJoinRoom() {
		return mRespJoinRoom;
	}

	/**
	 * Clears PK ids and state, rechecks the stored live-sport bean after 500 ms and reloads the
	 * wish list.
	 */
	@Override
	public void stopPk(boolean hasWinAndLose, boolean pkNoScreenState, boolean isExit) {
		this.matchId = null;
		this.pkId = null;
		pkState = -1;

		YzApplication.commonHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				checkLiveSportBean(mLiveSportBean);
			}
		}, 500L);

		getWishList();
	}

	public static int getLiveState() {
		return sLiveState;
	}

	/**
	 * Does nothing for the current user's own id or an empty nickname, so nobody can mention
	 * themselves.
	 */
	@Override
	public void atTa(String nickname, int ownerId) {
		if (AccountInfoUtils.isMe(ownerId) || StringUtils.isEmpty(nickname)) {
			return;
		}
		view.atTa(nickname);
	}

	/**
	 * Shows the PK result. The result animation plays only while the PK view is shown, but points,
	 * punishment text and top contributors are always pushed to getPkView. Both Integer points
	 * must be non-null. They are compared with intValue, because == on Integer objects compares
	 * references.
	 */
	protected void switchPkViewToPkFinish(Integer leftPk, Integer rightPk, int checkTask,
			List<RespPkRoomInfo.PkRoomInfo.PkUser.TopDevoteUser> leftTopDevoteUsers,
			List<RespPkRoomInfo.PkRoomInfo.PkUser.TopDevoteUser> rightTopDevoteUsers, String punishCard,
			String resultImgUrl, List<RankLevelEntity.RankLevel> levelList,
			List<RankLevelEntity.StreakinfoEntity> streakinfoList) {
		if (view.getPkView() != null && view.getPkView().isShown()) {
			view.getPkView().showPkResultAnim(resultImgUrl, levelList, streakinfoList);
		}
		view.getPkView().updatePoints(leftPk, rightPk);
		// Example: left 120 and right 80 give state 2, while 100 and 100 give state 3.
		if (leftPk.intValue() == rightPk.intValue()) {
			setPkState(3, -1, checkTask);
		} else {
			setPkState(2, -1, checkTask);
		}
		view.getPkView().setPunishContent(punishCard);
		// A null contributor list becomes an empty list, so updateDevoteUser always receives two
		// lists.
		LinkedList<UiPkBean.DevoteUser> listLift = new LinkedList<>();
		if (leftTopDevoteUsers != null) {
			for (RespPkRoomInfo.PkRoomInfo.PkUser.TopDevoteUser user : leftTopDevoteUsers) {
				listLift.add(UiPkBean.DevoteUser.build(user));
			}
		}
		LinkedList<UiPkBean.DevoteUser> listRight = new LinkedList<>();
		if (rightTopDevoteUsers != null) {
			for (RespPkRoomInfo.PkRoomInfo.PkUser.TopDevoteUser user : rightTopDevoteUsers) {
				listRight.add(UiPkBean.DevoteUser.build(user));
			}
		}
		view.getPkView().updateDevoteUser(listLift, listRight);
	}

	@Override
	public void cancelMotoringEffect() {
		view.cancelZuojiaEffect();
	}

	@Override
	public void showGiftDialogFocusAwardGift() {
		view.getLiveContentBottomView().showGift(true);
	}

	@Override
	public void setMV(M model, V view) {
		super.setMV(model, view);
		// Logs the concrete presenter class with its model and view once they are attached.
		LogUtils.i("class --- >" + this.getClass().getSimpleName() + " model:" + this.model + " view:" + this.view);
	}

	/**
	 * Key passed to socket room registration and to the join and leave requests.
	 */
	public abstract String getRoomKey();

	/**
	 * Any disposable added here is cancelled when exitRoom or forceToOffline unsubscribes manage.
	 * manage is created if it does not exist yet.
	 */
	@Override
	public void addSubscriptionInRoom(Disposable disposable) {
		if (manage == null) {
			manage = new RxManage();
		}
		manage.add(disposable);
	}

	/**
	 * Handles an end-live push. isExitRoom makes it run only once. For an anchor it sets
	 * mForceAnchorEndLive, so the exitRoom reached through endLiveRealActs skips the leave
	 * request's end screen.
	 */
	@Override
	public void endLive(EndLive data) {
		if (isExitRoom) {
			return;
		}
		view.removePkView();
		isExitRoom = true;
		if (isAnchor()) {
			mForceAnchorEndLive = true;
		}
		// A null push is replaced by an empty EndLive, so the room fields and the bitmap can still
		// be filled in.
		if (data == null) {
			data = new EndLive();
		}
		LogUtils.debug("zhangsan, EndLive -> " + data);
		// The room must be non-null whenever mRespJoinRoom is set, because its fields are read
		// here without a check.
		if (mRespJoinRoom != null) {
			data.roomId = getRoomId();
			EnterRoomResult room = mRespJoinRoom.room;
			data.nickname = room.nickname;
			data.face = room.face;
			data.liked = room.liked;
		}
		data.loadingbitmap = model.getLoadingBitmap();
		endLiveRealActs(data, true);

	}

	@Override
	public void pushGuardChange(RoomUser data) {
		// 主播守护排行榜结果推送
		view.getLiveContentTopView().guirenChange(data);
	}

	/**
	 * An anchor presenter attaches the end view to the live root. Every other case casts the view
	 * to ViewerContract$ViewerView, puts the end view in the showing container and hides the close
	 * button. exitRoom runs only after the end view is attached. The keyboard and all dialogs are
	 * closed last.
	 */
	protected void endLiveRealActs(EndLive data, boolean exitRoom) {
		if (isAnchor() && this instanceof AnchorContract$AnchorPresent) {
			view.getLiveRootView().addView(view.getEndLiveView(data));
		} else {
			ViewerContract$ViewerView viewerView = (ViewerContract$ViewerView) view;
			viewerView.getShowingContainer().addView(viewerView.getEndLiveView(data));
			viewerView.setCloseViewVisibility(View.INVISIBLE);
		}
		if (exitRoom) {
			exitRoom();
		}
		view.hideKeyboard();
		view.dismissAllDialogsIfExist();
	}

	/**
	 * Used when the anchor's leave request fails or errors. It passes false, because this is
	 * already called from inside exitRoom's callbacks and another exitRoom must not start. The
	 * roomId is filled only for an anchor.
	 */
	private void endLiveAnchorOnFail() {
		EndLive endLive = new EndLive();
		if (isAnchor()) {
			endLive.roomId = model.getRoomId();
		}
		endLiveRealActs(endLive, false);
	}

	/**
	 * When still in the room and a confirmation is wanted, a dialog is shown first. Otherwise the
	 * screen finishes straight away and an open keyboard is hidden.
	 */
	@Override
	public void close(boolean needConfirm) {
		if (!hasExitedRoom() && needConfirm) {
			// A viewer who does not yet follow the anchor may follow and exit. The follow result
			// is ignored, and the request is not kept in manage, so leaving the room can't cancel it.
			if (this instanceof ViewerPresentImpl && view.getLiveContentTopView().isNeedCareAnchor()) {
				// Left button: finish without following. Right button: fire the follow request,
				// ignoring its result, and finish at once.
				view.showDialog(CustomDialogUtils.showTextTwoButtonDialog(view.getContext(), null,
						ResourceUtils.getString(R.string.tips_sure_exit_and_care),
						ResourceUtils.getString(R.string.quit_directly), ResourceUtils.getString(R.string.care_exit),
						v -> {
							view.cancelDialog(DialogID.EXIT_ROOM);
							view.finish();
			}, v -> {
					view.cancelDialog(DialogID.EXIT_ROOM);
					HttpUtils.followRoom(getRoomId())
					.subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {

					@Override
					public void onSuccess(BaseBean baseBean) {

					}
				});
					view.finish();
			}, -1, ResourceUtils.getColor(R.color.orange_text_color), -1), DialogID.EXIT_ROOM);
			} else {
			// The left button only closes the dialog. The right button leaves: a viewer finishes
			// the screen, while an anchor runs exitRoom, which sends the leave request and shows
			// the end-live view instead of finishing.
			view.showDialog(
					CustomDialogUtils.showTextTwoButtonDialog(view.getContext(),
							ResourceUtils.getString(R.string.tips_sure_to_exit_live), v -> {
								view.cancelDialog(DialogID.EXIT_ROOM);

							}, v -> {
								view.cancelDialog(DialogID.EXIT_ROOM);
								if (!isAnchor()) {
									view.finish();
								} else {
									exitRoom();
								}
							}), DialogID.EXIT_ROOM);
			}
		} else {
			// Reached when no confirmation is wanted or hasExitedRoom is already true, for example
			// after a failed join.
			view.finish();
			if (view.isKeyboardShow()) {
				view.hideKeyboard();
			}
		}

	}

	@Override
	public void fillViewerList(int page) {
		model.getAllOnlineViewer(page).subscribeUiHttpRequest(new RxCallbackSubscriber<RespRoomViewerListEntity>() {

			@Override
			public void onSuccess(RespRoomViewerListEntity t) {
				if (t.httpRequestSuccess()) {
					view.fillOnlineMember(t);
				}
			}

		});
	}

	/**
	 * Picks the share entry by stype: 1 for the anchor, 2 for a viewer. The loop does not break,
	 * so the last matching entry wins. Both paths read mRespJoinRoom.room, which requires a
	 * successful join. With no match, a network-error toast is shown.
	 */
	@Override
	public void share(RespUserConfig config, int whichPlatform) {
		ShareContentWebpage shareContent = null;
		for (RespUserConfig.LiveshareEntity liveshare : config.liveshare) {
			if (isAnchor()) {
				if (liveshare.stype == 1) {
					shareContent = ShareContentHelper.getAnchorShareContent(liveshare);
				}
			} else {
				if (liveshare.stype == 2) {
					shareContent = ShareContentHelper.getViewerShareContent(liveshare,
							UiTool.getMiddleSizePic(mRespJoinRoom.room.face), mRespJoinRoom.room.roomId + "", mRespJoinRoom.room.nickname);
				}
			}
		}
		if (shareContent != null) {
			YzShareManager.getInstance().share(shareContent, whichPlatform, mRespJoinRoom.room.owner + "", 2);
		} else {
			YzToastUtils.showNetWorkError();
		}

	}

	/**
	 * Full join that also registers events, tells the view and sets sLiveState.
	 */
	public void JoinRoom() {
		joinRoom(true, false);
	}

	/**
	 * Clears the previous room's state, registers observers and the socket room, then sends three
	 * requests into manage: join, hongbao config and hongbao list. manage must already exist here,
	 * because it is not created lazily. Passing false for reGisterPlayMusicEvent skips
	 * registerEvent, view.onJoinRoom and the sLiveState update. This matches exitRoom(false),
	 * which skips the matching teardown.
	 */
	public void joinRoom(boolean reGisterPlayMusicEvent, boolean forceToViewerJoinType) {
		// Closes any open web dialogs from the previous room before joining.
		if (GoWebHelper.getInstance().getWebViewDialogFragment() != null) {
			GoWebHelper.getInstance().getWebViewDialogFragment().dismiss();
		}
		if (GoWebHelper.getInstance().getCenterWebViewDialogFragment() != null) {
			GoWebHelper.getInstance().getCenterWebViewDialogFragment().dismiss();
		}
		pkState = -1;
		if (richPrivilegesUsers != null) {
			richPrivilegesUsers.clear();
		}
		sendMessageTime = 0;
		int joinType = model.getJoinType();
		int pkmatchid = model.getSubType();
		// Example: a model join type of 3 with forceToViewerJoinType true is sent as 7.
		if (forceToViewerJoinType) {
			joinType = 7;
		}
		// Resets the exit flags so endLive can run again in this room and close asks for
		// confirmation. mHasJoinedRoom is set before the response arrives, and joinRoomFail clears
		// it again.
		isExitRoom = false;
		mForceAnchorEndLive = false;
		mHasJoinedRoom = true;
		registerScreenShotListenManager();
		if (reGisterPlayMusicEvent) {
			registerEvent();
			view.onJoinRoom(getRoomId());
			sLiveState = isAnchor() ? 2 : 1;
		}

		// Local tips are added before the server join, so they appear first in the chat list.
		initLocalTips();

		HandlerRoomBusiness.registerObserver(getRoomId(), defaltRoomImObserver);

		MySocketService.registerRoom(getRoomId(), model.getmLiveType(), getRoomKey());

		manage.add(model.JoinRoom(getRoomKey(), joinType, pkmatchid)
				.subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespJoinRoom>() {

					@Override
					public void onSuccess(RespJoinRoom t) {
						// JoinRoomSuccess runs before the presenter is registered as observer, so
						// push handlers reached through that registration see mRespJoinRoom set.
						if (t.httpRequestSuccess()) {
							JoinRoomSuccess(t);
							HandlerRoomBusiness.registerObserver(getRoomId(), BaseLivePresentImpl.this);
							CDGiftTimeHelper.instance().setCdGidtList(t.getCdgift());
							// 维持用户的贵仁等级
							if (t.rich != null) {
								AccountInfoUtils.getCurrentUser().rich = t.rich;
							}
						} else {
							// A non-success response only clears mHasJoinedRoom, without a toast.
							// A network failure below also shows the network-error toast.
							joinRoomFail(false, t);
						}
					}

					@Override
					public void onFailed(Throwable e) {
						super.onFailed(e);
						joinRoomFail(true, null);
					}

					@Override
					public void onComplete() {
						super.onComplete();

					}
				}));
		manage.add(model.requestHongbaoConfig().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespHongbaoConfig>() {

			@Override
			public void onSuccess(RespHongbaoConfig t) {
				// Any code other than 1 hides the hongbao button. Code 1 shows it only when isopen
				// is 1 and keeps the config for goToSendHongbao.
				if (t.code != 1) {
					view.setHongbaoBtnExist(false);
				} else {
					view.setHongbaoBtnExist(t.config.isopen == 1 ? true : false);
					mHongbaoConfig = t.config;
				}
			}

			@Override
			public void onFailed(Throwable e) {
				super.onFailed(e);
				view.setHongbaoBtnExist(false);
			}

		}));
		manage.add(model.requestHongbaoList(getRoomId()).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespHongbaoList>() {

			@Override
			public void onSuccess(RespHongbaoList t) {
				// Closes the loading dialog on every response. A non-1 code sets the hongbao view
				// state to null.
				view.cancelDialog(DialogID.LOADING);
				if (t.code != 1) {
					view.setGetHongbaoViewState(null);
				} else {
					// 请求成功则这个View显示出来,并根据返回结果显示相应的背景
					showNewUserOrNormalHongbao(t);
				}
			}

			@Override
			public void onFailed(Throwable e) {
				super.onFailed(e);
				view.setGetHongbaoViewState(null);
			}
		}));
	}

	/**
	 * Tears down the room. It clears PK and queue state, stops screenshot listening, cancels every
	 * request in manage and both managers, unregisters the socket room and observers, and sends
	 * the leave request. With reloadLiveView true it also unregisters events, calls
	 * view.onExitRoom and sets sLiveState to 0.
	 */
	public void exitRoom(boolean reloadLiveView) {
		pkState = -1;
		if (richPrivilegesUsers != null) {
			richPrivilegesUsers.clear();
		}
		mHasJoinedRoom = false;
		GuirenDialogHelper.newInstance().setRankHideStateListener(null);
		if (mScreenShotManager != null) {
			mScreenShotManager.stopListen();
			mScreenShotManager = null;
		}
		// A fresh RxManage replaces the unsubscribed one, so requests added later, such as the
		// follow-up calls in addSubscriptionInRoom, have a live manager.
		manage.unsubscribe();// 从房间出来,清除所有在房间里的http请求
		manage = new RxManage();
		if (mGetHongbaoListManage != null) {
			mGetHongbaoListManage.unsubscribe();
		}

		// Keeps the join response before clearing the field, because the anchor's leave success
		// needs it to build the end-live data.
		RespJoinRoom tempJoinRoom = mRespJoinRoom;
		mRespJoinRoom = null;
		MySocketService.unregisterRoom();// 从房间出来，就退掉socket的房间

		HandlerRoomBusiness.unregisterObserver(getRoomId());

		// The leave request is built for everyone but is subscribed only for a viewer, or for an
		// anchor presenter whose live was not force-ended. Neither subscription goes into the new
		// manage, so a later exit does not cancel it.
		ObservableWrapper<RespLeaveRoom> observerable_leaveRoom = model.requestExitRoom(getRoomId(), model.getmLiveType(), getRoomKey());
		if (isAnchor()) {
			if (this instanceof AnchorContract$AnchorPresent && !mForceAnchorEndLive) {
				view.showDialog(CustomDialogUtils.showCommonLoadingDialog(view.getContext(),
						ResourceUtils.getString(R.string.ending_live)), DialogID.LOADING);
				observerable_leaveRoom.subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespLeaveRoom>() {
					@Override
					public void onSuccess(RespLeaveRoom t) {
						view.cancelDialog(DialogID.LOADING);
						if (t.httpRequestSuccess()) {
							// Passes false, so endLiveRealActs shows the end screen without
							// starting exitRoom again.
							makeEndLive(t.transToEndLive(tempJoinRoom, model.getLoadingBitmap()), false);
						} else {
							t.toastDetail();
							endLiveAnchorOnFail();
						}

					}

					@Override
					public void onFailed(Throwable e) {
						super.onFailed(e);
						view.cancelDialog(DialogID.LOADING);
						YzToastUtils.showNetWorkError();
						endLiveAnchorOnFail();
					}

				});
			}
		} else {
			// A viewer leaves with no loading dialog and ignores the result.
			observerable_leaveRoom.subscribeHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {

				@Override
				public void onSuccess(BaseBean t) {
				}

			});
		}
		view.cancelZuojiaEffect();
		view.cancelAllDialogs();
		view.setLiveSportGone();
		if (reloadLiveView) {
			unregisterEvent();
			view.onExitRoom();
			sLiveState = 0;
		}
		// Clears the activity web view and the gift cool-down list for every exit, whether or not
		// the view reloads.
		view.getLiveContentCenterView().clearAcWebView();
		CDGiftTimeHelper.instance().clear();

	}

	/**
	 * Clearing mHasJoinedRoom makes hasExitedRoom true, so close finishes without asking. A toast
	 * is shown only for a network failure.
	 */
	public void joinRoomFail(boolean isFailed, RespJoinRoom failedRespJoinRoom) {
		mHasJoinedRoom = false;
		if (isFailed) {
			YzToastUtils.showNetWorkError();
		}
	}

	/**
	 * Stores the join response and hands it to the model and view, then seeds mPopNum from
	 * room.num. A viewer also gets the follow state, which needs room to be non-null. It then
	 * schedules the wish list and live-sport requests and restores a no-screen PK if the response
	 * carries one.
	 */
	public void JoinRoomSuccess(RespJoinRoom respJoinRoom) {
		this.mRespJoinRoom = respJoinRoom;
		model.joinRoomSuccess(mRespJoinRoom);
		view.joinRoomSuccess(mRespJoinRoom);
		if (respJoinRoom != null && respJoinRoom.room != null) {
			mPopNum = respJoinRoom.room.num;
		}
		if (!model.isAnchor()) {
			view.setFollowed(mRespJoinRoom.room.liked);
		}
		UserConfigHelper.getInstance().startSyncConfig(null);
		view.initRoomActivity();

		if (!isAnchor() && mRespJoinRoom.room != null) {
			// The wish list is loaded only for viewers outside a PK (pkinfo != 1). wishorder 0
			// loads it at once. A positive wishorder is used as a delay in milliseconds, so 2000
			// loads it after 2 s. A negative value skips it.
			if (mRespJoinRoom != null && mRespJoinRoom.room != null && mRespJoinRoom.room.hotResult != null && mRespJoinRoom.pkinfo != 1/*pk*/) {
				if (mRespJoinRoom.room.hotResult.wishorder == 0) {
					getWishList();
				} else if (mRespJoinRoom.room.hotResult.wishorder > 0) {
					YzApplication.commonHandler.postDelayed(() -> getWishList(), mRespJoinRoom.room.hotResult.wishorder);
				}
			}

		}

		// When pkinfo is 1, the live-sport request waits 3000 ms. Otherwise it is sent at once.
		if (mRespJoinRoom.pkinfo == 1) {
			YzApplication.commonHandler.postDelayed(new Runnable() {

				@Override
				public void run() {
					requestLiveSport();
				}
			}, 3000L);
		} else {
			requestLiveSport();
		}

		NoScreenJoinPkBean pkBean = mRespJoinRoom.pk;
		if (pkBean != null) {
			String url = pkBean.getUrl();
			// The URL goes through HostManager.releaseUrl, then the match id is added as an
			// encoded matchid query parameter, giving for example …?matchid=<id>.
			Uri uri = Uri.parse(HostManager.INSTANCE.releaseUrl(url));
			Uri.Builder builder = uri.buildUpon();

			builder.appendQueryParameter("matchid", mRespJoinRoom.pk.getMatchid());
			Uri normal = builder.build();
			String webUrl = normal.toString();
			view.getLiveContentCenterView().setWebacturl(webUrl);
			// The user uid is a string and is compared with the room id as text. Whichever of user
			// and pkuser owns this room becomes the left side of the PK bean.
			if (String.valueOf(getRoomId()).equals(mRespJoinRoom.pk.getUser().uid)) {
				startPk(UiPkBean.buildNoScreenUiPkBean(mRespJoinRoom.pk.getUser(), mRespJoinRoom.pk.getPkuser()), "", mRespJoinRoom.pk.getMatchid());
			} else {
				startPk(UiPkBean.buildNoScreenUiPkBean(mRespJoinRoom.pk.getPkuser(), mRespJoinRoom.pk.getUser()), "", mRespJoinRoom.pk.getMatchid());
			}

			// Sets state 1 and type 5 for the restored no-screen PK after startPk has set the ids.
			setPkState(1, 5, 0);
			if(view.getPkNoScreenView()!=null){
				view.getPkNoScreenView().setPkOldLevel(mRespJoinRoom.pk.getRank());
				view.getPkNoScreenView().setAutomatch(mRespJoinRoom.pk.getAutomatch());
			}

		}

	}

	@Override
	public void pushLiveSportWebUrl(LiveSportWebUrlSocketBean data) {
		view.getLiveContentCenterView().setLiveSportWebUrl(data);
	}

	@Override
	public void pushWishList(WishListBean.WishListLiveBean data) {
		view.getLiveContentCenterView().setPushWishList(data);
	}

	/**
	 * Fetches the wish list, then loads the gift resource list (type 1) and attaches to each wish
	 * entry the first resource bean with the same gid. Entries with no match keep no bean. A null
	 * resource list shows a toast and nothing reaches the view. The cast requires getList to
	 * return an ArrayList.
	 */
	public void getWishList() {
		manage.add(model.requestWishList(getRoomId()).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<WishListBean>() {

			@Override
			public void onSuccess(WishListBean t) {
				ResourceListUpdateHelper.getInstance().getReourceList(new ResourceListUpdateHelper.ResourceListCallBack<RespGiftList>() {

					@Override
					public void onDataInstance(RespGiftList resourceList) {
						if (resourceList == null) {
							ToastUtils.show(R.string.get_wish_list_gift_error);
							return;
						}

						for (WishListBean.WishListLiveBean liveBean : t.getList()) {
							int gid = liveBean.getGid();

							for (ResourceGiftBean bean : resourceList.data) {
								if (gid == bean.getGid()) {
									liveBean.setResourceGiftBean(bean);
									break;
								}
							}
						}
						view.setWishList((ArrayList<WishListBean.WishListLiveBean>) t.getList());
					}

					@Override
					public void onDataError() {

					}
				}, false, 1, RespGiftList.class);
			}

			@Override
			public void onFailed(Throwable e) {
				super.onFailed(e);
			}

		}));
	}

	/**
	 * Does nothing before a successful join. A non-success response hides the panel, while
	 * failures and exceptions only log.
	 */
	@Override
	public void requestLiveSport() {
		if (mRespJoinRoom == null) {
			return;
		}

		manage.add(model.requestLiveSportBean(getRoomId()).subscribeUiHttpRequest(new RxCallbackSubscriber<LiveSportBean>() {

			@Override
			public void onSuccess(LiveSportBean t) {
				if (t.httpRequestSuccess()) {
					checkLiveSportBean(t);
				} else {
					view.setLiveSportGone();
				}
			}

			@Override
			public void onFailed(int code, String error) {
				super.onFailed(code, error);
			}

			@Override
			public void onException(Throwable e) {
				super.onException(e);
				e.printStackTrace();
			}
		}));

	}

	/**
	 * Stores the bean before the null check, so the PK-end rechecks replay exactly what was last
	 * received. Type 0 hides the panel, clears the activity web view and cancels the countdown.
	 * Type 4 updates the panel. Other types change nothing.
	 */
	@Override
	public void checkLiveSportBean(LiveSportBean data) {
		mLiveSportBean = data;
		if (data == null || data.getData() == null) {
			return;
		}
		switch (data.getData().getType()) {
		case 0:
			view.setLiveSportGone();
			view.getLiveContentCenterView().clearAcWebView();
			cancleRequestLiveSportCountDownTime();
			break;
		case 4:
			view.updateLiveSport(data);
			break;
		}
	}

	public void cancleRequestLiveSportCountDownTime() {
		if (liveSportCountDownTimeSubscription != null) {
			liveSportCountDownTimeSubscription.unsubscribe();
		}
	}


	/**
	 * The green tip is always added. The network tip is added too when the device is not on Wi-Fi.
	 */
	private void initLocalTips() {

		view.receiveTipsMsg(RoomTipsMessage.getGreenTips(), true);

		if (!SystemTool.isWiFi(view.getContext())) {
			view.receiveTipsMsg(RoomTipsMessage.getNetworkGPRSTips(isAnchor()), true);
		}

	}


	/**
	 * Shows one pop per like, using style 1 whenever the running count is a multiple of 10.
	 * Example: mPopNum 18 and num 3 check 18, 19 and 20, so the styles are 0, 0 and 1, and mPopNum
	 * ends at 21. Likes before a successful join are dropped.
	 */
	@Override
	public void like(PushLike data) {
		int num = data.num;

		if (this.hasSuccessJoinRoom()) {
			int result = mPopNum;
			mPopNum += data.num;
			while (num-- > 0) {
				if (result % 10 == 0) {
					view.showLikedPop(1);
				} else {
					view.showLikedPop(0);
				}
				result++;
			}
		}
	}

	@Override
	public boolean hasSuccessJoinRoom() {
		if (mRespJoinRoom != null) {
			if (mRespJoinRoom.room != null) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Compares the user's level with the richlevel of barrage entry 0, 1 or 2, chosen by the
	 * barrages argument. Any other value, a missing config or a missing user returns false. The
	 * config list needs at least barrages + 1 entries.
	 */
	@Override
	public boolean canSendDanmu(int barrages) {

		RespUserConfig configSafely = UserConfigHelper.getInstance().getConfig();
		if (configSafely == null) {
			return false;
		}
		RespSyncMe.UserEntity me = AccountInfoUtils.getCurrentUser();
		if (me == null) {
			return false;
		}
		if (barrages == 0) {
			return me.level >= configSafely.barrage.get(0).richlevel;
		} else if (barrages == 1) {
			return me.level >= configSafely.barrage.get(1).richlevel;
		} else if (barrages == 2) {
			return me.level >= configSafely.barrage.get(2).richlevel;
		}

		return false;
	}

	/**
	 * The counter is raised before the request is sent. From the fifth message in this room on,
	 * every send asks the view whether to show the first-recharge dialog.
	 */
	@Override
	public void sendText(String msg, int needCalliperSwitch) {
		sendMessageTime++;
		if (getSendMsgTimeInThisRoom() >= 5) {
			view.autoShowFirstRechargeDialogIfNeed();
		}
		addSubscriptionInRoom(model.requestSendMsg(model.getRoomId(), needCalliperSwitch, msg)
				.subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespSendText>() {

					@Override
					public void onSuccess(RespSendText t) {
						// Code -70004 shows the bind-phone dialog, which leads to
						// VerifyMobileFragment. Code -100 shows the diamond-not-enough dialog.
						// Code 1 updates the account when cv is present and posts an
						// UpdateAccountEvent. Any other code toasts the detail.
						int code = t.code;
						if (code != -70004) {
							if (code != -100) {
								if (code != 1) {
									t.toastDetail();
								} else {
									if (t.cv != null) {
										AccountInfoUtils.updateAccount(t.cv);
										EventBus.get().post(new UpdateAccountEvent(603));
									}
								}
							} else {
								view.showDialog(
										CustomDialogUtils.showDiamondNotEnoughDialog(view.getBaseActivity(), v -> {
											view.cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
										}, v -> {
											view.cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
										}, view.getContext().getResources()
												.getString(R.string.diamond_insufficient_cannot_barrage)),
										DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
							}
						} else {
							// Without an activity the bind-phone dialog cannot be built, so the
							// response is dropped.
							if (view.getBaseActivity() == null) {
								return;
							}
							view.showDialog(
									CustomDialogUtils.showTextTwoButtonDialog(view.getBaseActivity(), ResourceUtils.getString(R.string.room_need_to_bind_phone), t.msg,
											ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.go_binding), v -> {
												view.cancelDialog(DialogID.ROOM_NEED_BIND_PHONE);
									}, v -> {
										view.cancelDialog(DialogID.ROOM_NEED_BIND_PHONE);
										view.startFragment(VerifyMobileFragment.class);
									}, Color.argb(255, 7, 145, 255), Color.argb(255, 255, 102, 0), -1), DialogID.ROOM_NEED_BIND_PHONE);
						}
					}

					@Override
					public void onFailed(Throwable e) {
						super.onFailed(e);
						YzToastUtils.showNetWorkError();
					}
				}));
	}


	public int getSendMsgTimeInThisRoom() {
		return sendMessageTime;
	}

	/**
	 * 是否可以自动显示首冲
	 * 
	 * @return true:可以显示,false:因被显示过了,或用户类型非首冲用户
	 */
	@Override
	public boolean canAutoShowFirstRechargeDialog() {
		// Returns false once YzConfig.hasShowRechargeDialog is set, and otherwise leaves the
		// decision to the model.
		return YzConfig.hasShowRechargeDialog ? false : model.hasFirstRecharge();
	}

	/**
	 * Counts toward the same first-recharge threshold as sendText. Every outcome reports back
	 * through showSendBarrageResult, and only code 1 reports success. Codes -100 and -70004 also
	 * open the same dialogs as for text.
	 */
	@Override
	public void sendBarrage(String msg, int type) {
		sendMessageTime++;
		if (getSendMsgTimeInThisRoom() >= 5) {
			view.autoShowFirstRechargeDialogIfNeed();
		}
		addSubscriptionInRoom(model.requestSendBarrages(model.getRoomId(), msg, type)
				.subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespSendText>() {

					@Override
					public void onSuccess(RespSendText t) {
						int code = t.code;
						if (code != -70004) {
							if (code == 1) {
								view.showSendBarrageResult(true, type);
								if (t.cv != null) {
									AccountInfoUtils.updateAccount(t.cv);
									EventBus.get().post(new UpdateAccountEvent(603));
								}

							} else if (code == -100) {
								view.showSendBarrageResult(false, type);
								view.showDialog(
										CustomDialogUtils.showDiamondNotEnoughDialog(view.getBaseActivity(), v -> {
											view.cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
										}, v -> {
											view.cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
										}, view.getContext().getResources()
												.getString(R.string.diamond_insufficient_cannot_barrage)),
										DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
							} else {
								view.showSendBarrageResult(false, type);
								t.toastDetail();
							}
						} else {
							view.showSendBarrageResult(false, type);
							if (view.getBaseActivity() == null) {
								return;
							}
							view.showDialog(
									CustomDialogUtils.showTextTwoButtonDialog(view.getBaseActivity(), ResourceUtils.getString(R.string.room_need_to_bind_phone), t.msg,
											ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.go_binding), v -> {
												view.cancelDialog(DialogID.ROOM_NEED_BIND_PHONE);
									}, v -> {
										view.cancelDialog(DialogID.ROOM_NEED_BIND_PHONE);
										view.startFragment(VerifyMobileFragment.class);
									}, Color.argb(255, 7, 145, 255), Color.argb(255, 255, 102, 0), -1), DialogID.ROOM_NEED_BIND_PHONE);

						}
					}

					@Override
					public void onFailed(Throwable e) {
						super.onFailed(e);
						view.showSendBarrageResult(false, type);
						YzToastUtils.showNetWorkError();
					}
				}));

	}

	/**
	 * Permission level passed to the user name cards. With no join response it is always 0. A
	 * viewer's value reads room.liveControl, which needs room to be non-null.
	 */
	public int roomMangerLevel() {
		if (mRespJoinRoom != null) {
			if (isAnchor()) {
				return 2;// 主播
			} else {
				if (mRespJoinRoom.room.liveControl) {
					return 1; // 管理员
				} else {
					return 0; // 游客
				}
			}
		} else {
			return 0; // 游客
		}
	}

	@Override
	public boolean shouldShowFirstRechargeIcon() {
		// The icon is shown only when the model has a first-recharge offer, the keyboard is hidden
		// and the view is not in anchor mode.
		return model.hasFirstRecharge() && !view.isKeyboardShow() && !view.isAnchorMode();
	}

	@Override
	public boolean isAnchor() {// 从model中直接获得
		return model.isAnchor();
	}

	@Override
	public int getRoomId() {// 从model中直接获得
		return model.getRoomId();
	}

	/**
	 * Each of these returns the model's request without subscribing to it, so the caller owns the
	 * subscription.
	 */
	@Override
	public ObservableWrapper<BaseBean> setBeManager(int viewerUid) {
		return model.setBeManager(viewerUid);
	}

	@Override
	public ObservableWrapper<BaseBean> gag(int uid) {
		return model.gag(uid);
	}

	@Override
	public ObservableWrapper<BaseBean> kickOutUser(int uid) {
		return model.kickOutUser(uid);
	}

	@Override
	public void showManagerPopupWindow(RespRoomUserInfo info, int anchorId) {
		view.showManagerPopupWindow(anchorId, info);
	}

	/**
	 * Default exit, which also reloads the live view.
	 */
	@Override
	public void exitRoom() {
		exitRoom(true);
	}


	/**
	 * The camera and flash queries here return false, and switchCamera is empty.
	 */
	@Override
	public boolean isBeautyFilterOn() {
		return false;
	}

	@Override
	public boolean isFlashLightOn() {
		return false;
	}

	@Override
	public boolean setFlashLight(boolean isopen) {
		return false;
	}

	@Override
	public void switchCamera() {

	}

	@Override
	public void like() {

	}

	@Override
	public void pkFinish() {

	}

	@Override
	public void youBeAManager(BaseRoomResponse data) {

	}

	@Override
	public void youCanceledBeManager(BaseRoomResponse data) {

	}

	/**
	 * Loads the vehicle resource list (type 4) and looks up the vehicle by its mid as a string. A
	 * null list shows nothing, and a load error is only logged.
	 */
	@Override
	public void showZuojia(PushZuojiaEnter data) {

		ResourceListUpdateHelper.getInstance().getReourceList(new ResourceListUpdateHelper.ResourceListCallBack<RespMotoringList>() {

			@Override
			public void onDataInstance(RespMotoringList resourceList) {
				if (resourceList == null) {
					return;
				}
				view.showZuojiaEffect(data, resourceList.findResourceBeanByKey(data.vehicle.mid + ""));
			}

			@Override
			public void onDataError() {
				LogUtils.e("座驾数据初始化失败");
			}
		}, false, 4, RespMotoringList.class);

	}

	@Override
	public void recommendLiveStateChange(PushRecommendStateChange data) {
		view.changeRecommendLiveState(data.live, data.uid, data.streamUrl);
	}

	@Override
	public void kickYouOut(BaseRoomResponse msgp) {

	}

	@Override
	public void liveStateChange(LiveStateChange data) {

	}

	/**
	 * Marks the cached room as gagged. This happens only after a successful join.
	 */
	@Override
	public void YouBeGag(PushSomeoneBeGag data) {
		if (hasSuccessJoinRoom()) {
			mRespJoinRoom.room.gag = true;
		}
	}

	@Override
	public void warningAnchor(BaseRoomResponse data) {
		// Only an anchor gets a confirm label. A viewer receives null for it.
		CustomDialog customDialog = CustomDialogUtils.showLiveWarningDialog(view.getContext(),
				view.getResString(R.string.yz_offcial_note), data.msg, isAnchor() ? ResourceUtils.getString(R.string.confirm) : null, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						view.cancelDialog(DialogID.WARN_ANCHOR);
					}
				});
		view.showDialog(customDialog, DialogID.WARN_ANCHOR);
	}

	/**
	 * Passes the opponent's live status to the view only after a join and while a PK is active.
	 */
	@Override
	public void pkAnchorLiveStateChange(LiveStateChange data) {
		if (hasSuccessJoinRoom()) {
			if (pkState != -1) {
				view.pkAnchorLiveStateChange(data.status);
			}
		}
	}

	@Override
	public void pushPkDestroy(HandlerRoomBusiness.RoomImObserver observer, PushPkDestroy data) {
	}

	@Override
	public void pushPkStart(HandlerRoomBusiness.RoomImObserver observer, PushPkStart data) {
	}

	@Override
	public void viewerSendGift(PushSendGift data) {
		view.viewerSendGift(data);
	}

	/**
	 * Copies the three guard values into the cached room so later readers see the current counts.
	 * Activity progress is updated only when the push carries an act.
	 */
	@Override
	public void giftChange(PushGiftChange data) {
		if (!hasSuccessJoinRoom()) {
			return;
		}
		view.giftChange(data);

		mRespJoinRoom.room.guard = data.guard;
		mRespJoinRoom.room.monGuard = data.monGuard;
		mRespJoinRoom.room.weekGuard = data.weekGuard;
		if(data.act != null){
			LogUtils.debug("zhangsan, gift -> "+data.act.processcode +" - "+data.act.total+" - "+data.act.num +" - "+data.act.complete);
			view.updateActivityProgress(data.act.processcode, data.act.total,data.act.num,data.act.complete);
		}
		
	}

	/**
	 * Can arrive through defaltRoomImObserver before the join succeeds, so the count update checks
	 * mRespJoinRoom and room first. The enter animation is shown either way. The privilege queue
	 * is fed only when joineffect and its msg are both set.
	 */
	@Override
	public void someOneEnterRoom(HandlerRoomBusiness.RoomImObserver receiver, PushSomeoneEnterRoom data) {
		if (mRespJoinRoom != null) {
			if (mRespJoinRoom.room != null) {
				mRespJoinRoom.room.num = data.num;
			}
		}

		view.viewerComing(data);
		if (data.joineffect != null && data.joineffect.msg != null) {
			viewerComingPrivileges(data);
		}
	}

	@Override
	public void roomMessage(TextRoomMessage data) {
		view.receiveChatMessage(data, false);
	}

	/**
	 * Updates the count and the view only after a successful join.
	 */
	@Override
	public void someoneExitRoom(PushSomeOneExitRoom data) {
		if (this.hasSuccessJoinRoom()) {
			mRespJoinRoom.room.num = data.num;
			view.viewerExit(data);
		}
	}

	@Override
	public void roomTips(HandlerRoomBusiness.RoomImObserver observer, RoomTipsMessage data) {
		// 房间内提示消息
		view.receiveTipsMsg(data, false);
	}

	/**
	 * Caches the heat result on the room when joined. The view is updated either way.
	 */
	@Override
	public void heatChange(HeatRank data) {
		if (mRespJoinRoom != null) {
			if (mRespJoinRoom.room != null) {
				mRespJoinRoom.room.hotResult = data;
			}
		}
		view.heatChange(data);
	}

	@Override
	public void heatPowerBroadcast(BaseRoomResponse data) {
		view.heatPowerBroadcast(data);
	}

	@Override
	public void pkSomeoneInviteYouPk(HandlerRoomBusiness.RoomImObserver observer, PushPkSomeoneInviteYou data) {
		// 不需要实现
	}

	@Override
	public void pkSomeoneAcceptYou(HandlerRoomBusiness.RoomImObserver observer, PushPkSomeoneAcceptYou data) {
		// 不需要实现
	}

	@Override
	public void pushPkFinish(HandlerRoomBusiness.RoomImObserver observer, PushPkFinish data) {
	}

	@Override
	public void pushPkMatchingSuccess(HandlerRoomBusiness.RoomImObserver observer, PushPkMatchingSuccess data) {

	}

	/**
	 * Works out both PK scores from pkpointlist. The left score comes from the entry whose uid is
	 * this room id, the right score from the entry equal to pkId, and a missing entry leaves 0.
	 * Example: room 1001, pkId "2002" and entries {1001: 50, 2002: 30} give left 50 and right 30.
	 * A gift sent to this room animates on the left, any other on the right.
	 */
	@Override
	public void pkSomeoneSupportGift(HandlerRoomBusiness.RoomImObserver observer, PushPkSomeoneSupportGift data) {
		if (mRespJoinRoom != null && mRespJoinRoom.room != null) {
			if (data.firstblood == 1) {
				// The second argument tells the first-blood animation whether the gift went to
				// this room.
				view.getPkView().firstBlood(data.userinfo.face, getRespJoinRoom().room.roomId == data.roomid);
			}
			int left = 0;
			int right = 0;
			for (PushPkSomeoneSupportGift.RankInfo rankInfo : data.pkpointlist) {
				if (StringUtils.equals(getRoomId() + "", rankInfo.uid)) {
					left = rankInfo.point;
				} else if (StringUtils.equals(rankInfo.uid, pkId)) {
					right = rankInfo.point;
				}
			}
			if (getRoomId() == data.roomid) {
				view.getPkView().supportPkLeft(UiPkBean.DevoteUser.build(data.userinfo), data.incrvalue, left, right);
			} else {
				view.getPkView().supportPkRight(UiPkBean.DevoteUser.build(data.userinfo), data.incrvalue, left, right);
			}
		}
	}

	@Override
	public void pkSomeoneRefuseYou(HandlerRoomBusiness.RoomImObserver observer, PushPkSomeoneRefuseYou data) {
		// 不需要实现
	}

	/**
	 * Passes the extra punishment time straight to the PK view.
	 */
	@Override
	public void pkExtendPunishTime(HandlerRoomBusiness.RoomImObserver observer, PushPkExtendPunishTime data) {
		view.getPkView().extendPunishTime(data.extrapunishtime);
	}

	/**
	 * A uid of -10000 or lower, such as -10005, is looked up by realUid instead. When realUid is
	 * 0, no card is shown.
	 */
	@Override
	public void requestRoomInfomationCard(int uid, long realUid, String nickName, boolean isPrivate) {
		LogUtils.debug("wangwu requestRoomInfomationCard uid:" + uid + ", realUid:" + realUid + ", nickName:" + nickName + ", isPrivate:" + isPrivate);
		if (uid <= -10000) {// 隐身人
			if (realUid != 0) {
				this.requestRoomHideUserInfoCard(realUid, nickName);
			}
		} else {
			requestRoomInfoAndShowNameCard(uid, isPrivate);
		}
	}

	/**
	 * The loading dialog is bound to the request's disposable, and both success and failure close
	 * it. The request is kept in manage, so leaving the room cancels it.
	 */
	@Override
	public void requestRoomInfoAndShowNameCard(int uid, boolean isPrivate) {
		Disposable disposable = model.requestRoomUserInfo(getRoomId(), uid)
				.subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespRoomUserInfo>() {
					@Override
					public void onSuccess(RespRoomUserInfo t) {
						view.cancelDialog(DialogID.LOADING);
						view.showRoomUserInformationCard(t, view, model.isAnchor(), model.getRoomId(), roomMangerLevel(), isPrivate);
					}

					@Override
					public void onFailed(Throwable e) {
						super.onFailed(e);
						view.cancelDialog(DialogID.LOADING);
					}
				});
		view.showDialog(CustomDialogUtils.showCommonLoadingDialog(view.getContext()), DialogID.LOADING, disposable);
		addSubscriptionInRoom(disposable);
	}

	/**
	 * Copies realUid and the nickname into the response before showing the card. A null or empty
	 * nickname becomes "".
	 */
	@Override
	public void requestRoomHideUserInfoCard(long realUid, final String nickName) {
		Disposable disposable = model.requestRoomHideUserInfo(getRoomId(), realUid)
				.subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespRoomHideUserInfo>() {
					@Override
					public void onSuccess(RespRoomHideUserInfo t) {

						view.cancelDialog(DialogID.LOADING);
						t.setRealuid(realUid);
						t.setNickname(TextUtils.isEmpty(nickName) ? "" : nickName);
						view.showRoomHideUserInformationCard(t, view, model.isAnchor(), model.getRoomId(), roomMangerLevel());
					}

					@Override
					public void onFailed(Throwable e) {
						super.onFailed(e);
						view.cancelDialog(DialogID.LOADING);
					}
				});
		view.showDialog(CustomDialogUtils.showCommonLoadingDialog(view.getContext()), DialogID.LOADING, disposable);
		addSubscriptionInRoom(disposable);
	}

	/**
	 * Sends the rejoin request with the given key. A network failure runs joinRoomFail(true,
	 * null), which clears mHasJoinedRoom and toasts.
	 */
	@Override
	public void reEnterRoom(String key) {
		Disposable disposable = model.reJoinRoom(key)
				.subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespJoinRoom>() {
					@Override
					public void onSuccess(RespJoinRoom t) {
						t.httpRequestSuccess();
					}

					@Override
					public void onFailed(Throwable e) {
						super.onFailed(e);
						joinRoomFail(true, null);
					}

				});
		manage.add(disposable);
	}

	@Override
	public boolean isPrivateLive() {
		// Live type 1 counts as private.
		return model.getmLiveType() == 1;
	}

	public void resetOnNewIntent() {
		view.resetOnNewIntent();
	}

	/**
	 * While hidden, dialogs are disabled and the world animation stops. Both resume when the view
	 * is shown again.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		view.setAllDialogsState(!hidden);
		view.showWorldSurfaceViewAnimation(!hidden);
		mHidden = hidden;
	}

	/**
	 * Network type 2 adds the same mobile-network tip that initLocalTips shows when not on Wi-Fi.
	 */
	public void networkChange(NetworkEvent event) {
		LogUtils.debug("zhangsan, NetworkEvent -> receiveEvent" + event.networkType + "");
		if (event.networkType == 2) {
			view.receiveTipsMsg(RoomTipsMessage.getNetworkGPRSTips(isAnchor()), true);
		}
	}

	/**
	 * Builds the end screen from a ready EndLive. fullClose decides whether exitRoom follows, so
	 * callers inside exitRoom pass false.
	 */
	public void makeEndLive(EndLive data, boolean fullClose) {
		if (data == null) {
			data = new EndLive();
		}
		//自动下播的Bitmap也要处理
		data.loadingbitmap = model.getLoadingBitmap();
		LogUtils.debug("zhangsan, makeEndLive ->" + data);
		endLiveRealActs(data, fullClose);
	}
	
	/**
	 * Ignores events for other uids or before a join. Otherwise it keeps the cached liked flag and
	 * the top view's follow button in step.
	 */
	protected void setFollow(FollowEvent data){
		if(mRespJoinRoom != null && mRespJoinRoom.room != null && this.getRoomId() == data.uid){
			if(data.state == FollowEvent.STATE_FOLLOWED){
				view.getLiveContentTopView().setFollowed(true);
				mRespJoinRoom.room.liked = true;
			} else if(data.state == FollowEvent.STATE_NON_FOLLOW){
				mRespJoinRoom.room.liked = false;
				view.getLiveContentTopView().setFollowed(false);
			}
		}
		
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Resets the shared live state even if exitRoom never ran.
		sLiveState = 0;
	}

	@Override
	public void goToSendHongbao() {
		if (mHongbaoConfig != null) {
			DiamondHongbaoFragment.startFragment(view, getRoomId(), mHongbaoConfig);
		}
	}


	@Override
	public boolean hasBoundPhone() {
		// True only when the current user exists and has a non-empty phone.
		RespSyncMe.UserEntity me = AccountInfoUtils.getCurrentUser();
		if(me ==null){
			return false;
		}
		return !TextUtils.isEmpty(me.phone);
	}

	/**
	 * For the current room, it requests the hongbao behind a loading dialog bound to the request
	 * and opens a result that depends on the code. For another room, an anchor gets a toast and a
	 * joined viewer gets the go-to-room dialog. Both branches refresh the hongbao icon list.
	 */
	@Override
	public void toGetHongbao(boolean isCurrentRoom, PushHongbaoAvailable data) {
		if (isCurrentRoom) {
			Disposable disposable = model.requestGetHongbao(data.roomid, data.key)
			.subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespRedPacket>() {

						@Override
						public void onSuccess(RespRedPacket t) {
							view.cancelDialog(DialogID.LOADING);

							// The icon list is refreshed on every response, before the code is
							// handled.
							refreshHongbaoIconNumber();
							// Codes 1, -20004, -20008 and -20073 all open DiamondHongbaoDialog,
							// with status -1, 4, the response's status and -10 respectively. Code
							// -20005 opens the detail list, -70004 asks to bind a phone, and any
							// other code toasts the detail.
							switch (t.code) {
							case 1: {
								DiamondHongbaoDialog dialog = new DiamondHongbaoDialog(view, BaseLivePresentImpl.this);
								dialog.setGetHongbaoData(t.nickname, t.face, t.num, data.key, -1);
								view.showDialog(dialog, DialogID.ROOM_HONGBAO_TO_GET);
								break;
							}
							case -20004: {
								DiamondHongbaoDialog dialog = new DiamondHongbaoDialog(view, BaseLivePresentImpl.this);
								dialog.setGetHongbaoData(t.nickname, t.face, t.num, data.key, 4);
								view.showDialog(dialog, DialogID.ROOM_HONGBAO_TO_GET);
								break;
							}
							case -20005: {// 跳到领取详情
								toHongbaoGetDetail(data);
								break;
							}
							case -20008: {
								DiamondHongbaoDialog dialog = new DiamondHongbaoDialog(view, BaseLivePresentImpl.this);
								dialog.setGetHongbaoData(t.nickname, t.face, t.num, data.key, t.status);
								view.showDialog(dialog, DialogID.ROOM_HONGBAO_TO_GET);
								break;
							}
							case -20068: {
								t.toastDetail();
								break;
							}

							case -20073: {
								DiamondHongbaoDialog dialog = new DiamondHongbaoDialog(view, BaseLivePresentImpl.this);
								dialog.setGetHongbaoData(t.nickname, t.face, t.num, data.key, -10);
								view.showDialog(dialog, DialogID.ROOM_HONGBAO_TO_GET);
								break;
							}
							case -70004: {// 未绑定手机
								view.showToBindPhoneDialog();
								break;
							}
							default:
								t.toastDetail();
								break;
							}
						}

						@Override
						public void onFailed(Throwable e) {
							super.onFailed(e);
							view.cancelDialog(DialogID.LOADING);
						}

					});
			view.showDialog(CustomDialogUtils.showCommonLoadingDialog(view.getContext()), DialogID.LOADING, disposable);
			addSubscriptionInRoom(disposable);

		} else {
			if (this.isAnchor()) {// 主播应该给出提示不能操作
				ToastUtils.show(R.string.room_anchor_cannot_go_to_other_room);
			} else {
				if (mRespJoinRoom != null && mRespJoinRoom.room != null) {
					showGoToOhterRoomDialog(data.roomid);
				}
			}
			refreshHongbaoIconNumber();
		}
	}

	/**
	 * Cancels any pending list refresh before starting a new one, so only the latest result
	 * reaches the view. A non-1 code toasts and leaves the view unchanged.
	 */
	private void refreshHongbaoIconNumber() {
		if (mGetHongbaoListManage != null) {
			mGetHongbaoListManage.unsubscribe();
		}
		mGetHongbaoListManage = new RxManage();
		mGetHongbaoListManage.add(model.requestHongbaoList(getRoomId()).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespHongbaoList>() {

		@Override
		public void onSuccess(RespHongbaoList t) {
			if (t.code != 1) {
				t.toastDetail();
			} else {
				view.setGetHongbaoViewState(t);
			}
		}

		@Override
		public void onFailed(Throwable e) {
			super.onFailed(e);
		}
		}));
	}

	/**
	 * This loading dialog is not bound to the request. Both callbacks close it themselves. Code 1
	 * opens the detail fragment, and -1 shows the network-error toast.
	 */
	private void toHongbaoGetDetail(PushHongbaoAvailable data) {
		// 显示加载
		view.showDialog(CustomDialogUtils.showCommonLoadingDialog(view.getContext()), DialogID.LOADING);
		addSubscriptionInRoom(model.requestHongbaoDetailList(data.key).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespHongbaoDetailList>() {

					@Override
					public void onSuccess(RespHongbaoDetailList t) {
						view.cancelDialog(DialogID.LOADING);
						switch (t.code) {
						case 1:
							DiamondHBDetailFragment.startFragment(view, t);
							break;
						case -1:// http请求失败
							YzToastUtils.showNetWorkError();
							break;
						default:
							t.toastDetail();
							break;
						}
					}

					@Override
					public void onFailed(Throwable e) {
						super.onFailed(e);
						view.cancelDialog(DialogID.LOADING);
						YzToastUtils.showNetWorkError();
					}

				}));
	}

	@Override
	public void showGoToOhterRoomDialog(int toRoomId) {
		if (mRespJoinRoom != null && mRespJoinRoom.room != null) {
			view.showGoToOtherRoomDialog(toRoomId, mRespJoinRoom.room.nickname);
		}
	}

	@Override
	public void hongbaoAvailable(PushHongbaoAvailable data) {
		// && binds tighter than ||, so the push is shown when msgid is empty, or when it is for
		// another room and its key is not "-1000". Example: msgid "m1" with roomid equal to this
		// room is dropped.
		if (TextUtils.isEmpty(data.msgid) || data.roomid != getRoomId() && !data.key.equals("-1000")) {
			view.receiveHongbaoAvailable(data);
		}
	}

	/**
	 * Queues the new event, then shows at most one queued event per call, and only when the view
	 * allows it. A null data argument just shows the next queued item. An empty queue cancels the
	 * display.
	 */
	@Override
	public void viewerComingPrivileges(PushSomeoneEnterRoom data) {
		if (richPrivilegesUsers == null) {
			richPrivilegesUsers = new LinkedList<>();
		}
		if (data != null && data.joineffect != null) {
			richPrivilegesUsers.add(data);
		}
		if (!richPrivilegesUsers.isEmpty()) {
			if (view.canShowPrivilegesComing()) {
				PushSomeoneEnterRoom enterRoom = richPrivilegesUsers.removeFirst();
				PushZuoJiaEnterRoom start = enterRoom.joineffect;
				// A nonzero mid means a vehicle entry. joineffect is converted to PushZuojiaEnter
				// through a JSON round trip, and the effect and user are attached afterwards.
				if (start.mid != 0) {// 座驾
					PushZuojiaEnter zuojiaData = JsonUtils.getBean(PushZuojiaEnter.class, JsonUtils.formatToJson(start));
					zuojiaData.tips = enterRoom.joineffect;
					zuojiaData.user = enterRoom.user;
					view.showPrivilegesZuoJiaComing(zuojiaData);
				} else {// 非座驾,走贵族通知
					view.showPrivilegesComing(enterRoom);
				}
			}
		} else {
			view.canclePriviegesComing();
		}
	}

	@Override
	public void clearPrivilegesComing() {
		if (richPrivilegesUsers != null) {
			richPrivilegesUsers.clear();
		}
		view.canclePriviegesComing();

	}

	@Override
	public void forceToOffline() {
		// Skipped when no room is active. Otherwise it cancels the room requests and unregisters
		// the socket room and observers, but sends no leave request and shows no end screen.
		if (getLiveState() == 0) {
			return;
		}

		manage.unsubscribe();// 从房间出来,清除所有在房间里的http请求
		manage = new RxManage();
		if (mGetHongbaoListManage != null) {
			mGetHongbaoListManage.unsubscribe();
		}

		mRespJoinRoom = null;
		MySocketService.unregisterRoom();
		HandlerRoomBusiness.unregisterObserver(getRoomId());

		view.onExitRoom();
		sLiveState = 0;

	}

	/**
	 * When the normal list is null or empty and the viewer model reports a new-user hongbao, a
	 * one-item list is built with rkey "-1000" and this room id. That is the key hongbaoAvailable
	 * checks for. Without a new-user hongbao, t is passed on as is, which may be null.
	 */
	private void showNewUserOrNormalHongbao(RespHongbaoList t) {
		if (t == null || t.list == null || t.list.isEmpty()) {// 没有普通红包的情况下
			if (model instanceof ViewerContract$ViewerModel && ((ViewerContract$ViewerModel) model).isNewUserHongbao()) {// 有新人红包的情况
				t = new RespHongbaoList();
				t.list = new ArrayList<>();
				RespHongbaoList.ListBean listBean = new RespHongbaoList.ListBean();
				listBean.rkey = "-1000";
				listBean.room = getRoomId();
				t.list.add(listBean);
			}
		}
		view.setGetHongbaoViewState(t);
	}

	@Override
	public void onResumeInMyTask() {
		// Restarts listening only if a manager still exists. onPauseInMyTask sets it to null.
		if (mScreenShotManager != null) {
			mScreenShotManager.startListen();
		}
	}

	@Override
	public void onPauseInMyTask() {
		if (mScreenShotManager != null) {
			mScreenShotManager.stopListen();
			mScreenShotManager = null;
		}
		view.cancelDialog(DialogID.SCREEN_SHOT_SHARED);
	}

	private void registerScreenShotListenManager() {
	}

	@Override
	public void onPause() {
		super.onPause();
	}
	@Override
	public void onResume() {
		super.onResume();
	}
	

	/**
	 * True before the first join, after exitRoom and after a failed join, because each of these
	 * leaves mHasJoinedRoom false.
	 */
	public boolean hasExitedRoom() {
		return !mHasJoinedRoom;
	}
}
