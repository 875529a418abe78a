/*
 * Shows a live room's red-packet (hongbao) popup as four panels: openable, not-openable, result
 * and detail. Each public setViewTo method leaves one panel visible and records a mode number: 1
 * openable, 2 result, 3 detail, and 4 to 6 not-openable with different artwork. Panels change
 * through animated hiding and showing, and the target visibility is kept in a view tag so
 * overlapping switches resolve to the latest request. Tapping the red-packet image in mode 1 asks
 * the server to open the packet set by setConfig and picks a mode from the reply code; in any
 * other mode the tap fetches the detail list. setBaseView and setConfig must be called first,
 * because the click handler uses their values.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.entity.eventbus.UpdateAccountEvent;
import com.ixnetor.community.entity.net.RespGetActiveHongbao;
import com.ixnetor.community.entity.net.RespRoomHongbaoDetail;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.live.adapter.RoomHongbaoGetterUserAdapter;
import com.ixnetor.community.ui.widget.CommonEmptyView;
import com.ixnetor.community.ui.widget.decoration.DividerItemDecoration;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.YzToastUtils;

import java.util.List;

/**
 * 直播房间红包View
 */
public class RoomHongbaoView extends FrameLayout implements View.OnClickListener {
    /**
     * Packet and room ids from setConfig, passed to both the open and the detail request in
     * onClick; both stay 0 until setConfig is called.
     */
    private int bagId;
    private int roomId;
    private ImageView iv_hongbao_result;
    private ImageView iv_hongbao_can_op;
    private ImageView iv_hongbao_cant_op;
    private RelativeLayout rl_result;
    private RelativeLayout rl_can_op;
    private RelativeLayout rl_cant_op;
    private RelativeLayout rl_detail;
    /**
     * Host that shows and cancels the loading dialog around each request; onClick uses it without
     * a null check, so it must be set before any red-packet image is tapped.
     */
    private BaseView baseView;
    /**
     * Receives taps on any of the four close buttons; while it is unset, those taps do nothing.
     */
    private OnClickListener closeListener;
    private ImageView iv_close_can_op;
    private ImageView iv_close_cant_op;
    private ImageView iv_close_result;
    private ImageView iv_close_detail;
    private TextView tv_hongbao_open_msg;
    private TextView tv_detail_msg;
    private TextView tv_hongbao_result_count;
    private RecyclerView recycler_view;
    private RoomHongbaoGetterUserAdapter roomHongbaoGetterUserAdapter;
    private CommonEmptyView empty_view;

    public void setBaseView(BaseView baseView) {
        this.baseView = baseView;
    }

