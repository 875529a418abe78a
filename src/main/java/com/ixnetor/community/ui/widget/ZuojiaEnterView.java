/*
 * Plays a car-entry banner as one AnimatorSet that slides the whole view in from the right edge,
 * holds it, and slides it out past the left edge. An entry that arrives while no join response
 * exists, or that is marked delayed, is parked in a single pending slot, where a newer one
 * replaces an older one. delayShowZuojiaEnter plays the parked entry once a join response is
 * given. Listeners hear the start and end of the set; running is set when playback begins and
 * cleared by the end callback.
 */
package com.ixnetor.community.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.im.room.PushZuojiaEnter;
import com.ixnetor.community.entity.net.room.RespJoinRoom;

/**
 * The normal room-entry effect of a user's car: the car picture and a line naming the user drive
 * in from the right, stay a moment and drive off to the left. An entry that arrives before the
 * room is joined waits until delayShowZuojiaEnter.
 */
public class ZuojiaEnterView extends FrameLayout {

    public interface OnGiftAnimationListener {
        void onAnimationStart();

        void onAnimationEnd(Animator animation);
    }

    public interface OnGiftAnimationStartListener {
        void onAnimationStart();
    }

    /**
     * Each slide takes 600 ms and the hold lasts 2500 ms, so one entry plays for 3700 ms.
     */
    private static final long DRIVE_MS = 600;
    private static final long STAY_MS = 2500;

    private final YzImageView carView;
    private final TextView tipsView;
    private AnimatorSet animatorSet;
    private boolean running;
    private PushZuojiaEnter pendingEnter;
    private OnGiftAnimationListener onGiftAnimationListener;
    private OnGiftAnimationStartListener onGiftAnimationStartListener;

    public ZuojiaEnterView(Context context) {
        this(context, null);
    }

    public ZuojiaEnterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_zuojia_enter, this, true);
        carView = (YzImageView) findViewById(R.id.iv_zuojia_car);
        tipsView = (TextView) findViewById(R.id.tv_zuojia_tips);
        setVisibility(INVISIBLE);
    }

    public void showZuojiaEnter(PushZuojiaEnter pushZuojiaEnter, RespJoinRoom joinRoom, boolean isDelay) {
        if (isDelay || joinRoom == null) {
            pendingEnter = pushZuojiaEnter;
            return;
        }
        showZuojiaEnterNormalEffect(pushZuojiaEnter);
    }

    public void delayShowZuojiaEnter(RespJoinRoom joinRoom) {
        if (pendingEnter != null && joinRoom != null) {
            // The entry is copied to a local first because the effect method calls clean(), which
            // clears pendingEnter.
            PushZuojiaEnter enter = pendingEnter;
            pendingEnter = null;
            showZuojiaEnterNormalEffect(enter);
        }
    }

    public void showZuojiaEnterNormalEffect(PushZuojiaEnter pushZuojiaEnter) {
        // An effect that is already playing is cut off without end callbacks, so a new entry
        // replaces it rather than waiting behind it.
        clean();
        running = true;
        String name = pushZuojiaEnter.user == null ? "" : pushZuojiaEnter.user.nickname;
        PushZuojiaEnter.VehicleEntity vehicle = pushZuojiaEnter.vehicle;
        // Example: nickname "A" and a vehicle whose makewords is null and mname is "B" give "A B".
        // With no vehicle, only the nickname shows.
        tipsView.setText(vehicle == null ? name : name + " " + (vehicle.makewords != null ? vehicle.makewords : vehicle.mname));
        if (vehicle != null && vehicle.resource != null) {
            ImageLoaderHelper.getInstance().showBigImage(vehicle.resource, carView);
        }
        // getWidth() is 0 before the first layout, so the screen width is used as the slide
        // distance. Example: 1080 slides 1080 to 0, then 0 to -1080.
        float width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        // Moving off-screen before becoming visible keeps the banner from showing at its resting
        // place for a frame.
        setTranslationX(width);
        setVisibility(VISIBLE);
        ObjectAnimator in = ObjectAnimator.ofFloat(this, "translationX", width, 0);
        in.setDuration(DRIVE_MS);
        in.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator out = ObjectAnimator.ofFloat(this, "translationX", 0, -width);
        out.setDuration(DRIVE_MS);
        // In a sequential set this delay begins after the slide-in ends, which produces the hold.
        out.setStartDelay(STAY_MS);
        out.setInterpolator(new AccelerateInterpolator());
        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(in, out);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (onGiftAnimationStartListener != null) onGiftAnimationStartListener.onAnimationStart();
                if (onGiftAnimationListener != null) onGiftAnimationListener.onAnimationStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // This also fires when the set is cancelled, so cancle() still clears running and
                // notifies the listener.
                setVisibility(INVISIBLE);
                running = false;
                if (onGiftAnimationListener != null) onGiftAnimationListener.onAnimationEnd(animation);
            }
        });
        animatorSet.start();
    }

    /** Stops the effect; the listener still hears its end. */
    public void cancle() {
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
        setVisibility(INVISIBLE);
    }

    /** Stops the effect silently and drops a waiting entry. */
    public void clean() {
        if (animatorSet != null) {
            // Listeners are removed before the cancel, so the end callback does not run: running
            // is not cleared and no listener is told.
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            animatorSet = null;
        }
        pendingEnter = null;
        setVisibility(INVISIBLE);
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public OnGiftAnimationListener getOnGiftAnimationListener() {
        return onGiftAnimationListener;
    }

    public void setOnGiftAnimationListener(OnGiftAnimationListener onGiftAnimationListener) {
        this.onGiftAnimationListener = onGiftAnimationListener;
    }

    public void setOnGiftAnimationStartListener(OnGiftAnimationStartListener onGiftAnimationStartListener) {
        this.onGiftAnimationStartListener = onGiftAnimationStartListener;
    }
}
