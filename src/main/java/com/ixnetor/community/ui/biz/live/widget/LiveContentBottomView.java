/*
 * Drives the bottom control bar of a live room: it inflates the bar, routes its buttons through
 * one click handler and passes each action to the view, presenter and model it gets from
 * BaseCustomView. The keyboard, PK, gift, share and draw-prize flows all start here. Input mode is
 * shared state: showKeyboard enters it and schedules a 3-second check, event-bus KeyboardEvents
 * confirm or end it, and the check runnable backs out if the keyboard never reports as shown. Gift
 * lists are fetched through ResourceListUpdateHelper before the lazily built
 * ChatGiftRechargeDialogUtils shows or sends anything. onJoinRoom registers the bar on the event
 * bus and onExitRoom unregisters it, and setLiveLikeBtn must run before joinRoomSuccess, reset or
 * onExitRoom, because those use the like button without a null check.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.xm.weidongjian.popuphelper.PopupWindowHelper;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.tendcloud.tenddata.TCAgent;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.constant.CommonConfig;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.HandlerDelayUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.entity.biz.ShareBean;
import com.ixnetor.community.entity.eventbus.KeyboardEvent;
import com.ixnetor.community.entity.eventbus.SendBagPropEvent;
import com.ixnetor.community.entity.eventbus.room.RoomCheckBagEvent;
import com.ixnetor.community.entity.eventbus.room.RoomShowGigtEvent;
import com.ixnetor.community.entity.hotdata.ResourceGiftBean;
import com.ixnetor.community.entity.im.room.EnterRoomResult;
import com.ixnetor.community.entity.net.RespGiftList;
import com.ixnetor.community.entity.net.RespSyncMe;
import com.ixnetor.community.entity.net.RespUserConfig;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.entity.net.room.RespSendGift;
import com.ixnetor.community.entity.ranklist.ShareSpreadDialogBean;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.ResourceListUpdateHelper;
import com.ixnetor.community.helper.ShareContentHelper;
import com.ixnetor.community.helper.UserConfigHelper;
import com.ixnetor.community.helper.live.filter.FilterManager;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.share.ShareContentWebpage;
import com.ixnetor.community.share.YzShareManager;
import com.ixnetor.community.ui.biz.live.adapter.RoomShareAdapter;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract$AnchorPresent;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract$BaseLiveModel;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract$BaseLivePresent;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract$BaseLiveView;
import com.ixnetor.community.ui.biz.live.contract.ViewerContract$ViewerView;
import com.ixnetor.community.ui.biz.live.model.ViewerModelImpl;
import com.ixnetor.community.ui.biz.live.widget.pk.MatchingPopView;
import com.ixnetor.community.ui.biz.ranklist.fragment.ShareSpreadDialogFragment;
import com.ixnetor.community.ui.widget.LiveShareBottomView;
import com.ixnetor.community.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.ui.widget.keyboardswitch.KeyboardUtil;
import com.ixnetor.community.ui.widget.popupwindow.ListPopupWindow;
import com.ixnetor.community.util.ChatGiftRechargeDialogUtils;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.ExtendUtilKt;
import com.ixnetor.community.util.PopupWindowUtils;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The bar is its own click listener, SenderEditView's send callback and the camera menu's
 * callback, so text, barrage and camera actions arrive here and go on to the presenter.
 */
