/*
 * Runs the broadcaster side of a live room: it prepares the camera streamer, creates the room
 * through a server call when the start button is tapped, joins it and pushes the stream to the
 * address the server returned. The start path runs initStreamer, then the click handler, then
 * shareAndGoStartLive, then createToRoom and finally JoinRoom. The streamer's onInitSuccess and
 * JoinRoomSuccess each show the countdown only once the other side is ready. During a PK battle
 * the regular push is stopped and camera frames go to an Agora engine instead; stopPk tears the
 * engine down and restarts the push. respCreateRoom, streamer, the superclass pkState and
 * nextPkMatchId are shared across these paths.
 */
package com.ixnetor.community.ui.biz.live.presenter;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.view.WindowManager;

import com.allen.fragmentstack.FragmentIntent;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.entity.biz.RespStreamingStarted;
import com.ixnetor.community.entity.biz.ui.UiPkBean;
import com.ixnetor.community.entity.biz.ui.UiPkSomeoneRefuseBean;
import com.ixnetor.community.entity.biz.ui.UiPkTypeBean;
import com.ixnetor.community.entity.biz.ui.UiReceivedInvitationBean;
import com.ixnetor.community.entity.eventbus.NetworkEvent;
import com.ixnetor.community.entity.eventbus.SomeoneRefuseYouPkEvent;
import com.ixnetor.community.entity.im.msgpush.BroadcastBean;
import com.ixnetor.community.entity.im.room.EndLive;
import com.ixnetor.community.entity.im.room.msg.TextRoomMessage;
import com.ixnetor.community.entity.im.room.pk.PushPkExtendPunishTime;
import com.ixnetor.community.entity.im.room.pk.PushPkMatchingSuccess;
import com.ixnetor.community.entity.im.room.pk.PushPkSomeoneAcceptYou;
import com.ixnetor.community.entity.im.room.pk.PushPkSomeoneInviteYou;
import com.ixnetor.community.entity.im.room.pk.PushPkSomeoneRefuseYou;
import com.ixnetor.community.entity.net.RespLiveConfig;
import com.ixnetor.community.entity.net.RespUserConfig;
import com.ixnetor.community.entity.net.pk.RespStartPk;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.entity.net.startlive_userverify.RespCreateRoom;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.HandlerRoomBusiness;
import com.ixnetor.community.helper.ShareContentHelper;
import com.ixnetor.community.helper.StatisticsHelper;
import com.ixnetor.community.helper.UserConfigHelper;
import com.ixnetor.community.helper.live.LiveConfigHelper;
import com.ixnetor.community.helper.live.filter.FilterManager;
import com.ixnetor.community.helper.live.streamer.CameraPreviewFrameView;
import com.ixnetor.community.helper.live.streamer.IStreamer;
import com.ixnetor.community.helper.live.streamer.StreamManager;
import com.ixnetor.community.helper.pk.AgoraEngineHelper;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.share.ShareContentWebpage;
import com.ixnetor.community.share.YzShareManager;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract$AnchorPresent;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract$AnchorView;
import com.ixnetor.community.ui.biz.live.fragment.AnchorFragment;
import com.ixnetor.community.ui.biz.live.model.AnchorModelImpl;
import com.ixnetor.community.ui.biz.startlive.userverify.fragment.UserVerifyFragment;
import com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditFragment;
import com.ixnetor.community.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.ui.widget.keyboardswitch.KeyboardUtil;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.ViewUtils;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;

/**
 * Listens to both the streamer and the Agora helper, so both engines report back here. Several
 * callbacks switch to the UI thread with runOnUiThread before they touch views.
 */
public class AnchorPresentImpl extends AnchorContract$AnchorPresent<AnchorModelImpl, AnchorContract$AnchorView> implements IStreamer.StreamerStateListener, AgoraEngineHelper.AgoraCallback {

	/**
	 * Created in initAgoraEngine when a PK starts, and destroyed and set to null in stopPk.
	 * exitRoom destroys it but keeps the reference.
	 */
	private AgoraEngineHelper agoraEngineHelper;
	/**
	 * Match id of an agreed "once more" round, set by readyPkOnceMore and cleared whenever a PK
	 * starts or startInPk runs.
	 */
	private String nextPkMatchId;
	/**
	 * Built by initPkPrfile just before initAgoraEngine reads it; holds the push URL, channel,
	 * frame size, bitrate and Agora uid.
	 */
	private RespLiveConfig.PkProfile pkProfile;
	/**
	 * Latest addtime from a punish-time push; startInPk resets it to 0 for each new round.
	 */
	private int extendPunishTime;
	/**
	 * Becomes true on the first streaming success and is never cleared here. close and onError use
	 * it to choose a full exitRoom or exitRoomWithoutStreaming.
	 */
	private boolean isStreaming = false;
	/**
	 * True once the live-success report has been sent for the current join, so the report goes out
	 * at most once per JoinRoom.
	 */
	private boolean mIsReconnected;
	/**
	 * Set at the start of exitRoom so a later onPause neither pauses the streamer nor reports the
	 * away state; JoinRoom clears it.
	 */
	private boolean mIsExitRoom;
	/**
	 * Blurred room cover made in JoinRoomSuccess and handed to EndLive when the live ends.
	 */
	private Bitmap mLoadingBitmap;

