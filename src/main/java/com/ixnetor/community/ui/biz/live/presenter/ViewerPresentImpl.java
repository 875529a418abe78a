/*
 * Viewer-side presenter of a live room that drives one stream player for the anchor and swaps it
 * for a two-surface PK player while a PK runs. joinRoom starts playback at once from the URL
 * cached in the room list, and JoinRoomSuccess then checks that URL against the server's. Player
 * callbacks read shared flags (mGetUrlFromNet, mFirstPlayError, mSwitchUrlError, mChangeNetMode)
 * to choose between ignoring an error, restarting, or showing a dialog. Vertical paging exits and
 * resets on page select and joins again once paging is idle. exitRoomActions uses the mHandler and
 * playerManager that joinRoomActions creates, so a join must come before any exit.
 */
package com.ixnetor.community.ui.biz.live.presenter;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.entity.base.BaseRoomResponse;
import com.ixnetor.community.entity.biz.ui.UiPkBean;
import com.ixnetor.community.entity.eventbus.CallComingEvent;
import com.ixnetor.community.entity.eventbus.NetworkEvent;
import com.ixnetor.community.entity.eventbus.room.FollowEvent;
import com.ixnetor.community.entity.im.msgpush.BroadcastBean;
import com.ixnetor.community.entity.im.room.EndLive;
import com.ixnetor.community.entity.im.room.LiveStateChange;
import com.ixnetor.community.entity.im.room.msg.RoomTipsMessage;
import com.ixnetor.community.entity.im.room.pk.PushPkDestroy;
import com.ixnetor.community.entity.im.room.pk.PushPkFinish;
import com.ixnetor.community.entity.im.room.pk.PushPkMatchingSuccess;
import com.ixnetor.community.entity.im.room.pk.PushPkStart;
import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.entity.net.pk.RespPkRoomInfo;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.helper.HandlerRoomBusiness;
import com.ixnetor.community.helper.HostManager;
import com.ixnetor.community.helper.RoomImSender;
import com.ixnetor.community.helper.live.player.IPlayer;
import com.ixnetor.community.helper.live.player.PlayerManager;
import com.ixnetor.community.helper.live.room.NewStarSignHelperKt;
import com.ixnetor.community.helper.live.room.RoomSlideHelper;
import com.ixnetor.community.helper.pk.AgoraEngineHelper;
import com.ixnetor.community.helper.pk.PkPlayerListener;
import com.ixnetor.community.helper.pk.PkPlayerManager;
import com.ixnetor.community.ui.biz.live.contract.ViewerContract$ViewerModel;
import com.ixnetor.community.ui.biz.live.contract.ViewerContract$ViewerPresent;
import com.ixnetor.community.ui.biz.live.contract.ViewerContract$ViewerView;
import com.ixnetor.community.ui.widget.RoomVerticalPagerAdapter;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.InviteSystemHelper;

import java.util.List;

public class ViewerPresentImpl extends ViewerContract$ViewerPresent<ViewerContract$ViewerModel, ViewerContract$ViewerView> implements IPlayer.PlayerStateListener, RoomVerticalPagerAdapter.VerticalPageSelectedListener {

    private PlayerManager playerManager;
    /**
     * Time in milliseconds of the last reconnect callback; -1 until one arrives, and reset to -1
     * by resetOnNewIntent.
     */
    private long mLastReconnectTime        = -1;
    /**
     * Guards the pause branch of JoinRoomSuccess so a paused room stops the player once, not on
     * every join response.
     */
    private boolean mIsPlayerStopped       = false;
    /**
     * Set by network events; the next player error restarts the stream once instead of showing the
     * error dialog.
     */
    private boolean mChangeNetMode         = false;
    /**
     * Counts reconnects since the last successful play; onPlayerReConnect uses it to decide when
     * to warn about an unstable network.
     */
    private int mReconnectTimes            = 0;
    /**
     * True only between a successful join response and the next exit or reset; onPlayerLoading
     * combines it with mHasOnceStreamSucceed.
     */
    private boolean mJoinRoomSuccessful    = false;
    /**
     * Ensures the end-live screen is built at most once per room, checked in both joinRoomFail and
     * endLiveRealActs.
     */
    private boolean mHasShownEndLive       = false;
    /* 切流地址出错，不弹出重新拉流的dialog；直接播放 */
    private boolean mSwitchUrlError        = false;
    /* 只有第一次拉流错误进行弹框 */
    private boolean mFirstPlayError        = false;
    /**
     * False until the server join response arrives; player errors before that are only recorded in
     * mFirstPlayError.
     */
    private boolean mGetUrlFromNet         = false;
    /**
     * URL of the anchor stream: first taken from the room list, then replaced by the join response
     * URL, and cleared on exit or reset.
     */
    private String  playUrl;
    /**
     * Remembers the flag of the last exitRoom so slideJoinRoom can pass the same value when
     * joining the next page.
     */
    private boolean mIsExecExitTrue        = false;
    /**
     * Becomes true on the first onPlayerPlaying, so later loading callbacks show the rebuffer
     * state (3) instead of the initial one (0).
     */
    private boolean mHasOnceStreamSucceed  = false;
    private Handler mHandler;
    /**
     * Posted two seconds after pkFinish to sync PK state again without showing the win streak.
     */
    private Runnable syncPkInfoRunnable = () -> {
        syncPkInfo(false);
    };


