/*
 * Central panel of a live room screen: it inflates the chat list, family member list, red packet
 * counter, wish list, room activity view, first-recharge entry, privileged-entrance animations and
 * an activity web view, then feeds room events into them. The owning screen and presenter (`view`,
 * `present`, `model`, inherited from the base class) push data in through public methods such as
 * joinRoomSuccess, receiveChatMessage, receiveHongbaoMsg and setWebacturl, and clicks on the panel
 * are sent back to them. Shared state includes mHongbaoNumber, which decides how a red packet
 * click behaves, isVisibilitySettled, which guards the web view's delayed reveal, and the family
 * helper's open flag, which drives two alpha animators. EventBus registration happens in
 * onJoinRoom and is undone in onExitRoom, so the @Subscribe handlers receive events only between
 * those calls. reset clears per-room state and replaces the RxManage so the next room starts
 * empty.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.WebSettings;
import android.widget.ListView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.rx.RxManage;
import com.ixnetor.common.util.ClickUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.entity.eventbus.LiveSportBroadcastEnvent;
import com.ixnetor.community.entity.eventbus.WebViewCallbackEvent;
import com.ixnetor.community.entity.im.room.PushHongbaoAvailable;
import com.ixnetor.community.entity.im.room.PushSomeoneEnterRoom;
import com.ixnetor.community.entity.im.room.PushZuojiaEnter;
import com.ixnetor.community.entity.im.room.msg.RoomTipsMessage;
import com.ixnetor.community.entity.im.room.msg.TextRoomMessage;
import com.ixnetor.community.entity.net.RespHongbaoList;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.entity.net.room.WishListBean;
import com.ixnetor.community.entity.ranklist.LiveSportBean;
import com.ixnetor.community.entity.ranklist.LiveSportWebUrlSocketBean;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.FamilyMemberHelper;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.LiveSportBeanHelper;
import com.ixnetor.community.ui.biz.live.adapter.FamilyAdapter;
import com.ixnetor.community.ui.biz.live.adapter.LiveChatRecyclerAdapter;
import com.ixnetor.community.ui.biz.startlive.createlive.StartStreamFragment;
import com.ixnetor.community.ui.widget.ActWebView;
import com.ixnetor.community.ui.widget.WebpAnimationView;
import com.ixnetor.community.ui.widget.ZuojiaEnterView;
import com.ixnetor.community.ui.widget.dialog.FirstRechargeConfirmDialog;
import com.ixnetor.community.ui.widget.diamondhongbao.DiamondHongbaoDialog;
import com.ixnetor.community.ui.widget.diamondhongbao.RoomHongbaoAvailableNumberView;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.CustomDialogUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as click listener for itself (a tap likes the room), for the family toggle and for the
 * first-recharge container, and as RequestNextTaskListener so the limit-task widget can ask for
 * the next live sport.
 */
public class LiveContentCenterView extends BaseCustomView implements OnClickListener, LiveLimitTaskView.RequestNextTaskListener {

    private ZuojiaEnterView view_zuojia_enter;
    private View first_recharge_container;
    private LiveCountdownView live_countdown_view;

    private RoomActiveView room_active_view;
    private ListView recycler_family_member;
    private RichPrivilegeJoinRoomView richPrivilegeJoinRoomView;

    private WebpAnimationView webp_first_recharge_btn;
    private LiveWishListGiftRightView live_wish_list;
    //家族
    public FamilyListSwitches hv_open_family;
    //聊天列表
    public YzLiveChatRecyclerView live_chat_recyclerview;
    private LiveChatRecyclerAdapter chatAdapter;
    /**
     * Both animate the alpha of the family list (0 to 1 and 1 to 0) over 300 ms; their listeners
     * come from familyMemberHelper and forward to animFinishListener.
     */
    private ObjectAnimator translationOpen, translationClose;//家族动画
    private FamilyMemberHelper familyMemberHelper;
    private FamilyAdapter familyAdapter;
    //红包
    private RoomHongbaoAvailableNumberView view_hongbao_available;
    /**
     * Locally known count of claimable red packets: 0 keeps the counter hidden, 1 lets a click
     * claim the packet stored in the view's tag, and more than 1 makes a click fetch the full
     * list.
     */
    private int mHongbaoNumber;

    /**
     * Kept after showing so setPushWishList can refresh the open dialog with pushed data.
     */
    private WishListShowDialogFragment mWishListShowDialogFragment;
    private RespJoinRoom mJoinRoom;

    /**
     * Loaded lazily by setFirstRechargeVisible and reused on later calls.
     */
    private Animation animation;
    /**
     * True only after setAnchorMode(-1); any other mode value sets it false.
     */
    private boolean isAnchorMode;
    //webview
    public ActWebView yzwebLiveLimitTaskView;
    /**
     * Replaced by a new instance in reset after its subscriptions are cancelled.
     */
    private RxManage mRxManage;
    /**
     * Interception is turned on for viewers and off for the anchor in setAnchorMode.
     */
    private InterceptViewGroup intercept_group;