	private boolean streamerInitSuc;
	/**
	 * Assigned only in initStreaming. exitRoom, startStreaming and exitRoomWithoutStreaming use it
	 * without a null check, so initStreamer must run before them.
	 */
	public StreamManager streamer;
	private FilterManager mFilterManager;
	private RespLiveConfig.ConfigBean liveConfig;
	/**
	 * Stored on every create-room response, including error codes; its url is the push address
	 * used by startStreaming, stopPk and initPkPrfile.
	 */
	RespCreateRoom respCreateRoom;

	public AnchorPresentImpl(RespLiveConfig.ConfigBean liveConfig, AnchorFragment anchorFragment) {
		this.liveConfig = liveConfig;
	}

	@Override
	public void JoinRoom() {
		// Clears the exit and report flags so a fresh join can report streaming success again and
		// handle pauses normally.
		super.JoinRoom();
		view.setSoftKeyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		mIsExitRoom = false;
		mIsReconnected = false;
	}


	@Override
	public void pushPkMatchingSuccess(HandlerRoomBusiness.RoomImObserver roomImObseriver, PushPkMatchingSuccess match) {
		super.pushPkMatchingSuccess(roomImObseriver, match);
		// pkType is taken from the push before any check, so cancelMatching and startPk see the
		// matched type.
		pkType = match.type;
		for (PushPkMatchingSuccess.PkUser user : Arrays.asList(match.user, match.pkuser)) {
			// A PK starts only while the state is -2 (matching), and only for a user that is not
			// the current account.
			if (!AccountInfoUtils.isMe(user.uid) && getPkState() == -2) {//开始PK
				view.getLiveContentBottomView().dismissMatchingPopView();
				String pkId = null;
				// pkId becomes the last of the two uids that differs from the room id. With room
				// id 100 and uids "100" and "200", it ends as "200". If neither matches, pkuser's
				// uid wins because it comes later.
				for (PushPkMatchingSuccess.PkUser user1 : Arrays.asList(match.user, match.pkuser)) {
					if (!StringUtils.equals(user1.uid, getRoomId() + "")) {
						pkId = user1.uid;
					}
				}
				startPkInternal(user.face, user.nickname, pkId, match.timeout, match.matchid, match.channelid);
			}
		}
	}

	@Override
	public void joinRoomFail(boolean room, RespJoinRoom respJoinRoom) {
		super.joinRoomFail(room, respJoinRoom);
		// Checked after super so the superclass still runs its part when the screen is already
		// gone.
		if (view == null || view.getContext() == null) return;
		// A failure flagged as room-level shows the generic re-stream text; otherwise the server's
		// own message is shown. Both dialogs close the room.
		if (room) {
			view.showSingleButtonDialogAndExit(ResourceUtils.getString(R.string.plz_re_streaming));
		} else {
			view.showSingleButtonDialogAndExit(respJoinRoom.msg);
		}
	}

	@Subscribe
	public void onEventMainThread(BroadcastBean broadcastBean) {
		view.showGlobalAnimation(broadcastBean);
	}

	private void initStreaming() {
		// Publishes the live state to the shared static in BaseLivePresentImpl before the streamer
		// starts.
		BaseLivePresentImpl.sLiveState = 2;
		streamer = StreamManager.getInstance();
		mFilterManager = FilterManager.getInstance();

		// isbeautyfilter of 1 selects filter type 3; any other value selects 2.
		int lastFilterType = liveConfig.isbeautyfilter == 1 ? 3 : 2;

		// The display view and this listener are handed over before the preview starts, and the
		// filter manager is set up last with the configured streamer.
		streamer.enterRoom((CameraPreviewFrameView) view.getDisplayView(), this);
		streamer.setConfigAndStartPreview(liveConfig);
		mFilterManager.initFilterManager(lastFilterType, streamer);
	}


