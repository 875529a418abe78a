/*
 * Shows a guide overlay in the live room that points new users at the host's follow button and at
 * vertical room sliding. setAnchorTarget must be called first: it adds the overlay to the
 * activity's live_root container, records the target's position relative to the content area, and
 * starts the looping arrow animations. onLayout then uses that position to put a hand icon at the
 * target's corner and a copy of its follow button exactly over the real one. A touch down anywhere
 * on the overlay removes it, and a touch down on the follow copy also logs an analytics event and
 * calls the given listener. The two static flags cache the first-time preferences.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tendcloud.tenddata.TCAgent;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.util.ExtendUtilKt;

/**
 * 新用户关注引导
 */
public class LiveRoomNewUserCareGuide extends RelativeLayout {

    private ViewGroup rootView;
    private ImageView mImageView;
    private YzImageView tv_follow_copy;
    private View targetView;
    private int[] mLocation;
    private int[] targetPosition;
    /**
     * Both flags are static, so every instance in the process shares them. While a flag is true,
     * its preference is read again on each check, and once it reads false it stays false without
     * further reads.
     */
    public static boolean firstTime = true;
    public static boolean firstTimeSlide = true;
    private Activity activity;
    private ImageView iv_room_slide_hint;
    private ImageView mArrowUp;
    private ImageView mArrowDown;
    private ObjectAnimator mArrowUpAnim;
    private ObjectAnimator mArrowDownAnim;

    public static boolean isFirstTimeToShowGuide() {
        if (firstTime) {
            firstTime = SharedPrefUtils.readBoolean("isFirstTimeToTipsFollow", true);
        }
        return firstTime;
    }

    public static boolean isFirstTimeToShowSlideGuide() {
        if (firstTimeSlide) {
            firstTimeSlide = SharedPrefUtils.readBoolean("isFirstTimeToShowSlideGuide", true);
        }
        return firstTimeSlide;
    }

    public LiveRoomNewUserCareGuide(Context context) {
        this(context, null);
    }

