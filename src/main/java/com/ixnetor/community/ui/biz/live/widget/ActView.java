/*
 * Shows up to three activity icons as a stack of cards under a fixed header bitmap, with each card
 * tilted a further 10 degrees back by a 3D rotation so the deck fans out. initView builds the
 * RotateEntity list and the first cards. A fling calls pullActPaper, which turns every card 10
 * degrees forward, fades the front card out and adds the next activity at the back, cycling
 * through the whole list. A single tap opens the front card's URL. Child index 0 is the back of
 * the stack, the last child is the front, and each card's tag is its RotateEntity, which holds the
 * angle the card currently shows.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.animation.Rotate3dAnimation;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespRoomActivities;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.util.UiTool;

import java.util.ArrayList;
import java.util.List;

public class ActView extends FrameLayout {
    /**
     * Cleared while the front card's fade-out runs and set again when it ends, so a second fling
     * cannot start before the old card is removed.
     */
    private boolean canPull = true;
    /**
     * Defaults used by onMeasure until initView replaces them with sizes taken from the header
     * bitmap.
     */
    private int viewWidth = 90;
    private int viewHeight = 103;
    /**
     * Holds every activity passed to initView, in order; only the first getSize() entries are
     * shown at once, but addNewView cycles through all of them.
     */
    private List<RotateEntity> allAct = new ArrayList<>();
    private GestureDetector detector;
    private Bitmap actHeader;

    public ActView(@NonNull Context context) {
        super(context);
    }

    public ActView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Always returns true so the view keeps getting the rest of a gesture after ACTION_DOWN. The
     * detector is only created in initView, so touches that arrive before it are ignored.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (detector != null) detector.onTouchEvent(event);
        return true;
    }

    public void initView(final BaseView baseView, List<RespRoomActivities.ActivitiesBean> activities, final int roomId) {
        allAct.clear();
        removeAllViews();
        // Cards take the header's width and keep an 88:100 width-to-height ratio: a header 88
        // pixels wide gives 100, and one 90 wide gives 102 after the int cast.
        viewWidth = getActHeader().getWidth();
        viewHeight = (int) (viewWidth * 100.0f / 88.0f);
        detector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // With no cards a tap does nothing; otherwise the last child is the front card,
                // and its activity's url and display options are passed on, with share == 1 turned
                // into a boolean.
                if (getChildCount() > 0) {
                    RotateEntity tag = (RotateEntity) getChildAt(getChildCount() - 1).getTag();
                    GoWebHelper.getInstance().
                            getWebFullScreenOrHalt(baseView, tag.activityBean.url, tag.activityBean
                                    .share == 1, true, 8, tag.activityBean.opentype, roomId, 1, tag.activityBean.height, tag.activityBean
                                    .viewHeight);
                }
                return super.onSingleTapUp(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                pullActPaper();
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });

        for (int i = 0; i < activities.size(); i++) {
            allAct.add(new RotateEntity(activities.get(i)));
        }
        // An empty list hides the whole view.
        if (getSize() == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // Each card is added at index 0, so the first activity ends up as the last child, in
            // front; createView gives the cards angles 0, -10 and -20 in turn, and rotation3d
            // applies each angle at once.
            for (int i = 0; i < getSize(); i++) {
                View child = createView(allAct.get(i));
                addView(child, 0);
                rotation3d(allAct.get(i), child, true);
            }
        }
    }

    /**
     * Runs only when at least two cards are shown and no fade-out is running. Every card turns 10
     * degrees toward 0 over 200 ms: the front card stays at 0, -10 becomes 0 and -20 becomes -10.
     * The front card then starts its fade-out, and a new card goes to the back. The front card
     * stays a child until its animation ends, so addNewView still sees the old back card at index
     * 0.
     */
    public void pullActPaper() {
        if (canPull && getSize() > 1) {
            for (int i = 0; i < getChildCount(); i++) {
                View childAt = getChildAt(i);
                RotateEntity rotateEntity = (RotateEntity) childAt.getTag();
                rotation3d(rotateEntity, childAt, false);
            }
            if (getChildCount() > 0)
                startFadeoutAnimatorAndRemoveView(getChildAt(getChildCount() - 1));
            addNewView();
        }
    }


    /**
     * Asks the parent not to intercept from the first touch until the gesture ends, so a fling
     * over the stack reaches the detector instead of being taken by a scrolling parent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ViewParent viewParent = getParent();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                viewParent.requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                viewParent.requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Draws the header at the top-left after every child, so it always ends up above all cards;
     * the cards sit half a header height lower and are partly covered by it.
     */
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean more = super.drawChild(canvas, child, drawingTime);
        canvas.drawBitmap(getActHeader(), 0, 0, null);
        return more;
    }

    /**
     * Decoded once and then kept; the sizes used in initView and createView, and the image drawn
     * in drawChild, all come from it.
     */
    private Bitmap getActHeader() {
        if (actHeader == null) {
            actHeader = BitmapFactory.decodeResource(getResources(), R.mipmap.act_head);
        }
        return actHeader;
    }

    /**
     * For a new view the card jumps from 0 to its stored angle with zero duration. Otherwise it
     * turns from its angle 10 degrees toward 0 (a non-negative angle goes to 0), and the new angle
     * is stored back in the entity.
     */
    private void rotation3d(RotateEntity rotateEntity, View view, boolean newView) {
        int end = 0;
        if (newView) {
            rotation3d(0, rotateEntity.nowDegree, view, 0);
        } else {
            if (rotateEntity.nowDegree < 0) end = rotateEntity.nowDegree + 10;
            rotation3d(rotateEntity.nowDegree, end, view, 200);
            rotateEntity.nowDegree = end;
        }
    }

    /**
     * fillAfter keeps the final angle after the animation ends, which is how the tilt persists
     * between pulls. The center x passed is three card widths, for example 270 for a width of 90.
     */
    private void rotation3d(float start, float end, View view, int time) {
        int centerX = viewWidth * 3;
        Log.i("ActView", "旋转start：" + start + "    旋转end：" + end);
        Animation r3D = new Rotate3dAnimation(start, end, centerX, 0, 0, true);
        r3D.setDuration(time);
        r3D.setFillAfter(true);
        r3D.setInterpolator(new AccelerateInterpolator());
        view.startAnimation(r3D);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored: the size is 1.2 card widths by 2.2 card heights, which is
        // 108 by 226 with the defaults 90 and 103.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        setMeasuredDimension((int) (viewWidth * 1.2), (int) (viewHeight * 2.2));
    }

    private void addNewView() {
        // Gets null when there are no children, and then adds nothing.
        RotateEntity nextRotateEntity = getNextRotateEntity();
        if (nextRotateEntity != null) {
            View child = createView(nextRotateEntity);
            addView(child, 0);
            rotation3d(nextRotateEntity, child, true);
        }
    }

    /**
     * Returns the activity after the one on the back card, wrapping to the first after the last.
     * With five activities and the third on the back card it returns the fourth; with two
     * activities it returns the first after the second.
     */
    private RotateEntity getNextRotateEntity() {
        RotateEntity rotateEntity = null;
        if (getChildCount() > 0) {
            RotateEntity tag = (RotateEntity) getChildAt(0).getTag();
            int indexOf = allAct.indexOf(tag);
            if (indexOf >= allAct.size() - 1) {
                rotateEntity = allAct.get(0);
            } else {
                rotateEntity = allAct.get(indexOf + 1);
            }
        }
        return rotateEntity;
    }

    /**
     * The new angle is the current back card's angle minus 10, or 0 when there are no cards, so
     * this must run before the view is added. The image URL comes from the activity icon through
     * UiTool.getSrcPic.
     */
    private View createView(RotateEntity rotateEntity) {
        LayoutParams layoutParams = new LayoutParams(viewWidth, viewHeight);
        ImageView imageView = new ImageView(getContext());
        layoutParams.topMargin = getActHeader().getHeight() / 2;
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoaderHelper.getInstance().showImageNormal(getContext(), UiTool.getSrcPic(rotateEntity.activityBean.icon), -1, imageView);
        rotateEntity.nowDegree = getChildCount() > 0 ? ((RotateEntity) getChildAt(0).getTag())
                .nowDegree - 10 : 0;
        imageView.setTag(rotateEntity);
        return imageView;
    }

    /**
     * Over 200 ms, the same time as the other cards' forward turn, the card tilts 10 degrees in
     * plane, drops half a card height and fades out; the listener removes it at the end.
     */
    private void startFadeoutAnimatorAndRemoveView(final View view) {
        ObjectAnimator objectAnimatorRotation = ObjectAnimator.ofFloat(view, "rotation", 0, 10);
        ObjectAnimator objectAnimatorTranY = ObjectAnimator.ofFloat(view, "translationY", 0, viewHeight / 2);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 1, 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimatorRotation, objectAnimatorTranY, alpha);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.addListener(new AnimatorListener(view));
        animatorSet.setDuration(200);
        animatorSet.start();
    }

    /**
     * Blocks pulls while the fade-out runs and removes the card when it ends; cancel and repeat
     * are no-ops here.
     */
    private class AnimatorListener implements Animator.AnimatorListener {
        private View view;

        AnimatorListener(View v) {
            this.view = v;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            canPull = false;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            removeView(view);
            canPull = true;
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    /**
     * Pairs an activity with the 3D angle its card currently shows: 0 for the front card and 10
     * less for each step back.
     */
    public static class RotateEntity {
        public RespRoomActivities.ActivitiesBean activityBean;
        public int nowDegree;

        public RotateEntity(RespRoomActivities.ActivitiesBean activityBean) {
            this.activityBean = activityBean;
        }
    }

    /**
     * Gives the number of cards shown at once: the list size, capped at 3.
     */
    private int getSize() {
        return allAct.size() > 3 ? 3 : allAct.size();
    }
}