    /**
     * Skips the exit when the room has already been exited, so paging never runs exit actions
     * twice.
     */
    public void slideExitRoom() {
        if(!hasExitedRoom()){
            exitRoom(false);
        }
    }

    public void slideJoinRoom() {
        joinRoom(mIsExecExitTrue, true);
    }

    @Override
    public void joinRoom(boolean isExecExitTrue, boolean fromSlide) {
        // The parent join runs first; the display view is then rebuilt before joinRoomActions
        // hands it to the player.
        super.joinRoom(isExecExitTrue, fromSlide);
        LogUtils.debug("tracer, viewer -> joinRoom : " + isExecExitTrue);
        //观察者点击加入房间都需要重新加载显示界面
        view.addDisplayView();
        joinRoomActions();
    }


    @Override
    public void pkFinish() {
        super.pkFinish();

        // The delayed sync runs on the application's shared handler, not mHandler, and syncPkInfo
        // itself returns early when no room is joined.
        YzApplication.commonHandler.postDelayed(syncPkInfoRunnable,2000);
    }

    @Override
    public void exitRoom(boolean isExecExitTrue) {
        super.exitRoom(isExecExitTrue);
        LogUtils.debug("tracer, viewer -> exitRoom : " + isExecExitTrue);
        mIsExecExitTrue = isExecExitTrue;
        // Stops players and clears playUrl before the slide flag is cleared, so a later join sees
        // a clean state.
        exitRoomActions();
        // Cleared here and set again at the end of onVerticalPageSelected, so only joins that come
        // from a swipe see it as true.
        SharedPrefUtils.write("isFromSlide", false);
        //关闭“恭喜中奖”弹窗
        view.getLiveContentBottomView().dismissDrawPrizeDialog();
        // A real exit clears the unavailable-page flag for the invite system; a slide exit clears
        // the slide-room variant instead.
        if (isExecExitTrue) {
            InviteSystemHelper.getInstance().setInUnAviblePage(false);
        }else{
            InviteSystemHelper.getInstance().setInUnAviblePageFromSlideRoom(false);
        }
    }

    /**
     * Prepares a fresh player for the room and starts the cached list URL at once so the stream
     * can load while the join request is still pending.
     */
    private void joinRoomActions() {
        mReconnectTimes = 0;
        mJoinRoomSuccessful = false;
        initLocalAnchorMsg();
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        // Unlocks paging after three seconds even if the stream never starts, unless the list
        // cannot scroll or the keyboard is up.
        mHandler.postDelayed(new SetScrollableRunnable(), 3000);

        playerManager = PlayerManager.getManager();
        playerManager.enter((SurfaceView) view.getDisplayView(), this);
        // State 0 shows the initial loading view with the room's loading bitmap.
        view.showLoadingViewState(0, view.getLoadingBitmap(model.getLoadingBitmap()));

        List<RoomLiveEntity> roomLiveEntityLit = model.getRoomList();
        if (roomLiveEntityLit != null) {
            // The URL for the current position in the cached list; JoinRoomSuccess later compares
            // it with the server URL to decide whether to switch streams.
            playUrl = roomLiveEntityLit.get(model.getLivePositionInList()).getPullurl();
            if (!TextUtils.isEmpty(playUrl)) {
                playerManager.start(playUrl);
                LogUtils.debug("tracer, instant url");
            }
        }
    }