    @Override
    public void onJoinRoom(int fromRecent) {
        // The base handling runs before registration, so the subscribers start receiving only
        // after it completes; onExitRoom undoes the registration.
        super.onJoinRoom(fromRecent);
        //eventBus注册
        EventBus.get().register(this);
    }

    /**
     * A negative gone time on the counter forces GONE whatever visibility is requested; otherwise
     * the argument is applied as is. The null check covers calls made before init has found the
     * view.
     */
    public void setRedPacketViewVisible(int visibility) {
        if (view_hongbao_available == null) return;
        if (view_hongbao_available.getRedPacketGoneTime() < 0) {
            view_hongbao_available.setVisibility(View.GONE);
        } else {
            view_hongbao_available.setVisibility(visibility);
        }
    }

    public void pkViewChange(int pkMode) {
        // The first argument tells the chat list whether a PK view is currently present.
        live_chat_recyclerview.setPkMode(view.getPkView() != null, pkMode);
    }

    public ZuojiaEnterView getZuojiaView() {
        return view_zuojia_enter;
    }

    @Override
    protected void initView() {
        // All child lookup and wiring is done in init.
        init();
    }

    public LiveContentCenterView(@NonNull Context context) {
        super(context);
    }

    public LiveContentCenterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }


    public void setFirstRechargeVisible(boolean visiable) {
        // The rotation uses a linear interpolator so it turns at a constant speed; it is built
        // once and shared between calls.
        if (animation == null) {
            animation = AnimationUtils.loadAnimation(getContext(), R.anim.boom_prize_rotate_anim);
            LinearInterpolator lin = new LinearInterpolator();
            animation.setInterpolator(lin);
        }
        if (visiable) {
            // The rotation is started only when showing; hiding just sets GONE without cancelling
            // it.
            findViewById(R.id.bg_boom_prize).startAnimation(animation);
        }
        first_recharge_container.setVisibility(visiable ? View.VISIBLE : View.GONE);


    }

    private void init() {
        // The helper is obtained before the animators are built, because their listeners are taken
        // from it.
        familyMemberHelper = FamilyMemberHelper.getInstance(this);//初始化家族助手
        // Inflating must come before every findChildViewById below, since the children come from
        // this layout.
        LayoutInflater.from(getContext()).inflate(R.layout.view_live_panel_center, this);
        view_zuojia_enter = findChildViewById(R.id.view_zuojia_enter);
        room_active_view = findChildViewById(R.id.room_active_view);
        recycler_family_member = findChildViewById(R.id.recycler_family_member);

        webp_first_recharge_btn = findChildViewById(R.id.webp_first_recharge_btn);
        first_recharge_container = findChildViewById(R.id.first_recharge_container);

        live_wish_list = findChildViewById(R.id.live_wish_list);

        hv_open_family = findChildViewById(R.id.hv_open_family);
        live_chat_recyclerview = findChildViewById(R.id.live_chat_recyclerview);
        view_hongbao_available = findChildViewById(R.id.view_hongbao_available);
        //初始化聊天列表
        chatAdapter = new LiveChatRecyclerAdapter(present, live_chat_recyclerview);
        // 活动webview
        yzwebLiveLimitTaskView = findChildViewById(R.id.yzweb_live_limit_task_view);

        // Colour 0 is fully transparent, so the room content behind the web view shows through.
        yzwebLiveLimitTaskView.setBackgroundColor(0);
        //限制webview的缓存
        yzwebLiveLimitTaskView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        yzwebLiveLimitTaskView.setVerticalScrollBarEnabled(false);
        yzwebLiveLimitTaskView.setHorizontalScrollBarEnabled(false);
        richPrivilegeJoinRoomView = findChildViewById(R.id.rich_privileges_join_room);
        //初始化设置recyclerview
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        // Stacking from the end keeps the newest messages at the bottom of the chat list.
        llm.setStackFromEnd(true);
        live_chat_recyclerview.setItemAnimator(null);//取消recycleview的动画移动效果
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        live_chat_recyclerview.setLayoutManager(llm);
        live_chat_recyclerview.setAdapter(chatAdapter);
        live_wish_list.setOnClickListener(new LiveWishListGiftRightView.OnClickListener() {
            @Override
            public void onClick(List<WishListBean.WishListLiveBean> wishListBeanDataList) {
                try {
                    // The anchor nickname falls back to an empty string when the join-room data or
                    // its room is missing; any exception while showing the dialog is logged
                    // instead of propagated.
                    mWishListShowDialogFragment = WishListShowDialogFragment.showDialog(view.getBaseActivity(), wishListBeanDataList, respJoinRoom != null && respJoinRoom.room != null ? respJoinRoom.room.nickname : "");
                } catch (Exception e) {
                    LogUtils.e(" 点击 崩溃 " + e.getMessage());
                }
            }
        });

        live_countdown_view = findChildViewById(R.id.live_countdown_view);
        //初始化家族
        familyAdapter = new FamilyAdapter(getContext());
        recycler_family_member.setAdapter(familyAdapter);

        //家族动画
        translationOpen = ObjectAnimator.ofFloat(recycler_family_member, "alpha", 0f, 1f);
        translationOpen.setDuration(300);
        translationOpen.setInterpolator(new LinearInterpolator());
        translationClose = ObjectAnimator.ofFloat(recycler_family_member, "alpha", 1f, 0f);
        translationClose.setDuration(300);
        translationClose.setInterpolator(new LinearInterpolator());
        // Both animators share one listener built around animFinishListener, so its start,
        // open-finish and close-finish callbacks run for either direction.
        translationOpen.addListener(familyMemberHelper.getFamilyAnimatoristener(animFinishListener));
        translationClose.addListener(familyMemberHelper.getFamilyAnimatoristener(animFinishListener));

        hv_open_family.setOnClickListener(this);

        // The anchor's panel is not clickable; onClick also checks isAnchor before liking.
        setClickable(isAnchor() ? false : true);
        setOnClickListener(this);

        webp_first_recharge_btn.start("asset:///gift_effect/first_recharge_btn/first_recharge.webp", -1);
        first_recharge_container.setOnClickListener(this);
        //点击查名片
        familyAdapter.setItemOnClickListener(new FamliyItemClickListener());

        //私密房隐藏ActiveView
        if (present.isPrivateLive()) {
            room_active_view.setVisibility(View.GONE);
        }

        view_hongbao_available.setOnClickListener(view -> clickHongbao());

        mRxManage = new RxManage();

        intercept_group = findChildViewById(R.id.intercept_group);
    }

    @Override
    public void joinRoomSuccess(RespJoinRoom bean) {
        super.joinRoomSuccess(bean);
        room_active_view.joinRoomSuccess(bean);
        //设置房间聊天
        chatAdapter.setmEnterRoomResult(bean.room);
        // The family list is loaded only for a successful join (code 1) whose livingType is not 1.
        if (bean.code == 1 && bean.room.livingType != 1) {
            initFamilyView();
        }
    }

    public void updateLiveSport(LiveSportBean liveSportBean) {
        LiveSportBean.DataBean data = liveSportBean.getData();
        // Only type 4 carries a web activity URL; other types are ignored here.
        if (data.getType() == 4) {
            setWebacturl(data.getWeburl());
        }
    }


    public void setLiveSportGone() {
        // Only logs; it hides nothing.
        LogUtils.debug("yaoshi ------>setLiveSportGone");
    }

    public void setWebacturl(String webacturl) {

        // Resetting isVisibilitySettled lets the two delayed reveals below race once more: whichever
        // runs first shows the web view and sets isVisibilitySettled, and the other then does nothing.
        isVisibilitySettled = false;
        LogUtils.i("LiveContentCenterView--->webacturl：" + webacturl + "present.getPkState()" + present.getPkState());

        // While getPkState() is not -1 and getPkType() is 5, this returns before touching the web
        // view, so its current visibility stays as it is even though isVisibilitySettled was already
        // reset.
        if (present.getPkState() != -1 && present.getPkType() == 5) {
            return;
        }


        // The web view is loaded only for a non-empty URL while the stored "chaeckFlag" is not 1;
        // otherwise it is hidden and marked settled so pending reveals stay inactive.
        if (StringUtils.isNotEmpty(webacturl) && SharedPrefUtils.readInt("chaeckFlag") != 1) {

            yzwebLiveLimitTaskView.setBackgroundColor(0);
            // INVISIBLE keeps the view laid out while the page loads but not yet shown.
            yzwebLiveLimitTaskView.setVisibility(View.INVISIBLE);
            yzwebLiveLimitTaskView.clearCache(true);
            yzwebLiveLimitTaskView.setRoomId(getRoomId());
            yzwebLiveLimitTaskView.initData(view, webacturl, (view1, i) -> {
                // Reveal starts once load progress reaches 99; e.g. progress hits 100 at 600 ms,
                // so the view appears at 850 ms and the 2000 ms fallback then finds the flag set
                // and does nothing.
                if (i >= 99) {
                    YzApplication.commonHandler.postDelayed(() -> {
                        if (!isVisibilitySettled) {
                            yzwebLiveLimitTaskView.setVisibility(View.VISIBLE);
                            isVisibilitySettled = true;
                        }
                    }, 250);
                }
            }, true, true);
            // Fallback reveal after 2000 ms, used when progress never reaches 99.
            YzApplication.commonHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isVisibilitySettled) {
                        yzwebLiveLimitTaskView.setVisibility(View.VISIBLE);
                        isVisibilitySettled = true;
                    }
                }
            }, 2000);

        } else {
            yzwebLiveLimitTaskView.setVisibility(View.GONE);
            isVisibilitySettled = true;
        }
    }

    @Override
    public void requestNextTask(long liveSportSurpluTime) {
        // The remaining time argument is not used; the presenter simply requests the next live
        // sport.
        present.requestLiveSport();
    }

    /**
     * Shared by both delayed reveal callbacks in setWebacturl. It is true once the web view has
     * been shown or hidden for the current URL.
     */
    private boolean isVisibilitySettled = false;

    //liveSportWebUrl
    public void setLiveSportWebUrl(LiveSportWebUrlSocketBean liveSportWebUrlSocketBean) {
        LogUtils.i("LiveContentCenterView--->liveSportWebUrl：" + liveSportWebUrlSocketBean.toString());
        // State 0 hides the web view; any other state is treated as a new URL, which setWebacturl
        // may still hide if it is empty.
        if (liveSportWebUrlSocketBean.getState() == 0) {
            yzwebLiveLimitTaskView.setVisibility(View.GONE);
            isVisibilitySettled = true;
        } else {
            setWebacturl(liveSportWebUrlSocketBean.getWebacturl());
        }
    }

    public boolean isAnchorMode() {
        return isAnchorMode;
    }

    //-1：主播 1：观众
    public void setAnchorMode(int liveMode) {
        this.isAnchorMode = liveMode == -1;

        // Values other than -1 and 1 only update isAnchorMode. The viewer branch does not restore
        // the family toggle that the anchor branch hides.
        switch (liveMode) {
            case -1:
                view.setFirstRechargeAnimationIconVisible(false);
                view.setViewMode(3);
                hv_open_family.setVisibility(View.GONE);
                recycler_family_member.setVisibility(View.INVISIBLE);
                live_chat_recyclerview.setAnchorMode(true);
                room_active_view.setAnchorMode(true);
                intercept_group.setIntercept(false);
                break;

            case 1:
                view.setFirstRechargeAnimationIconVisible(present.shouldShowFirstRechargeIcon());
                live_chat_recyclerview.setAnchorMode(false);
                room_active_view.setAnchorMode(false);
                intercept_group.setIntercept(true);
                break;


        }
    }

    public void setRoomActiveRoomVisibility(boolean visible) {
        if (room_active_view != null) {
            // Shown only when an activity exists and visibility is requested; otherwise hidden.
            if (room_active_view.isRoomActiveExist() && visible) {
                room_active_view.setVisibility(View.VISIBLE);
            } else {
                room_active_view.setVisibility(View.GONE);
            }
        }
    }

    private void initFamilyView() {

        //初始化家族
        if (familyMemberHelper != null) {
            // The helper is reset before the null check, so stale family state is cleared even
            // when no join-room data is present.
            familyMemberHelper.resetState();
            if (respJoinRoom == null) return;
            Disposable d = familyMemberHelper.getFamilyList(true, hv_open_family, familyAdapter, recycler_family_member, respJoinRoom);
            // The subscription is passed to the presenter's addSubscriptionInRoom so it is tracked
            // with the room.
            if (d != null) present.addSubscriptionInRoom(d);
        }
    }



    public void receiveChatMessage(TextRoomMessage textRoomMessage, boolean anchor) {
        // A message is dropped only when all four hold: danmu 1, barragetype 2, from another room
        // and not sent by the current user. E.g. such a barrage from room 200 while in room 100 is
        // dropped, unless the current user sent it.
        if (textRoomMessage.danmu == 1 && textRoomMessage.barragetype == 2 && textRoomMessage.roomid != present.getRoomId() && textRoomMessage.uid != AccountInfoUtils.getIntUid()) {
            return;
        }
        chatAdapter.addChatMsg(textRoomMessage, anchor);
    }


    //退出房间
    @Override
    public void onExitRoom() {
        super.onExitRoom();
        //取消注册
        EventBus.get().unregister(this);
    }

    @Subscribe
    public void onEvent(WebViewCallbackEvent webviewCallBack) {
        // The event's content is not read; any such event clears the first-recharge flag and hides
        // its icon.
        model.setHasFirstRecharge(false);

        view.setFirstRechargeAnimationIconVisible(false);
    }

    /**
     * 进入房间通知
     */
    public void addViewerComingNotice(PushSomeoneEnterRoom room) {
        // A null notice is ignored; for the anchor, users with isdisplay 1 are skipped, while
        // viewers see every notice.
        if (room != null) {
            if (isAnchor()) {
                if (room.user.isdisplay == 1) return;
                chatAdapter.addViewComingNotice(room);
            } else {
                chatAdapter.addViewComingNotice(room);
            }
        }
    }

    /**
     * 特权入场（贵族）
     */
    public boolean canShowPrivilegesComing() {
        // True only when neither the privilege entrance nor the vehicle entrance animation is
        // running, so callers can avoid overlapping the two.
        return !richPrivilegeJoinRoomView.isRunning() && !view_zuojia_enter.isRunning();
    }

    //座驾进入
    public void showPrivilegesZuoJiaComing(PushZuojiaEnter pushZuojiaEnter) {
        // The listener is set before asking the presenter to show the vehicle, so the end of the
        // animation reports back with viewerComingPrivileges(null).
        view_zuojia_enter.setOnGiftAnimationListener(new ZuojiaEnterView.OnGiftAnimationListener() {
            @Override
            public void onAnimationStart() {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                LogUtils.debug("showZuojia onEnd");
                present.viewerComingPrivileges(null);
            }
        });

        present.showZuojia(pushZuojiaEnter);
    }

    public void showPrivilegesComing(PushSomeoneEnterRoom someoneEnterRoom) {
        richPrivilegeJoinRoomView.setBgAnimationViewListener(new WebpAnimationView.OnGiftAnimationListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete() {
                // Completion and error both report back, so the privilege sequence continues even
                // when the animation fails.
                present.viewerComingPrivileges(null);
            }

            @Override
            public void onError(Throwable e) {
                present.viewerComingPrivileges(null);
            }

            @Override
            public void onRePlay(int playedCount) {

            }
        });

        try {
            richPrivilegeJoinRoomView.setSomeoneEnterRoom(someoneEnterRoom);
        } catch (Exception e) {
            // If the entrance data cannot be applied, the view is cleaned so it is not left half
            // set up.
            e.printStackTrace();
            richPrivilegeJoinRoomView.clean();
        }
    }

    public void cancleRivilegesComing() {
        // Listeners are detached first, so callbacks triggered by clean or cancle can no longer
        // reach the presenter.
        richPrivilegeJoinRoomView.setBgAnimationViewListener(null);
        richPrivilegeJoinRoomView.clean();
        view_zuojia_enter.setOnGiftAnimationListener(null);
        view_zuojia_enter.cancle();
        view.cancelZuojiaEffect();

    }

    /**
     * 房间活动进度发生变化
     *
     * @param result
     * @param nextCurrentValue
     * @param nextNeedValue
     * @param totalAchieve
     */
    public void updateActivityProgress(int result, int nextCurrentValue, int nextNeedValue, int totalAchieve) {
        // The progress part is visible for result 1 or -1 and hidden for any other value; the
        // numbers are passed on in every case.
        room_active_view.visibilityProgressActive(result == 1 || result == -1 ? VISIBLE : GONE);
        room_active_view.setProcess(nextCurrentValue, nextNeedValue, totalAchieve);
    }

    /**
     * 刷新房间
     */
    @Override
    public void reset() {
        super.reset();
        familyMemberHelper.setHasFamily(false);
        hv_open_family.setVisibility(View.INVISIBLE);
        recycler_family_member.setVisibility(View.GONE);
        // Removes the JavaScript bridge named "ixnetor" before the web view is hidden for the next
        // room.
        yzwebLiveLimitTaskView.removeJavascriptInterface("ixnetor");
        yzwebLiveLimitTaskView.setVisibility(View.GONE);
        // Setting the flag stops any still-pending delayed reveal from showing the web view after
        // reset.
        isVisibilitySettled = true;
        live_wish_list.clearData();
        familyAdapter.reset();
        chatAdapter.reset();
        //重置红包状态
        mHongbaoNumber = 0;
        view_hongbao_available.setHomgbaoNumber(0);
        view_hongbao_available.setTag(null);
        view_hongbao_available.setVisibility(View.GONE);
        //清除订阅
        if (mRxManage != null) mRxManage.unsubscribe();
        //重置mRxManage
        mRxManage = new RxManage();
        room_active_view.reset();

        present.clearPrivilegesComing();//清除贵族进入队列和座驾
        setLiveSportGone();
    }

    /**
     * room 离开
     */
    public void clearAcWebView() {
        LogUtils.i("LiveContentCenterView--->clearAcWebView：" + "clearAcWebView");
        if (null != yzwebLiveLimitTaskView) {
            yzwebLiveLimitTaskView.clearHistory();
            yzwebLiveLimitTaskView.clearCache(true);
            // Loading about:blank drops the current page; the flag below keeps pending reveals
            // from showing the blank view.
            yzwebLiveLimitTaskView.loadUrl("about:blank");

            yzwebLiveLimitTaskView.setVisibility(View.GONE);
            isVisibilitySettled = true;
        }
    }


    /**
     * 收到推送的刷新
     * @param wishListLiveBean
     */
    public void setPushWishList(WishListBean.WishListLiveBean wishListLiveBean) {
        // Both the side wish list and an open wish-list dialog receive the pushed data.
        if (wishListLiveBean != null) {
            if (live_wish_list != null) {
                live_wish_list.refreshData(wishListLiveBean.getData());
            }
            if (mWishListShowDialogFragment != null)
                mWishListShowDialogFragment.refreshData(wishListLiveBean.getData());
        }
    }

    @Override
    public void setWishList(ArrayList<WishListBean.WishListLiveBean> datas) {
        live_wish_list.setData(datas);
        // Visibility only changes if the list holds data; see setLiveWishListVisible.
        setLiveWishListVisible(true);
    }

    //座驾进入
    public void showZuojiaEnter(PushZuojiaEnter pushZuojiaEnter, boolean isDelay) {
        // The current join-room result from the model is passed along with the push.
        view_zuojia_enter.showZuojiaEnter(pushZuojiaEnter, model.getJoinRoomResult(), isDelay);
    }

    public LiveCountdownView getLiveCountdownView() {
        return live_countdown_view;
    }

    public void delayShowZuojiaEnter() {
        view_zuojia_enter.delayShowZuojiaEnter(model.getJoinRoomResult());
    }


    public void receiveTipsMsg(RoomTipsMessage roomTipsMessage, boolean anchor) {
        chatAdapter.addTipsNotice(roomTipsMessage, anchor);
    }

    //红包来临消息
    public void receiveHongbaoMsg(PushHongbaoAvailable pushHongbaoAvailable) {
        // A null push is ignored. The count is displayed only above 1, so the first packet shows
        // the icon without a number. The tag is overwritten with the latest packet: three pushes
        // give a count of 3 and the third packet in the tag.
        if (pushHongbaoAvailable != null) {
            view_hongbao_available.setVisibility(View.VISIBLE);
            mHongbaoNumber++;
            if (mHongbaoNumber > 1) {
                view_hongbao_available.setHomgbaoNumber(mHongbaoNumber);
            }
            view_hongbao_available.setTag(pushHongbaoAvailable);
            chatAdapter.addHongbaoAvailableNotice(pushHongbaoAvailable);
        }
    }

    @Override
    public void onClick(View v) {
        // A tap on the panel itself is a like, and only for viewers.
        if (v == this) {
            if (!present.isAnchor()) {
                present.like();
            }
        } else {
            switch (v.getId()) {
                //首充
                case R.id.first_recharge_container:
                    if (respJoinRoom != null) {
                        // The web page opens only when join-room data has a first-recharge bean
                        // with a non-empty URL; its share flag is true when share equals 1.
                        if (respJoinRoom != null && respJoinRoom.firstRechargeBean != null && StringUtils.isNotEmpty(respJoinRoom.firstRechargeBean.url)) {

                            GoWebHelper.getInstance().goWeb(view, respJoinRoom.firstRechargeBean.url, null, null, null, 8, respJoinRoom.firstRechargeBean.share == 1, true, true, getRoomId());
                        }
                    }

                    break;
                case R.id.hv_open_family:
                    openFamilyList();
                    break;
            }
        }
    }

    public void showFirstRechargeDialog() {
        if (respJoinRoom != null) {
            // The dialog is shown only when a first-recharge URL exists; confirming opens the same
            // page as a click on the container and then closes the dialog.
            if (respJoinRoom != null && respJoinRoom.firstRechargeBean != null && !StringUtils.isEmpty(respJoinRoom.firstRechargeBean.url)) {

                FirstRechargeConfirmDialog dialog = new FirstRechargeConfirmDialog(getContext());
                view.showDialog(dialog, DialogID.FIRST_RECHARGE);
                dialog.setConfirmRechargeOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoWebHelper.getInstance().goWeb(view, respJoinRoom.firstRechargeBean.url, null, null, null, 8, respJoinRoom.firstRechargeBean.share == 1, true, true, getRoomId());
                        view.cancelDialog(DialogID.FIRST_RECHARGE);
                    }
                });
            }
        }
    }

    /**
     * 打开家族列表
     */
    public void openFamilyList() {
        // Ignored when the list is already open or the fade-in is running, which prevents starting
        // it twice.
        if (!familyMemberHelper.isFamilyOpened() && !translationOpen.isRunning()) {//开始显示家族列表
            setFamliyAndRecommendDisplay(false);//设置家族箭头背景反转
            translationOpen.start();
        }
    }


    public void setLiveWishListVisible(boolean isVisible) {
        if (live_wish_list != null) {
            // With no data the visibility is left unchanged whatever is requested.
            if (live_wish_list.isHasData()) {
                if (isVisible) {
                    live_wish_list.setVisibility(VISIBLE);
                } else {
                    live_wish_list.setVisibility(GONE);
                }
            }
        }
    }

    public void changeRecommendLiveState(int result, int isShow, String percent) {
    }

    public void setFamilyViewVisibility(boolean isShow) {
    }

    public void setLimitVisible(boolean isShow) {
    }

    /**
     * 设置家族箭头是否显示
     *
     * @param isDispaly
     */
    public void setFamliyAndRecommendDisplay(boolean isDispaly) {
        hv_open_family.switchIcon(isDispaly);
    }


    /**
     * 点击的地方是否不在家族里
     */
    public boolean isTouchOutSideFamilyList(MotionEvent event) {
        // Reports outside only while the list is open and not fading out; raw coordinates are
        // screen-relative, matching the check done by the helper. Otherwise it returns false so
        // callers do not close the list.
        if (familyMemberHelper.isFamilyOpened() && translationClose != null && !translationClose.isRunning()) {
            return !familyMemberHelper.isTouchPointInView(recycler_family_member, (int) event.getRawX(), (int) event.getRawY());
        }
        return false;
    }


    private FamilyMemberHelper.AnimFinishListener animFinishListener = new FamilyMemberHelper.AnimFinishListener() {
        @Override
        public void onAnimatorStart() {
            // The list is made visible before the fade-in so the alpha change can be seen; the
            // members are fetched only when opening, when the helper is not yet open.
            recycler_family_member.setVisibility(VISIBLE);
            if (!familyMemberHelper.isFamilyOpened()) {
                Disposable d = familyMemberHelper.getFamilyList(false, hv_open_family, familyAdapter, recycler_family_member, model.getJoinRoomResult());
                if (d != null) present.addSubscriptionInRoom(d);
            }
        }

        @Override
        public void onOpenFinish() {
            //隐藏首冲动画
            view.setFirstRechargeAnimationIconVisible(false);
            // Opening sets view mode 2 and closing sets 3, the same value setAnchorMode uses for
            // the anchor.
            view.setViewMode(2);
        }

        @Override
        public void onCloseFinish() {
            //恢复首冲动画显示
            view.setFirstRechargeAnimationIconVisible(present.shouldShowFirstRechargeIcon());
            // The list is hidden only after the fade-out finishes, once its alpha has reached 0.
            recycler_family_member.setVisibility(GONE);
            view.setViewMode(3);
        }
    };

    public void closeFamilyList() {
        // Unlike openFamilyList, the fade-out starts without checking the open state.
        translationClose.start();
    }


    //延迟设置家族箭头
    public void delayPerformDisplay(boolean isDisplay, long delay) {
        // Posting on the list view runs the icon switch on the UI thread after the given delay in
        // milliseconds.
        recycler_family_member.postDelayed(() -> {
            setFamliyAndRecommendDisplay(isDisplay);
        }, delay);
    }

    //家族点击事件
    private class FamliyItemClickListener implements FamilyAdapter.ItemOnClickListener {
        @Override
        public void itemOnClick(View view) {
            // Items from the family adapter are expected to be FamilyMemberView instances.
            familyAnchorClickActs((FamilyMemberView) view);
        }
    }

    //家族点击操作事件处理
    private void familyAnchorClickActs(FamilyMemberView memberView) {
        // Decision chain: fast double clicks are ignored, no join-room data does nothing, the
        // anchor of this room is ignored, a living member takes the viewer to that room (an anchor
        // only gets a toast), and an offline member is either the user (offer to start streaming)
        // or someone else (show their name card).
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        if (respJoinRoom != null && respJoinRoom.room != null) {

            //点击的是当前房间的主播
            if (memberView.getUid() == getRoomId()) {
                return;
            }
            if (memberView.isLiving()) {//在直播
                if (isAnchor()) {//如果主播在直播时
                    ToastUtils.show(getContext().getString(R.string.anchor_living_click_other));
                } else {
                    BusinessHelper.getInstance().goNormalRoom(view, memberView.getRoomEntity(), null, memberView.getFaceDrawable(), null, 0, false, 6);
                }
                return;
            } else {//没有在直播
                if (AccountInfoUtils.isMe(memberView.getUid())) {//是自己
                    // The confirm button closes this screen and starts the user's own stream;
                    // cancel just closes the dialog.
                    view.showDialog(CustomDialogUtils.showTextTwoButtonDialog(view.getContext(), ResourceUtils.getString(R.string.tips_sure_to_start_live), new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            view.cancelDialog(DialogID.LIVE_FAMILY_ANCHOR_START_LIVE);
                        }
                    }, new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            view.cancelDialog(DialogID.LIVE_FAMILY_ANCHOR_START_LIVE);
                            StartStreamFragment.startNormalStreaming(view.getBaseViewImplByFragment());
                            view.finish();
                        }
                    }), DialogID.LIVE_FAMILY_ANCHOR_START_LIVE);
                } else {//不是自己
                    if (present != null) {
                        present.requestRoomInfoAndShowNameCard(memberView.getUid(), present.isPrivateLive());
                    }
                }
                return;
            }
        }
    }

    /**
     * 当键盘改变或PK时改变家族列表及其它
     */
    public void changeOnKeyboard(boolean isKeyboardShowed) {

        // The keyboard or an active PK hides the family list and red packet counter; the counter
        // returns only if packets remain, while the family list is not restored here.
        if (isKeyboardShowed || isPKing()) {
            recycler_family_member.setVisibility(GONE);
            view_hongbao_available.setVisibility(GONE);
        } else {
            if (mHongbaoNumber > 0) {
                view_hongbao_available.setVisibility(VISIBLE);
            }
        }

        // The activity view follows the same rule but only when an activity exists.
        if (room_active_view.isRoomActiveExist()) room_active_view.setVisibility(isKeyboardShowed || isPKing() ? GONE : VISIBLE);
    }

    private boolean isPKing() {//是否正在PK
        // A PK is considered active whenever the screen holds a PK view.
        return view.getPkView() != null;
    }

    private void clickHongbao() {
        if (this.view.getBaseActivity() == null) {
            return;
        }
        // Without a bound phone number the user is asked to bind one first, and no packet is
        // claimed.
        if (!present.hasBoundPhone()) {
            this.view.showToBindPhoneDialog();
        } else {

            // For several packets the list is fetched; on success the loading dialog closes, the
            // counter is synced with the result and the list dialog opens, while on failure only
            // the loading dialog closes.
            if (mHongbaoNumber > 1) {//如果大于多个红包则 弹窗提示
                Disposable d = model.requestHongbaoList(present.getRoomId())//请求当前的主播对应的红包列表
                        .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespHongbaoList>() {

                            @Override
                            public void onSuccess(RespHongbaoList respHongbaoList) {
                                view.cancelDialog(DialogID.LOADING);
                                if (respHongbaoList.code == 1) {//如果请求成功 显示出所有红包列表
                                    setGetHongbaoViewState(respHongbaoList);
                                    view.setGetHongbaoViewState(respHongbaoList);
                                    DiamondHongbaoDialog diamondHongbaoDialog = new DiamondHongbaoDialog(view, present);
                                    diamondHongbaoDialog.setHongbaoListData(respHongbaoList);
                                    view.showDialog(diamondHongbaoDialog, DialogID.ROOM_HONGBAO_TO_GET);
                                } else {
                                    respHongbaoList.toastDetail();
                                }
                            }

                            @Override
                            public void onFailed(Throwable e) {
                                super.onFailed(e);
                                view.cancelDialog(DialogID.LOADING);
                            }
                        });
                // The loading dialog receives the subscription as well, and the presenter tracks
                // it for the room.
                view.showDialog(CustomDialogUtils.showCommonLoadingDialog(view.getBaseActivity()), DialogID.LOADING, d);
                present.addSubscriptionInRoom(d);
            } else {
                //如果不大于多个红包则 去获取
                PushHongbaoAvailable pushHongbaoAvailalbe = (PushHongbaoAvailable) view_hongbao_available.getTag();
                // With a count of 0 or 1 the packet stored in the tag is claimed, flagged by
                // whether it belongs to the current room; with no tag nothing happens.
                if (pushHongbaoAvailalbe != null) {
                    //是否为当前主播的红包
                    present.toGetHongbao(pushHongbaoAvailalbe.roomid == present.getRoomId(), pushHongbaoAvailalbe);
                }
            }
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are passed to the PK view first, then handled normally so the panel click (like)
        // still works.
        if (view.getPkView() != null) {
            view.getPkView().touchToClick(event);
        }
        LogUtils.i("LiveContentCneter - onTouchEvent:" + event.getAction());
        return super.onTouchEvent(event);
    }

    public void setGetHongbaoViewState(RespHongbaoList respHongbaoList) {
        // A null or empty list resets the count and hides the counter.
        if (respHongbaoList == null || respHongbaoList.list == null || respHongbaoList.list.isEmpty()) {
            mHongbaoNumber = 0;
            view_hongbao_available.setVisibility(View.GONE);
        } else {
            mHongbaoNumber = respHongbaoList.list.size();
            view_hongbao_available.setVisibility(View.VISIBLE);
            view_hongbao_available.setHomgbaoNumber(mHongbaoNumber);
            // The tag is replaced only when exactly one packet remains; e.g. a list of 2 sets the
            // count to 2 and leaves the tag as it was, so the next click fetches the list again.
            if (mHongbaoNumber == 1) {
                RespHongbaoList.ListBean listBean = respHongbaoList.list.get(0);
                view_hongbao_available.setTag(listBean.transToPushHongbao());
            }
        }
    }

    @Subscribe
    public void onEvent(LiveSportBroadcastEnvent envent) {
        LogUtils.debug("LiveSportBroadcastEnvent");
        // The broadcast bean is converted for the current room id and handed to the presenter;
        // conversion errors are only logged.
        LiveSportBeanHelper.transformLiveSport(envent.getLiveSportBean(), present.getRoomId())
                .subscribe(new Consumer<LiveSportBean>() {
                    @Override
                    public void accept(LiveSportBean liveSportBean) throws Exception {
                        present.checkLiveSportBean(liveSportBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        LogUtils.debug("直播间活动参数转换错误");
                        e.printStackTrace();
                    }
                });
    }
}
