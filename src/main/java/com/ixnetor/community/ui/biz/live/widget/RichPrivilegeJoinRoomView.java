/*
 * Shows a banner when a user enters a room. The banner holds styled text over a looping animated
 * background chosen by the user's level. setSomeoneEnterRoom stores the push and runs setText.
 * setText starts the background and plays a join animation at once. It plays an exit animation
 * after four seconds through an Rx chain. The exit animation's end hides the view, clears
 * isRunning and calls onComplete. isRunning is shared by setText, the level lookup, the Rx
 * callbacks and clean(); levels of 10 or below clear it, so the banner never shows.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.constant.RoomConstants;
import com.ixnetor.community.entity.im.room.PushSomeoneEnterRoom;
import com.ixnetor.community.helper.SpanTextUtils;
import com.ixnetor.community.helper.UserConfigHelper;
import com.ixnetor.community.ui.widget.WebpAnimationView;
import com.ixnetor.community.ui.widget.YzTextView;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class RichPrivilegeJoinRoomView extends LinearLayout implements Animation.AnimationListener
{
    private YzTextView tvTips;
    private WebpAnimationView bgAnimationView;
    private String webpUrl;
    /**
     * One exit animation is loaded once and reused; it is the only animation given this view as
     * listener, so only its end reports completion.
     */
    private Animation exitAnimator;
    private ImageView imgEnterRed;
    private PushSomeoneEnterRoom pushSomeoneEnterRoom;
    private boolean isRunning = false;
    private Disposable redSubscription;
    private WebpAnimationView.OnGiftAnimationListener onGiftAnimationListener;

    public RichPrivilegeJoinRoomView(Context context)
    {
        this(context, null);
    }

    public RichPrivilegeJoinRoomView(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public RichPrivilegeJoinRoomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init()
    {
        ScreenUtils.getScreenWidth(getContext());
        LinearLayout.inflate(getContext(), R.layout.view_rich_privileges_join_room, this);
        bgAnimationView = (WebpAnimationView) findViewById(R.id.gift_some_one_enter);
        // The banner spans the room; the view itself wraps its content, so its width is set here.
        bgAnimationView.getLayoutParams().width = ScreenUtils.getScreenWidth(getContext());
        tvTips = (YzTextView) findViewById(R.id.tv_someone_enter_rich);
        imgEnterRed = (ImageView) findViewById(R.id.img_rich_privileges_enter_red);
        webpUrl = "asset:///gift_effect/join_room/";
        exitAnimator = getTipExitAnimator();
        // The listener must be attached before setText can start the exit animation.
        exitAnimator.setAnimationListener(this);
        setText();
    }

    public void setSomeoneEnterRoom(PushSomeoneEnterRoom pushSomeoneEnterRoom)
    {
        this.pushSomeoneEnterRoom = pushSomeoneEnterRoom;
        setText();
    }

    public void setRunning(boolean running)
    {
        isRunning = running;
    }

    public boolean isRunning()
    {
        return isRunning;
    }

    public void setBgAnimationViewListener(WebpAnimationView.OnGiftAnimationListener onGiftAnimationListener)
    {
        this.onGiftAnimationListener = onGiftAnimationListener;
    }

    private void setText()
    {
        // A push without a user-facing message hides the banner and reports completion at once.
        if (pushSomeoneEnterRoom != null && tvTips != null && pushSomeoneEnterRoom.joineffect != null && pushSomeoneEnterRoom.joineffect.msg != null)
        {
            // Set before the level lookup, which may clear it again for levels of 10 or below.
            isRunning = true;
            boolean chowZhaiLive = UserConfigHelper.getInstance().showZhaiLevel();
            int levelIconSize = RoomConstants.ZHAI_LEVEL_ICON_SIZE;
            tvTips.setText(SpanTextUtils.getSpanString(tvTips, null, null, chowZhaiLive
                    , levelIconSize, pushSomeoneEnterRoom.joineffect, pushSomeoneEnterRoom.joineffect.msg));
            // getBgAnimationView is evaluated before start(), so its side effects happen first: it
            // clears animations, calls onStart and may hide the view. -1 is passed as the second
            // argument of start().
            bgAnimationView.start(webpUrl + getBgAnimationView(pushSomeoneEnterRoom.user.level) + ".webp", -1);
            // The map step runs when the chain is subscribed and plays the join animation straight
            // away. Its value is delayed four seconds before onSuccess plays the exit animation,
            // and each step checks isRunning again so a clean() in between suppresses it.
            redSubscription = ObservableWrapper
                    .just("")
                    .map(value -> {
                        if (isRunning)
                            startAnimation(getTipJoinAnimator());
                        return "";
                    })
                    .delay(4, TimeUnit.SECONDS)
                    .subscribeUiHttpRequest(new RxCallbackSubscriber<String>()
                    {
                        @Override
                        public void onSuccess(String s)
                        {
                            if (isRunning)
                                startAnimation(exitAnimator);
                        }
                    });
            // If the level lookup cleared isRunning, the listener is told the effect is already
            // complete.
            if (isRunning)
                setVisibility(VISIBLE);
            else if (onGiftAnimationListener != null)
                onGiftAnimationListener.onComplete();
        } else
        {
            isRunning = false;
            setVisibility(GONE);
            if (onGiftAnimationListener != null)
                onGiftAnimationListener.onComplete();
        }
    }

    private String getBgAnimationView(int level)
    {
        // Stops any animation still running from a previous entry before the new one starts.
        clearAnimation();
        if (bgAnimationView != null && onGiftAnimationListener != null)
            onGiftAnimationListener.onStart();
        imgEnterRed.setVisibility(GONE);
        // Levels 10 and below hide the banner. Levels 11–15 show the image view and return an
        // empty name. Higher levels map in steps of five to a named background, with 36 and above
        // sharing one.
        if (level <= 10)
        {//低调，不飘屏
            setVisibility(GONE);
            isRunning = false;
        } else if (level >= 11 && level <= 15)
        {//银
            imgEnterRed.setVisibility(VISIBLE);
        } else if (level >= 16 && level <= 20)
        {//蓝
            return "blue";
        } else if (level >= 21 && level <= 25)
        {//紫
            return "purple";
        } else if (level >= 26 && level <= 30)
        {//金
            return "gold";
        } else if (level >= 31 && level <= 35)
        {//黑
            return "black";
        } else if (level >= 36)
        {//黑红
            return "highest";
        }
        return "";
    }

    private Animation getTipJoinAnimator()
    {
        // Loaded fresh on each call and without a listener, so its end does not hide the view.
        Animation tipLeaveAnimator = AnimationUtils.loadAnimation(getContext(), R.anim.privileges_coming_join);
        tipLeaveAnimator.setInterpolator(new LinearInterpolator());
        return tipLeaveAnimator;
    }

    @NonNull
    private Animation getTipExitAnimator()
    {
        Animation tipLeaveAnimator = AnimationUtils.loadAnimation(getContext(), R.anim.privileges_coming_exit);
        tipLeaveAnimator.setInterpolator(new LinearInterpolator());
        return tipLeaveAnimator;
    }

    /**
     * Disposing the subscription cancels a pending exit animation; clearing isRunning also stops
     * the chain's callbacks from starting animations.
     */
    public void clean()
    {
        isRunning = false;
        setVisibility(GONE);
        clearAnimation();
        if (redSubscription != null)
            redSubscription.dispose();
        if (bgAnimationView != null)
        {
            bgAnimationView.stop();
        }
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        // Only the exit animation calls back here, so the banner hides and reports completion
        // after it finishes.
        setVisibility(GONE);
        isRunning = false;
        if (onGiftAnimationListener != null)
            onGiftAnimationListener.onComplete();
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {

    }
}