    /**
     * Undoes joinRoomActions: clears the join and stream flags, drops the URL, cancels pending
     * scroll runnables and leaves both the main and the PK player.
     */
    private void exitRoomActions() {
        mJoinRoomSuccessful = false;
        mHasOnceStreamSucceed = false;
        playUrl = null;

        mHandler.removeCallbacksAndMessages(null);
        playerManager.exitRoom();
        PkPlayerManager.getManager().exitRoom();

    }
    /**
     * 观察者收到PK开始消息时，同步pk状态
     */
    @Override
    public void pushPkStart(HandlerRoomBusiness.RoomImObserver roomImObserver, PushPkStart pushPkStart) {
        // Syncing needs a joined room, since syncPkInfo reads the room id and builds its UI bean
        // from the join response.
        if (mRespJoinRoom != null && mRespJoinRoom.room != null) {
            syncPkInfo(true);
        }
    }
    @Override
    public void JoinRoomSuccess(RespJoinRoom respJoinRoom) {
        super.JoinRoomSuccess(respJoinRoom);
        // From now on player errors can show dialogs, because the server URL is known.
        mGetUrlFromNet = true;
        InviteSystemHelper.getInstance().setInUnAviblePage(true);
        // Reconciles the cached URL with the server URL. With no cached URL, the server URL is
        // started unless the room is paused. With a different URL that is not empty while playing,
        // the stream is switched and the resulting error is swallowed. With the same URL, an error
        // seen before the response now shows the dialog unless the room is paused.
        if (TextUtils.isEmpty(playUrl)) {
            if (mRespJoinRoom == null || mRespJoinRoom.room == null || mRespJoinRoom.room.pause != 1){
                playerManager.start(respJoinRoom.getUrl());
            }
        } else {
            if (!playUrl.equals(respJoinRoom.getUrl())) {
                if (StringUtils.isNotEmpty(respJoinRoom.getUrl()) && playerManager.isPlaying()) {
                    playerManager.stop();
                    // The next onPlayerError returns early and clears this flag, so the
                    // stop-and-restart does not pop up a dialog.
                    mSwitchUrlError = true;
                    playerManager.start(respJoinRoom.getUrl());
                }
            } else {
                if (mFirstPlayError && (mRespJoinRoom == null ||
                        mRespJoinRoom.room == null || mRespJoinRoom.room.pause != 1)) {
                    showErrorDialog();
                }
            }
        }

        // Stored even when empty, so onResume and retries use the server URL from now on.
        playUrl = respJoinRoom.getUrl();
        mJoinRoomSuccessful = true;
        // pause == 1: paging is unlocked because no stream will play, the paused state is shown,
        // and the player is stopped once.
        if (respJoinRoom.room.pause == 1) {
            if (model.canListScroll() && !view.isKeyboardShow()) {
                view.setPagerScrollable(true);
            }
            view.anchorStateChange(respJoinRoom.room.pause);
            if (!mIsPlayerStopped) {
                playerManager.stop();
                mIsPlayerStopped = true;
            }
        }

        // A join response with pkinfo == 1 means a PK is already running, so its state is fetched
        // and the win streak is shown.
        if(respJoinRoom.pkinfo == 1){
            syncPkInfo(true);
        }

        // The new-star-sign card is requested only for joins that did not come from a vertical
        // swipe.
        if (!SharedPrefUtils.readBoolean("isFromSlide")) {
            NewStarSignHelperKt.getNewStarSignCard(view, true);
        }
    }

    /**
     * 选择队伍/匹配 成功
     */
    @Override
    public void pushPkNoScreenMatchingSuccess(HandlerRoomBusiness.RoomImObserver roomImObserver, PushPkMatchingSuccess pushPkMatchingSuccess) {
        // The pushed URL is passed through HostManager and gets the matchid appended as a query
        // parameter, e.g. a URL with match id 7 gains matchid=7, before it is handed to the centre
        // view.
        String url = pushPkMatchingSuccess.url;
        url = HostManager.INSTANCE.releaseUrl(url);

        Uri parse = Uri.parse(url);
        Uri.Builder builder = parse.buildUpon();
        String webUrl = builder.appendQueryParameter("matchid", pushPkMatchingSuccess.matchid).build().toString();
        view.getLiveContentCenterView().setWebacturl(webUrl);

        // The user whose uid equals this room's id goes first as the local side; otherwise the
        // pair is swapped so the local anchor still comes first.
        if (String.valueOf(getRoomId()).equals(pushPkMatchingSuccess.user.uid)) {
            startPk(UiPkBean.buildNoScreenUiPkBean(pushPkMatchingSuccess.user, pushPkMatchingSuccess.pkuser), "", pushPkMatchingSuccess.matchid);
        } else {
            startPk(UiPkBean.buildNoScreenUiPkBean(pushPkMatchingSuccess.pkuser, pushPkMatchingSuccess.user), "", pushPkMatchingSuccess.matchid);
        }
        // Type 5 marks this PK without a shared screen; startPk skips player switching for it, so
        // the live stream keeps playing.
        pkType = 5;
        if (view.getPkNoScreenView() != null) {
            view.getPkNoScreenView().setPKRankLevel(pushPkMatchingSuccess);
        }

    }