    private void initView() {
        // Inflates into this FrameLayout itself, so the lookups below search the inflated
        // children; every red-packet image and close button sends its clicks to onClick.
        LayoutInflater.from(getContext()).inflate(R.layout.view_roomhongbaoview, this);
        iv_hongbao_can_op = (ImageView) findViewById(R.id.iv_hongbao_can_op);
        iv_hongbao_can_op.setOnClickListener(this);
        iv_hongbao_cant_op = (ImageView) findViewById(R.id.iv_hongbao_cant_op);
        iv_hongbao_cant_op.setOnClickListener(this);
        iv_hongbao_result = (ImageView) findViewById(R.id.iv_hongbao_result);
        iv_hongbao_result.setOnClickListener(this);

        iv_close_can_op = (ImageView) findViewById(R.id.iv_close_can_op);
        iv_close_can_op.setOnClickListener(this);
        iv_close_cant_op = (ImageView) findViewById(R.id.iv_close_cant_op);
        iv_close_cant_op.setOnClickListener(this);
        iv_close_result = (ImageView) findViewById(R.id.iv_close_result);
        iv_close_result.setOnClickListener(this);
        iv_close_detail = (ImageView) findViewById(R.id.iv_close_detail);
        iv_close_detail.setOnClickListener(this);

        rl_result = (RelativeLayout) findViewById(R.id.rl_result);
        // The tag_id_3 names are read only by the log lines in the visibility helpers, to say
        // which panel changed.
        rl_result.setTag(R.id.tag_id_3, "rl_result");
        rl_can_op = (RelativeLayout) findViewById(R.id.rl_can_op);
        rl_can_op.setTag(R.id.tag_id_3, "rl_can_op");
        rl_cant_op = (RelativeLayout) findViewById(R.id.rl_cant_op);
        rl_cant_op.setTag(R.id.tag_id_3, "rl_cant_op");
        rl_detail = (RelativeLayout) findViewById(R.id.rl_detail);
        rl_detail.setTag(R.id.tag_id_3, "rl_detail");
        tv_hongbao_open_msg = (TextView) findViewById(R.id.tv_hongbao_open_msg);
        tv_detail_msg = (TextView) findViewById(R.id.tv_detail_msg);
        tv_hongbao_result_count = (TextView) findViewById(R.id.tv_hongbao_result_count);

        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        empty_view = (CommonEmptyView) findViewById(R.id.empty_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Transparent 10dp divider, which only spaces the getter rows apart.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), 1);
        dividerItemDecoration.setColor(Color.TRANSPARENT);
        dividerItemDecoration.setItemSize(DensityUtil.dip2px(getContext(), 10));
        recycler_view.addItemDecoration(dividerItemDecoration);
        recycler_view.setLayoutManager(linearLayoutManager);
        roomHongbaoGetterUserAdapter = new RoomHongbaoGetterUserAdapter();
        recycler_view.setAdapter(roomHongbaoGetterUserAdapter);


    }

    /**
     * Applies visibility with no animation; it is called by the show animation as that animation
     * starts, and by the hide animation's end listener.
     */
    private void setViewVisibilityNow(View v, int visibility) {
        v.setVisibility(visibility);
        LogUtils.i(v.getTag(R.id.tag_id_3) + (visibility == GONE ? "隐藏" : "显示"));
    }

    /**
     * Switches to the detail panel (mode 3) and sets its title; shows the empty placeholder when
     * the getter list is null or empty, then passes the list to the adapter in either case.
     */
    public void setViewToDetail(List<RespRoomHongbaoDetail.GetterUser> info, String msg) {
        setHongbaoViewMode(3);
        tv_detail_msg.setText(msg);
        if (info == null || info.isEmpty()) {
            empty_view.setVisibility(View.VISIBLE);
        } else {
            empty_view.setVisibility(View.GONE);//隐藏展示空view
        }
        roomHongbaoGetterUserAdapter.addGetterUser(info);
    }


    /**
     * Mode 2: the result panel, with msg (from onClick, the amount won) in the count text.
     */
    public void setViewToHongbaoResult(String msg) {
        setHongbaoViewMode(2);
        tv_hongbao_result_count.setText(msg);
    }

    /**
     * Modes 5, 4 and 6 all show the not-openable panel and differ only in the image
     * setHongbaoViewMode puts on it.
     */
    public void setViewToNoPermission() {
        setHongbaoViewMode(5);

    }

    public void setViewToHongbaoBeReceive() {
        setHongbaoViewMode(4);
    }

    public void setViewToHongbaoYouHasBeenGot() {
        setHongbaoViewMode(6);
    }

    public RoomHongbaoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RoomHongbaoView(Context context) {
        super(context);
        initView();
    }

    /**
     * 1为可操作，2为结果，3为详情 4为手慢拉。 5为无资格 6已领取
     */
    private int viewMode;

    /**
     * Mode 1: the openable panel, the only mode in which a tap on the image tries to open the
     * packet.
     */
    public void setViewToHongbaoCanOpen(String content) {
        setHongbaoViewMode(1);
        tv_hongbao_open_msg.setText(content);
    }

    public void setConfig(int bagId, int roomId) {
        this.bagId = bagId;
        this.roomId = roomId;
    }

    /**
     * Stores the mode for onClick, then hides the other panels and shows the one for this mode; a
     * mode outside 1 to 6 only updates viewMode. setViewVisibility skips a panel already at its
     * target, so moving between modes 4, 5 and 6 leaves the not-openable panel in place and only
     * swaps its image at once.
     */
    private void setHongbaoViewMode(int mode) {
        LogUtils.i("setHongbaoViewMode:" + mode);
        viewMode = mode;
        switch (mode) {
            case 1:
                setViewVisibility(GONE, rl_cant_op);
                setViewVisibility(GONE, rl_detail);
                setViewVisibility(GONE, rl_result);
                setViewVisibility(VISIBLE, rl_can_op);
                break;
            case 2:
                setViewVisibility(GONE, rl_can_op);
                setViewVisibility(GONE, rl_cant_op);
                setViewVisibility(GONE, rl_detail);
                setViewVisibility(VISIBLE, rl_result);
                break;
            case 3:
                setViewVisibility(GONE, rl_can_op);
                setViewVisibility(GONE, rl_cant_op);
                setViewVisibility(GONE, rl_result);
                setViewVisibility(VISIBLE, rl_detail);
                break;
            case 4:
                //手慢拉,已被抢完
                setViewVisibility(GONE, rl_can_op);
                setViewVisibility(GONE, rl_detail);
                setViewVisibility(GONE, rl_result);
                iv_hongbao_cant_op.setImageResource(R.mipmap.icon_hongbao_be_received);
                setViewVisibility(VISIBLE, rl_cant_op);
                break;
            case 5:
                //直播无领取资格
                setViewVisibility(GONE, rl_can_op);
                setViewVisibility(GONE, rl_detail);
                setViewVisibility(GONE, rl_result);
                iv_hongbao_cant_op.setImageResource(R.mipmap.icon_hongbao_not_permisstion_to_open);
                setViewVisibility(VISIBLE, rl_cant_op);
                break;
            case 6:
                //已领取
                setViewVisibility(GONE, rl_can_op);
                setViewVisibility(GONE, rl_detail);
                setViewVisibility(GONE, rl_result);
                iv_hongbao_cant_op.setImageResource(R.mipmap.icon_hongbao_you_has_been_got);
                setViewVisibility(VISIBLE, rl_cant_op);
                break;
        }
    }

    /**
     * Animates view toward visibility unless it is already there or on its way. The pending target
     * lives in tag_id_4; with no tag yet, the current visibility counts as the start. Example: a
     * visible panel asked for GONE gets tag GONE and starts its 200 ms hide. If VISIBLE is asked
     * before that ends, the tag (GONE) differs, so the tag becomes VISIBLE and the show runs. The
     * hide's end listener then finds the tag no longer GONE and leaves the panel shown.
     */
    private void setViewVisibility(int visibility, View view) {
        int preVisibility = view.getTag(R.id.tag_id_4) == null ? view.getVisibility() : (int) view.getTag(R.id.tag_id_4);
        if (preVisibility != visibility) {
            view.setTag(R.id.tag_id_4, visibility);
            // Only GONE takes the hide path; any other value goes through the show animation,
            // which applies it immediately.
            if (visibility == GONE) {
                getHidenAnimation(view, visibility);
            } else {
                getVisibleAnimation(view, visibility);
            }
        }
    }

    private void getHidenAnimation(final View view, final int visibility) {
        // Hide: over 200 ms the panel grows from 1x to 3x while fading from opaque to transparent.
        AnimatorSet animationSet = getScaleAndAlphaAnimation(view, 1f, 3f, 1f, 3f, 1f, 0, 200);
        LogUtils.i(view.getTag(R.id.tag_id_3) + "播放隐藏动画");
        animationSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Applies GONE only if no newer request has changed the tag in the meantime;
                // otherwise a hide that ends late would remove a panel that was just shown again.
                if (Integer.valueOf(visibility).equals(view.getTag(R.id.tag_id_4))) {
                    setViewVisibilityNow(view, visibility);
                }
                LogUtils.i("");
            }
        });
        animationSet.start();
    }

    private void getVisibleAnimation(View view, int visibility) {
        // Show, stage one: 400 ms from 1x to 1.2x while alpha rises from 0.25 to 1. Stage two runs
        // after it: 600 ms bouncing back from 1.2x to 1x. These start values also reset the 3x
        // scale and 0 alpha left by an earlier hide.
        AnimatorSet animatorSet1 = getScaleAndAlphaAnimation(view, 1f, 1.2f, 1f, 1.2f, 0.25f, 1f, 400);
        AnimatorSet animatorSet2 = getScaleAnimation(view, 1.2f, 1f, 1.2f, 1f, 600);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(animatorSet1, animatorSet2);
        animatorSet.start();
        LogUtils.i(view.getTag(R.id.tag_id_3) + "播放显示动画");
        // Visibility is applied right after the animation starts, so the panel is visible while
        // the animation plays rather than after it.
        setViewVisibilityNow(view, visibility);

    }


    /**
     * Builds, without starting, a set that runs scaleX, scaleY and alpha together over duration ms
     * between the given start and end values.
     */
    private AnimatorSet getScaleAndAlphaAnimation(View view, float scalXS, float scalXE, float scalYS, float scalYE, float alphaS, float alphaE, int duration) {
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "scaleX", scalXS, scalXE);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "scaleY", scalYS, scalYE);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(view, "alpha", alphaS, alphaE);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator1, animator2, animator3);
        animatorSet.setDuration(duration);
        return animatorSet;
    }

    /**
     * Like getScaleAndAlphaAnimation without alpha, and with a BounceInterpolator so the scale
     * settles with a bounce at the end.
     */
    private AnimatorSet getScaleAnimation(View view, float scalXS, float scalXE, float scalYS, float scalYE, int duration) {
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "scaleX", scalXS, scalXE);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "scaleY", scalYS, scalYE);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator1, animator2);
        animatorSet.setDuration(duration);
        animatorSet.setInterpolator(new BounceInterpolator());
        return animatorSet;
    }

    public void setOnCloseListener(OnClickListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_hongbao_cant_op:
            case R.id.iv_hongbao_can_op:
            case R.id.iv_hongbao_result:
                // viewMode decides the request. In mode 1 the tap opens the packet; in every other
                // mode, including result and not-openable, it loads the detail list. A loading
                // dialog is shown before either request and cancelled in onComplete.
                if (viewMode == 1) {
                    baseView.showDialog(CustomDialogUtils.showCommonLoadingDialog(getContext()), DialogID.LOADING);
                    HttpUtils.requestActiveHongbao(roomId, bagId).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespGetActiveHongbao>() {
                        @Override
                        public void onSuccess(RespGetActiveHongbao data) {
                            /*
                             * -20004 手慢了,该红包领完了,-20005 你已经领取过了
                             */
                            switch (data.code) {
                                // Reply codes map to modes: -20004 and -20015 both go to mode 4,
                                // -20005 to mode 6, -20047 to mode 5, and 1 to the result panel.
                                // Any other code only shows the reply's own detail toast and
                                // leaves the mode unchanged.
                                case -20004:
                                case -20015:
                                    setViewToHongbaoBeReceive();
                                    break;
                                case -20005:
                                    setViewToHongbaoYouHasBeenGot();
                                    break;
                                case -20047:
                                    setViewToNoPermission();
                                    break;
                                case 1:
                                    setViewToHongbaoResult(data.num + "粉钻");
                                    // On success with a cv block, the current user's diamond
                                    // balance is overwritten with the returned value and saved,
                                    // and an UpdateAccountEvent is posted on EventBus.
                                    if (data.cv != null) {
                                        AccountInfoUtils.getCurrentUser().diamond = data.cv.diamond;
                                        AccountInfoUtils.saveChange();
                                        EventBus.get().post(new UpdateAccountEvent(603));
                                    }
                                    break;
                                default:
                                    data.toastDetail();
                                    break;
                            }
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            baseView.cancelDialog(DialogID.LOADING);
                        }

                        @Override
                        public void onFailed(Throwable ex) {
                            super.onFailed(ex);
                            // A network failure only shows a toast; the mode stays as it was, so
                            // the image can be tapped again.
                            YzToastUtils.showNetWorkError();
                        }

                    });
                } else {
                    baseView.showDialog(CustomDialogUtils.showCommonLoadingDialog(getContext()), DialogID.LOADING);
                    HttpUtils.requestActiveHongbaoDetail(roomId, bagId).subscribeUiHttpRequest(new RxCallbackSubscriber<RespRoomHongbaoDetail>() {
                        @Override
                        public void onSuccess(RespRoomHongbaoDetail data) {
                            // The detail reply carries its own success flag; only a successful
                            // reply switches to mode 3 with its title and getter list.
                            if (data.httpRequestSuccess()) {
                                setViewToDetail(data.info, data.title);
                            } else {
                                data.toastDetail();
                            }
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            baseView.cancelDialog(DialogID.LOADING);
                        }

                        @Override
                        public void onFailed(int errorCode, String ex) {
                            super.onFailed(errorCode, ex);
                            YzToastUtils.showNetWorkError();
                        }

                    });
                }
                break;
            // The close buttons of all four panels are forwarded unchanged to closeListener; this
            // view does not hide itself.
            case R.id.iv_close_can_op:
            case R.id.iv_close_cant_op:
            case R.id.iv_close_result:
            case R.id.iv_close_detail:
                if (closeListener != null) {
                    closeListener.onClick(v);
                }
                break;

        }
    }
}