public class LiveContentBottomView extends BaseCustomView
        implements View.OnClickListener, SenderEditView.SendCallback, CameraMenuPopView.Callback {
    /**
     * Share-type codes stored in each ShareBean; the chosen one is passed to YzShareManager and
     * also picks which statistics event is recorded.
     */
    private static final int SHARE_TO_WX = 1;
    private static final int SHARE_TO_PYQ = 2;
    private RelativeLayout rl_faction_container;
    private SenderEditView sender_view;
    private ImageView img_chat;
    public ImageView img_gift_or_camera_menu;
    private ImageView img_drawprize;
    private ImageView iv_pk;

    private ImageView img_share;
    private ImageView img_hongbao;
    private PopupWindow cameraPopMenu;
    private PopupWindow beautyFilterSettingsPopupWindow;
    private MatchingPopView matchingPopView;
    private CameraMenuPopView cameraMenuPopView;
    private BeautyFilterSettingsPopupView beautyFilterSettingsPopupView;
    private ChatGiftRechargeDialogUtils mGiftDialogUtils;
    private ListPopupWindow sharePopupWindow;
    private RoomShareAdapter roomShareAdapter;
    /**
     * Last PK state applied by setPkState: -2 matching, -1 no PK, 0 to 3 PK in progress. onClick
     * reads it to decide what a press on the PK button does.
     */
    private int currentPkState;
    /*是否已经显示软键盘*/
    private boolean isKeyboardShow;
    /**
     * When non-null, a viewer's gift button shows this bitmap instead of the default gift icon;
     * anchors ignore it.
     */
    protected Bitmap giftBitmapViewer;
    /**
     * Injected through setLiveLikeBtn; gift sends, bag checks and join or exit handling all update
     * it.
     */
    private LiveLikeButton live_like_btn;
    /**
     * Most recent resource list fetched with list type 6; the bag-gift lookups scan it for the
     * first entry whose proptype is 1.
     */
    private List<ResourceGiftBean> lastTabLastList;
    private ShareSpreadDialogFragment shareSpreadDialog;
    private CustomDialog shareLoadingDialog;
    /**
     * Rebuilt on every showMatchingPopView call, so dismissMatchingPopView closes only the most
     * recently shown popup.
     */
    private PopupWindowHelper matchingPopViewHelper = null;

    public LiveContentBottomView(@NonNull Context context) {
        super(context);
    }

    public LiveContentBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds nothing to the base class; view, present and model, which every handler below relies
     * on, are stored by super.ready.
     */
    @Override
    public void ready(BaseLiveContract$BaseLiveView view, BaseLiveContract$BaseLivePresent present,
            BaseLiveContract$BaseLiveModel model) {
        super.ready(view, present, model);
    }

    /**
     * The layout must be inflated before any findViewById call, otherwise every view field stays
     * null. Both popup windows are built once here and reused on each later show.
     */
    @Override
    protected void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_live_content_bottom, this);
        matchingPopView = new MatchingPopView(getContext());
        sender_view = findViewById(R.id.sender_view);
        img_chat = findViewById(R.id.img_chat);
        img_gift_or_camera_menu = findViewById(R.id.img_gift_or_camera_menu);
        img_drawprize = findViewById(R.id.img_drawprize);
        iv_pk = findViewById(R.id.iv_pk);
        img_share = findViewById(R.id.img_share);
        cameraMenuPopView = new CameraMenuPopView(getContext());
        beautyFilterSettingsPopupView = new BeautyFilterSettingsPopupView(getContext());
        cameraPopMenu = PopupWindowUtils.getPopupWindow2(getContext(), true, cameraMenuPopView, null);
        // Clears the selected state that onClick sets on the menu button when an anchor opens this
        // popup, so the button looks unpressed again.
        cameraPopMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (isAnchor()) {
                    LogUtils.i("cameraPopMenu onDismiss");
                    img_gift_or_camera_menu.setSelected(false);
                }
            }
        });
        beautyFilterSettingsPopupWindow =
                PopupWindowUtils.getPopupWindow2(getContext(), true, beautyFilterSettingsPopupView, null);
        rl_faction_container = findViewById(R.id.rl_faction_container);
        cameraMenuPopView.setCallback(this);
        img_chat.setOnClickListener(this);
        img_gift_or_camera_menu.setOnClickListener(this);
        iv_pk.setOnClickListener(this);
        img_share.setOnClickListener(this);
        sender_view.setCallback(this);
        img_drawprize.setOnClickListener(this);
        // isAnchor is checked only once, when the view is built, so the debug long-press that
        // opens the streaming-quality dialog is attached only if the role is already known at that
        // point.
        if (CommonConfig.DEBUG_MODE && isAnchor()) {
            img_gift_or_camera_menu.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    view.showChooseStreamingQualityDialog();
                    return true;
                }
            });
        }

        // The hongbao button is looked up through findChildViewById rather than findViewById, and
        // its click goes to the same onClick switch.
        img_hongbao = (ImageView) findChildViewById(R.id.img_hongbao);
        img_hongbao.setOnClickListener(this);

        // Called last so the gift or menu icon and the share button match the current role and
        // live type from the start.
        setBottomButtonIcon();
    }

    /**
     * Shows the matching popup above the PK button. It is not cancelable and does not dim the
     * background, so only dismissMatchingPopView or a later show removes it. start() runs before
     * the popup appears.
     */
    public void showMatchingPopView(){
        matchingPopViewHelper = new PopupWindowHelper(getContext(),matchingPopView);
        matchingPopViewHelper.setCancelable(false);
        matchingPopViewHelper.setDimbackground(false);
        matchingPopView.start();
        matchingPopViewHelper.showFromViewTop(findViewById(R.id.iv_pk),0,0);
    }

    public void dismissMatchingPopView(){
        if(matchingPopViewHelper != null){
            matchingPopViewHelper.dismiss();
        }
    }

    /**
     * Lets the owner hide or show the PK entry point without changing currentPkState.
     */
    public void setPKButtonVisibility(int visibility){
        iv_pk.setVisibility(visibility);
    }

    // -2: matching, -1: no PK, 0..3: PK in progress
    public void setPkState(int state){
        // The update is posted to this view's message queue, so the method can be called from any
        // thread. currentPkState changes only when the runnable runs, so a click handled before
        // then still sees the old state. A value outside -2..3 is stored but leaves the icon
        // unchanged.
        post(new Runnable() {
            @Override
            public void run() {
                currentPkState = state;
                switch (state){
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        iv_pk.setImageResource(R.mipmap.icon_stop_pk);
                        break;
                    case -2:
                        iv_pk.setImageResource(R.mipmap.icon_cancel_pk_matching);
                        break;
                    case -1:
                        iv_pk.setImageResource(R.mipmap.icon_pk);
                        break;
                }
            }
        });
    }

    /**
     * Only -1 (invisible, so the space stays taken) and 1 (visible) are handled; any other mode
     * leaves visibility as it is.
     */
    public void setAnchorMode(int mode){
        switch (mode){
            case -1:
                this.setVisibility(View.INVISIBLE);
                break;
            case 1:
                this.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Forwards the content to the sender box, which formats it with spans.
     */
    public void spanEditText(String content) {
        sender_view.spanText(content);
    }

    /**
     * VISIBLE when a hongbao is present, otherwise GONE so the button takes no space in the bar.
     */
    public void setHongbaoExist(boolean exist) {
        img_hongbao.setVisibility(exist ? VISIBLE : GONE);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Anchors get the menu selector. Viewers get giftBitmapViewer when one is set, otherwise the
     * default gift icon. The share button shows only when getLiveType() returns 0; any other type
     * hides it with GONE.
     */
    public void setBottomButtonIcon() {
        if (isAnchor()) {
            img_gift_or_camera_menu.setImageResource(R.drawable.selector_anchor_menu);
        } else {
            if (giftBitmapViewer != null) {
                img_gift_or_camera_menu.setImageBitmap(giftBitmapViewer);
            } else {
                img_gift_or_camera_menu.setImageResource(R.mipmap.btn_live_gift);
            }
        }
        if (getLiveType() == 0) {
            setShareButtonVisibility(VISIBLE);
        } else {
            setShareButtonVisibility(GONE);
        }
    }

    /**
     * Returns the input-mode flag last set by setInputMode, boxed as a Boolean.
     */
    public Boolean isKeyboardShow(){
        return isKeyboardShow;
    }


    /**
     * Hides the hongbao button, cancels any pending keyboard check so it cannot fire after the
     * reset, and releases the like button and sender box. live_like_btn must already be set.
     */
    @Override
    public void reset() {
        super.reset();
        img_hongbao.setVisibility(GONE);
        YzApplication.commonHandler.removeCallbacks(checkKeyboardRunnable);
        live_like_btn.release();
        sender_view.reset();
    }

    private void setShareButtonVisibility(int visibility) {
        img_share.setVisibility(visibility);
    }



    /**
     * The flag is stored first, so the keyboard check and later calls see the new mode. Both rows
     * are hidden and then exactly one is shown: the sender box while typing, the button row
     * otherwise. For a viewer whose model says the list can scroll, paging is locked while typing
     * and unlocked afterwards. The cast assumes a viewer view is always paired with
     * ViewerModelImpl.
     */
    public void setInputMode(boolean isKeyboardShow) {
        this.isKeyboardShow = isKeyboardShow;
        if(view instanceof ViewerContract$ViewerView) {
            ViewerContract$ViewerView viewerView = (ViewerContract$ViewerView) view;
            if(isKeyboardShow && ((ViewerModelImpl)model).canListScroll()) {
                viewerView.setPagerScrollable(false);
            }
        }
        sender_view.setVisibility(GONE);
        rl_faction_container.setVisibility(GONE);
        if (isKeyboardShow) {
            sender_view.setVisibility(View.VISIBLE);
            LogUtils.i("setKeyboardShow");
            view.onKeyboardChange(true);
        } else {
            LogUtils.i("setKeyboardHide");
            rl_faction_container.setVisibility(View.VISIBLE);
            view.onKeyboardChange(false);
            if(view instanceof ViewerContract$ViewerView) {
                ViewerContract$ViewerView viewerView = (ViewerContract$ViewerView) view;
                // The field was just set from the argument, so on this branch it is already false
                // and only canListScroll decides whether paging is restored.
                if(!this.isKeyboardShow  && ((ViewerModelImpl)model).canListScroll()) {
                    viewerView.setPagerScrollable(true);
                }
            }
        }
    }

    /**
     * Passes the barrage send result and currency to the sender box, which updates its own state.
     */
    public void sendBarrageResult(boolean result,int currency) {
        if (sender_view != null){
            sender_view.sendBarrageResult(result,currency);
        }
    }

    /**
     * Set true only when a KeyboardEvent reports the keyboard showing; showKeyboard clears it, and
     * checkKeyboardRunnable reads it 3 seconds later.
     */
    private boolean mHasShownKeyboard;
    /**
     * Barrage mode handed to the sender box on each showKeyboard; it starts at 4 and is replaced
     * by the type of each SendBagPropEvent.
     */
    private int defaultBarrageStatus = 4;
    /**
     * 显示键盘
     */
    public void showKeyboard() {
        /*判断当前键盘是否已经显示，如果已经显示，则停止显示键盘*/
        if (!isKeyboardShow) {
            // Any older check is removed before a new one is posted, so only one 3-second check is
            // pending at a time. Input mode is entered before the keyboard is requested, so the
            // sender box is visible when the keyboard opens.
            mHasShownKeyboard = false;
            YzApplication.commonHandler.removeCallbacks(checkKeyboardRunnable);
            YzApplication.commonHandler.postDelayed(checkKeyboardRunnable, 3000);
            view.setViewMode(7);
            setInputMode(true);
            KeyboardUtil.showKeyboard(sender_view.edt_content);
            sender_view.setDefaultBarrageStatus(defaultBarrageStatus);
        }
    }


    /**
     * Only asks the system to hide the keyboard; input mode ends when the KeyboardEvent with
     * keyboardShowing false arrives.
     */
    public void hideKeyboard() {
        if (isKeyboardShow == true) {
            KeyboardUtil.hideKeyboard(sender_view.edt_content);
        }
    }

    /**
     * Runs 3000 ms after showKeyboard. If no KeyboardEvent has reported the keyboard as shown and
     * the sender box is still visible, it leaves input mode, so the bar does not stay in typing
     * layout without a keyboard.
     */
    private Runnable checkKeyboardRunnable = new Runnable() {
        @Override
        public void run() {
            if (mHasShownKeyboard == false && sender_view.getVisibility() == View.VISIBLE) {
                setInputMode(false);
            }
        }
    };

    @Subscribe
    public void onEvent(SendBagPropEvent event) {
        // The event type becomes the default barrage status before the keyboard opens. After a 70
        // ms delay the keyboard is shown and the barrage panel opened. If the keyboard is already
        // up, showKeyboard does nothing, but the panel is still opened.
        defaultBarrageStatus = event.type;
        HandlerDelayUtil.setDelayRunnable(YzApplication.commonHandler, () -> {
            showKeyboard();
            sender_view.openBarragePanel();
        }, 70);
    }

    @Subscribe
    public void onEvent(KeyboardEvent event) {
        // A showing event only confirms the keyboard for checkKeyboardRunnable, because
        // showKeyboard already entered input mode. A hiding event clears that flag and switches
        // back to the button row.
        if (event.keyboardShowing) {
            mHasShownKeyboard = true;
        } else {
            mHasShownKeyboard = false;
            setInputMode(event.keyboardShowing);
        }
        LogUtils.i("KeyboardEvent:" + event.keyboardShowing);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // PK presses are handled only when the presenter is an anchor presenter. The action
            // depends on currentPkState as last posted by setPkState.
            case R.id.iv_pk:
                if(present instanceof AnchorContract$AnchorPresent){
                    switch (currentPkState){
                        // State 2: a winner is asked to confirm before stopping. A loser cannot
                        // stop while the remaining time is longer than the extended punish time.
                        // For example, 30 remaining against 20 gives the refusal dialog, while 10
                        // remaining against 20 stops at once.
                        case 2:
                            if(view.getPkView().isMyWin()){
                                CustomDialog showSureStopDialog =
                                        CustomDialogUtils.showTextTwoButtonDialog(getContext(),
                                                ResourceUtils.getString(R.string.sure_stop_punish),
                                                v1 -> view.cancelDialog(
                                                        DialogID.CONFIRM_DIALOG),
                                                v1 -> {
                                                    view.cancelDialog(
                                                            DialogID.CONFIRM_DIALOG);
                                                    ((AnchorContract$AnchorPresent)present).stopPk(false,true,true);
                                                });
                                view.showDialog(showSureStopDialog,
                                        DialogID.CONFIRM_DIALOG);
                            }else {
                                if(!view.getPkView().isMyWin() && view.getPkView().getRemainingTime() > ((AnchorContract$AnchorPresent)present).getExtendPunishTime()){
                                    CustomDialog showLooserStopDialog =
                                            CustomDialogUtils.showTextSingleButtonDialog(
                                                    getContext(), ResourceUtils.getString(R.string.you_are_looser_cannot_stop), Gravity.CENTER,ResourceUtils.getString(R.string.confirm),
                                                    Color.BLACK, v1 -> view
                                                            .cancelDialog(
                                                                    DialogID.CONFIRM_DIALOG));
                                    view.showDialog(showLooserStopDialog,
                                            DialogID.CONFIRM_DIALOG);
                                }else {
                                    ((AnchorContract$AnchorPresent)present).stopPk(false,true,true);
                                }
                            }
                            break;
                        // States 0 and 3 stop the PK at once, with no confirmation.
                        case 0:
                        case 3:
                            ((AnchorContract$AnchorPresent)present).stopPk(false,true,true);
                            break;
                        // No PK (-1) opens the PK dialog; matching (-2) cancels the match instead.
                        case -1:
                            ((AnchorContract$AnchorPresent)present).showPkDialog();
                            break;
                        case -2:
                            ((AnchorContract$AnchorPresent)present).cancelMatching();
                            break;
                        // State 1 asks for confirmation under its own dialog id, then calls stopPk
                        // through the base presenter with false as the second flag, unlike the
                        // other stop paths, which pass true.
                        case 1:
                            CustomDialog showSureForceStopDialog =
                                    CustomDialogUtils.showTextTwoButtonDialog(getContext(),
                                            ResourceUtils.getString(R.string.you_pk_stop_will_lost),
                                            v1 -> view.cancelDialog(
                                                    DialogID.FORCE_STOP_PK),
                                            v1 -> {
                                                view.cancelDialog(
                                                        DialogID.FORCE_STOP_PK);
                                                present.stopPk(false,false,true);
                                            });
                            view.showDialog(showSureForceStopDialog,
                                    DialogID.FORCE_STOP_PK);
                            break;

                    }
                }
                break;
            // Opens the share popup, then records the share statistics event, which is recorded
            // even if no room is joined and the popup does not open.
            case R.id.img_share:
                showSharePopupWindow();
                ExtendUtilKt.onEvent(new TCAgent(),"room_function_share");
                break;
            case R.id.img_chat:
                showKeyboard();
                break;
            // For anchors the button is marked selected until the camera menu is dismissed;
            // viewers get the gift dialog instead.
            case R.id.img_gift_or_camera_menu:
                if (isAnchor()) {
                    img_gift_or_camera_menu.setSelected(true);
                    PopupWindowUtils.showAtLocation(this, cameraPopMenu);
                } else {
                    showGift();
                }
                break;
            case R.id.img_drawprize:
                ExtendUtilKt.onEvent(new TCAgent(),"room_function_luckdraw");
                showDrawPrize();
                break;
            case R.id.img_hongbao:
                // Nothing happens without a view context. Users below level 3 get a dialog whose
                // second button opens the gift dialog.
                if (view.getContext() == null) return;
                if (canSendHongbao()) {
                    present.goToSendHongbao();
                } else {
                    view.showDialog(
                            CustomDialogUtils.showCannotSendHongbaoDialog(view.getContext(),
                                    cl -> view.cancelDialog(DialogID.ROOM_HONGBAO_CANNOT_SEND),
                                    cr -> {
                                        view.cancelDialog(DialogID.ROOM_HONGBAO_CANNOT_SEND);
                                        showGift();
                                    }), DialogID.ROOM_HONGBAO_CANNOT_SEND);
                }
                break;
        }
    }

    /**
     * Reads the user config and opens the turntable page only when webTurnplateUrl is non-empty;
     * an empty URL does nothing, and only a failed fetch shows the network-error toast.
     */
    private void showDrawPrize() {
        UserConfigHelper.getInstance().getUserConfig(new UserConfigHelper.ConfigGetterListener() {
            @Override
            public void onSuccess(RespUserConfig config) {
                if(StringUtils.isNotEmpty(config.webTurnplateUrl)){
                    GoWebHelper.getInstance().getWebFullScreenOrHalt(view,config.webTurnplateUrl,false,true,0,1,getRoomId(),1,0,config.webTurnplateHeightRatio);
                }
            }

            @Override
            public void onFail() {
                YzToastUtils.showNetWorkError();
            }
        });
    }

    /**
     * Lets other components open the gift dialog through the event bus.
     */
    @Subscribe
    public void onEvent(RoomShowGigtEvent showGift) {
        showGift();
    }

    /**
     * Allowed only for a known user at level 3 or above; for example, level 2 returns false and no
     * user returns false.
     */
    private boolean canSendHongbao() {
        RespSyncMe.UserEntity currentUser = AccountInfoUtils.getCurrentUser();
        if (currentUser == null) return false;
        return currentUser.level >= 3;
    }
// ////////////////// Gift Begin  ////////////////////////
    /**
     * 展示礼物
     */
    public void showGift() {
        showGift(false);
    }

    /**
     * The statistics event is recorded on every call, but the dialog opens only for a viewer whose
     * presenter reports a successful join and whose join result has a room. When
     * isForwardFirstAwardGift is true, the dialog focuses the award gift.
     */
    public void showGift(boolean isForwardFirstAwardGift) {
        ExtendUtilKt.onEvent(new TCAgent(),"room_gift");
        if (present.hasSuccessJoinRoom() && getJoinRoomResult() != null && getJoinRoomResult().room != null && !isAnchor()) {
            showSendGiftDialog(getGiftTarget(),isForwardFirstAwardGift);
        }
    }

    /**
     * 获取GiftTarget
     */
    private ChatGiftBaseRechargeDialog.GiftTarget getGiftTarget() {
        return new ChatGiftBaseRechargeDialog.GiftTarget(getRoomId(), null, getJoinRoomResult().room.nickname, 1);
    }

    /**
     * 显示送礼对话框
     *
     * @param target 送礼对象
     */
    public void showSendGiftDialog(final ChatGiftBaseRechargeDialog.GiftTarget target,boolean isForwardFirstAwardGift) {
        // Builds the dialog helper, which is created only once, before the asynchronous fetch,
        // because the callback uses it at once. An empty or missing gift list ends in the
        // network-error toast and no dialog.
        initDialogUtils();
        ResourceListUpdateHelper.getInstance().getReourceList(new ResourceListUpdateHelper.ResourceListCallBack<RespGiftList>() {
            @Override
            public void onDataInstance(RespGiftList respGiftList) {
                if (respGiftList != null && !CollectionsUtils.isEmpty(respGiftList.data)) {
                    // Guardian level defaults to 0 when the join response or its user info is
                    // missing.
                    int guardianLevel = 0;
                    if(respJoinRoom != null && respJoinRoom.userinfo != null) {
                        guardianLevel = respJoinRoom.userinfo.getGuardian();
                    }
                    ChatGiftBaseRechargeDialog mGiftDialog = mGiftDialogUtils.showGiftDialog(target, respGiftList, 1, guardianLevel);
                    mGiftDialogUtils.setOnDialogChange((show, overall, selected, overallCount, selectedCount) -> {

                    });
                    // Opening the dialog switches the view to mode 4; the dismiss listener below
                    // switches it to mode 5.
                    view.autoShowFirstRechargeDialogIfNeed();
                    view.onSendGiftDialogChange(mGiftDialogUtils.getDialog(), true);
                    view.setViewMode(4);
                    // Focus goes to the award gift only when asked and the resource list is
                    // non-empty; otherwise it goes to the first position.
                    if(isForwardFirstAwardGift && CollectionsUtils.isNotEmpty(respGiftList.getResourceList()))
                        mGiftDialog.setRealFocusPosition(respGiftList.getAwardGiftPosition());
                    else mGiftDialog.setRealFocusPosition(0);
                    mGiftDialogUtils.setOnDismissListener(dialog -> {
                        view.onSendGiftDialogChange(mGiftDialogUtils.getDialog(), false);
                        view.setViewMode(5);
                        // After the dialog closes, the selected gift can become a quick-send
                        // button on the like button.
                        ResourceGiftBean selectedGift = mGiftDialogUtils.getCurrentSelectGift();
                        // The gift must have proptype 1 or lower, level 5 or 6 and currency 3, and
                        // must not come from tab 3 or tab -1; tab 2 qualifies only for a user
                        // whose guardian value is 1. For example, a tab-2 gift with guardian 0
                        // shows no button.
                        if(dialog instanceof ChatGiftBaseRechargeDialog && selectedGift != null && selectedGift.proptype <= 1&& selectedGift.getLevel()>=5
                                && selectedGift.getLevel()<=6
                                && selectedGift.getCurrency()==3
                                && ((ChatGiftBaseRechargeDialog) dialog).getTabTid() != 3
                                && ((ChatGiftBaseRechargeDialog) dialog).getTabTid() != -1
                                && !(((ChatGiftBaseRechargeDialog) dialog).getTabTid() == 2 && (respJoinRoom == null || respJoinRoom.userinfo == null || respJoinRoom.userinfo.getGuardian() != 1))){
                            live_like_btn.showGiftButton(selectedGift,mGiftDialog.getContinueNums());
                        }
                    });
                } else YzToastUtils.showNetWorkError();
            }

            @Override
            public void onDataError() {
                YzToastUtils.showNetWorkError();
            }
        }, false, 1,RespGiftList.class);
    }
// ////////////////// Gift End  ////////////////////////

    private void initDialogUtils() {
        if (mGiftDialogUtils == null) {
            mGiftDialogUtils = new ChatGiftRechargeDialogUtils(view);
            mGiftDialogUtils.setOnSendGiftSuccessListener(new ChatGiftRechargeDialogUtils.OnSendGiftSuccessListener() {
                @Override
                public void onSendGift(ChatGiftBaseRechargeDialog dialog, long gid, ResourceGiftBean resourceGiftBean, int num, Integer chatGiftConfig_validTime, RespSendGift respSendGift, String type, boolean is525to521) {
                    // Gifts with no cooldown bring up the continuous-send button. For is525to521
                    // sends, the like button goes to state 2 when a bag gift (tab -1) has no count
                    // left, otherwise to state 3, and a bag gift's count is refreshed.
                    if(resourceGiftBean.cdtime == 0) showContineSendButtonIfNeed(dialog);
                    if(resourceGiftBean!=null && is525to521){
                        if(resourceGiftBean.tab == -1 && resourceGiftBean.num == 0){
                            live_like_btn.setState(2,true);
                        } else {
                            live_like_btn.setState(3,true);
                        }
                        if(resourceGiftBean.tab == -1){
                            live_like_btn.updateBagGiftNum(chatGiftConfig_validTime);
                        }
                    }
                    // A bag gift matching the like button's last bag gift by gid also gets its
                    // count refreshed, whatever is525to521 is.
                    if(resourceGiftBean != null && resourceGiftBean.tab == -1 && (live_like_btn != null ? live_like_btn.getLastBagGift() : null) != null && live_like_btn.getLastBagGift().gid == resourceGiftBean.gid ){
                        live_like_btn.updateBagGiftNum(chatGiftConfig_validTime);
                    }
                }

                @Override
                public void onSendBagGiftEmpty() {
                    ResourceListUpdateHelper.getInstance().getReourceList(new ResourceListUpdateHelper.ResourceListCallBack<RespGiftList>() {
                        @Override
                        public void onDataInstance(RespGiftList giftBeanList) {
                            lastTabLastList = giftBeanList.getResourceList();
                            boolean fill = false;
                            if(lastTabLastList!= null){
                                for(ResourceGiftBean bean : lastTabLastList){
                                    if(bean.proptype==1 && live_like_btn!=null){
                                        fill = true;
                                        live_like_btn.showGiftButton(bean,bean.num);
                                        break;
                                    }

                                }
                            }
                            if(!fill){
                                live_like_btn.setState(2,true);
                                live_like_btn.setLastBagGift(null);
                            }
                        }

                        @Override public void onDataError() { }
                    },true,6,RespGiftList.class);
                }
            });
            mGiftDialogUtils.setOnSendGiftFailListener(status -> {

            });
        }

    }

    /**
     * Shows the continuous-send button only on a non-null dialog whose
     * autoDismissContinueSendButton flag is set.
     */
    protected void showContineSendButtonIfNeed(ChatGiftBaseRechargeDialog mGiftDialog) {
        if(mGiftDialog != null && mGiftDialog.autoDismissContinueSendButton) {
            mGiftDialog.showContinousSendButton();
        }
    }

    /**
     * Only false has an effect, and only after the helper exists; true never reopens the dialog.
     */
    public void manualSetGiftDialogState(boolean state) {
        if(mGiftDialogUtils != null && !state) mGiftDialogUtils.dismiss();
    }

    /**
     * Needs a joined room. A new popup is built on each call, while the adapter with its two share
     * targets is built once and reused. Picking a target shows a loading dialog, closes the popup
     * and fetches the user config to build the share page.
     */
    private void showSharePopupWindow() {
        if(respJoinRoom== null) return;
        sharePopupWindow = new ListPopupWindow(getContext(), 0);
        if (roomShareAdapter == null) {
            List<ShareBean> mList = new ArrayList<>();
            mList.add(new ShareBean(view.getResString(R.string.string_wechat), R.drawable.icon_live_share_wechat, SHARE_TO_WX));
            mList.add(new ShareBean(view.getResString(R.string.string_pyq), R.drawable.icon_live_share_wechat_moments
                    , SHARE_TO_PYQ));
            roomShareAdapter = new RoomShareAdapter(getContext(), mList);
        }
        sharePopupWindow.setAdapter(roomShareAdapter);
        sharePopupWindow.setBackgroundResource(R.drawable.shape_share_dialog_white_bg);
        sharePopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                shareLoadingDialog = CustomDialogUtils.showCommonLoadingDialog((FragmentActivity) getContext());
                shareLoadingDialog.show();
                sharePopupWindow.dismiss();
                UserConfigHelper.getInstance().getUserConfig(new UserConfigHelper.ConfigGetterListener() {
                    @Override
                    public void onSuccess(RespUserConfig respUserConfig) {
                        shareLoadingDialog.dismiss();
                        ShareContentWebpage webpage = null;
                        // The loop does not break, so the last liveshare entry matching the role
                        // wins: stype 1 for anchors, stype 2 for viewers. If none matches, the
                        // network-error toast is shown.
                        for (RespUserConfig.LiveshareEntity shareConfig : respUserConfig.liveshare) {
                            if (isAnchor()) {
                                if (shareConfig.stype == 1) {
                                    webpage = ShareContentHelper.getAnchorShareContent(shareConfig);
                                }
                            } else {
                                if (shareConfig.stype == 2) {
                                    webpage = ShareContentHelper.getViewerShareContent(shareConfig, UiTool.getMiddleSizePic(respJoinRoom.room.face), getRoomId() + "", respJoinRoom.room.nickname);
                                }
                            }
                        }
                        if (webpage != null) {
                            if(SHARE_TO_WX == roomShareAdapter.getItem(position).shareType){
                                ExtendUtilKt.onEvent(new TCAgent(),"room_function_share_wechat");
                            } else {
                                ExtendUtilKt.onEvent(new TCAgent(),"room_function_share_moments");
                            }
                            // The adapter item at the clicked position supplies the share type,
                            // and the room owner id is passed as a string.
                            YzShareManager.getInstance().share(webpage, roomShareAdapter.getItem(position).shareType,respJoinRoom.room.owner + "",2);
                        } else {
                            YzToastUtils.showNetWorkError();
                        }
                    }

                    @Override
                    public void onFail() {
                        shareLoadingDialog.dismiss();
                        YzToastUtils.showNetWorkError();
                    }
                });

            }
        });

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtil.dip2px(YzApplication.context, 12);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        LinearLayout ll_title = new LinearLayout(getContext());
        ll_title.setOrientation(LinearLayout.HORIZONTAL);
        ll_title.setGravity(Gravity.CENTER);
        ll_title.setLayoutParams(layoutParams);
        ImageView view_left = new ImageView(getContext());
        LinearLayout.LayoutParams view_left_params = new LinearLayout.LayoutParams(250, 1);
        view_left_params.gravity = Gravity.CENTER_VERTICAL;
        view_left_params.rightMargin = DensityUtil.dip2px(YzApplication.context, 10);
        view_left.setBackgroundResource(R.color.white);
        view_left.setLayoutParams(view_left_params);
        TextView share_title = new TextView(getContext());
        share_title.setText(R.string.share_anchor_title);
        share_title.setTextColor(ResourceUtils.getColor(R.color.white));
        share_title.setTextSize(15);
        LinearLayout.LayoutParams share_title_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        share_title_params.gravity = Gravity.CENTER_VERTICAL;
        share_title.setLayoutParams(share_title_params);
        ImageView view_right = new ImageView(getContext());
        LinearLayout.LayoutParams view_right_params = new LinearLayout.LayoutParams(250, 1);
        view_right_params.gravity = Gravity.CENTER_VERTICAL;
        view_right_params.leftMargin = DensityUtil.dip2px(YzApplication.context, 10);
        view_right.setBackgroundResource(R.color.white);
        view_right.setLayoutParams(view_right_params);
        ll_title.addView(view_left);
        ll_title.addView(share_title);
        ll_title.addView(view_right);
        // Adds the spread footer before the popup is shown; it needs sharePopupWindow, which
        // already exists at this point.
        showShareSpreadNum();
        // The bar hides while the popup is open and the dismiss listener shows it again, so
        // whatever closes the popup restores the bar.
        sharePopupWindow.setOnDismissListener(() -> setVisibility(VISIBLE));
        sharePopupWindow.addHeadView(ll_title);
        setVisibility(INVISIBLE);
        sharePopupWindow.setPadding(DensityUtil.dip2px(getContext(),70),0,DensityUtil.dip2px(getContext(),70),0);
        sharePopupWindow.show();
        listenShareAndStat();
    }

    /**
     * The like button is hidden for anchors and for private lives, and it gets a reference back to
     * this bar.
     */
    public void setLiveLikeBtn(LiveLikeButton live_like_btn) {
        this.live_like_btn = live_like_btn;
        live_like_btn.setVisibility(isAnchor() ? View.GONE : View.VISIBLE);
        live_like_btn.setLiveContentBottomView(this);
        if(this.present.isPrivateLive()){
            live_like_btn.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the share manager's third-party listener on each call. After a successful share in
     * a joined room, the share is reported through the model, and the request is added to the
     * presenter's room subscriptions. A response without data shows its detail message.
     */
    public void listenShareAndStat() {
        YzShareManager.getInstance().setThirdShareListener(new YzShareManager.IThirdSharePlatformListener() {
            @Override
            public void success(int shareType) {
                if(respJoinRoom==null) return;
                present.addSubscriptionInRoom(model.requestStatRoomShareData(getRoomId()).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if(!data.httpRequestHasData()){
                            data.toastDetail();
                        }
                    }
                    @Override public void onFailed(Throwable e) {
                        super.onFailed(e);
                        YzToastUtils.showNetWorkError();
                    }
                }));
            }
            @Override public void fail(String message) { }
        });
    }

    /**
     * Builds the footer that shows share spread counts. It starts with a loading indicator, which
     * onComplete always hides; a failed request shows an error tip inside the footer. Tapping the
     * footer closes the popup and opens the spread dialog in the fragment's child fragment
     * manager.
     */
    public void showShareSpreadNum() {
        if(respJoinRoom== null) return;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        final LiveShareBottomView liveShareBottomView = new LiveShareBottomView(getContext());
        liveShareBottomView.setLayoutParams(layoutParams);
        liveShareBottomView.showLoadingProgress(true);
        liveShareBottomView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopupWindow.dismiss();
                shareSpreadDialog = ShareSpreadDialogFragment.newInstance(getRoomId() + "", view.getBaseViewImplByFragment());
                shareSpreadDialog.show(((Fragment)view.getBaseViewImplByFragment()).getChildFragmentManager(), "ShareSpreadDialogFragment");
            }
        });
        HttpUtils.getShareSpreadNum(getRoomId()).subscribeUiHttpRequest(new RxCallbackSubscriber<ShareSpreadDialogBean>() {
            @Override
            public void onSuccess(ShareSpreadDialogBean data) {
                if (data.httpRequestHasData()) {
                    if (liveShareBottomView != null)
                        liveShareBottomView.setData(data);
                } else {
                    data.toastDetail();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                super.onFailed(code, message);
                liveShareBottomView.showNetworkErrorTip();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                liveShareBottomView.showLoadingProgress(false);
            }
        });
        sharePopupWindow.addFootView(liveShareBottomView);
    }