    /**
     * 同步pk房间信息
     */
    private void syncPkInfo(final boolean isShowWinSteak) {
        if (mRespJoinRoom != null && mRespJoinRoom.room != null) {
            AgoraEngineHelper.log("syncPkInfo");
            // The request is wrapped with autoRetryHttpUi(3, 1000); only the final outcome reaches
            // onSuccess or onFailed.
            model.requestPkRoomInfo(getRoomId() + "").autoRetryHttpUi(3, 1000, new HttpRxCallbackSubscriber<RespPkRoomInfo>() {
                @Override
                public void onSuccess(RespPkRoomInfo respPkRoomInfo) {

                    if (respPkRoomInfo.httpRequestSuccess()) {
                        // A remaining time of zero or less only raises a debug toast; the PK is
                        // still restored with that data.
                        if (respPkRoomInfo.data.remaintime <= 0) {
                            ToastUtils.debugApp("获取到的接口倒计时为负数");
                        }
                        pkState = respPkRoomInfo.data.status;
                        mPkMuteRemote = respPkRoomInfo.data.muteflag == 1 ? true : false;
                        // pkState and mPkMuteRemote are set before startPk so the parent and the
                        // view see the fetched state.
                        startPk(UiPkBean.buildJoinRoomUiBean(respPkRoomInfo, mRespJoinRoom, getRoomId()), null, null);
                        matchId = respPkRoomInfo.data.matchid;

                        if (view.getPkView() != null && view.getPkView().isShown()) {
                            // A PushPkMatchingSuccess is filled only with rank level and streak
                            // info, so the rank setter made for pushes can be reused for fetched
                            // data.
                            PushPkMatchingSuccess pushPkMatchingSuccess = new PushPkMatchingSuccess();
                            pushPkMatchingSuccess.ranklevel = respPkRoomInfo.data.ranklevel;
                            pushPkMatchingSuccess.streakinfo = respPkRoomInfo.data.streakinfo;
                            view.getPkView().setPKRankLevel(pushPkMatchingSuccess, isShowWinSteak);
                        }
                    } else {
                        // Any server-side failure tears down PK UI and players and resumes the
                        // anchor stream.
                        stopPk(false, false, false);
                        respPkRoomInfo.getDetail();
                    }
                }

                @Override
                public void onFailed(Throwable e) {
                    super.onFailed(e);
                    // Network failure is handled like a server failure: the viewer falls back to
                    // the single live stream.
                    stopPk(false, false, false);
                    LogUtils.debug("同步pk房间信息发送错误", e);
                }
            });
        }
    }

    /**
     * PK 开始
     *
     * @param uiPkBean
     * @param hostId
     * @param pkId
     */
    @Override
    public void startPk(UiPkBean uiPkBean, String hostId, String pkId) {
        // Only for PK types other than 5 is the anchor player stopped and its surface hidden; an
        // in-PK state also resets the existing PK view.
        if (uiPkBean.getPktype() != 5) {//不是第三方PK则在这里暂停主播播放
            AgoraEngineHelper.log("startPk");
            stopLivePlayer();
            if (view.getPkView() != null && uiPkBean.getState() == UiPkBean.STATE_IN_PK) {
                view.getPkView().reset();
            }
        }
        super.startPk(uiPkBean, pkId, hostId);
        if (uiPkBean.getPktype() != 5) {
            // The two PK streams start after the parent has set up the PK state; type 5 keeps the
            // ordinary stream instead.
            startPkPlayer(uiPkBean.localPlayerUrl, uiPkBean.remotePlayerUrl);
        }
    }

    /**
     * 停止主播的播放
     */
    private void stopLivePlayer() {
        AgoraEngineHelper.log("stopLivePlayer");
        if (playerManager != null) {
            playerManager.stop();
        }
        // The anchor surface is hidden, not removed, so resumeLivePlayer can show it again.
        view.getDisplayView().setVisibility(View.GONE);
    }

