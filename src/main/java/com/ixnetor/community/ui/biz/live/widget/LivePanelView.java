/*
 * Builds the live room's overlay panel: a ViewPager holding the content page, plus a leading clear
 * page for viewers, and also gift popups, award and animation views, and a room-id stamp. A gift
 * push enters through someOneSendGift, which asks ResourceListUpdateHelper for the gift list.
 * ResourceUpdateCallback refetches the list once if the md5 does not match, finds the gift by id
 * and hands it to showGiftBar. showGiftBar may play the sender's own award animation, then passes
 * a UserGiftBean to giftAnimationHelper2, which is created only after the pager's first predraw,
 * so every use checks it for null. The panel listens on the event bus from initView until detach,
 * WebViewShowGift events play effects on the webp view, and reset and onExitRoom clear running
 * animations.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.animation.Animator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.hotdata.ResourceGiftBean;
import com.ixnetor.community.entity.im.room.PushSendGift;
import com.ixnetor.community.entity.net.RespGiftList;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.entity.webview.WebViewShowGift;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.AwardAnimationController;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.ResourceListUpdateHelper;
import com.ixnetor.community.ui.biz.live.widget.boomPrize.BoomPrizeView;
import com.ixnetor.community.ui.biz.live.widget.gift.GiftFrescoAnimationView;
import com.ixnetor.community.ui.biz.live.widget.gift.giftpopup.GiftPopupView;
import com.ixnetor.community.ui.biz.live.widget.gift.giftpopup.UserGiftBean;
import com.ixnetor.community.ui.biz.live.widget.gift.helper.GiftAnimationHelper2;
import com.ixnetor.community.ui.biz.live.widget.pk.PkNoScreenAnimGiftUtil;
import com.ixnetor.community.ui.widget.BaseViewPagerAdapter;
import com.ixnetor.community.ui.widget.MotoringFrescoAnimationView;
import com.ixnetor.community.ui.widget.ShowPersonalGifView;
import com.ixnetor.community.ui.widget.WebpAnimationView;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.ViewUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Calendar;

/**
 * Also handles clicks on the close button and acts as the callback of the LivePanelContentView it
 * creates.
 */
public class LivePanelView extends BaseCustomView implements View.OnClickListener, LivePanelContentView.LivePanelViewCallBack {

    public ImageView iv_close;
    private BoomPrizeView boomPrizeView;
    private FrameLayout user_bar_layout;
    private ShowPersonalGifView personal_gift_little;
    private ShowPersonalGifView personal_gift_big;
    private GiftPopupView gift_popup_view1;
    private LiveViewPager view_pager;
    private GiftPopupView gift_popup_view2;
    private GiftPopupView gift_popup_view3;
    private LottieAnimationView lottie_view;
    private GiftFrescoAnimationView giftFrescoAnimationView;
    private MotoringFrescoAnimationView motoringFrescoAnimationView;
    private GiftAnimationHelper2 giftAnimationHelper2;//礼物动画辅助类
    private TextView tv_live_stamp;//水印id
    private LivePanelContentView livePanelContentView;
    private RichPrivilegesJoinRoomTipsView tv_big_motoring_tips;//贵族进场提示三个
    /**
     * Created on the first award for the current user and reused for later ones.
     */
    private AwardAnimationController animationController;
    /**
     * The award animator started last, kept so that a newer award can cancel it before starting
     * its own.
     */
    private Animator lastAwardAnimator;

    public MotoringFrescoAnimationView getMotoringFrescoView() {
        return motoringFrescoAnimationView;
    }

    public LivePanelView(@NonNull Context context) {
        super(context);
    }

