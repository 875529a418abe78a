/*
 * Runs a quick-send gift button for a live room, built from an inflated layout with a circular
 * progress ring, a price label and an image. A small state machine drives it. LIKE and REDUCE hide
 * the whole view. GIFT shows the gift icon, its price or bag count, and a ring that a Handler
 * shrinks by 1 every 200 ms, about 20 s from 100. When the ring reaches 0 the handler forces LIKE,
 * or re-shows the last bag gift if one was recorded. A click in GIFT state asks
 * LiveContentBottomView to send the gift and restarts the countdown, so setLiveContentBottomView
 * must be called before any click.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tendcloud.tenddata.TCAgent;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.UnitUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.hotdata.ResourceGiftBean;
import com.ixnetor.community.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.util.ExtendUtilKt;
import com.ixnetor.community.util.UiTool;

public class LiveLikeButton extends FrameLayout implements View.OnClickListener {
    private static final int LIKEBTN_STATE_LIKE = 1;
    private static final int LIKEBTN_STATE_REDUCE = 2;
    private static final int LIKEBTN_STATE_GIFT = 3;

    /**
     * Gift shown in GIFT state; tab == -1 marks a bag gift, which never counts down.
     */
    private ResourceGiftBean gift;
    private LiveContentBottomView liveContentBottomView;
    private SimpleDraweeView yiv_like_btn;
    private TextView yztv_gift_price;
    private int likeBtnState = LiveLikeButton.LIKEBTN_STATE_LIKE;
    private CircleProgressBarViewGroup circle_progressbar;
    /**
     * Created in initView, so it is non-null after construction and runs on the looper of the
     * thread that built the view.
     */
    private RefreshCountdownProgressHandler handler;
    /**
     * Quantity sent per click for non-bag gifts and the count shown for bag gifts; release sets it
     * back to 1.
     */
    private int giftNums = 1;
    private CustomDialog customDialog;
    /**
     * Kept after release, so a later countdown that reaches 0 still brings this bag gift back.
     */
    private ResourceGiftBean lastBagGift;

    public LiveLikeButton(@NonNull Context context) {
        super(context);
        initView();
    }

    public LiveLikeButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * 设置最后赠送的背包礼物
     */
    public void setLastBagGift(ResourceGiftBean lastBagGift) {
        this.lastBagGift = lastBagGift;
        // Mirrors the gift into the handler, which reads it when the countdown hits 0.
        if (handler != null) {
            handler.setLastGift(lastBagGift);
        }
    }

    public ResourceGiftBean getLastBagGift() {
        return lastBagGift;
    }

    public void setLiveContentBottomView(LiveContentBottomView liveContentBottomView) {
        this.liveContentBottomView = liveContentBottomView;
        // Ring offsets are given in dp and converted to pixels. Forcing LIKE then hides the button
        // until a gift is shown.
        circle_progressbar.setOffset(0, DensityUtil.dip2px(2f), DensityUtil.dip2px(2.5f), DensityUtil.dip2px(2.5f));
        setState(LIKEBTN_STATE_LIKE, true);
    }

    /** 设置状态 */
    public void setState(int likeBtnState, boolean isForce) {
        setState(likeBtnState, isForce, null);
    }

    /**
     * 设置状态
     *
     * @param likeBtnState LIKEBTN_STATE_
     * @param isForce      是否强制转换 忽略当前状态
     * @param secondsLeft  当前状态还有多少时间
     */
    public synchronized void setState(int likeBtnState, boolean isForce, Integer secondsLeft) {
        yiv_like_btn.setEnabled(false);

        // Unless forced, asking for the current state does nothing.
        if (!isForce && likeBtnState == this.likeBtnState) {
            return;
        }
        int progress = 100;
        if (secondsLeft != null && likeBtnState == LIKEBTN_STATE_REDUCE) {
            // Integer arithmetic maps a 20 s window to percent. For example, secondsLeft 10 gives
            // 10*100/20+1 = 51, and 51 ticks of 200 ms take about 10.2 s.
            progress = (secondsLeft * 100 / 20 + 1);
            circle_progressbar.setProgress(progress);
        }

        // The label starts hidden; only the GIFT and default branches show it again.
        yztv_gift_price.setVisibility(GONE);
        switch (likeBtnState) {
            case LIKEBTN_STATE_LIKE:
                // LIKE stops any countdown, empties the ring and hides the button.
                handler.removeCallbacksAndMessages(null);
                circle_progressbar.setProgress(0);
                circle_progressbar.setShadowColor(0);
                circle_progressbar.setProgressWidth(getContext().getResources().getDimensionPixelSize(R.dimen.like_progress_width));
                showLike();
                break;
            case LIKEBTN_STATE_GIFT:
                yztv_gift_price.setVisibility(VISIBLE);
                // Needs gift set, which showGiftButton does before forcing this state. Bag gifts
                // get a full ring and no countdown, so the button stays until something else
                // changes state.
                if (gift.tab == -1){ //特殊表示，背包连送
                    circle_progressbar.setProgress(100);
                    handler.removeCallbacksAndMessages(null);
                }else {
                    resetProgressCountdown();
                }
                circle_progressbar.setShadowColor(getContext().getResources().getColor(R.color.like_progress_shadow));
                circle_progressbar.setProgressWidth(getContext().getResources().getDimensionPixelSize(R.dimen.gift_progress_width));
                break;
            case LIKEBTN_STATE_REDUCE:
                // The countdown keeps running while the view is hidden, and at 0 the handler moves
                // to LIKE or to the last bag gift.
                resetProgressCountdown(progress);
                showLike();
                circle_progressbar.setShadowColor(0);
                circle_progressbar.setProgressWidth(getContext().getResources().getDimensionPixelSize(R.dimen.like_progress_width));
                break;
            default:
                LogUtils.e("laileieaijdila");
                // Any other value clears the countdown and ring like LIKE and hides the view, but
                // leaves the label visible.
                showLike();
                yztv_gift_price.setVisibility(VISIBLE);
                handler.removeCallbacksAndMessages(null);
                circle_progressbar.setProgress(0);
                circle_progressbar.setShadowColor(0);
                circle_progressbar.setProgressWidth(getContext().getResources().getDimensionPixelSize(R.dimen.like_progress_width));
                break;
        }
        // The state is recorded only after the branch has run, and the image is enabled again
        // last.
        this.likeBtnState = likeBtnState;
        yiv_like_btn.setEnabled(true);
    }

    private void initView() {
        // Inflating with this as root attaches the layout's views directly to the button.
        LayoutInflater.from(getContext()).inflate(R.layout.view_like_button, this);
        circle_progressbar = (CircleProgressBarViewGroup) findViewById(R.id.circle_progressbar);
        yztv_gift_price = (TextView) findViewById(R.id.yztv_gift_price);
        yiv_like_btn = (SimpleDraweeView) findViewById(R.id.yiv_like_btn);
        handler = new RefreshCountdownProgressHandler(circle_progressbar, this);
        // Clicks are taken on the ring, not on the image, and onClick matches this id.
        circle_progressbar.setOnClickListener(this);
    }

    /**
     * 展示礼物按钮
     */
    public void showGiftButton(ResourceGiftBean gift, int giftNums) {
        // The view is shown and giftNums stored even when the gift is then rejected by the check
        // below.
        setVisibility(VISIBLE);
        this.giftNums = giftNums;
        if (gift != null && gift.getCurrency() == 3) {
            this.gift = gift;
            // Pins the image to its current size so loading a new icon does not resize it; this is
            // skipped before the first layout, while width or height is still 0.
            if (yiv_like_btn.getWidth() != 0 && yiv_like_btn.getHeight() != 0) {
                ViewGroup.LayoutParams params = yiv_like_btn.getLayoutParams();
                params.width = yiv_like_btn.getWidth();
                params.height = yiv_like_btn.getHeight();
                yiv_like_btn.setLayoutParams(params);
            }
            AbstractDraweeController mDraweeController =
                    Fresco.newDraweeControllerBuilder().setUri(UiTool.getSrcPic(gift.icon)).setAutoPlayAnimations
                            (true).build();
            yiv_like_btn.setController(mDraweeController);

            // Forcing GIFT restarts the countdown for normal gifts before the label text is filled
            // in.
            setState(LIKEBTN_STATE_GIFT, true);
            // Bag gifts show a plain count label with no icon, hidden when the count is 0 or less.
            // They are also recorded so that a later countdown can return to them.
            if (gift.tab == -1) //背包礼物
            {
                //如果giftNums大于0，显示礼物数量
                if (giftNums > 0) {
                    yztv_gift_price.setVisibility(VISIBLE);
                    yztv_gift_price.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    yztv_gift_price.setText("x" + giftNums);
                } else {
                    yztv_gift_price.setVisibility(GONE);
                }

                setLastBagGift(gift);

            } else {
                //设置钻石图标以及文本
                yztv_gift_price.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(R.mipmap
                        .icon_send_gift_like_btn_diamond), null, null, null);
                String s = "";
                if (giftNums > 1) {
                    s = "x" + giftNums;
                }
                // Example: with giftNums 3 the label reads a space, the formatted price, then
                // "x3"; with giftNums 1 there is no suffix.
                yztv_gift_price.setText(" " + UnitUtils.formatFloat(gift.getPrice().longValue()) + s);
            }

        }
    }

    /**
     * 背包礼物更新
     */
    public void updateBagGiftNum(int num) {
        this.giftNums = num;
        // The label is updated whatever the current state.
        if (giftNums > 0) {
            yztv_gift_price.setVisibility(VISIBLE);
            yztv_gift_price.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            yztv_gift_price.setText("x" + num);
        } else {
            yztv_gift_price.setVisibility(GONE);
        }

        if (lastBagGift != null) {
            // Keeps the stored gift's count in step, so restoring it at countdown end shows the
            // new number.
            lastBagGift.num = giftNums;
        }
    }

    private void showLike() {
        // LIKE and REDUCE are shown by hiding the whole button.
        setVisibility(GONE);
    }

    public void resetProgressCountdown() {
        resetProgressCountdown(100);
    }

    public void resetProgressCountdown(int countdown) {
        // Pending ticks are dropped first so only one tick chain runs. countdown is the starting
        // percent: 100 gives 100 ticks of 200 ms, about 20 s.
        handler.removeCallbacksAndMessages(null);
        Message msg = handler.obtainMessage();
        msg.what = RefreshCountdownProgressHandler.WHAT_RESET;
        msg.arg1 = countdown;
        handler.sendMessage(msg);
    }

    public void release() {
        // Not forced, so if the button is already in LIKE this does nothing; the handler is
        // therefore cleared again below.
        setState(LIKEBTN_STATE_LIKE, false);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        gift = null;
        if (customDialog != null) {
            customDialog.dismiss();
        }
        giftNums = 1;
    }

    public int getGiftNums() {
        return giftNums;
    }

    public void setGiftNums(int giftNums) {
        this.giftNums = giftNums;
    }

    /**
     * Static, so it reaches the button and ring only through the references passed to its
     * constructor.
     */
    private static class RefreshCountdownProgressHandler extends Handler {

        private LiveLikeButton likeButton;
        private CircleProgressBarViewGroup progressBar;
        public static final int WHAT_RESET = 0;
        public static final int WHAT_PROGRESSING = 1;
        /** 临时记录最后使用的送礼物数据 */
        private ResourceGiftBean lastGift;

        public void setLastGift(ResourceGiftBean lastGift) {
            this.lastGift = lastGift;
        }

        private RefreshCountdownProgressHandler(CircleProgressBarViewGroup progressBar, LiveLikeButton likeButton) {
            this.likeButton = likeButton;
            this.progressBar = progressBar;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_RESET:
                    int countdown = msg.arg1;
                    progressBar.setProgress(countdown);
                    // The first decrement comes 200 ms after the ring is set.
                    sendEmptyMessageDelayed(WHAT_PROGRESSING, 200);
                    break;
                case WHAT_PROGRESSING:
                    float progress = progressBar.getProgress();
                    // Starting from a whole number and stepping by 1, the value reaches exactly 0.
                    // A start of 0 or less goes negative on the first tick and stops without a
                    // state change.
                    progress -= 1;
                    progressBar.setProgress(progress);
                    if (progress > 0)
                        sendEmptyMessageDelayed(WHAT_PROGRESSING, 200);
                    if (progress == 0) {
                        // With no recorded bag gift the button returns to LIKE; clickability is
                        // switched off around the state change.
                        if (lastGift == null) {
                            //不管如何，progress=0的时候状态必然是第一次的点赞状态
                            likeButton.setClickable(false);
                            likeButton.setState(LIKEBTN_STATE_LIKE, true);
                            LogUtils.i("WHAT_PROGRESSING likeBtnState:" + likeButton.likeBtnState);
                            likeButton.setClickable(true);
                        } else { //为背包礼物
                            // Re-shows the bag gift with its last known count, which forces GIFT
                            // again with a full ring.
                            likeButton.showGiftButton(lastGift, lastGift.num);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.circle_progressbar) {
            // Clicks are ignored until the room entry result exists; this needs
            // liveContentBottomView to be set.
            if (liveContentBottomView.isEnterRoomResultNull()) {
                return;
            }
            LogUtils.i("Click likeBtnState:" + likeBtnState);
            // Uses the same monitor as setState, so a click and a state change cannot interleave.
            synchronized (LiveLikeButton.this) {
                switch (likeBtnState) {
                    case LIKEBTN_STATE_LIKE:
                    // Nothing to send in these states, and the button is hidden in them anyway.
                    case LIKEBTN_STATE_REDUCE:
                        break;
                    case LIKEBTN_STATE_GIFT:
                        if (this.gift != null) { //do this to change current icon
                            //改变当前的图片 这里因为第一次调用会出现空
                            LogUtils.e("进来了 - -- - ");
                            AbstractDraweeController mDraweeController =
                                    Fresco.newDraweeControllerBuilder().setUri(UiTool.getSrcPic(gift.icon)).setAutoPlayAnimations
                                            (true).build();
                            yiv_like_btn.setController(mDraweeController);
                        }
                        scaleAction();
                        // Bag gifts send 1 per click, other gifts send giftNums. Each path logs
                        // its own tracking event.
                        if (gift.tab == -1) {
                            ExtendUtilKt.onEvent(new TCAgent(), "room_quickgift_baggage");
                            liveContentBottomView.sendGift(gift, 1, true); //直播间，联送礼物
                        }
                        else{
                            ExtendUtilKt.onEvent(new TCAgent(), "room_quickgift_normal");
                            liveContentBottomView.sendGift(gift, giftNums, true); //直播间，联送礼物
                        }


                        // Forcing GIFT again restarts the 20 s countdown for normal gifts and
                        // keeps the full ring for bag gifts.
                        setState(LIKEBTN_STATE_GIFT, true);
                        break;
                }
            }
        }
    }

    /**
     * 缩放动画
     */
    private void scaleAction() {
        //缩放动画
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 0.9f,1f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 0.9f,1f);
        // Pulses the whole button to 90% and back over 500 ms.
        ObjectAnimator ani = ObjectAnimator.ofPropertyValuesHolder(this, scaleX, scaleY);
        ani.setDuration(500);
        ani.start();
    }

    /**
     * 设置为包裹内容
     */
    private void setViewWrapContent(View view) {
        // Requires the view to already have layout params.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(layoutParams);
    }
}