    /**
     * PK rtmp流播放
     *
     * @param leftUrl  本地（自己）url
     * @param rightUrl 远程（对方）url
     */
    public void startPkPlayer(String leftUrl, String rightUrl) {
        // Loading state 1 is set here, which onPlayerPlaying also sets once playback runs; the PK
        // surfaces then show their own per-side wait views.
        view.showLoadingViewState(1, null);
        AgoraEngineHelper.log("startPkPlayer：" + leftUrl + " rightUrl:" + rightUrl);
        view.initPkPlayerView();
        PkPlayerManager.getManager().setSurfaceView(view.getPkViewLeftSv(), view.getPkViewRightSv());
        PkPlayerManager.getManager().start(leftUrl, rightUrl);
        // Player type 1 is the local side and type 2 the remote side, matching the left and right
        // surfaces set just above.
        PkPlayerManager.getManager().setPkPlayerListener(new PkPlayerListener() {
            @Override
            public void onPlayerLoading(int playerType, PlayerManager playerManager) {
                switch (playerType) {
                    case 1:
                        // If the local anchor is marked away (state 1) when loading starts, the
                        // away state is shown instead of a wait view.
                        if (view.getPkView() != null && view.getPkView().getUiPkBean() != null && view.getPkView().getUiPkBean().getLocalLiveState() == 1) {
                            view.pkLocalAnchorLiveStateChange(view.getPkView().getUiPkBean().getLocalLiveState());
                        } else {
                            view.pkLocalAnchorLoadingWaitView(true);
                        }
                        break;
                    case 2:
                        if (view.getPkView() != null && view.getPkView().getUiPkBean() != null && view.getPkView().getUiPkBean().getRemoteLiveState() == 1) {
                            view.pkAnchorLiveStateChange(view.getPkView().getUiPkBean().getRemoteLiveState());
                        } else {
                            view.pkRemoteAnchorLoadingWaitView(true);
                        }
                        break;
                }
            }

            @Override
            public void onPlayerPlaying(int playerType, PlayerManager playerManager) {
                switch (playerType) {
                    case 1:
                        view.pkLocalAnchorLoadingWaitView(false);
                        break;
                    case 2:
                        view.pkRemoteAnchorLoadingWaitView(false);
                        break;
                }
            }

            @Override
            public void onPlayerError(int playerType, PlayerManager playerManager, String reason, int code) {
                LogUtils.debug("pk播放器发生错误 playerType :" + playerType + ";reason:" + reason + ";code:" + code);
            }

            @Override
            public void firstFrameTime(int playerType, PlayerManager playerManager, long time, boolean standbyIsPlaying) {
                // The first frame fixes the surface size for that side and hides its wait view,
                // the same as onPlayerPlaying.
                view.initPkSurfaceViewWidthAndHeight(playerType, playerManager);
                switch (playerType) {
                    case 2:
                        view.pkRemoteAnchorLoadingWaitView(false);
                        break;
                    case 1:
                        view.pkLocalAnchorLoadingWaitView(false);
                        break;
                }
            }

            @Override
            public void onPlayerReConnect(int playerType, PlayerManager playerManager) {
                LogUtils.debug("pk播放器进行重连:playerType:" + playerType);

            }
        });
    }

    /**
     * 停止pk rtmp流播放
     */
    private void resumeLivePlayer() {
        AgoraEngineHelper.log("resumeLivePlayer");
        PkPlayerManager.getManager().stop();
        PkPlayerManager.getManager().exitRoom();

        view.getDisplayView().setVisibility(View.VISIBLE);
        if (playerManager != null) {
            playerManager.start(playUrl);
        }
    }
    /**
     * 收到房间内结束PK的消息
     */
    @Override
    public void pushPkDestroy(HandlerRoomBusiness.RoomImObserver roomImObserver, PushPkDestroy pushPkDestroy) {
        super.pushPkDestroy(roomImObserver, pushPkDestroy);
        AgoraEngineHelper.log("服务器告诉我PK流程结束");
        // A server destroy is passed as an IM notice and a server stop; stopPk resumes the live
        // stream before the parent handles it.
        stopPk(false, true, true);
        StringUtils.isNotEmpty(pushPkDestroy.msg);
    }

    /**
     * 点x停止PK的回调
     *
     * @param isManualStopPk    true 手动点'X'停止PK
     * @param isReceiveImNotice 收到可以停止PK的IM
     * @param isServerStopPk    服务器管理触发的停止PK
     */
    @Override
    public void stopPk(boolean isManualStopPk, boolean isReceiveImNotice, boolean isServerStopPk) {
        AgoraEngineHelper.log("stopPk");
        // The live stream is restored before the PK view is removed and before the parent stopPk
        // runs.
        resumeLivePlayer();
        view.removePkView();
        super.stopPk(isManualStopPk, isReceiveImNotice, isServerStopPk);
    }
    /**
     * 检查PK是否结束，同步pk房间信息
     */
    @Override
    public void checkPkEnd() {
        // Whether the PK has ended is decided from a fresh fetch: a failed fetch ends it, a valid
        // one rebuilds it.
        syncPkInfo(false);
    }

    /**
     * PK 结束消息 (1.在观众端收到 '关闭pk‘ 的消息，切换成PK结束历史状态)
     *
     * @param roomImObserver 消息总线
     * @param pushPkFinish   PK 相关消息数据建模
     */

    @Override
    public void pushPkFinish(HandlerRoomBusiness.RoomImObserver roomImObserver, PushPkFinish pushPkFinish) {
        super.pushPkFinish(roomImObserver, pushPkFinish);
        if (mRespJoinRoom != null && mRespJoinRoom.room != null) {
            // The finish view is built only while pkState is 1; scores and top three are looked up
            // by this room's id and by pkId.
            if (pkState == 1) {
                switchPkViewToPkFinish(pushPkFinish.getPkUser(getRoomId() + "").point,
                        pushPkFinish.getPkUser(pkId).point,
                        pushPkFinish.getCountdown(),
                        pushPkFinish.getTopThree(getRoomId() + ""),
                        pushPkFinish.getTopThree(pkId),
                        pushPkFinish.content,
                        pushPkFinish.winner,
                        pushPkFinish.ranklevel,
                        pushPkFinish.streakinfo);
            } else {
                LogUtils.e("pk推送过来的pkfinish消息出错，当前没有进入PK状态");
            }
        }
    }