	@Override
	public void JoinRoomSuccess(RespJoinRoom jr) {
		super.JoinRoomSuccess(jr);
		if (jr != null && jr.room != null) {
			// Fetches the room cover asynchronously; the callback shrinks it to 100x100, makes it
			// alpha and blurs it for use as the end-of-live background.
			ImageLoaderHelper.getInstance().getBitmapWithoutImageView(view.getBaseActivity(), UiTool.getSrcPic(jr.room.face), -1, -1, false, -1, -1, new ImageLoaderHelper.SimpleBitmapListener() {
				@Override
				public void getOriginalBitmap(Bitmap bitmap) {
					Bitmap bmp = ImageUtil.zoomBitmap(bitmap, 100, 100);
					bmp = ImageUtil.getAlphaBitmap(bmp);
					mLoadingBitmap = ImageUtil.getBlurBitmap(view.getContext(), bmp, 11);
				}
			});
		}
		// Pairs with onInitSuccess: the countdown starts here only if the streamer finished
		// initialising first.
		if (streamerInitSuc) {//已经初始化成功
			view.viewCountdown();
		}
	}

	@Override
	public String getRoomKey() {
		// The key comes from the model, which holds the vdoid of the created room.
		return model.getRoomKey();
	}


	@Override
	public void exitRoom() {
		mIsExitRoom = true;
		super.exitRoom();
		// Unlike most streamer calls this one is not null-checked, so exitRoom expects
		// initStreamer to have run.
		streamer.exitRoom();
		if (agoraEngineHelper != null) {
			agoraEngineHelper.destory();
		}
		// A cancel-matching request is sent on every exit, whether or not matching was in
		// progress.
		cancelMatching();
	}


	@Override
	public void pkExtendPunishTime(HandlerRoomBusiness.RoomImObserver roomImObserver, PushPkExtendPunishTime pkExtendPunishTime) {
		super.pkExtendPunishTime(roomImObserver, pkExtendPunishTime);
		setExtendPunishTime(pkExtendPunishTime.addtime);
	}

	public void setExtendPunishTime(int extendPunishTime) {
		this.extendPunishTime = extendPunishTime;
	}

	@Override
	public int getExtendPunishTime() {
		return extendPunishTime;
	}


	@Override
	public void startStreaming() {
		// Requires a successful create-room response; the push goes to the url the server
		// returned.
		streamer.start(respCreateRoom.url);
	}

