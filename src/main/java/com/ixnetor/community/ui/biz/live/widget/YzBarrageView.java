/*
 * Shows chat messages as up to four sliding lanes that cross the screen from right to left.
 * newBarrageText picks a lane, fills it with the message and records its start time, then starts a
 * 9500 ms slide once the lane has laid out. animatorRec marks busy lanes with their start times
 * and textRec keeps each lane's current animator; the end callback, a backup timer and
 * cancelAllBarrage all read these maps. Messages of barragetype 2 put one view-wide touch listener
 * in place to open their room; it is removed when a tagged lane finishes. The view intercepts
 * every touch, so the lanes themselves never receive one.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.im.room.msg.TextRoomMessage;
import com.ixnetor.community.ui.biz.live.widget.viewgroup.BarrageView;
import com.ixnetor.community.util.ViewUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description : $弹幕布局
 */
public class YzBarrageView extends FrameLayout {
    
    private BarrageView tv_barrage1;
    private BarrageView tv_barrage2;
    private BarrageView tv_barrage3;
    private BarrageView tv_barrage4;
    
    /**
     * A lane's presence here means it is busy; the smallest value marks the oldest lane, which is
     * reused when all four are busy.
     */
    private Map<BarrageView, Long> animatorRec = new HashMap<>();
    /**
     * Holds the latest animator for each lane, so the backup timer can tell whether its run is
     * still current.
     */
    private Map<BarrageView, Animator> textRec = new HashMap<>();
    
    public YzBarrageView(Context context) {
        super(context);
        init();
    }
    