    /**
     * 主播状态改变（1 离开，0 回来）
     *
     * @param state
     */
    private void checkAnchorState(int state) {
        view.anchorStateChange(state);
        if (state == 1) {
            playerManager.stop();
        }
        if (state == 0) {
            playerManager.start(playUrl);
        }
    }

    /**
     * roomkey在model中得到
     */
    @Override
    public String getRoomKey() {
        return model.getRoomKey();
    }
    /*===========================Event & consumer=======================================*/

    @Override
    public void liveStateChange(LiveStateChange state) {
        // pkState -1 means no PK, so the main player follows the anchor; during a PK the state
        // goes to the local PK player (type 1) instead.
        if (hasSuccessJoinRoom() && pkState == -1) {
            mRespJoinRoom.room.livestate = state.state;
            checkAnchorState(mRespJoinRoom.room.livestate);
        } else if (hasSuccessJoinRoom()) {
            if (view.getPkView() != null && view.getPkView().getUiPkBean() != null) {
                view.getPkView().getUiPkBean().setLocalLiveState(state.state);

            }
            view.pkLocalAnchorLiveStateChange(state.state);
            changeLocalPlayer(state.state);
        }
    }

    @Override
    public void pkAnchorLiveStateChange(LiveStateChange state) {
        // During a PK the remote anchor's state updates the PK bean and pauses or resumes PK
        // player type 2.
        super.pkAnchorLiveStateChange(state);
        //pk中，远端主播状态改变
        if (hasSuccessJoinRoom()) {
            if (view.getPkView() != null && view.getPkView().getUiPkBean() != null) {
                view.getPkView().getUiPkBean().setRemoteLiveState(state.status);
            }
            changeRemotePlayer(state.status);
        }
    }

    private void changeRemotePlayer(int remoteState) {
        // Only state 1 stops the remote side; 0 and any unknown value resume it.
        switch (remoteState) {
            case 0:
                PkPlayerManager.getManager().resumePlayer(2);
                break;
            case 1:
                PkPlayerManager.getManager().stopPlayer(2);
                break;
            default:
                PkPlayerManager.getManager().resumePlayer(2);
                break;

        }
    }

    private void changeLocalPlayer(int localState) {
        // Same mapping as changeRemotePlayer, applied to PK player type 1.
        switch (localState) {
            case 0:
                PkPlayerManager.getManager().resumePlayer(1);
                break;
            case 1:
                PkPlayerManager.getManager().stopPlayer(1);
                break;
            default:
                PkPlayerManager.getManager().resumePlayer(1);
                break;

        }
    }

    @Override
    public void like() {
        RoomImSender.sendLike(getRoomId());
    }

    @Override
    public void youBeAManager(BaseRoomResponse data) {
        super.youBeAManager(data);
        // The manager flag is set only when a join succeeded, since it is stored on the join
        // response.
        if (hasSuccessJoinRoom()) {
            mRespJoinRoom.room.liveControl = true;
            view.receiveTipsMsg(RoomTipsMessage.buildNormalTips(data.msg), false);
        }
    }

    @Override
    public void youCanceledBeManager(BaseRoomResponse baseRoomResponse) {
        if (hasSuccessJoinRoom()) {
            mRespJoinRoom.room.liveControl = false;
        }
    }

    @Override
    public void kickYouOut(BaseRoomResponse data) {
        view.showExitRoomDialog(data.msg);
    }