// ////////////  Bottom Buttons onClick Begin  ////////////////

    @Override
    public void send(String content, int currency) {
        ExtendUtilKt.onEvent(new TCAgent(),"room_comment_send");
        present.sendText(content,currency);
    }

    @Override
    public void sendBarrage(String content, int currency) {
        present.sendBarrage(content,currency);
    }

    /**
     * The sender box asks here before sending a barrage; the presenter decides for the given
     * currency.
     */
    @Override
    public boolean canSendBarrage(int currency) {
        return present.canSendDanmu(currency);
    }

    /**
     * Clears only while a gift animation is playing; otherwise the press does nothing.
     */
    @Override
    public void clickClearGift() {
        if (view.isGiftAnimationPlaying()) {
            view.clearBigGiftAnimation();
        }
    }

    /**
     * The presenter returns false when the flashlight cannot be switched, and the user is then
     * asked to switch camera.
     */
    @Override
    public void clickFlashLight(boolean turnOn) {
        boolean result = present.setFlashLight(turnOn);
        if (!result) {
            ToastUtils.show(R.string.plz_switch_camera);
        }
    }

    @Override
    public void clickSwitchCamera() {
        present.switchCamera();
    }

    /**
     * The settings popup is loaded with the current filter config before it is shown above the
     * button row, and the camera menu is closed, which clears the menu button's selected state.
     */
    @Override
    public void clickBeautyFilter(boolean currentSate) {
        beautyFilterSettingsPopupView.initPresetFilterSettings(FilterManager.getInstance().getCurrentFilterConfig());
        PopupWindowUtils.showAtLocation(findViewById(R.id.rl_faction_container), beautyFilterSettingsPopupWindow);
        cameraPopMenu.dismiss();
    }

    @Override
    public boolean isFlashLightOn() {
        return present.isFlashLightOn();
    }

    @Override
    public boolean isBeautyFilterOn() {
        return present.isBeautyFilterOn();
    }

    // ////////////  Bottom Buttons onClick End  ////////////////

    @Override
    public void joinRoomSuccess(RespJoinRoom respJoinRoom) {
        // The like button starts in state 1 when praiseSec is 0 or less, otherwise in state 2 with
        // that many seconds; for example, praiseSec 5 gives state 2 with 5. Viewers also check
        // their bag unless the stored flag equals 1.
        super.joinRoomSuccess(respJoinRoom);
        LogUtils.debug("devuser, praise -> STATE_LIKE_DISABLE");
        live_like_btn.setState(respJoinRoom.room.praiseSec <= 0 ? 1
                : 2, true, respJoinRoom.room.praiseSec);
        if (!isAnchor() && SharedPrefUtils.readInt("chaeckFlag")!=1) {
            checkBagGift();
        }
    }

    /**
     * A gift posted on the event bus becomes the like button's quick-send gift, using the gift's
     * own count.
     */
    @Subscribe
    public void onEvent(ResourceGiftBean resourceGiftBean){
        if(live_like_btn != null) {
            live_like_btn.showGiftButton(resourceGiftBean,resourceGiftBean.num);
        }
    }


    /**
     * Fetches the type-6 list and shows its first proptype-1 entry on the like button. Unlike
     * onSendBagGiftEmpty, finding none clears the last bag gift but leaves the button state alone.
     * A fetch error does nothing.
     */
    private void checkBagGift() {
        ResourceListUpdateHelper.getInstance().getReourceList(new ResourceListUpdateHelper.ResourceListCallBack<RespGiftList>() {
            @Override
            public void onDataInstance(RespGiftList giftBeanList) {
                boolean isHaveBagGift = false;
                lastTabLastList = giftBeanList.getResourceList();
                if(lastTabLastList!= null){
                    for(ResourceGiftBean bean : lastTabLastList){
                        if(bean.proptype==1){
                                isHaveBagGift = true;
                                if(live_like_btn!=null){
                                    live_like_btn.showGiftButton(bean,bean.num);
                                }
                            break;
                        }
                    }
                }
                if(!isHaveBagGift){
                    if(live_like_btn!=null){
                        live_like_btn.setLastBagGift(null);
                    }
                }
            }

            @Override public void onDataError() { }
        },true,6,RespGiftList.class);
    }

    /**
     * Lets other components ask for a bag recheck through the event bus.
     */
    @Subscribe
    public void onEvent(RoomCheckBagEvent event) {
        checkBagGift();
    }

    /**
     * Returns null when the room has not been joined.
     */
    public EnterRoomResult getEnterRoomResult() {
        return respJoinRoom == null ? null : respJoinRoom.room;
    }

    public boolean isEnterRoomResultNull() {
        return respJoinRoom == null || respJoinRoom.room == null;
    }

    /**
     * Does nothing without a joined room. Bag gifts (tab -1) go through sendBagGift, gift type 5
     * through sendSecretGift, and all others through sendGift, which gets the list's md5 and the
     * room id. Keyboard sends first install a fail listener: status -501 puts the like button in
     * state 3 and -517 shows a toast.
     */
    public void sendGift(ResourceGiftBean dataEntity, int count, boolean isFromKeyboard) {
        if(respJoinRoom== null || respJoinRoom.room == null) return;
        ResourceListUpdateHelper.getInstance().getReourceList(new ResourceListUpdateHelper.ResourceListCallBack<RespGiftList>() {
            @Override
            public void onDataInstance(RespGiftList respGiftList) {
                initDialogUtils();
                if(mGiftDialogUtils!=null){
                    if(isFromKeyboard){
                        mGiftDialogUtils.setOnSendGiftFailListener(status -> {
                            if(-501 == status){
                                live_like_btn.setState(3, false);
                            } else if(-517 == status){
                                ToastUtils.show("非团员不能送真爱礼物");
                            }
                        });
                    }
                    if (dataEntity.tab == -1) {
                        mGiftDialogUtils.sendBagGift(getGiftTarget().getUid(), dataEntity.gid, count, dataEntity, isFromKeyboard);
                    } else if (dataEntity.gifttype == 5) {
                        mGiftDialogUtils.sendSecretGift(dataEntity, 1, count, respGiftList.getMd5(), getGiftTarget(), isFromKeyboard);
                    } else {
                        mGiftDialogUtils.sendGift(dataEntity, 1, count, respGiftList.getMd5(), getGiftTarget(), isFromKeyboard,getRoomId(),"");
                    }
                }
            }

            @Override public void onDataError() { }
        },false,1,RespGiftList.class);
    }

    /**
     * Acts only once a spread dialog has been created; false also closes the share popup.
     */
    public void setShareSpreadDialogState(boolean state) {
        if(shareSpreadDialog != null) {
            shareSpreadDialog.manualSetDiaLogState(state);
            if(!state) {
                sharePopupWindow.dismiss();
            }
        }
    }

    public void setDrawPrizeDialogState(boolean state) {
    }

    public void dismissDrawPrizeDialog() {
    }

    /**
     * Each check lets this be called whether or not the share flow was ever opened.
     */
    public void dismissShareSpreadDialogIfExist() {
        if (shareSpreadDialog != null) {
            shareSpreadDialog.dismiss();
        }
        if(sharePopupWindow != null) {
            sharePopupWindow.dismiss();
        }

    }

    /**
     * A touch that starts on the bar stops the parent from intercepting, so a scrolling container
     * does not take the gesture; up or cancel gives interception back.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onJoinRoom(int liveId) {
        // The PK state is set to -1 before registering, so the PK button starts as the plain icon.
        // The bar receives event-bus events only between join and exit.
        setPkState(-1);
        EventBus.get().register(this);
    }

    @Override
    public void onExitRoom() {
        // Unregisters first so no events arrive during teardown, cancels any pending keyboard
        // check, releases the like button and leaves input mode, which restores the button row
        // and, for viewers, paging.
        EventBus.get().unregister(this);
        YzApplication.commonHandler.removeCallbacks(checkKeyboardRunnable);
        live_like_btn.release();
        setInputMode(false);
    }
}