    public LiveRoomNewUserCareGuide(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context must be an Activity, because the window is looked up through it. Any other
        // context makes this cast throw ClassCastException.
        activity = (Activity) context;
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.liveroom_newuser_care_guide_view, this, true);
        mImageView = (ImageView) view.findViewById(R.id.icon_care_guide_iv);
        tv_follow_copy = (YzImageView) view.findViewById(R.id.tv_follow_copy);
        iv_room_slide_hint = (ImageView) view.findViewById(R.id.iv_room_slide_hint);
        mArrowUp = (ImageView) view.findViewById(R.id.arrow_up);
        mArrowDown = (ImageView) view.findViewById(R.id.arrow_down);
    }

    public void setFollowClick(OnClickListener onClickListener){
        // Returns false so the touch still reaches the view's normal handling. On ACTION_DOWN it
        // logs room_followhost, runs the listener and removes the overlay.
        tv_follow_copy.setOnTouchListener((v, event) -> {
            if(event.getAction() == MotionEvent.ACTION_DOWN){
                ExtendUtilKt.onEvent(new TCAgent(),"room_followhost");
                onClickListener.onClick(v);
                rootView.removeView(LiveRoomNewUserCareGuide.this);
            }
            return false;
        });
    }
    public void setFollowVisible(boolean visible){
        if(visible){
            mImageView.setVisibility(INVISIBLE);
            tv_follow_copy.setVisibility(INVISIBLE);
        }else{
            mImageView.setVisibility(VISIBLE);
            tv_follow_copy.setVisibility(VISIBLE);
        }
    }
    /**
     * 设置view的目标锚点
     *
     * @param view
     */
    public void setAnchorTarget(View view) {
        // initViewBackGround must run before the subtraction below, because it fills mLocation.
        targetView = view;
        targetPosition = new int[2];
        view.getLocationOnScreen(targetPosition);
        initViewBackGround();
        // 获得的是屏幕坐标，还需要减去内容区域的起始位置（状态栏）
        targetPosition[1] = targetPosition[1] - mLocation[1];


    }

    private void initViewBackGround() {
        rootView =  (ViewGroup)activity.getWindow().getDecorView().findViewById(android.R.id.content)
                .findViewById(R.id.live_root);
        mLocation = new int[2];
        activity.getWindow().getDecorView().findViewById(android.R.id.content).getLocationOnScreen(mLocation);
        LogUtils.debug("location = " +mLocation[0]+" "+mLocation[1]);
        // Removing the view first allows repeated calls, since addView throws if the view already
        // has a parent.
        rootView.removeView(LiveRoomNewUserCareGuide.this);
        rootView.addView(LiveRoomNewUserCareGuide.this);
        initArrowAnimation();
    }

    private void initArrowAnimation() {
        // Cancels the animators from an earlier call so they do not pile up.
        cancelArrowAnimation();

        // The keyframes 0, -30, 0 repeat three times in 4000 ms, so each bounce takes about 1333
        // ms, and the cycle loops forever. The down arrow mirrors this at +30. The values are
        // pixels, as translationY is.
        ObjectAnimator moveIn = ObjectAnimator.ofFloat(mArrowUp, "translationY", 0f, -30f, 0f,-30f, 0f,-30f,0f);
        moveIn.setInterpolator(new LinearInterpolator());
        moveIn.setRepeatCount(ObjectAnimator.INFINITE);
        moveIn.setDuration(4000).start();
        mArrowUpAnim = moveIn;
        ObjectAnimator moveIn2 = ObjectAnimator.ofFloat(mArrowDown, "translationY", 0f, 30f, 0f,30f, 0f,30f,0f);
        moveIn2.setInterpolator(new LinearInterpolator());
        moveIn2.setRepeatCount(ObjectAnimator.INFINITE);
        moveIn2.setDuration(4000).start();
        mArrowDownAnim = moveIn2;
    }

    private void cancelArrowAnimation() {
        if (mArrowUpAnim != null) {
            mArrowUpAnim.cancel();
            mArrowUpAnim = null;
        }
        if (mArrowDownAnim != null) {
            mArrowDownAnim.cancel();
            mArrowDownAnim = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelArrowAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch is consumed so nothing under the overlay reacts, and the first touch down
        // dismisses the overlay.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            rootView.removeView(this);
        }
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The inflated layout is the first child. Its children are repositioned after the normal
        // layout pass, using the fields set by setAnchorTarget.
        ViewGroup root = (ViewGroup) getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            switch (child.getId()) {
                case R.id.icon_care_guide_iv:
                    // The icon's top-left sits at the target's bottom-right corner, moved 20dp
                    // left and 15dp up. For example, a 300x80 target at (100, 200) at 2x density
                    // gives margins of 40 and 30 px and a top-left of (360, 250).
                    int rightMargin = DensityUtil.dip2px(activity, 20);
                    int bottomMargin = DensityUtil.dip2px(activity, 15);
                    child.layout(targetPosition[0] + targetView.getMeasuredWidth() - rightMargin, targetPosition[1] + targetView.getMeasuredHeight() - bottomMargin,
                            targetPosition[0] + targetView.getWidth() + mImageView.getMeasuredWidth() - rightMargin, targetPosition[1] + targetView.getMeasuredHeight() + mImageView
                                    .getMeasuredHeight() - bottomMargin);

                    break;
                case R.id.tv_follow_copy:
                    View tv_follow = targetView.findViewById(R.id.tv_follow);
                    int[] location = new int[2];
                    // tv_follow's screen position is made relative to the content area, like
                    // targetPosition, and the copy takes exactly its bounds.
                    tv_follow.getLocationOnScreen(location);
                    location[1] -= mLocation[1];
                    child.layout(location[0],location[1],location[0] + tv_follow.getMeasuredWidth(),location[1] + tv_follow.getMeasuredHeight());
                    break;
                default:
                    break;
            }
        }
    }

    public void setRoomSlideVisible(boolean visible) {
        iv_room_slide_hint.setVisibility(visible ? VISIBLE : GONE);
        mArrowDown.setVisibility(visible ? VISIBLE : GONE);
        mArrowUp.setVisibility(visible ? VISIBLE : GONE);
    }

    public void reset() {
        if (rootView != null) {
            rootView.removeView(this);
        }
    }
}