    @Override
    public void joinRoomFail(boolean isSDkFail, RespJoinRoom response) {
        super.joinRoomFail(isSDkFail, response);
        if (isSDkFail) {
            // An SDK failure offers a dialog unless the view is gone or hidden. Its first button
            // finishes the screen; the second resets view and state, exits and joins again.
            if (view == null || view.getContext() == null) return;
            if (!mHidden) {
                view.showDialog(CustomDialogUtils.showTextTwoButtonDialog(view.getContext(), ResourceUtils.getString(R.string.play_vedio_streaming_error), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view.cancelDialog(DialogID.LIVE_NETWORD_ERROR_EXIT);
                        view.finish();

                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view.cancelDialog(DialogID.LIVE_NETWORD_ERROR_EXIT);
                        view.reset();
                        resetOnNewIntent();
                        exitRoom();
                        JoinRoom();
                    }
                }), DialogID.LIVE_NETWORD_ERROR_EXIT);
            }
        } else {
            // Code -20036 builds the end-live screen from result when present, and returns so data
            // is not used as well; otherwise it builds it from data. Both paths are skipped once
            // mHasShownEndLive is set.
            if (response.code == -20036) {
                if (!mHasShownEndLive) {
                    if (response.result != null) {
                        EndLive endLive = response.result.transToEndLive(getRoomId(), false);
                        makeEndLive(endLive, true);
                        return;
                    }
                }
                if (!mHasShownEndLive) {
                    if (response.data != null) {
                        EndLive endLive = response.data.transToEndLive(getRoomId(), false);
                        makeEndLive(endLive, true);
                    }
                }
            } else if (response.code == -20060) {
                // Code -20060 shows the end-live screen with only the room id filled in.
                EndLive endLive = new EndLive();
                endLive.roomId = getRoomId();
                makeEndLive(endLive, true);
            } else {
                // Any other failure code shows the server message in the exit dialog.
                view.showExitRoomDialog(response.msg);
            }
        }

    }


    @Subscribe
    public void onEventMainThread(BroadcastBean broadcastBean) {
        view.showGlobalAnimation(broadcastBean);
    }




    /*============================player events=======================================*/
    @Override
    public void onPlayerLoading() {
        LogUtils.debug("QiniuPlayer: onPlayerLoading -> " + mReconnectTimes);
        // State 3 is used only for rebuffering after the joined stream has played once; earlier
        // loading shows state 0.
        if (mJoinRoomSuccessful && mHasOnceStreamSucceed) {
            view.showLoadingViewState(3, view.getLoadingBitmap(model.getLoadingBitmap()));
        } else {
            view.showLoadingViewState(0, view.getLoadingBitmap(model.getLoadingBitmap()));
        }
    }

    @Override
    public void onPlayerPlaying() {
        LogUtils.debug("QiniuPlayer: onPlayerPlaying -> " + mReconnectTimes);
        // Successful playback clears the reconnect count, marks the stream as played once and
        // unlocks paging unless the keyboard is up.
        mReconnectTimes = 0;
        mHasOnceStreamSucceed = true;
        if (model.canListScroll() && !view.isKeyboardShow()) {
            view.setPagerScrollable(true);
        }
        view.showLoadingViewState(1, view.getLoadingBitmap(model.getLoadingBitmap()));
        view.setTimeStampLogoVisibility(View.VISIBLE);
    }

    @Override
    public void onPlayerError(String reason, int code) {
        LogUtils.debug("QiniuPlayer:" + reason + " code -> " + code);
        // Each error goes through these checks in order. A switch error set by JoinRoomSuccess is
        // swallowed once. Before the server URL arrives the error is only recorded. Errors are
        // ignored while livestate is 1. A recent network change restarts the stream once.
        // Otherwise the dialog is shown unless the room was exited.
        if (mSwitchUrlError) {
            mSwitchUrlError = false;
            return;
        }

        if (!mGetUrlFromNet) {
            mFirstPlayError = true;
            return;
        }

        if (mRespJoinRoom != null && mRespJoinRoom.room != null && mRespJoinRoom.room.livestate == 1) {
            return;
        }

        if (mChangeNetMode) {
            mChangeNetMode = false;
            playerManager.stop();
            playerManager.start(playUrl);
        } else {
            if (!hasExitedRoom()) {
                showErrorDialog();
            }
        }
    }

    /**
     * Offers to leave (finish the screen) or to retry, which stops the player and starts playUrl
     * again.
     */
    private void showErrorDialog() {
        view.showDialog(CustomDialogUtils.showTextTwoButtonDialog(view.getContext(), ResourceUtils.getString(R.string.play_vedio_streaming_error), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.cancelDialog(DialogID.LIVE_NETWORD_ERROR_EXIT);
                view.finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playerManager.stop();
                playerManager.start(playUrl);
                view.cancelDialog(DialogID.LIVE_NETWORD_ERROR_EXIT);
            }
        }), DialogID.LIVE_NETWORD_ERROR_EXIT);
    }

    @Override
    public void onPlayerReConnect() {
        LogUtils.debug("QiniuPlayer:onPlayerReConnect");
        // Warns only after more than five reconnects with the last one under 20 s ago. E.g. the
        // 6th reconnect 10 s after the 5th shows the toast; 25 s after does not, but a 7th within
        // 20 s will, because the count is reset only by playback.
        mReconnectTimes++;
        long now = System.currentTimeMillis();
        if (mReconnectTimes > 5 && now - mLastReconnectTime < 20 * 1000) {
            ToastUtils.show(R.string.live_network_unstable);
        }
        mLastReconnectTime = now;
    }

    @Override
    public void firstFrameTime(long firstTime, boolean resume) {

    }

    @Override
    public void onPause() {
        super.onPause();
        if (playerManager != null) {
            playerManager.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (playerManager != null) {
            playerManager.onResume();
            // After resume the stream is restarted if the player is not playing and a URL is
            // known.
            if (!playerManager.isPlaying() && !TextUtils.isEmpty(playUrl)) {
                playerManager.start(playUrl);
            }
        }
    }

    @Override
    public void onVerticalPageSelected(int selectedPos) {
        LogUtils.debug("tracer, VerticalViewPager -> onVerticalPageSelected:" + selectedPos + " ListPos:" + model.getLivePositionInList());
        view.setPagerScrollable(false);
        slideExitRoom();
        resetOnNewIntent();
        view.reset();
        RoomSlideHelper.getInstance().onPageSelected(selectedPos);
        view.setOnLoadingBitmap(prePos, selectedPos);
        prePos = selectedPos;
        SharedPrefUtils.write("isFromSlide", true);
    }

    /**
     * Previous vertical page position given to setOnLoadingBitmap, starting at 20000 before the
     * first selection.
     */
    private int prePos = 20000;

    @Override
    public void onVerticalPageSelectedIDLE(int position) {
        LogUtils.debug("tracer, VerticalViewPager -> onVerticalPageSelectedIDLE:" + position + " ListPos:" + model.getLivePositionInList());
        // When the list scrolls, neighbour avatars are preloaded; otherwise paging stays locked.
        // The join then runs in both cases.
        if (model.canListScroll()) {
            view.preloadOffscreenAnchorAvatar(model.getPreAnchorFaceUrl(), model.getNextAnchorFaceUrl());
        } else {
            view.setPagerScrollable(false);
        }
        slideJoinRoom();
    }

    @Override
    public void resetOnNewIntent() {
        mLastReconnectTime = -1;
        mIsPlayerStopped = false;
        mChangeNetMode = false;
        mReconnectTimes = 0;
        mJoinRoomSuccessful = false;
        mHasOnceStreamSucceed = false;
        mHasShownEndLive = false;
        playUrl = null;
        mSwitchUrlError = false;
        mFirstPlayError = false;
        mGetUrlFromNet = false;
        super.resetOnNewIntent();
    }

    /**
     * Unlocks paging only when the list can scroll and the keyboard is hidden, the same check used
     * after playing and on end live.
     */
    private class SetScrollableRunnable implements Runnable {
        @Override
        public void run() {
            if (model.canListScroll() && !view.isKeyboardShow()) {
                view.setPagerScrollable(true);
            }
        }
    }

    private void initLocalAnchorMsg() {
        if (model.getRoomEntity() != null) {
            view.initLocalAnchorMsg(model.getRoomEntity());
        }
    }

    @Override
    public void makeEndLive(EndLive endLiveBean, boolean hengping) {
        // Paging is unlocked before the end-live screen so the viewer can swipe away from an ended
        // room.
        if (model.canListScroll() && !view.isKeyboardShow()) {
            view.setPagerScrollable(true);
        }
        super.makeEndLive(endLiveBean, hengping);
    }

    @Override
    protected void endLiveRealActs(EndLive endLiveBean, boolean hengping) {
        // The flag makes the end-live steps run at most once per room, even if both join failure
        // and a push trigger them; the ended anchor is dropped from the slide list when the list
        // scrolls.
        if (!mHasShownEndLive) {
            mHasShownEndLive = true;
            super.endLiveRealActs(endLiveBean, hengping);
            if (model.canListScroll()) {
                RoomSlideHelper.getInstance().deleteEndLiveAnchor();
            }
        }
    }


    @Subscribe
    public void onEventNetworkEvent(NetworkEvent networkEvent) {
        networkChange(networkEvent);
        // The flag is set after the parent handles the change, so the next player error restarts
        // the stream instead of showing a dialog.
        mChangeNetMode = true;
    }

    @Subscribe
    public void onCallComingEvent(CallComingEvent event) {
        if (playerManager == null) {
            return;
        }
        // Type 0 mutes and type 1 unmutes; type 2 unmutes, finishes the screen and removes the
        // display view.
        switch (event.type) {
            case 0:
                playerManager.setMute(true);
                break;
            case 1:
                playerManager.setMute(false);
                break;
            case 2:
                playerManager.setMute(false);
                view.finish();
                view.removeDisplayView();
                break;
        }
    }

    @Subscribe
    public void onFollowEvent(FollowEvent followEvent) {
        setFollow(followEvent);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.debug("tracer, onHiddenChanged -> " + hidden);
        // On hide after an exit, the display view is removed and the root view is hidden so the
        // surface does not stay attached.
        if (hidden) {
            if (hasExitedRoom()) {
                LogUtils.debug("tracer, onHiddenChanged -> removeDisplayView");
                view.removeDisplayView();
                view.setNonChangeRootViewVisibility(View.GONE);
            }
        }
    }

    @Override
    public void withFinish() {
        playerManager.withFragFinish();
    }

    @Override
    public void forceToOffline() {
        // Exit actions run here only when the live state is not 0.
        if (BaseLivePresentImpl.getLiveState() != 0) {
            // 先执行Fragment的退房，再交给父类处理下线
            exitRoomActions();
        }
        super.forceToOffline();
    }

    @Override
    public void close(boolean hengping) {
        // When the top view reports isNeedCareAnchor, the parent close gets true regardless of the
        // passed flag.
        if (view.getLiveContentTopView().isNeedCareAnchor()) {
            super.close(true);
        } else {
            super.close(hengping);
        }
    }
}
