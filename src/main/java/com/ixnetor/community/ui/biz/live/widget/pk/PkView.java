/*
 * Runs the two-sided PK panel of a live room. A data-bound UiPkBean holds the points, state,
 * remaining time and top supporters of each side, and the presenter and host view given to the
 * constructor receive the results. A one-second handler loop (timeRunnable) refreshes the binding
 * and runs the end logic for a state once that state's countdown reaches zero. The same loop asks
 * the presenter to verify the end time once, inside a random window of 20 to 29 seconds. Gift
 * events come in through supportPkLeft and supportPkRight, which write the totals, keep each
 * side's supporter list sorted and capped, animate the left progress bar, and queue "+points"
 * popups that two 500 ms timers release one at a time. The host feeds touches to touchToClick,
 * which turns short taps into name-card requests, and onDetachedFromWindow stops the timers and
 * callbacks.
 */
package com.ixnetor.community.ui.biz.live.widget.pk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.ixnetor.common.constant.CommonConfig;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.databinding.ViewPkBinding;
import com.ixnetor.community.entity.biz.ui.UiPkBean;
import com.ixnetor.community.entity.im.room.pk.PushPkMatchingSuccess;
import com.ixnetor.community.entity.im.room.pk.RankLevelEntity;
import com.ixnetor.community.helper.CommonAnimationController;
import com.ixnetor.community.helper.pk.AgoraEngineHelper;
import com.ixnetor.community.ui.biz.live.adapter.PkDevoteUserAdapter;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract$AnchorPresent;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract$BaseLivePresent;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract$BaseLiveView;
import com.ixnetor.community.ui.biz.live.contract.ViewerContract$ViewerPresent;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.Arith;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.ViewUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Built only in code with its presenter, host view and bean; it inflates view_pk into itself and
 * exposes the resulting binding publicly so the host can reach its child views.
 */
public class PkView extends FrameLayout {
    public ViewPkBinding binding;
    private PkDevoteUserAdapter leftDevoteUserAdaper;
    private PkDevoteUserAdapter rightDevoteUserAdaper;
    private UiPkBean uiPkBean;
    /**
     * Sorts supporters by devote points, highest first, so removeLast in insertOrUpdateDevoteList
     * always drops the lowest scorer.
     */
    private Comparator<UiPkBean.DevoteUser> comparator = (o1, o2) -> o2.getDevotePoints() - o1.getDevotePoints();
    private BaseLiveContract$BaseLivePresent present;
    private BaseLiveContract$BaseLiveView view;
    /**
     * FIFO queues of popup amounts waiting to be shown, one per side; showSupportPointsAnimation
     * appends and the timers from startPointsTimer remove at most one entry per tick.
     */
    private LinkedList<Integer> leftIncrementList;
    private LinkedList<Integer> rightIncrementList;
    private Subscription leftIncrementTimeSubscription;
    private Subscription rightIncrementTimeSubscription;
    private ValueAnimator animator;
    private CommonAnimationController animationController;
    /**
     * State whose zero-countdown branch last ran; -1 means none yet, so each state's end logic
     * fires once, and reset() returns it to -1 for the next round.
     */
    private int countdownTimeMode = -1;
    /**
     * Independent interval sources for the two sides, each subscribed once in startPointsTimer, so
     * a busy side never delays the other side's popups.
     */
    private Observable<Long> leftIncrementTimeObservable = Observable.interval(500, TimeUnit.MILLISECONDS);
    private Observable<Long> rightIncrementTimeObservable = Observable.interval(500, TimeUnit.MILLISECONDS);
    /**
     * Target picked on ACTION_DOWN; touchToClick clears it on every down, so a tap never reuses
     * the previous gesture's target.
     */
    private View tapView;
    /**
     * Down position in this view's local coordinates, compared on ACTION_UP with the up position
     * to tell a tap from a drag.
     */
    private int downX;
    private int downY;
    /**
     * True once present.checkPkEndTime() has been called, so the check goes out at most once; it
     * is cleared when a state's countdown ends and by reset().
     */
    private boolean checkEndTime = false;
    /**
     * Remaining-time threshold for the end-time check, compared in timeRunnable with
     * getCurrentRemainingTime(); it is drawn once per view in initView.
     */
    private long checkTime;
    /**
     * Local room's grade and star as last applied by setPKRankLevel; showPkResultAnim copies it
     * before updating so the result animation can start from the previous rank.
     */
    private RankLevelEntity.RankLevel mPkRankLevel = new RankLevelEntity.RankLevel();
    /**
     * Latest win-streak hide timer, kept so onDetachedFromWindow can dispose it if it is still
     * pending.
     */
    private Disposable subscribe;

    /**
     * initView runs at once and dereferences present, view and uiPkBean, so none of them may be
     * null.
     */
    public PkView(@NonNull Context context, BaseLiveContract$BaseLivePresent present, BaseLiveContract$BaseLiveView view, UiPkBean uiPkBean) {
        super(context);
        this.present = present;
        this.view = view;
        this.uiPkBean = uiPkBean;
        initView();
    }

