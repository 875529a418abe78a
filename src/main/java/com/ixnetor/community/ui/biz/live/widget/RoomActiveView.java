/*
 * Shows a live room's activity strip: a progress bar for the current activity, a pager of activity
 * pages, and a hongbao dialog once progress is complete. requestActivities fetches the room's
 * activities and sets visibility, progress and timers from the response; a click on the progress
 * area fetches again and either opens the dialog or shows a toast. One main-looper handler runs
 * two jobs: a page auto-switch (first after 10 s, then every 5 s) and a one-shot countdown that
 * calls requestActivities again. The fields complete, lastDisplayBagId, hongbaoTitle and dialog
 * are shared between the response handler, setProcess and showGetHongbaoView. Handler jobs are
 * cleared on an empty or failed response, on detach and on reset.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.entity.net.RespRoomActivities;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.disposables.Disposable;

public class RoomActiveView extends BaseCustomView implements View.OnClickListener {
    private ActiveProgressBar act_progressbar;
    private LinearLayout ll_progress_container;
    private TextView tv_act_text;
    private ImageView iv_hongbao_comming;
    private Disposable mSubscription;
    private ActView actView;
    private Handler handler;
    private int roomId;

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    /**
     * Overrides View.getHandler so a handler exists even before the view is attached. Every post
     * and removal goes through this one instance, so removeCallbacksAndMessages(null) cancels both
     * the auto-switch and the countdown jobs.
     */
    @Override
    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public RoomActiveView(Context context) {
        super(context);
    }

    public RoomActiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_active_view, this);
        act_progressbar = (ActiveProgressBar) findViewById(R.id.act_progressbar);
        ll_progress_container = (LinearLayout) findViewById(R.id.ll_progress_container);
        tv_act_text = (TextView) findViewById(R.id.tv_act_text);
        iv_hongbao_comming = (ImageView) findViewById(R.id.iv_hongbao_comming);
        actView = (ActView) findViewById(R.id.act_view);
        ll_progress_container.setOnClickListener(this);
    }

    @Override
    public void joinRoomSuccess(RespJoinRoom respJoinRoom) {
        super.joinRoomSuccess(respJoinRoom);
    }

    private String hongbaoTitle = null;
    private int countdownTime;
    private boolean hasActivitiesPage;

    public void requestActivities() {
        // Disposes any request still running, so a late reply from an older request cannot
        // overwrite the state set by a newer one.
        if (mSubscription!=null&&!mSubscription.isDisposed()){
            mSubscription.dispose();
        }
        mSubscription = HttpUtils.requestRoomActivities(present.getRoomId()).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespRoomActivities>() {
            @Override
            public void onSuccess(RespRoomActivities respRoomActivities) {
                respJoinRoom.firstRechargeBean = respRoomActivities.firstpay;
                // The first-recharge icon counts as present only when firstpay is non-null and its
                // flag equals 1.
                model.setHasFirstRecharge(respRoomActivities.firstpay != null && respRoomActivities.firstpay.flag == 1);
                view.setFirstRechargeAnimationIconVisible(respRoomActivities.firstpay != null && respRoomActivities.firstpay.flag == 1);
                // With no data, the whole view is hidden and all pending handler jobs are dropped,
                // so no countdown later fetches for an empty room.
                if (!respRoomActivities.httpRequestHasData()) {
                    mHasRoomActive = false;
                    RoomActiveView.this.setVisibility(GONE);
                    getHandler().removeCallbacksAndMessages(null);
                } else {
                    mHasRoomActive = true;
                    // mHasRoomActive is still set to true in a private live, but the view stays in
                    // its current visibility.
                    if (!present.isPrivateLive()) {
                        RoomActiveView.this.setVisibility(VISIBLE);
                    }
                    if (respRoomActivities.act != null) {
                        ll_progress_container.setVisibility(VISIBLE);
                        LogUtils.i("获取图片");
                        hongbaoTitle = respRoomActivities.act.title;
                        act_progressbar.setVisibility(View.VISIBLE);
                        act_progressbar.setBitmapProgress(UiTool.getSrcPic(respRoomActivities.act.icon), 1);
                        // processcode 1 shows the real progress. -1 calls setProcess(100, 100, 1),
                        // where complete=1 shows the finished state. Any other code hides the
                        // progress area.
                        if (respRoomActivities.processcode == 1) {
                            setProcess(respRoomActivities.act.total, respRoomActivities.act.num, respRoomActivities.act.complete);
                        }else if (respRoomActivities.processcode == -1){
                            setProcess(100,100,1);
                        } else {
                            ll_progress_container.setVisibility(GONE);
                        }
                    } else {
                        ll_progress_container.setVisibility(GONE);
                    }
                    if (respRoomActivities.list == null || respRoomActivities.list.isEmpty()) {
                        actView.setVisibility(View.INVISIBLE);
                        hasActivitiesPage = false;
                        getHandler().removeCallbacksAndMessages(null);
                    } else {
                        actView.setVisibility(View.VISIBLE);
                        hasActivitiesPage = true;
                        // The countdown is the smallest value in the list, and -1 entries are
                        // skipped. For example, countdowns [-1, 120, 45] give 45. A firstpay
                        // countdown of 30 with flag 1 then lowers it to 30. If every entry is -1,
                        // the value stays MAX_VALUE and no countdown is scheduled.
                        countdownTime = Integer.MAX_VALUE;
                        for (int j = 0; j < respRoomActivities.list.size(); j++) {
                            if (respRoomActivities.list.get(j).countdown != -1 && respRoomActivities.list.get(j).countdown < countdownTime) {
                                countdownTime = respRoomActivities.list.get(j).countdown;
                            }
                        }
                        if(respRoomActivities.firstpay != null && respRoomActivities.firstpay.countdown != -1 && respRoomActivities.firstpay.flag == 1
                                && respRoomActivities.firstpay.countdown > 0){
                            countdownTime = Math.min(countdownTime,respRoomActivities.firstpay.countdown);
                        }
                        actView.initView(view, respRoomActivities.list, roomId);
                        long start = System.currentTimeMillis();
                        LogUtils.debug("devuser, roomactivit setCurrentItem -> costTime : " + (System.currentTimeMillis() - start));
                        // Old jobs are cleared before new ones are posted, so repeated requests do
                        // not stack several auto-switch or countdown loops.
                        getHandler().removeCallbacksAndMessages(null);
                        // Pages auto-switch only when there is more than one page to switch
                        // between.
                        if (respRoomActivities.list.size() > 1) {
                            mAutoSwitchRunnable = new AutoSwitchRunnable();
                            getHandler().postDelayed(mAutoSwitchRunnable, 10000);
                        }
                        if (countdownTime != Integer.MAX_VALUE) {
                            // The delay is in milliseconds, so a 45 s countdown posts after 45000
                            // ms. When the job runs, it calls requestActivities again.
                            getHandler().postDelayed(mCountDownRunnable, countdownTime * 1000);
                        }
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                // On failure the whole view is hidden and its timers stop. mHasRoomActive keeps
                // its last value.
                RoomActiveView.this.setVisibility(View.GONE);
                getHandler().removeCallbacksAndMessages(null);
            }
        });
    }

    public void visibilityProgressActive(int visibility) {
        ll_progress_container.setVisibility(visibility);
    }

    private int lastDisplayBagId = -1;
    private int complete = -1;

    /**
     * A positive complete tries to open the dialog through the automatic path, which skips it if
     * that same complete value was already shown. It also swaps the remaining-count text for the
     * coming icon.
     */
    private void setComplete(int complete) {
        if (complete > 0) {
            showGetHongbaoView(false);
            iv_hongbao_comming.setVisibility(View.VISIBLE);
            tv_act_text.setVisibility(View.GONE);
        } else {
            tv_act_text.setVisibility(View.VISIBLE);
            iv_hongbao_comming.setVisibility(View.GONE);
        }
    }

    private RoomHongbaoDialog dialog;

    public void releaseDialog() {
        if (dialog != null) {
            dialog.release();
            dialog = null;
        }
    }

    private void showGetHongbaoView(boolean isAnchor) {
        if (lastDisplayBagId == complete && !isAnchor) {
            return;
        }
        lastDisplayBagId = complete;
        // Any previous dialog is released first, so at most one dialog is held in the field at a
        // time.
        releaseDialog();
        if (view == null || view.getContext() == null) {
            return;
        }
        // The current complete value is passed to the dialog as its bag id.
        dialog = new RoomHongbaoDialog(view, hongbaoTitle, complete, roomId);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                releaseDialog();
            }
        });
        dialog.setHongbaoRainSwitch(!isAnchor());
        view.showDialog(dialog, DialogID.ROOM_HONGBAO);
    }

    /**
     * The text shows total minus num as the amount left. The bar shows num/total as a percent only
     * while complete is negative, and 100 otherwise. For example, total 50, num 20, complete -1
     * gives 30 left and 40 percent. A total of 0 keeps 100, which avoids dividing by zero.
     */
    public void setProcess(int total, int num, int complete) {
        this.complete = complete;
        setComplete(complete);
        tv_act_text.setText(ResourceUtils.getString(R.string.hai_cha) + (total - num));
        tv_act_text.setSingleLine();
        int pro = 100;
        if (complete < 0 && total != 0) {
            pro = (num * 100) / total;
        }
        act_progressbar.setBitmapProgress(null, pro);
    }

    /**
     * A one-shot job. Any later countdown is scheduled by the next response inside
     * requestActivities.
     */
    private Runnable mCountDownRunnable = () -> {
        requestActivities();
    };

    public void stopCountDown() {
        getHandler().removeCallbacks(mCountDownRunnable);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_progress_container) {
            // This click request is not stored in mSubscription, so requestActivities and
            // onDetachedFromWindow do not dispose it.
            HttpUtils.requestRoomActivities(present.getRoomId()).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespRoomActivities>() {
                @Override
                public void onSuccess(RespRoomActivities resp) {
                    if (resp.act != null && (resp.processcode == 1 || resp.processcode == -1)) {
                        // When the server reports completion, the dialog opens even if it was
                        // shown before.
                        if (resp.act.complete > 0) {
                            showGetHongbaoView(true);
                        } else {
                            // If the view still shows a completed state that the server no longer
                            // reports, the view is brought back in line with the server values.
                            // Otherwise the user gets a toast with #Number# replaced by total
                            // minus num.
                            if (complete > 0) {
                                complete = resp.act.complete;
                                setProcess(resp.act.total, resp.act.num, resp.act.complete);
                            } else {
                                String content = getContext().getResources().getString(R.string.energy_no_full_need_more);
                                content = content.replace("#Number#", (resp.act.total - resp.act.num) + "");
                                ToastUtils.show(content);
                            }
                        }
                    } else if (resp.processcode == -2) {
                        ll_progress_container.setVisibility(View.GONE);
                        ToastUtils.show(R.string.activity_has_end);
                    }
                }

                @Override
                public void onFailed(Throwable throwable) {
                    super.onFailed(throwable);
                    YzToastUtils.showNetWorkError();
                }
            });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops both handler jobs and the pending request, so no callback changes the view after
        // it has left the window.
        getHandler().removeCallbacksAndMessages(null);
        if (mSubscription != null && !mSubscription.isDisposed()) {
            mSubscription.dispose();
        }
    }

    /**
     * Outside anchor mode, the pager visibility follows hasActivitiesPage from the last successful
     * response.
     */
    public void setAnchorMode(boolean anchorMode) {
        if (anchorMode) {
            actView.setVisibility(View.GONE);
        } else {
            if (hasActivitiesPage) {
                actView.setVisibility(View.VISIBLE);
            } else {
                actView.setVisibility(View.GONE);
            }
        }
    }

    private boolean mHasRoomActive;

    public boolean isRoomActiveExist() {
        return mHasRoomActive;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    @Override
    public void reset() {
        super.reset();
        getHandler().removeCallbacksAndMessages(null);
        releaseDialog();
        ll_progress_container.setVisibility(GONE);
        act_progressbar.setVisibility(GONE);
        setVisibility(GONE);
        view.setFirstRechargeAnimationIconVisible(false);
    }

    /**
     * Each run stores a fresh instance in mAutoSwitchRunnable before posting it. Because of this,
     * cancelling depends on removeCallbacksAndMessages(null) and not on the field's value.
     */
    private class AutoSwitchRunnable implements Runnable {

        @Override
        public void run() {
            mAutoSwitchRunnable = new AutoSwitchRunnable();
            actView.pullActPaper();
            getHandler().postDelayed(mAutoSwitchRunnable, 5000);
        }
    }

    private Runnable mAutoSwitchRunnable;
}