	@Override
	public void onPause() {
		super.onPause();
		// After exitRoom the streamer is not paused, and the server is not told the anchor left.
		if (!mIsExitRoom) {
			if (streamer != null)
				streamer.onPause();
			// Live state 1 is reported on pause and 0 on resume; the results are ignored.
			HttpUtils.requestChangLiveState(getRoomId(), 1).subscribeHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
				@Override
				public void onSuccess(BaseBean bean) {
				}
			});
		}
	}


	@Override
	public void onResume() {
		super.onResume();
		if (streamer != null)
			streamer.onResume();
		// Unlike onPause, this report is sent even after exitRoom has run.
		HttpUtils.requestChangLiveState(getRoomId(), 0).subscribeHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
			@Override
			public void onSuccess(BaseBean bean) {
			}
		});
	}

	@Override
	public boolean isBeautyFilterOn() {
		// Each of these camera helpers returns false or does nothing while the streamer is not yet
		// created.
		return streamer != null && streamer.isBeautyFilterOn();
	}


	@Override
	public boolean setFlashLight(boolean on) {
		return streamer != null && streamer.setFlashLight(on);
	}

	@Override
	public void switchCamera() {
		if (streamer != null)
			streamer.switchCamera();
	}


	@Override
	public boolean isFlashLightOn() {
		return streamer != null && streamer.isFlashLightOn();
	}

	@Override
	public void onInitSuccess() {
		// The countdown starts only if JoinRoomSuccess has already stored the join response;
		// otherwise JoinRoomSuccess starts it when it arrives.
		streamerInitSuc = true;
		if (mRespJoinRoom != null) {
			view.viewCountdown();
		}
		view.initBeautyFilterView();
	}

	@Override
	public void onStreamingSuccess() {
		// isStreaming is set on every success, but the success report below is sent only once per
		// join.
		isStreaming = true;
		if (!mIsReconnected) {
			mIsReconnected = true;
			view.getBaseActivity().runOnUiThread(() -> view.setTimeStampLogoVisibility(View.VISIBLE));
			// Reports the start with the room's livingtype and vdoid. A successful reply updates
			// the heat and shows the PK button only when showLivePk is 1. A failed reply or a
			// network error ends the room through an exit dialog.
			Disposable disposable = HttpUtils.requestLiveSuccess(getRoomId(), respCreateRoom.livingtype, respCreateRoom.vdoid).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespStreamingStarted>() {
				@Override
				public void onSuccess(RespStreamingStarted respStreamingStarted) {
					if (respStreamingStarted.httpRequestSuccess()) {
						heatChange(respStreamingStarted.hotResult);
						view.getLiveContentBottomView().setPKButtonVisibility(respStreamingStarted.showLivePk == 1 ? View.VISIBLE : View.GONE);
					} else {
						view.showSingleButtonDialogAndExit(respStreamingStarted.msg);
					}
				}

				@Override
				public void onFailed(Throwable e) {
					super.onFailed(e);
					view.showSingleButtonDialogAndExit(ResourceUtils.getString(R.string.streaming_error));
				}
			});
			// Registered with the presenter's disposable container so the request can be disposed
			// together with the others.
			manage.add(disposable);
		}
	}

	@Override
	public void onNetworkSlowly() {
		ToastUtils.show(R.string.internet_slow);
	}

	@Override
	public void roomMessage(TextRoomMessage textRoomMessage) {
		super.roomMessage(textRoomMessage);
	}

	@Override
	public void onError(int errorCode) {
		// The same error dialog is shown for every errorCode. Its button exits fully if streaming
		// had started, otherwise it only finishes the screen.
		if (view.getBaseActivity() != null)
			view.getBaseActivity().runOnUiThread(() -> {
				view.showDialog(CustomDialogUtils.showTextSingleButtonDialog(view.getBaseActivity(), null, ResourceUtils.getString(R.string.live_error_reasons), (View view) -> {
					if (AnchorPresentImpl.this.view.getBaseActivity() != null)
						AnchorPresentImpl.this.view.getBaseActivity().runOnUiThread(() -> {
							if (isStreaming)
								exitRoom();
							else
								exitRoomWithoutStreaming();
						});
				}), DialogID.ROOM_SINGLE_BUTTON_AND_EXIT_DIALOG);
			});
	}

	@Override
	public void close(boolean autoClose) {
		// Before the first streaming success there is nothing for the superclass to end, so the
		// screen is just closed.
		if (!isStreaming) {
			exitRoomWithoutStreaming();
		} else {
			super.close(autoClose);
		}
	}

	private void exitRoomWithoutStreaming() {
		// Skips super.exitRoom, the Agora teardown and cancelMatching, all of which exitRoom
		// performs.
		view.finish();
		streamer.exitRoom();
	}


	@Subscribe
	public void onEventNetworkEvent(NetworkEvent networkEvent) {
		networkChange(networkEvent);
	}


	@Override
	protected void endLiveRealActs(EndLive endLive, boolean autoClose) {
		// The blurred cover travels with EndLive, then the reference is dropped so a later end
		// does not reuse it.
		if (endLive != null)
			endLive.loadingbitmap = mLoadingBitmap;
		super.endLiveRealActs(endLive, autoClose);
		mLoadingBitmap = null;
	}

	@Override
	public void initStreamer() {
		// The start button is wired before the preview starts, so tapping it always has a handler.
		setStartLiveOnClickListener();
		initStreaming();
	}

	public void setStartLiveOnClickListener() {
		view.setStartLiveListener((View v) -> {
			view.showLoading();
			KeyboardUtil.hideKeyboard(view.getLiveRootView());
			// Creates the room from the title text. Each reply is stored in respCreateRoom, so the
			// real-name dialog's continue path can still use its url.
			BusinessHelper.getInstance().createNormalRoom(view.getStartBroadcastLiveView().getLiveEditTextContent()).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespCreateRoom>() {
				@Override
				public void onSuccess(RespCreateRoom respCreateRoom) {
					AnchorPresentImpl.this.respCreateRoom = respCreateRoom;
					if (respCreateRoom.httpRequestSuccess()) {
						// On success the vdoid becomes the room key before sharing and joining.
						model.setRoomKey(respCreateRoom.vdoid);
						shareAndGoStartLive(view.getStartBroadcastLiveView().getShareType());
					} else {
						switch (respCreateRoom.code) {
							// Codes -65, -61, -60 and -62 return early, so only -11013 and
							// unlisted codes reach toastDetail below.
							case -65://必须要实名认证
								// Passing true offers a button to continue without verifying; -61
								// gets a dialog without that button.
								showRealNameDialog(true, respCreateRoom);
								return;
							case -61://需要实名认证
								StatisticsHelper.Instance.sendFailure(1, respCreateRoom.code, view.getResString(R.string.need_realname_approve));
								showRealNameDialog(false, respCreateRoom);
								return;
							case -60://需要绑定手机号
								StatisticsHelper.Instance.sendFailure(1, respCreateRoom.code, view.getResString(R.string.need_binding_phone));
								GoWebHelper.getInstance().goWebDefault(view, HttpUrls.URL_BIND_PHONE, true);
								return;
							case -62:
								UserVerifyFragment.start(view, true);
								return;
							case -11013://头像不达标
								ToastUtils.show("头像太小，至少500*500");
								FragmentIntent fragmentIntent = new FragmentIntent(ZoneInfoEditFragment.class);
								fragmentIntent.putBoolean(ZoneInfoEditFragment.IS_FROM_ZONE, false);
								// No return here, so the flow falls through to default and also
								// shows the server's detail toast.
								view.startFragment(fragmentIntent);
							default://开房错误码
								break;
						}
						respCreateRoom.toastDetail();
					}
				}

				@Override
				public void onComplete() {
					super.onComplete();
					// Runs after both success and failure, so the loading indicator always goes
					// away.
					view.hideLoading();
				}

				@Override
				public void onFailed(Throwable e) {
					super.onFailed(e);
					YzToastUtils.showNetWorkError();
				}
			});
		});
	}

	// pk
	@Override
	public void setPkState(int pkState, int type, int countdownStamp) {
		// Keeps the view's PK panel in step with the stored state and countdown.
		super.setPkState(pkState, type, countdownStamp);
		view.setPkState(pkState, countdownStamp);
	}

	@Override
	public void startPk(UiPkBean uiPkBean, String channelId, String matchId) {
		super.startPk(uiPkBean, channelId, matchId);
		if (uiPkBean != null) {
			// The bean's own type is replaced by the pkType taken from the matching or accept
			// push.
			uiPkBean.setPktype(pkType);
			setPkState(uiPkBean.getState(), pkType, uiPkBean.getCurrentRemainingTime());
		}
		if (streamer != null)
			streamer.stopStream();//停止推流
		initPkPrfile(channelId);//初始化 pkprofile
		// Agora needs the local PK container to be laid out before it can preview into its
		// surface, so the engine is created only after the layout pass.
		ViewUtils.whenViewGlobalLayout(view.getPkView().binding.flPkVideoAnchorLocal)//view等待绘制完成
		.subscribe((e) -> {
			initAgoraEngine();
			GLSurfaceView glSurfaceView = view.getLocalSurfaceView();
			agoraEngineHelper.previewMySelf(glSurfaceView, pkProfile.agoraUid);
			streamer.setOnFrameAvailableListener((pixelBuffer, textureId, eglContext, imageWidth, imageHeight, timestamp) -> {
				// The frame listener stays on the streamer after stopPk sets the helper to null,
				// so each frame checks for null first.
				if (agoraEngineHelper != null)
					agoraEngineHelper.pushExternalVideoFrame(pixelBuffer, textureId, eglContext, imageWidth, imageHeight, timestamp);
			});
		});
	}

	private void initPkPrfile(String channelId) {
		// A stored profile is preferred. When none exists, a fallback is built from the streamer's
		// frame size, or 540x960 without a streamer.
		pkProfile = LiveConfigHelper.getInstance().getPkProfile();
		if (pkProfile == null)
			pkProfile = new RespLiveConfig.PkProfile(respCreateRoom.url, 15, streamer != null ? streamer.getVideoWidth() : 540, streamer != null ? streamer.getVideoHeight() : 960, AccountInfoUtils.getIntUid(), channelId, 1200);
		// Zero values are treated as unset. A profile with fps 0 and targetbitrate 800 ends with
		// fps 30 and bitrate 800.
		if (pkProfile.fps == 0) {
			pkProfile.fps = 30;
		}
		if (pkProfile.targetbitrate == 0) {
			pkProfile.targetbitrate = 1200;
		}
		// These fields are always overwritten, so a stored profile never keeps an old push URL,
		// channel, frame size or uid.
		pkProfile.publishUrl = respCreateRoom.url;
		pkProfile.chanelId = channelId;
		pkProfile.finalWidth = streamer.getVideoWidth();
		pkProfile.finalHeight = streamer.getVideoHeight();
		pkProfile.agoraUid = AccountInfoUtils.getIntUid();
	}

	@Override
	public void stopPk(boolean notify, boolean selfStopPk, boolean revertLocalView) {
		AgoraEngineHelper.log("stopPk");
		// State -1 means no PK; returning here makes repeated stops harmless, for example a failed
		// start followed by a channel-leave callback.
		if (pkState == -1)
			return;
		// The PK ends: the Agora engine goes, the PK view gives way to the camera preview and the
		// regular push that startPk stopped starts again.
		super.stopPk(notify, selfStopPk, revertLocalView);
		if (agoraEngineHelper != null) {
			agoraEngineHelper.destory();
			agoraEngineHelper = null;
		}
		view.removePkView();
		setPkState(-1, 0, 0);
		if (streamer != null)
			streamer.start(respCreateRoom.url);
	}


	@Override
	public void cancelMatching() {
		// The popup is dismissed before the request, so it closes even if the request fails; the
		// state returns to -1 only on a successful reply.
		view.getLiveContentBottomView().dismissMatchingPopView();//优先取消view,PK匹配情况下退出
		model.requestCancelMatching(pkType).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
			@Override
			public void onSuccess(BaseBean respBasePK) {
				if (respBasePK.httpRequestSuccess())
					setPkState(-1, 0, 0);
				else
					respBasePK.toastDetail();
			}

			@Override
			public void onFailed(Throwable e) {
				super.onFailed(e);
				YzToastUtils.showNetWorkError();
			}
		});
	}

	private void initAgoraEngine() {
		// All engine settings come from pkProfile, so initPkPrfile must run first.
		agoraEngineHelper = new AgoraEngineHelper(getContext(), pkProfile.publishUrl, pkProfile.fps, pkProfile.finalWidth, pkProfile.finalHeight, pkProfile.targetbitrate, pkProfile.agoraUid);
		// The callback is registered before joinChannel, so channel events such as onUserJoin and
		// onVideoStateChange reach this presenter.
		agoraEngineHelper.setAgoraCallback(this);
		agoraEngineHelper.configEngine(1, pkProfile.finalWidth, pkProfile.finalHeight);
		agoraEngineHelper.joinChannel(pkProfile.chanelId, pkProfile.agoraUid);
	}

	@Override
	public void showPkDialog() {
		// Offers three PK types: friend anchors, hot anchors and random. All three start
		// unselected with empty extra texts.
		view.showPkDialog(new UiPkTypeBean(Arrays.asList(
				new UiPkTypeBean.UiPkTypeItemBean(UiPkTypeBean.UiPkTypeItemBean.PK_TYPE_FRIEND_ANCHOR, ResourceUtils.getString(R.string.friend_anchor_pk), false, "", ""),
				new UiPkTypeBean.UiPkTypeItemBean(UiPkTypeBean.UiPkTypeItemBean.PK_TYPE_HOT_ANCHOR, ResourceUtils.getString(R.string.hot_anchor_pk), false, "", ""),
				new UiPkTypeBean.UiPkTypeItemBean(UiPkTypeBean.UiPkTypeItemBean.PK_TYPE_RANDOM, ResourceUtils.getString(R.string.all_random_pk), false, "", ""))));
	}

	@Override
	public void pkFinish() {
		super.pkFinish();
		// Nothing is done here beyond the superclass; this branch only logs when the PK had
		// already ended for another reason.
		if (getPkState() == -1) {//已经不在PK状态中了
			AgoraEngineHelper.log("pk因为其他原因结束了");
			return;
		}
	}


	@Override
	public String getNextPkMatchId() {
		return nextPkMatchId;
	}

	@Override
	public void pkSomeoneAcceptYou(HandlerRoomBusiness.RoomImObserver roomImObseriver, PushPkSomeoneAcceptYou someoneAcceptYou) {//别人接受了你的PK邀请
		AgoraEngineHelper.log("对方接受了你的邀请：" + someoneAcceptYou.toString());
		//初始化状态、匹配中
		if (pkState == -1 || pkState == -2) {
			AgoraEngineHelper.log("对方接受了你的邀请-》当前处于没有处于PK状态，开始PK");
			startPkInternal(someoneAcceptYou.face, someoneAcceptYou.nickname, someoneAcceptYou.pkid, someoneAcceptYou.timeout, someoneAcceptYou.matchid, someoneAcceptYou.channelid);
		} else {
			AgoraEngineHelper.log("对方接受了你的邀请-》当前处于没有处于状态，再来一次->" + someoneAcceptYou.oncemore);
			if (someoneAcceptYou.oncemore == 1) {//再来一次
				readyPkOnceMore(someoneAcceptYou.matchid);
				startInPk(someoneAcceptYou.matchid, true);
			} else {
				AgoraEngineHelper.log("非法的‘有人接受了你的PK邀请’消息，我正在PK");
			}
		}
	}

	private void startPkInternal(String face, String nickname, String pkid, int timeout, String matchid, String channelid) {
		// IM pushes are moved to the UI thread; a pending once-more id is cleared because this is
		// a fresh PK.
		view.getBaseActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				clearPkOnceMore();
				UiPkBean uiPkBean = UiPkBean.buildStartUiPkBean(face, nickname, pkid, timeout, null, null);
				startPk(uiPkBean, channelid, matchid);
			}
		});
	}

	@Override
	public void pkSomeoneRefuseYou(HandlerRoomBusiness.RoomImObserver roomImObseriver, PushPkSomeoneRefuseYou refuseYou) {//别人拒绝了你的PK邀请
		// The refusal event is always posted, whatever the current state.
		EventBus.get().post(new SomeoneRefuseYouPkEvent(refuseYou));
		//初始化状态、匹配中
		if (pkState == -1 || pkState == -2)
			view.showSomeoneRefuseYourInvitationDialog(new UiPkSomeoneRefuseBean(refuseYou.data.type == 1, refuseYou.data.nickname, false));
		else {
			// During a PK, a refusal is shown only if it comes from the current opponent's pkid
			// and is a "once more" refusal. For example, with pkId "200", pkid 200 and oncemore 1
			// the dialog is shown.
			if (StringUtils.equals(pkId, refuseYou.data.pkid + "") && refuseYou.data.oncemore == 1) {
				view.showSomeoneRefuseYourInvitationDialog(new UiPkSomeoneRefuseBean(refuseYou.data.type == 1, refuseYou.data.nickname, refuseYou.data.oncemore == 1 ? true : false));
			} else {
				AgoraEngineHelper.log("非法的拒绝消息，我正在PK");
			}
		}

	}

	@Override
	public void pkSomeoneInviteYouPk(HandlerRoomBusiness.RoomImObserver roomImObseriver, PushPkSomeoneInviteYou pkinvite) {//有人给你发送了一个PK邀请
		// The invite's type and oncemore values become boolean flags, each true only when the
		// value is 1.
		UiReceivedInvitationBean uiReceivedInvitationBean = new UiReceivedInvitationBean(pkinvite.data.face, pkinvite.data.nickname, pkinvite.data.level, pkinvite.data.pkid, false, 60, pkinvite.data.type == 1, pkinvite.data.matchid, pkinvite.data.oncemore == 1);
		view.showSomeonePkInvitationDialog(uiReceivedInvitationBean);//显示邀请对话框
	}

	@Override
	public void readyPkOnceMore(String matchId) {
		AgoraEngineHelper.log("readyPkOnceMore");
		// Consumed by startInPk, which clears it again through clearPkOnceMore.
		this.nextPkMatchId = matchId;
	}

	public void clearPkOnceMore() {
		AgoraEngineHelper.log("clearPkOnceMore");
		this.nextPkMatchId = null;
	}

	final void shareAndGoStartLive(int stype) {
		// An stype of -1 skips sharing. Otherwise the user config is fetched and the last
		// liveshare entry with stype 1 becomes the share content.
		if (stype != -1) {
			view.showDialog(CustomDialogUtils.showCommonLoadingDialog(getContext()), DialogID.LOADING);
			UserConfigHelper.getInstance().getUserConfig(new UserConfigHelper.ConfigGetterListener() {
				@Override
				public void onSuccess(RespUserConfig config) {
					AnchorPresentImpl.this.view.cancelDialog(DialogID.LOADING);
					ShareContentWebpage shareContentWebpage = null;
					if (config != null && config.liveshare != null) {
						for (RespUserConfig.LiveshareEntity l : config.liveshare) {
							if (l.stype == 1) {
								shareContentWebpage = ShareContentHelper.getAnchorShareContent(l);
							}
						}
					}
					if (shareContentWebpage != null) {
						YzShareManager yzShareManager = YzShareManager.getInstance();
						yzShareManager.setThirdShareListener(new YzShareManager.IThirdSharePlatformListener() {
							@Override
							public void success(int SHARE_MEDIA) {
								// A successful share is also counted on the server. Success,
								// failure, a missing entry and a config error all go on to
								// createToRoom, so sharing never blocks the start.
								statShareSpread();
								createToRoom(respCreateRoom);
							}

							@Override
							public void fail(String msg) {
								createToRoom(respCreateRoom);
							}
						});
						yzShareManager.share(shareContentWebpage, stype, AccountInfoUtils.getCurrentUid(), 3);
					} else {
						createToRoom(respCreateRoom);
					}
				}

				@Override
				public void onFail() {
					AnchorPresentImpl.this.view.cancelDialog(DialogID.LOADING);
					createToRoom(respCreateRoom);
				}
			});
		} else {
			createToRoom(respCreateRoom);
		}
	}

	private void statShareSpread() {
		// Fire-and-forget: no error toast and nothing done on success.
		HttpUtils.statRoomShareData(AccountInfoUtils.getIntUid()).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
			@Override
			public void onFailed(Throwable e) {
				super.onFailed(e);
			}

			@Override
			public void onSuccess(BaseBean bean) {
			}
		});
	}

	private void createToRoom(RespCreateRoom respCreateRoom) {
		// Closes the verify dialog, switches from the start panel to the live panel, then joins.
		// The key is read from the field, which every shown caller passes anyway.
		view.cancelDialog(DialogID.VERIFY_USER_DIALOG);
		view.getStartBroadcastLiveView().setVisibility(View.GONE);
		view.setLivePanelViewVisibility(View.VISIBLE);
		model.setRoomKey(AnchorPresentImpl.this.respCreateRoom.vdoid);
		JoinRoom();
	}

	final void showRealNameDialog(boolean isShowGoOn, RespCreateRoom respCreateRoom) {
		// The "next" button only continues to sharing and joining when the stored response carries
		// a push url.
		View.OnClickListener cancelListener = view -> {
			AnchorPresentImpl.this.view.cancelDialog(DialogID.VERIFY_USER_DIALOG);
			if (respCreateRoom != null && respCreateRoom.url != null)
				shareAndGoStartLive(AnchorPresentImpl.this.view.getStartBroadcastLiveView().getShareType());
		};

		// With isShowGoOn, two buttons are shown (verify now and next); otherwise only verify now
		// is shown.
		if (isShowGoOn)
			view.showDialog(showLiveRealNameApproveConfirmDialog(ResourceUtils.getString(R.string.live_real_name_approve_hint), ResourceUtils.getString(R.string.live_real_name_approve_now),  //
				ResourceUtils.getString(R.string.live_real_name_approve_next),  //
				goVerifyLister, cancelListener), DialogID.VERIFY_USER_DIALOG);
		else
			view.showDialog(showLiveRealNameApproveConfirmDialog(ResourceUtils.getString(R.string.live_real_name_approve_hint), ResourceUtils.getString(R.string.live_real_name_approve_now),  //
				null,  //
				goVerifyLister, null), DialogID.VERIFY_USER_DIALOG);
	}

	private CustomDialog showLiveRealNameApproveConfirmDialog(String message, String btnRightMessage, String btnLeftMessage, View.OnClickListener btnRightListener, View.OnClickListener btnLeftListener) {
		return CustomDialogUtils.showVerticalTextTowButtonDialog(view, message, btnRightMessage, btnLeftMessage, -1, -1, btnRightListener, btnLeftListener);
	}

	/**
	 * Closes the verify dialog and opens the verification screen.
	 */
	private View.OnClickListener goVerifyLister = v -> {
		view.cancelDialog(DialogID.VERIFY_USER_DIALOG);
		UserVerifyFragment.start(view, false);
	};


	@Override
	public void onVideoStateChange(int state) {
		switch (state) {
			// State 0 starts the timed round for the current matchId. States 1 and 2 end the PK;
			// notify is true only for 1, and the toast comes 1000 ms later.
			case 0:
				startInPk(matchId, false);
				break;
			case 1:
			case 2:
				AgoraEngineHelper.log("有人离开频道");
				boolean suc = state == 1 ? true : false;
				stopPk(suc, false, false);
				YzApplication.commonHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						ToastUtils.show(R.string.others_stop_pk);
					}
				}, 1000);
				break;
		}
	}

	@Override
	public void startInPk(String matchId, boolean stopCountDown) {
		AgoraEngineHelper.log("startInPk:" + matchId);
		// The round's match id is stored, the punish time is reset and any pending once-more id is
		// cleared before the server is asked to start.
		this.matchId = matchId;
		setExtendPunishTime(0);
		clearPkOnceMore();
		// The request is sent through autoRetryHttpUi with a retry count and delay. A failed
		// reply, a network error or a countdown of 0 or less all end the PK.
		model.pkStart(pkId, matchId).autoRetryHttpUi(3, 2000, new HttpRxCallbackSubscriber<RespStartPk>() {
			@Override
			public void onSuccess(RespStartPk start) {
				AgoraEngineHelper.log("pkStart接口请求结果:" + start.toString());
				if (start.httpRequestSuccess()) {
					if (start.data.countdown() <= 0) {
						AgoraEngineHelper.log("开始PK接口倒计时时间太短");
						stopPk(true, false, true);
					} else {
						//强制重置为开始阶段
						view.getPkView().reset();
						setPkState(1, -1, start.data.countdown());
					}
				} else {
					AgoraEngineHelper.log("开始PK接口返回失败");
					stopPk(true, false, true);
				}
			}

			@Override
			public void onFailed(Throwable e) {
				super.onFailed(e);
				YzToastUtils.showNetWorkError();
				AgoraEngineHelper.log("开始PK接口调用失败");
				stopPk(true, false, true);
			}
		});
	}

	@Override
	public void onUserJoin(int uid) {//有人加入频道
		view.getBaseActivity().runOnUiThread(() -> {
			// Creates the remote view and binds the joined uid to it; this relies on the engine
			// created by startPk still being present.
			view.setRemoteView(agoraEngineHelper.creawteRemoteView());
			agoraEngineHelper.previewOther(uid, view.getRemoteView());
		});
	}

	@Override
	public void onStreamerRelease() {

	}

	@Override
	public void pushPkNoScreenMatchingSuccess(HandlerRoomBusiness.RoomImObserver roomImObseriver, PushPkMatchingSuccess pkMatch) {

	}

	@Override
	public void onVideoError(int errorCode) {
	}

}