    /**
     * Order matters here. The bean receives the anchor data before it is bound, adapters exist
     * before checkDevoteUserVisibility reads them, and the first progress width waits for a
     * pre-draw pass because getLeftWidth needs measured bar widths.
     */
    private void initView() {
        AgoraEngineHelper.log("PkView-create()");
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_pk, this, true);
        // The right list uses reverse layout, so its first, highest supporter sits at the right
        // end, mirroring the left list, which starts at the left.
        binding.recyclerViewDevotionRight.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true));
        binding.recyclerViewLeftDevotion.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Both start banners stay hidden until the left entry animator starts, which shows them
        // both.
        binding.clLeftStartContainer.setVisibility(View.INVISIBLE);
        binding.clRightStartContainer.setVisibility(View.INVISIBLE);
        leftIncrementList = new LinkedList<>();
        rightIncrementList = new LinkedList<>();
        uiPkBean.isAnchor = present.isAnchor();
        uiPkBean.setAnchorAvatarUrl(present.getRespJoinRoom().room.face);
        uiPkBean.setAnchorName(present.getRespJoinRoom().room.nickname);
        binding.setBean(uiPkBean);
        // Only non-anchor viewers schedule the start animation, 3 s after creation; in this class
        // the anchor gets it through setUiPkBean with an in-PK bean or a direct
        // showPkStartAnimation call.
        if (!present.isAnchor()) {
            YzApplication.commonHandler.postDelayed(startPkAnimation, 3 * 1000);
        }
        // Both supporter rows start hidden; checkDevoteUserVisibility, called from
        // updateDevoteUser below, shows a row again when its rules allow.
        binding.recyclerViewDevotionRight.setVisibility(View.GONE);
        binding.recyclerViewLeftDevotion.setVisibility(View.GONE);
        // The layout's presenter variable is bound only for the anchor presenter; a viewer's
        // binding leaves it unset.
        if (present instanceof AnchorContract$AnchorPresent) {
            binding.setPresenter(((AnchorContract$AnchorPresent) present));
        }
        animationController = new CommonAnimationController();
        updateDevoteUser(uiPkBean.getLeftDevoteUsers(), uiPkBean.getRightDevoteUsers());
        // One-shot listener: it removes itself on the first pass, sets the bar width from the
        // now-measured widths, and returns false to cancel that frame so the corrected layout is
        // drawn instead.
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                getViewTreeObserver().removeOnPreDrawListener(this);
                updateProgress(false);
                view.pkViewChange();
                return false;
            }
        });
        AgoraEngineHelper.log("post(timeRunnable)--》");
        // Removing before posting keeps a single timeRunnable chain running on the shared handler.
        YzApplication.commonHandler.removeCallbacks(timeRunnable);
        YzApplication.commonHandler.post(timeRunnable);
        binding.btnRightName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.debugApp("测试代码");
            }
        });

        ((BaseLiveContract$BaseLiveView) present.view).removeAllPkDialog();
        // pk进度条base line的params
        ViewGroup.LayoutParams layoutParams = binding.guideLine.getLayoutParams();
        int bottomMargin = 0;
        // Only ConstraintLayout params give a real bottom margin; in debug builds any other parent
        // type throws here at once, while release builds keep 0.
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) layoutParams;
            bottomMargin = layoutParams1.bottomMargin;
        } else {
            if (CommonConfig.DEBUG_MODE) {
                throw new RuntimeException("如果不是ConstraintLayout,需要重新写礼物dialog弹出时PK ProgressBar的相关逻辑");
            }
        }
        // The popup timers start here and run until detach; nothing in this class restarts them
        // later.
        startPointsTimer();

        // The remote-mute overlay starts hidden; callers show it through setMuteRemoteState(true).
        setMuteRemoteState(false);

        // 在20~29秒之间随机取一个剩余时间点，PK中到达该时间点时校验一次结束时间
        checkTime = 20000 + (new Random().nextInt(10) * 1000);
        // nextInt(10) returns 0 to 9, so checkTime ranges from 20000 to 29000; a draw of 7 gives
        // 27000, and timeRunnable checks the end time on the first in-PK tick at or below that.
        LogUtils.debug("pkcheck ----->PkView,checkTime:" + checkTime);
    }

    /**
     * Hit test in screen coordinates, using getLocationOnScreen and the event's raw position.
     * Edges are excluded: a view at (100, 200) that is 50 by 40 accepts x strictly between 100 and
     * 150 and y strictly between 200 and 240. Null or non-VISIBLE views never match.
     */
    public boolean isTouchClickOnView(View v, MotionEvent event) {
        if (v == null || v.getVisibility() != VISIBLE) {
            return false;
        }
        if (v != null) {
            // 获取实际位置
            int location[] = new int[2];
            v.getLocationOnScreen(location);
            int top = location[1];// 实际纵向位置 (组件的左上角)
            int bottom = top + v.getHeight();
            int left = location[0];// 实际横向位置
            int right = left + v.getWidth();
            float clickX = event.getRawX();// 点击事件，实际横向位置
            float clickY = event.getRawY();// 点击事件，实际纵向位置
            LogUtils.i("L-》" + left + " R->" + right + " T->" + top + " B->" + bottom + " clickX->" + clickX + " clickY->" + clickY);
            if (clickX > left && clickX < right && clickY > top && clickY < bottom) {
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing while the keyboard is showing. The avatar opens the card of the right side's
     * uid, and a tap on a supporter row hands the event to isTouchRecylerViewItem, which resolves
     * the item later.
     */
    private void tapClick(View c, MotionEvent event) {
        if (view.isKeyboardShow()) {
            return;
        }
        switch (c.getId()) {
            case R.id.tv_once_again:
                if (present instanceof AnchorContract$AnchorPresent) {
                }
                break;
            case R.id.tv_punish_extend:
                if (present instanceof AnchorContract$AnchorPresent) {
                }
                break;
            case R.id.cl_avatar_container:
                // The right uid is stored as a string and parsed with StringUtils.toInt before the
                // name card request.
                present.requestRoomInfoAndShowNameCard(StringUtils.toInt(uiPkBean.getRightUid()), false);
                break;
            case R.id.recycler_view_devotion_right:
                isTouchRecylerViewItem(binding.recyclerViewDevotionRight, event, false);
                break;
            case R.id.recycler_view_left_devotion:
                isTouchRecylerViewItem(binding.recyclerViewLeftDevotion, event, true);
                break;
        }
    }

    /**
     * Schedules one deferred OnclickItem per adapter item, tested against the layout manager child
     * at the same index. An index with no attached child yields null, which isTouchClickOnView
     * rejects. At most one child can contain the point, so at most one card opens per tap.
     */
    public void isTouchRecylerViewItem(RecyclerView recyclerView, MotionEvent event, boolean isLeft) {
        if (recyclerView == null || recyclerView.getVisibility() != VISIBLE || recyclerView.getAdapter().getItemCount() < 1) {
            return;
        }
        for (int i = 0; i < recyclerView.getAdapter().getItemCount(); i++) {
            new OnclickItem(recyclerView, event, isLeft, i).init();
        }
    }

    /**
     * 获取当前阶段的剩余时间
     */
    public long getRemainingTime() {
        return uiPkBean.getCurrentRemainingTime();
    }

    /**
     * Not an override: the host must pass every event here. Targets are tested in a fixed order
     * and the first hit wins. ACTION_CANCEL is handled like ACTION_UP, so a cancelled gesture
     * still counts as a tap if it moved less than 10 dp. For example, if 10 dp is 30 px, a 20 px
     * move taps and a 40 px move does not.
     */
    public boolean touchToClick(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                tapView = null;
                if (isTouchClickOnView(binding.tvOnceAgain, event)) {
                    tapView = binding.tvOnceAgain;
                } else if (isTouchClickOnView(binding.tvPunishExtend, event)) {
                    tapView = binding.tvPunishExtend;
                } else if (isTouchClickOnView(binding.clAvatarContainer, event)) {
                    tapView = binding.clAvatarContainer;
                } else if (isTouchClickOnView(binding.recyclerViewLeftDevotion, event)) {
                    tapView = binding.recyclerViewLeftDevotion;
                } else if (isTouchClickOnView(binding.recyclerViewDevotionRight, event)) {
                    tapView = binding.recyclerViewDevotionRight;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int dis = ViewUtils.twoPointDistance(downX, downY, (int) event.getX(), (int) event.getY());
                AgoraEngineHelper.log("disantan->" + dis);
                if (dis < DensityUtil.dip2px(10)) {
                    if (tapView != null) {
                        tapClick(tapView, event);
                    }
                }
                break;
        }
        // The result comes from FrameLayout's own touch handling, not from whether a tap was
        // recognised.
        return super.onTouchEvent(event);
    }

    /**
     * Everything shown is re-read from the new bean. Supporter adapters are rebuilt around the new
     * bean's lists, and the bar jumps without animation using the current measured widths.
     */
    public void setUiPkBean(UiPkBean uiPkBean) {
        this.uiPkBean = uiPkBean;
        binding.setBean(uiPkBean);
        updateProgress(false);
        updateDevoteUser(uiPkBean.getLeftDevoteUsers(), uiPkBean.getRightDevoteUsers());
        // Setting a bean already in STATE_IN_PK replays the start animation.
        if (uiPkBean.getState() == UiPkBean.STATE_IN_PK) {
            showPkStartAnimation();
        }
    }

    public UiPkBean getUiPkBean() {
        return uiPkBean;
    }

    /**
     * Has effect only in STATE_PUNISHMENT.
     */
    public void extendPunishTime(long peroid) {
        if (uiPkBean.getState() == UiPkBean.STATE_PUNISHMENT) {
            // The new period replaces the remaining total rather than being added to it.
            uiPkBean.setRemainingTotalTime(peroid);
        }
    }

    public boolean isMyWin() {
        // Only a left win counts; a right win or any other result returns false.
        return uiPkBean.getPkResult() == UiPkBean.PK_RESULT_LEFT_WIN;
    }

    /**
     * Both writes are posted to the view's message queue and run together in order: the remaining
     * time is set first, then the state, and then the supporter rows are re-evaluated for the new
     * state.
     */
    public void setState(int state, int seconds) {
        post(() -> {
            uiPkBean.setRemainingTotalTime(seconds);
            uiPkBean.setState(state);
            checkDevoteUserVisibility();
        });
    }

    /**
     * Only shortens the countdown, and only in STATE_IN_PK. A larger value is ignored.
     */
    public void setRemainingTitalTime(int seconds) {
        if (uiPkBean.getState() == UiPkBean.STATE_IN_PK) {
            // The comparison uses the value at call time, while the write happens later when the
            // posted runnable runs on the UI queue.
            if (uiPkBean.getCurrentRemainingTime() > seconds) {
                post(() -> uiPkBean.setRemainingTotalTime(seconds));
            }
        }
    }

    /**
     * Clears points, supporters, queued popups and both once-only flags so the next round's end
     * logic and end-time check can fire again. The state and remaining time are left as they are,
     * and popups already animating keep running.
     */
    public void reset() {
        uiPkBean.rightPoints = 0;
        countdownTimeMode = -1;
        uiPkBean.leftPoints = 0;
        uiPkBean.extendPunishTime = 0;
        updateDevoteUser(new LinkedList<>(), new LinkedList<>());
        updateProgress(false);
        updatePoints(0, 0);
        leftIncrementList.clear();
        rightIncrementList.clear();
        checkEndTime = false;
    }

    /**
     * Only writes the bean; the progress bar does not move until updateProgress is called.
     */
    public void updatePoints(int leftPoints, int rightPoints) {
        uiPkBean.setLeftPoints(leftPoints);
        uiPkBean.setRightPoints(rightPoints);
    }

    public void setPunishContent(String content) {
        uiPkBean.setPunishContent(content);
    }

    /**
     * indexOf relies on DevoteUser equality to find a known supporter. A known supporter's points
     * are replaced, not added, and a new one is appended; the list is then sorted and trimmed by
     * one. For [500, 300, 200] and a new 400, the list becomes [500, 400, 300, 200] and then loses
     * 200. A new 100 is appended, sorted last and dropped at once. Since only one entry is removed
     * per call, the list stays at three only if it held at most three before.
     */
    private void insertOrUpdateDevoteList(UiPkBean.DevoteUser devoteUser, LinkedList<UiPkBean.DevoteUser> devoteUsers) {
        int idx = devoteUsers.indexOf(devoteUser);
        if (idx >= 0) {
            UiPkBean.DevoteUser user = devoteUsers.get(idx);
            user.setDevotePoints(devoteUser.getDevotePoints());
        } else {
            devoteUsers.add(devoteUser);
        }
        Collections.sort(devoteUsers, comparator);
        if (devoteUsers.size() > 3) {
            devoteUsers.removeLast();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (leftIncrementList != null) {
            leftIncrementList.clear();
        }
        if (rightIncrementList != null) {
            rightIncrementList.clear();
        }
        if (leftIncrementTimeSubscription != null) {
            leftIncrementTimeSubscription.unsubscribe();
        }
        if (rightIncrementTimeSubscription != null) {
            rightIncrementTimeSubscription.unsubscribe();
        }
        YzApplication.commonHandler.removeCallbacks(timeRunnable);
        YzApplication.commonHandler.removeCallbacks(startPkAnimation);
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        AgoraEngineHelper.log("PkView-destroy()");
    }

    /**
     * Side 0 is left and any other value is right; the amount is only queued here and shown by the
     * next timer tick for that side.
     */
    private void showSupportPointsAnimation(int points, int side) {
        if (side == 0) {
            leftIncrementList.add(points);
        } else {
            rightIncrementList.add(points);
        }
    }

    /**
     * Each tick takes at most one queued amount per side, so five gifts arriving together on one
     * side appear over about 2.5 s. observeOn puts the queue reads and view work on the main
     * thread, and retry() resubscribes after an error so the ticks continue.
     */
    private void startPointsTimer() {
        leftIncrementTimeSubscription = leftIncrementTimeObservable.observeOn(AndroidSchedulers.mainThread())
                .retry()
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (!leftIncrementList.isEmpty()) {
                            buildSupportPointsAnimation(leftIncrementList.removeFirst(), 0);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
        rightIncrementTimeSubscription = rightIncrementTimeObservable.observeOn(AndroidSchedulers.mainThread())
                .retry()
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (!rightIncrementList.isEmpty()) {
                            buildSupportPointsAnimation(rightIncrementList.removeFirst(), 1);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * The popup drifts sideways 40 px, toward the centre for each side, and rises two thirds of
     * the local video height over 3 s. For example, a 600 px tall area gives a 400 px rise. The
     * view is set to GONE at the end and then removed from its container.
     */
    private void buildSupportPointsAnimation(final int points, int side) {
        Context context = getContext();
        final YzTextView textView = new YzTextView(context);
        int offsetX;
        textView.setFont(1);
        if (side == 0) {
            textView.setTextColor(ResourceUtils.getColor(R.color.primary_color));
            binding.rlLeftIncrement.addView(textView);
            offsetX = 40;
        } else {
            textView.setTextColor(ResourceUtils.getColor(R.color.blue_point));
            binding.rlRightIncrement.addView(textView);
            offsetX = -40;
        }
        textView.setText("+" + points);
        AnimationSet set = new AnimationSet(true);
        set.setDuration(3 * 1000);

        // 向上飘动本地视频区域高度的2/3
        double height = -binding.flPkVideoAnchorLocal.getHeight();
        double ratio = Arith.div(2.0, 3.0);
        Animation translateAnimation = new TranslateAnimation(0, offsetX, 0, (float) (height * ratio));
        translateAnimation.setFillAfter(false);
        translateAnimation.setInterpolator(new LinearInterpolator());
        set.addAnimation(translateAnimation);
        // The text grows by 20% about its top-left corner, the default pivot of this
        // ScaleAnimation constructor.
        Animation scaleAnimation = new ScaleAnimation(1, 1.2f, 1, 1.2f);
        scaleAnimation.setFillAfter(false);
        set.addAnimation(scaleAnimation);
        Animation alphaAnimation = new AlphaAnimation(1, 0);
        // Fill-after keeps the text fully transparent after the set ends, until it is set to GONE
        // below.
        alphaAnimation.setFillAfter(true);
        set.addAnimation(alphaAnimation);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                textView.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                textView.setVisibility(GONE);
                // Removal is posted so it runs after this callback has returned, outside the draw
                // pass that delivered onAnimationEnd.
                YzApplication.commonHandler.post(() -> {
                    if (textView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) textView.getParent()).removeView(textView);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        textView.startAnimation(set);
    }

    /**
     * The totals come from the caller as full values (tLeftPoints, tRightPoints), while points is
     * only the gift amount shown in the popup. The list is created on first use and the adapter
     * wraps the bean's list itself, so notifyDataSetChanged sees the in-place edits. Last, the bar
     * is animated and row visibility is rechecked.
     */
    public void supportPkRight(UiPkBean.DevoteUser devoteUser, int points, int tLeftPoints, int tRightPoints) {
        AgoraEngineHelper.log("有人送礼支持对方:" + points + " " + devoteUser.toString());
        uiPkBean.setRightPoints(tRightPoints);
        uiPkBean.setLeftPoints(tLeftPoints);
        showSupportPointsAnimation(points, 1);
        if (uiPkBean.getRightDevoteUsers() == null) {
            uiPkBean.setRightDevoteUsers(new LinkedList<>());
        }
        insertOrUpdateDevoteList(devoteUser, uiPkBean.getRightDevoteUsers());
        if (rightDevoteUserAdaper == null) {
            rightDevoteUserAdaper = new PkDevoteUserAdapter(uiPkBean.getRightDevoteUsers());
            binding.recyclerViewDevotionRight.setAdapter(rightDevoteUserAdaper);
        } else {
            rightDevoteUserAdaper.notifyDataSetChanged();
        }
        updateProgress(true);
        checkDevoteUserVisibility();
    }

    /**
     * Mirror of supportPkRight for the left side, with the same order of steps; the popup uses
     * side 0 and the primary colour.
     */
    public void supportPkLeft(UiPkBean.DevoteUser devoteUser, int points, int tLeftPoints, int tRightPoints) {
        AgoraEngineHelper.log("有人送礼支持我方:" + devoteUser.toString() + " " + points);
        uiPkBean.setLeftPoints(tLeftPoints);
        uiPkBean.setRightPoints(tRightPoints);
        showSupportPointsAnimation(points, 0);
        if (uiPkBean.getLeftDevoteUsers() == null) {
            uiPkBean.setLeftDevoteUsers(new LinkedList<>());
        }
        insertOrUpdateDevoteList(devoteUser, uiPkBean.getLeftDevoteUsers());
        if (leftDevoteUserAdaper == null) {
            leftDevoteUserAdaper = new PkDevoteUserAdapter(uiPkBean.getLeftDevoteUsers());
            binding.recyclerViewLeftDevotion.setAdapter(leftDevoteUserAdaper);
        } else {
            leftDevoteUserAdaper.notifyDataSetChanged();
        }
        updateProgress(true);
        checkDevoteUserVisibility();
    }

    /**
     * Null lists become empty ones. Both adapters are always recreated so they wrap the list
     * objects now stored in the bean; an adapter kept from before would still point at the
     * replaced lists.
     */
    public void updateDevoteUser(LinkedList<UiPkBean.DevoteUser> left, LinkedList<UiPkBean.DevoteUser> right) {
        if (left == null) {
            left = new LinkedList<>();
        }
        if (right == null) {
            right = new LinkedList<>();
        }
        uiPkBean.setLeftDevoteUsers(left);
        uiPkBean.setRightDevoteUsers(right);
        leftDevoteUserAdaper = new PkDevoteUserAdapter(uiPkBean.getLeftDevoteUsers());
        binding.recyclerViewLeftDevotion.setAdapter(leftDevoteUserAdaper);
        rightDevoteUserAdaper = new PkDevoteUserAdapter(uiPkBean.getRightDevoteUsers());
        binding.recyclerViewDevotionRight.setAdapter(rightDevoteUserAdaper);
        checkDevoteUserVisibility();
    }

    /**
     * The right board shows only in STATE_PUNISHMENT and STATE_END and only with items. The left
     * board shows whenever its adapter has items, whatever the state. Each visible board notifies
     * the host via pkViewChange.
     */
    private void checkDevoteUserVisibility() {
        if (uiPkBean.getState() == UiPkBean.STATE_END || uiPkBean.getState() == UiPkBean.STATE_PUNISHMENT) {
            RecyclerView.Adapter adapter = binding.recyclerViewDevotionRight.getAdapter();
            if (adapter != null && adapter.getItemCount() > 0) {
                binding.recyclerViewDevotionRight.setVisibility(VISIBLE);
                binding.vRightProgress.setOnSystemUiVisibilityChangeListener(new OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {

                    }
                });
                // The host can be notified twice in one call, once for each visible row.
                view.pkViewChange();
            } else {
                binding.recyclerViewDevotionRight.setVisibility(GONE);
            }
        } else {
            binding.recyclerViewDevotionRight.setVisibility(GONE);
        }

        RecyclerView.Adapter leftAdapter = binding.recyclerViewLeftDevotion.getAdapter();
        if (leftAdapter != null && leftAdapter.getItemCount() > 0) {
            binding.recyclerViewLeftDevotion.setVisibility(VISIBLE);
            view.pkViewChange();
        } else {
            binding.recyclerViewLeftDevotion.setVisibility(GONE);
        }
    }

    /**
     * Only the left bar's width is set. The animated path reuses one ValueAnimator and cancels any
     * running tween, then grows from the width currently on screen to the target over 500 ms. The
     * direct path sets the target at once.
     */
    public void updateProgress(boolean animate) {
        ViewGroup.LayoutParams params = binding.vLeftProgress.getLayoutParams();
        int endwidth = getLeftWidth();
        int startWidth = binding.vLeftProgress.getWidth();
        if (animate) {

            if (animator == null) {
                animator = new ValueAnimator();
            }
            animator.cancel();
            animator.setIntValues(startWidth, endwidth);
            animator.setDuration(500);
            System.out.println("start:" + startWidth + " end:" + endwidth);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int i = (int) animation.getAnimatedValue();
                    params.width = i;
                    binding.vLeftProgress.setLayoutParams(params);
                }
            });
            animator.start();
        } else {
            params.width = endwidth;
            binding.vLeftProgress.setLayoutParams(params);
        }
    }

    /**
     * The total span is the sum of both bars' measured widths, so the result is 0 before the first
     * measure. A tie at zero gives half. One side at zero pins the bar at 5% or 95%, and otherwise
     * the left share is clamped to that range. For a 1000 px span, 300 against 700 gives 300 px,
     * and 10 against 990 gives 0.01, raised to 0.05, so 50 px.
     */
    private int getLeftWidth() {
        int width = (binding.vLeftProgress.getMeasuredWidth() + binding.vRightProgress.getMeasuredWidth());
        if (uiPkBean.leftPoints == 0 && uiPkBean.rightPoints == 0) {
            return width / 2;
        } else if (uiPkBean.leftPoints == 0) {
            return (int) (width * 0.05);
        } else if (uiPkBean.rightPoints == 0) {
            return (int) (width * 0.95);
        } else {
            float v = (float) uiPkBean.leftPoints / (uiPkBean.leftPoints + uiPkBean.rightPoints);
            if (v < 0.05) {
                v = 0.05f;
            } else if (v > 0.95) {
                v = 0.95f;
            }
            return (int) (width * v);
        }
    }

    /**
     * The side picks the frame background (icon_pk_first_blood for left, icon_pk_first_blood_blue
     * for right). The avatar is loaded into the same view, which is then shown and animated
     * together with its light view by the shared animation controller.
     */
    public void firstBlood(String headimage, boolean isLeft) {
        if (isLeft) {
            binding.ivFirstBlood.setBackgroundResource(R.mipmap.icon_pk_first_blood);
        } else {
            binding.ivFirstBlood.setBackgroundResource(R.mipmap.icon_pk_first_blood_blue);
        }
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(headimage), binding.ivFirstBlood);
        binding.ivFirstBlood.setVisibility(VISIBLE);
        animationController.startPkFirstBloodAnimator(binding.ivFirstBlood, binding.ivFirstBloodLight, isLeft);
    }

    public void onEnd(boolean isNormal, boolean viewerFinish) {
        AgoraEngineHelper.log("onEnd");
        // The anchor presenter does nothing here. Any other presenter waits 3 s, and then only a
        // ViewerContract$ViewerPresent is asked to run checkPkEnd.
        if (!(present instanceof AnchorContract$AnchorPresent)) {
            YzApplication.commonHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (present instanceof ViewerContract$ViewerPresent) {
                        ((ViewerContract$ViewerPresent) present).checkPkEnd();
                    }
                }
            }, 3 * 1000);
        }
    }

    /**
     * Reached from timeRunnable when the countdown for state 1 reaches zero; the presenter takes
     * over finishing the round.
     */
    private void onInPkFinish() {
        AgoraEngineHelper.log("pk倒计时结束");
        present.pkFinish();
    }

    /**
     * Kept in a field so initView can post it and onDetachedFromWindow can remove the same
     * instance.
     */
    private Runnable startPkAnimation = () -> showPkStartAnimation();

    /**
     * Both sides run at the same time; the distances come from the containers' current widths, so
     * calling this before layout moves them by less.
     */
    public void showPkStartAnimation() {
        startAnimationLeft();
        startAnimationRight();
    }

    /**
     * Phase one moves the banner over 400 ms from just off the left edge until its right edge
     * meets the screen centre, and phase two returns it to 0 over 200 ms. With a 1080 px screen
     * and a 300 px banner, it goes from -300 to 240 and then to 0. This animator's listener also
     * shows the right banner, so the right side's visibility depends on it.
     */
    public void startAnimationLeft() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.clLeftStartContainer,
                "translationX",
                -binding.clLeftStartContainer.getWidth(),
                ScreenUtils.getScreenWidth(getContext()) / 2 - binding.clLeftStartContainer.getWidth());
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                binding.clRightStartContainer.setVisibility(View.VISIBLE);
                binding.clLeftStartContainer.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // When phase one ends, the VS animation plays once and a delayed runnable hides
                // both banners and the VS view 2 s later.
                binding.ivVs.setVisibility(View.VISIBLE);
                binding.ivVs.postDelayed(() -> {
                    binding.clRightStartContainer.setVisibility(View.INVISIBLE);
                    binding.clLeftStartContainer.setVisibility(View.INVISIBLE);
                    binding.ivVs.setVisibility(View.INVISIBLE);
                    binding.ivVs.stop();
                }, 2 * 1000);
                binding.ivVs.start("asset:///pk_webp/vs.webp", 1);
            }
        });
        objectAnimator.setDuration(400);

        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(binding.clLeftStartContainer,
                "translationX",
                ScreenUtils.getScreenWidth(getContext()) / 2 - binding.clLeftStartContainer.getWidth(),
                0);
        objectAnimator1.setDuration(200);
        objectAnimator1.setInterpolator(new DecelerateInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(objectAnimator, objectAnimator1);
        animatorSet.start();
    }

    /**
     * Mirror of the left entry with no listener of its own. With a 1080 px screen and a 300 px
     * banner, it goes from 300 to -240 and then to 0.
     */
    public void startAnimationRight() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.clRightStartContainer,
                "translationX",
                binding.clRightStartContainer.getWidth(),
                binding.clRightStartContainer.getWidth() - ScreenUtils.getScreenWidth(getContext()) / 2);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.setDuration(400);

        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(binding.clRightStartContainer,
                "translationX",
                binding.clRightStartContainer.getWidth() - ScreenUtils.getScreenWidth(getContext()) / 2,
                0f);
        objectAnimator1.setInterpolator(new DecelerateInterpolator());
        objectAnimator1.setDuration(200);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(objectAnimator, objectAnimator1);
        animatorSet.start();
    }

    /**
     * Largest height spec received so far, used by onMeasure.
     */
    private int measureHeight;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (measureHeight < heightMeasureSpec) {
            measureHeight = heightMeasureSpec;
        }
        super.onMeasure(widthMeasureSpec, measureHeight);
    }

    /**
     * Shows or hides the remote-mute icon and its background together.
     */
    public void setMuteRemoteState(boolean mute) {
        if (mute) {
            binding.ivRemoteMute.setVisibility(VISIBLE);
            binding.bgMute.setVisibility(VISIBLE);
        } else {
            binding.ivRemoteMute.setVisibility(GONE);
            binding.bgMute.setVisibility(GONE);
        }
    }

    /**
     * The entry whose uid equals this room id is treated as local; otherwise the second entry is
     * taken as local, so a non-empty list must hold two entries. With room 1001 and entry 0
     * carrying uid "2002", index 1 is local. Only the local grade and star are saved for later
     * result animations.
     */
    public void setPKRankLevel(PushPkMatchingSuccess success, boolean showWinStreak) {
        List<RankLevelEntity.RankLevel> rankLevels = success.ranklevel;
        if (rankLevels != null && rankLevels.size() > 0) {
            // 判断列表中哪一条属于本直播间
            boolean isLocalFirst = ("" + present.getRoomId()).equals(success.ranklevel.get(0).uid);
            RankLevelEntity.RankLevel localLevel = isLocalFirst ? success.ranklevel.get(0) : success.ranklevel.get(1);
            RankLevelEntity.RankLevel remoteLevel = isLocalFirst ? success.ranklevel.get(1) : success.ranklevel.get(0);
            mPkRankLevel.grade = localLevel.grade;
            mPkRankLevel.star = localLevel.star;
            binding.smallRankLevelLocal.start(localLevel.grade, localLevel.star, getContext());
            binding.smallRankLevelRemote.start(remoteLevel.grade, remoteLevel.star, getContext());
        }
        List<RankLevelEntity.StreakinfoEntity> streakInfos = success.streakinfo;
        if (streakInfos != null && streakInfos.size() > 0) {
            // The same matching applies to streak entries, and the local entry's timeout, in
            // milliseconds, sets how long the badges stay.
            boolean isLocalFirst = ("" + present.getRoomId()).equals(success.streakinfo.get(0).uid);
            int firstNums = success.streakinfo.get(0).nums;
            int secondNums = success.streakinfo.get(1).nums;
            int localNums = isLocalFirst ? firstNums : secondNums;
            int remoteNums = isLocalFirst ? secondNums : firstNums;
            long timeout = (isLocalFirst ? success.streakinfo.get(0) : success.streakinfo.get(1)).timeout;
            // A streak of 1 shows nothing; 2 or more shows the badge with each "#" in
            // alread_win_streak replaced by the count, and only when showWinStreak is true.
            if (localNums > 1 && showWinStreak) {
                binding.winStreakLocal.setVisibility(VISIBLE);
                binding.tvWinStreakLocal.setVisibility(VISIBLE);
                binding.tvWinStreakLocal.setText(ResourceUtils.getString(R.string.alread_win_streak).replace("#", "" + localNums));
            }
            if (remoteNums > 1 && showWinStreak) {
                binding.winStreakRemote.setVisibility(VISIBLE);
                binding.tvWinStreakRemote.setVisibility(VISIBLE);
                binding.tvWinStreakRemote.setText(ResourceUtils.getString(R.string.alread_win_streak).replace("#", "" + remoteNums));
            }
            // 连胜提示展示一段时间后隐藏，未下发时长时默认8秒
            subscribe = ObservableWrapper.timer(timeout <= 0L ? 8000L : timeout, TimeUnit.MILLISECONDS)
                    .compose(RxSchedulers.io_main())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            binding.winStreakLocal.setVisibility(GONE);
                            binding.tvWinStreakLocal.setVisibility(GONE);
                            binding.winStreakRemote.setVisibility(GONE);
                            binding.tvWinStreakRemote.setVisibility(GONE);
                            binding.tvWinStreakLocal.setText("");
                            binding.tvWinStreakRemote.setText("");
                        }
                    });
        }
    }

    /**
     * Null or empty lists are not copied into the temporary message. The rank from before this
     * update is captured first, because setPKRankLevel overwrites mPkRankLevel. Streak badges are
     * suppressed, since showWinStreak is false, and pkLevel receives the old level together with
     * the new lists to animate the change.
     */
    public void showPkResultAnim(String result, List<RankLevelEntity.RankLevel> ranklevel,
            List<RankLevelEntity.StreakinfoEntity> streakinfo) {
        PushPkMatchingSuccess success = new PushPkMatchingSuccess();
        if (ranklevel != null && ranklevel.size() > 0) {
            success.ranklevel = ranklevel;
        }
        if (streakinfo != null && streakinfo.size() > 0) {
            success.streakinfo = streakinfo;
        }
        // 记录更新前的段位，用于结果动画
        RankLevelEntity.RankLevel level = new RankLevelEntity.RankLevel();
        if (mPkRankLevel != null) {
            level.grade = mPkRankLevel.grade;
            level.star = mPkRankLevel.star;
        }
        setPKRankLevel(success, false);
        binding.pkLevel.showPkResultAnim(result, ranklevel, streakinfo, level, present.getRoomId());
    }

    public void anchorModeSwitch(int mode) {
    }

    /**
     * Reposts itself at the start of each run, after removing any pending copy, so exactly one
     * tick stays scheduled every second until the callback is removed in onDetachedFromWindow.
     */
    private Runnable timeRunnable = new Runnable() {

        @Override
        public void run() {
            YzApplication.commonHandler.removeCallbacks(timeRunnable);
            YzApplication.commonHandler.postDelayed(timeRunnable, 1000);
            // Notifies the binding that a bean property changed, once per tick, so bound views
            // re-read values such as the remaining time.
            uiPkBean.notifyPropertyChanged(2);
            if (uiPkBean.getCurrentRemainingTime() <= 0) {
                if (countdownTimeMode != uiPkBean.getState()) { // 防止同一状态多次执行结束逻辑
                    // For example, if state 1 is still at zero on later ticks, only the first tick
                    // runs this branch; it runs again only after the state changes or reset() sets
                    // the mode back to -1.
                    checkEndTime = false;
                    countdownTimeMode = uiPkBean.getState();
                    // State 0 shows toast_pk_connect_faild and ends, state 1 hands over to
                    // onInPkFinish, and states 2 and 3 call onEnd. Any other state only records
                    // countdownTimeMode.
                    switch (uiPkBean.getState()) {
                        case 0:
                            ToastUtils.show(R.string.toast_pk_connect_faild);
                            onEnd(false, false);
                            break;
                        case 1:
                            onInPkFinish();
                            break;
                        case 2:
                            onEnd(false, false);
                            break;
                        case 3:
                            AgoraEngineHelper.log("STATE_END|STATE_PK_CONNECTING");
                            onEnd(false, false);
                            break;
                    }
                }
            }
            LogUtils.debug("pkcheck ----->PkView,CurrentRemainingTime():" + uiPkBean.getCurrentRemainingTime() + ",checkTime:" + checkTime);
            // PK中剩余时间进入校验区间后，向服务端校验一次结束时间
            if (uiPkBean.getCurrentRemainingTime() > 0 && uiPkBean.getCurrentRemainingTime() <= checkTime && 1 == uiPkBean.getState() && !checkEndTime) {
                LogUtils.debug("pkcheck ----->PkView,进来了，校验时间");
                checkEndTime = true;
                present.checkPkEndTime();
            }

        }
    };

    /**
     * One deferred hit test for a single child index of a supporter row, run 300 ms after the tap
     * so it checks where the row's children are at that point.
     */
    public class OnclickItem {
        private RecyclerView recyclerView;
        private MotionEvent event;
        private boolean isLeft;
        private int num;

        public OnclickItem(RecyclerView recyclerView, MotionEvent event, boolean isLeft, int num) {
            this.recyclerView = recyclerView;
            // The event is copied because the caller's MotionEvent may be reused after dispatch;
            // the copy is recycled at the end of run whether or not an item was hit.
            this.event = MotionEvent.obtain(event);
            this.isLeft = isLeft;
            this.num = num;
        }

        /**
         * Runs 300 ms later using a copy of the event, recycled afterwards. The adapter position
         * of child num picks the entry in the side's devote list. A user with mystery 1 opens the hidden-user card
         * with the hide name; otherwise the normal name card opens.
         */
        private void init() {
            YzApplication.commonHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The child is hit-tested against the tap's original raw coordinates, and
                    // detached or unbound children (NO_POSITION) are skipped.
                    View child = recyclerView.getLayoutManager().getChildAt(num);
                    if (getPkView().isTouchClickOnView(child, event) && recyclerView.getChildAdapterPosition(child) != RecyclerView.NO_POSITION) {
                        int position = recyclerView.getChildAdapterPosition(child);
                        UiPkBean.DevoteUser devoteUser;
                        String uid;
                        if (isLeft) {
                            // The adapter position indexes the bean's list directly, which works
                            // because each adapter was built around that same list instance.
                            devoteUser = uiPkBean.getLeftDevoteUsers().get(position);
                            uid = devoteUser.getUid();
                        } else {
                            devoteUser = uiPkBean.getRightDevoteUsers().get(position);
                            uid = devoteUser.getUid();
                        }
                        if (devoteUser.getMystery() == 1) {
                            present.requestRoomHideUserInfoCard(StringUtils.toLong(uid), devoteUser.getHideName());
                        } else {
                            present.requestRoomInfoAndShowNameCard(StringUtils.toInt(uid), false);
                        }
                    }
                    event.recycle();
                }
            }, 300);
        }

        /**
         * Gives the anonymous runnable access to the outer view's hit test.
         */
        final PkView getPkView() {
            return PkView.this;
        }
    }
}