    public YzBarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }
    
    /**
     * Tags of lanes whose message installed the room-jump touch listener; the listener is cleared
     * when any of these lanes finishes.
     */
    private List<String> allBarratgeTag = new ArrayList<>();
    
    /**
     * The tag strings set here are the values stored in allBarratgeTag.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_barrage, this);
        tv_barrage1 = findViewById(R.id.tv_barrage1);
        tv_barrage1.setTag("tv_barrage1");
        tv_barrage2 = findViewById(R.id.tv_barrage2);
        tv_barrage2.setTag("tv_barrage2");
        tv_barrage3 = findViewById(R.id.tv_barrage3);
        tv_barrage3.setTag("tv_barrage3");
        tv_barrage4 = findViewById(R.id.tv_barrage4);
        tv_barrage4.setTag("tv_barrage4");
    }
    
    @TargetApi(11)
    private void leftToRightAnimation(final BarrageView barrageView) {
        // Listeners are removed before cancel, because cancel fires onAnimationEnd, which would
        // otherwise hide the lane again and drop it from animatorRec.
        Animator animator = textRec.get(barrageView);
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        
        int width = barrageView.getWidth();
        LogUtils.debug("width :" + width + ";w :" + barrageView.getMeasuredWidth());
        // The slide runs from the container's right edge until the lane is fully past the left
        // edge; for a 1080 px container and a 400 px lane, translationX goes from 1080 to -400.
        final ObjectAnimator mAnimator = ObjectAnimator.ofFloat(barrageView, "translationX", getWidth(), -width);
        barrageView.setVisibility(VISIBLE);
        textRec.put(barrageView, mAnimator);
        mAnimator.setDuration(9500);
        // A backup timer repeats the end cleanup 100 ms after the 9500 ms run, so it still happens
        // if the end callback was removed. After a normal end it simply repeats the same steps.
        // The identity check turns it into a no-op once the lane has a newer animator or textRec
        // has been cleared.
        YzApplication.commonHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (textRec.get(barrageView) != mAnimator) {
                    return;
                }
                barrageView.setVisibility(INVISIBLE);
                animatorRec.remove(barrageView);
                if (allBarratgeTag.contains(barrageView.getTag())) {
                    YzBarrageView.this.setOnTouchListener(null);
                    allBarratgeTag.remove(barrageView.getTag());
                }
            }
        }, 9600);
        
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            
            }
            
            @Override
            public void onAnimationEnd(Animator animation) {
                // The callback removes itself, so a later reuse of the animator cannot run it
                // twice.
                animation.removeListener(this);
                
                barrageView.setVisibility(INVISIBLE);
                LogUtils.e(barrageView.getTextView().getText().toString());
                animatorRec.remove(barrageView);
                if (allBarratgeTag.contains(barrageView.getTag())) {
                    YzBarrageView.this.setOnTouchListener(null);
                    allBarratgeTag.remove(barrageView.getTag());
                }
            }
            
            @Override
            public void onAnimationCancel(Animator animation) {
            
            }
            
            @Override
            public void onAnimationRepeat(Animator animation) {
            
            }
        });
        mAnimator.start();
    }
    
    private GoNormalRoomListener goNormalRoomListener;
    
    public interface GoNormalRoomListener {
        void goNormalRoom(String roomid);
    }
    
    /**
     * 发出一个弹幕
     */
    public synchronized void newBarrageText(final TextRoomMessage textRoomMessage) {
        final BarrageView textView = getEmptyTextView();
        // The lane's parent container is made visible again, because cancelAllBarrage hides the
        // parents.
        setVisibilityParent(VISIBLE, textView);
        LogUtils.e("进来了" + textView.toString());
        textView.setTextRoomMessage(textRoomMessage);
        
        // Type 2 messages replace the view-wide touch listener. The listener opens the room only
        // for a positive roomid and returns false, so the touch is not consumed.
        if (textRoomMessage.barragetype == 2) {
            allBarratgeTag.add((String) textView.getTag());
            setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (goNormalRoomListener != null && textRoomMessage.roomid > 0)
                        goNormalRoomListener.goNormalRoom(String.valueOf(textRoomMessage.roomid));
                    LogUtils.i("YzBarrageView-->event：" + event.getAction());
                    return false;
                }
            });
        }
        long currentTime = System.currentTimeMillis();
        // The start time is recorded before layout, so the lane counts as busy at once and a
        // message that arrives in the meantime gets another lane.
        animatorRec.put(textView, Long.valueOf(currentTime));
        // The slide starts only when ViewUtils.whenViewGlobalLayout emits for this lane;
        // leftToRightAnimation then reads the lane's width to set its end offset.
        ViewUtils.whenViewGlobalLayout(textView).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                leftToRightAnimation(textView);
            }
        });
    }
    
    public void setGoNormalRoomListener(GoNormalRoomListener goNormalRoomListener) {
        this.goNormalRoomListener = goNormalRoomListener;
    }
    
    private void setVisibilityParent(final int visible, final View view) {
        ((ViewGroup) view.getParent()).setVisibility(visible);
        LogUtils.i(view.getTag() + "  " + visible);
    }
    
    /**
     * 100%可以得到一个弹幕
     */
    private synchronized BarrageView getEmptyTextView() {
        if (!hasBarrageText(tv_barrage1)) {
            return tv_barrage1;
        }
        if (!hasBarrageText(tv_barrage2)) {
            return tv_barrage2;
        }
        if (!hasBarrageText(tv_barrage3)) {
            return tv_barrage3;
        }
        if (!hasBarrageText(tv_barrage4)) {
            return tv_barrage4;
        }
        
        BarrageView result = null;
        long i = Long.MAX_VALUE;
        for (BarrageView key : animatorRec.keySet()) {
            long current = animatorRec.get(key);
            if (i > current) {
                result = key;
                i = current;
            }
        }
        LogUtils.i("都不是空的，获取最老的：" + i + "   " + result);
        return result;
    }
    
    /**
     * Same result as checking whether animatorRec contains the lane as a key, matched by identity.
     */
    private boolean hasBarrageText(BarrageView barrageView) {
        LogUtils.i("rongqiSize:" + animatorRec.size());
        for (BarrageView key : animatorRec.keySet()) {
            if (key == barrageView) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAllBarrage();
    }
    
    /**
     * 清理弹幕
     */
    public void cancelAllBarrage() {
        animatorRec.clear();
        if (!textRec.isEmpty()) {
            for (Animator barrageView : textRec.values()) {
                barrageView.cancel();
            }
            textRec.clear();
        }
        setVisibilityParent(INVISIBLE, tv_barrage1);
        setVisibilityParent(INVISIBLE, tv_barrage2);
        setVisibilityParent(INVISIBLE, tv_barrage3);
        setVisibilityParent(INVISIBLE, tv_barrage4);
        
        tv_barrage1.setVisibility(INVISIBLE);
        tv_barrage2.setVisibility(INVISIBLE);
        tv_barrage3.setVisibility(INVISIBLE);
        tv_barrage4.setVisibility(INVISIBLE);
    }
    
    /**
     * Intercepting every event keeps touches away from the lanes; events reach only this view's
     * touch listener and onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
    
    /**
     * Since neither the listener nor this method consumes the down event, the rest of the gesture
     * is not delivered to this view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