    public LivePanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inflation must come before any lookup below. The bus registration made here is undone in
     * onDetachedFromWindow.
     */
    protected void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_live_panel, this);
        iv_close = (ImageView) findViewById(com.ixnetor.community.R.id.iv_close);
        iv_close.setOnClickListener(this);
        EventBus.get().register(this);
        //非主播隐藏关闭按钮
        if (!isAnchor()) {
            iv_close.setVisibility(View.GONE);
        }
        initViewPager();
        // Used by onEvent to play the webp effects and by reset to cancel their pending runnables.
        mPkNoScreenAnimGiftUtil = new PkNoScreenAnimGiftUtil();
    }

    public RichPrivilegesJoinRoomTipsView getBigMotoringTipsView() {
        return tv_big_motoring_tips;
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.get().unregister(this);
        super.onDetachedFromWindow();
    }

    private void initViewPager() {
        gift_popup_view1 = (GiftPopupView) findChildViewById(R.id.gift_popup_view1);
        gift_popup_view2 = (GiftPopupView) findChildViewById(R.id.gift_popup_view2);
        gift_popup_view3 = (GiftPopupView) findChildViewById(R.id.gift_popup_view3);
        tv_big_motoring_tips = (RichPrivilegesJoinRoomTipsView) findChildViewById(R.id.tv_big_motoring_tips);
        boomPrizeView = (BoomPrizeView) findViewById(R.id.award_myself);
        personal_gift_little = (ShowPersonalGifView) findViewById(R.id.personal_gift_little);
        personal_gift_big = (ShowPersonalGifView) findViewById(R.id.personal_gift_big);
        user_bar_layout = (FrameLayout) findViewById(R.id.user_bar_layout);
        view_pager = (LiveViewPager) findViewById(R.id.view_pager);
        lottie_view = (LottieAnimationView) findViewById(R.id.lottie_view);
        findChildViewById(R.id.live_wait_view);
        motoringFrescoAnimationView = (MotoringFrescoAnimationView) findViewById(R.id.motoring_view);
        giftFrescoAnimationView = (GiftFrescoAnimationView) findViewById(R.id.fresco_view);
        //使能硬件加速
        lottie_view.useExperimentalHardwareAcceleration();
        // Lets Lottie render merge-path shapes, which it otherwise skips, on KitKat and later.
        lottie_view.enableMergePathsForKitKatAndAbove(true);
        view_pager.setAnchor(isAnchor());
        livePanelContentView = new LivePanelContentView(getContext());
        // The content page shares this panel's view, present and model, and reports back to this
        // panel through setCallBack.
        livePanelContentView.ready(view, present, model);
        livePanelContentView.setCallBack(this);
        BaseViewPagerAdapter baseViewPagerAdapter = new BaseViewPagerAdapter();
        // Viewers get a LivePanelClearView at index 0 and the content at index 1. Anchors get only
        // the content, at index 0. setViewPagerIndex relies on this order.
        if (!present.isAnchor()) {
            LivePanelClearView clearView = new LivePanelClearView(getContext());
            baseViewPagerAdapter.setViews(clearView);
        }
        baseViewPagerAdapter.setViews(livePanelContentView);
        webp = (WebpAnimationView) findChildViewById(com.ixnetor.community.R.id.webp);
        view_pager.setAdapter(baseViewPagerAdapter);
        setViewPagerIndex();
        // Deferred until view_pager is about to draw. Until then giftAnimationHelper2 is null, so
        // gifts that arrive earlier are not shown and isGiftAnimationPlaying reports false.
        ViewUtils.whenViewPredrawCallBack(view_pager, new ViewUtils.PreDrawCallBack() {
            @Override
            public void call() {
                giftAnimationHelper2 = new GiftAnimationHelper2(view.getLiveRootView(), new GiftPopupView[]{gift_popup_view1, gift_popup_view2, gift_popup_view3},
                        lottie_view, giftFrescoAnimationView, personal_gift_little, personal_gift_big, present, user_bar_layout);
            }
        });
        tv_live_stamp = (TextView) findChildViewById(R.id.tv_live_stamp);
    }


    /**
     * Opens viewers on index 1, the content page, instead of the clear page. Anchors stay on index
     * 0, their only page.
     */
    private void setViewPagerIndex() {
        if (!isAnchor()) {
            view_pager.setCurrentItem(1);
        }
    }

    @Override
    public void onExitRoom() {
        super.onExitRoom();
        if (giftAnimationHelper2 != null) {
            giftAnimationHelper2.clear();
        }
    }

    /**
     * Also false when the helper has not been created yet.
     */
    public boolean isGiftAnimationPlaying() {
        if (giftAnimationHelper2 != null) {
            return giftAnimationHelper2.isEffectiveAnimPlaying();
        }
        return false;
    }

    public void clearBigGiftAnimation() {
        if (giftAnimationHelper2 != null) {
            giftAnimationHelper2.clear();
        }
    }

    @Override
    protected View findChildViewById(int viewId) {
        return super.findChildViewById(viewId);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.ixnetor.community.R.id.iv_close) {
            view.close();
        }
    }

    /**
     * 当有人在房间赠送礼物
     *
     * @param pushSendGift {@link PushSendGift}
     */
    public void someOneSendGift(final PushSendGift pushSendGift) {
        // While the room gift list is being updated, the push is dropped rather than queued, so
        // its animation never plays.
        if (ResourceListUpdateHelper.getInstance().isUpdatingRoomGiftData()) {
            LogUtils.i("\u5f53\u524d\u793c\u5355\u64ad\u793c\u7269\u5217\u8868\u6b63\u5728\u66f4\u65b0\uff0c\u5ffd\u7565\u793c\u7269\u6548\u679c");
            return;
        }
        // The list arrives in the callback. This first request passes false, and the retry in
        // ResourceUpdateCallback passes true.
        ResourceListUpdateHelper.getInstance().getReourceList(new ResourceUpdateCallback(pushSendGift), false, 1, RespGiftList.class);

    }

    /**
     * One instance per push. reloaded limits refetching to one round: if the md5 still differs
     * after the retry, the gift is looked up in the list that came back.
     */
    public class ResourceUpdateCallback implements ResourceListUpdateHelper.ResourceListCallBack<RespGiftList> {

        private PushSendGift pushSendGift;
        private boolean reloaded;

        public ResourceUpdateCallback(PushSendGift pushSendGift) {
            this.pushSendGift = pushSendGift;
        }

        @Override
        public void onDataInstance(RespGiftList respGiftList) {
            // A push whose giftmd5v2 differs from the cached list's md5 means the list is stale,
            // so it is requested again, once, with this same callback. An empty giftmd5v2 skips
            // the check.
            if (!reloaded && !TextUtils.isEmpty(pushSendGift.giftmd5v2)
                    && !pushSendGift.giftmd5v2.equals(respGiftList.getMd5())) {
                reloaded = true;
                ResourceListUpdateHelper.getInstance().getReourceList(this, true, 1, RespGiftList.class);
            } else {
                ResourceGiftBean resourceBeanByKey =
                        respGiftList.findResourceBeanByKey(pushSendGift.gid + "");
                if (resourceBeanByKey != null) {
                    showGiftBar(pushSendGift, resourceBeanByKey);
                }
            }
        }

        @Override
        public void onDataError() {

        }


    }

    /**
     * @param pushSendGift {@link PushSendGift}
     */
    private void showGiftBar(PushSendGift pushSendGift, ResourceGiftBean resourceBeanByKey) {
        // Local copy of the award. It is set to 0 when the award animation plays here, so the gift
        // bar is then built without it.
        int award = pushSendGift.award;
        // Any canvasdata already on the bean is cleared first, so the bean carries only this
        // push's value, or nothing if the push has none.
        if (!TextUtils.isEmpty(resourceBeanByKey.getCanvasdata())) {
            resourceBeanByKey.setCanvasdata("");
        }
        if (!TextUtils.isEmpty(pushSendGift.canvasdata)) {
            // The push carries canvasdata URL-encoded and it is decoded as UTF-8. If that encoding
            // were unsupported, the bean would keep the empty value.
            try {
                resourceBeanByKey.setCanvasdata(URLDecoder.decode(pushSendGift.canvasdata, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        //构建数据
        boolean isMyself = AccountInfoUtils.isMe(pushSendGift.fromuser.uid);
        //是自己的话，并且有中奖，播放中奖动画
        if (isMyself && pushSendGift.award > 0) {
            if (animationController == null) {
                animationController = new AwardAnimationController();
            }
            //中奖动画未完成的话，取消
            if (lastAwardAnimator != null) {
                // Listeners are removed before cancel, so the cancelled animator's cancel and end
                // callbacks do not fire.
                lastAwardAnimator.removeAllListeners();
                lastAwardAnimator.cancel();
            }
            // An award of 100 or more selects type 0, and an award from 1 to 99 selects type 2.
            // For example, 150 gives 0 and 20 gives 2.
            if (pushSendGift.award >= 100) {
                boomPrizeView.setAwardType(0);
            } else {
                boomPrizeView.setAwardType(2);
            }

            // The controller gets boomPrizeView and the award amount, and the animator it returns
            // is started at once.
            lastAwardAnimator = animationController.getBigAwardAnimation(boomPrizeView, pushSendGift.award);
            lastAwardAnimator.start();
            award = 0;
        }
        // The sender's face goes through UiTool.getSrcPic. An isnew of 1 marks the sender as new,
        // and any other value marks them as not new.
        UserGiftBean userGiftBean = new UserGiftBean.GiftBeanBuilder()
                .fromUid(pushSendGift.fromuser.uid)
                .giftBean(resourceBeanByKey)
                .toUid(pushSendGift.touser.uid)
                .fromNickname(pushSendGift.fromuser.nickname)
                .isNewer(pushSendGift.fromuser.isnew == 1)
                .toNickname(pushSendGift.touser.nickname)
                .vipLevel(pushSendGift.fromuser.level)
                .face(UiTool.getSrcPic(pushSendGift.fromuser.face))
                .sendType(pushSendGift.sendtype)
                .award(award)
                .giftNum(pushSendGift.num)
                .build();
        if (giftAnimationHelper2 != null) {
            giftAnimationHelper2.show(userGiftBean);
        }
    }

    @Override
    public void joinRoomSuccess(RespJoinRoom respJoinRoom) {
        super.joinRoomSuccess(respJoinRoom);
        // The stamp shows the room-id string resource followed by getRoomId().
        tv_live_stamp.setText(getTimeStampEntireString(respJoinRoom));
    }

    private String getTimeStampEntireString(RespJoinRoom respJoinRoom) {
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH) + 1;
        String mon = month < 10 ? "0" + month : month + "";
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String d = day < 10 ? "0" + day : day + "";
        return getContext().getString(R.string.miren_id_str) + getRoomId();
    }


    @Override
    public void setCloseViewVisibility(int visibilityGone) {
        iv_close.setVisibility(visibilityGone);
    }

    public void setTimeStampLogoVisibility(int visibility) {
        tv_live_stamp.setVisibility(visibility);
    }

    private PkNoScreenAnimGiftUtil mPkNoScreenAnimGiftUtil;
    private WebpAnimationView webp;

    /**
     * Puts the panel back into an empty state. It hides the stamp and all three popups, cancels
     * the motoring effect through present, clears gift animations, stops the webp effect with its
     * pending runnables, and dismisses the centered web dialog if one is open.
     */
    @Override
    public void reset() {
        super.reset();
        tv_live_stamp.setVisibility(INVISIBLE);
        gift_popup_view1.setVisibility(INVISIBLE);
        gift_popup_view2.setVisibility(INVISIBLE);
        gift_popup_view3.setVisibility(INVISIBLE);
        present.cancelMotoringEffect();
        if (giftAnimationHelper2 != null) {
            giftAnimationHelper2.clear();
        }
        if (webp != null) {
            webp.stop();
            webp.setVisibility(GONE);
            mPkNoScreenAnimGiftUtil.removeRunnable();
        }
        if (GoWebHelper.getInstance().getCenterWebViewDialogFragment() != null) {
            GoWebHelper.getInstance().getCenterWebViewDialogFragment().dismiss();
        }
    }

    /**
     * true resumes the helper's animations and false hides them. Nothing happens before the helper
     * exists.
     */
    public void showWorldSurfaceViewAnimation(boolean visible) {
        if (giftAnimationHelper2 != null) {
            if (visible) {
                giftAnimationHelper2.resume();
            } else {
                giftAnimationHelper2.hide();
            }
        }
    }

    @Subscribe
    public void onEvent(WebViewShowGift webViewShowGift) {
        // The limit-task view's screen position is read first. Only its y, location[1], is passed
        // on as the effect's vertical position.
        int[] location = new int[2];
        view.getLiveContentCenterView().yzwebLiveLimitTaskView.getLocationOnScreen(location);
        // Effects play only while that view is visible. Otherwise the event is ignored.
        if (view.getLiveContentCenterView().yzwebLiveLimitTaskView.getVisibility() == VISIBLE) {
            // prop 2 plays showBloodVialAnim, 1 plays showSmallBloodVialAnim, and any other value
            // plays showYanWuDanAnim.
            switch (webViewShowGift.data.prop) {
                case 2:
                    mPkNoScreenAnimGiftUtil.showBloodVialAnim(webp, getContext(), location[1]);

                    break;
                case 1:
                    mPkNoScreenAnimGiftUtil.showSmallBloodVialAnim(webp, getContext(), location[1]);

                    break;
                default:
                    mPkNoScreenAnimGiftUtil.showYanWuDanAnim(webp, getContext(), location[1]);
                    break;
            }
        }
    }
}
