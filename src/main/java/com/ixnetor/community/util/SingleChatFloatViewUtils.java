/*
 * Shows a draggable floating window for an ongoing one-to-one voice or video call, with a running
 * call timer, and reopens the full call screen when the window is tapped. Each create method first
 * stops and resets any timer left from an earlier window. It then inflates the window layout,
 * starts the new timer from the given base and attaches a touch listener. Drags move the window, a
 * release snaps it to an edge, and a tap removes the window and calls reBackCallFragment. That
 * path ends in startMainActivity, which needs the context stored by a create method.
 */
package com.ixnetor.community.util;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.CallHelper;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatCallFragment;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.widget.TimeChronometer;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class SingleChatFloatViewUtils {



    private Context context;
    /**
     * Container inside the video window that hosts the call surface; set only by
     * createVideoFloatView, which showVideoWindow relies on.
     */
    RelativeLayout layout = null;
    private String from;
    /**
     * Single shared instance; exit() clears it so the next getInstance() builds a fresh one.
     */
    private static SingleChatFloatViewUtils instance;

    private SingleChatFloatViewUtils() {
    }

    public static synchronized SingleChatFloatViewUtils getInstance() {
        if (instance == null) {
            instance = new SingleChatFloatViewUtils();
        }
        return instance;
    }

    /**
     * Clearing myChronometer makes a later tap fall back to the original base instead of a stale
     * timer value.
     */
    public void exit() {
        instance = null;
        myChronometer = null;
        emCallSurfaceView = null;
    }

    /**
     * Static touch state shared by every listener from both create methods: press position in
     * screen coordinates and the finger's offset inside the view.
     */
    private static float mTouchStartY, mTouchStartX, mTouchStartY_up, mTouchStartX_up;
    private static float x, y, x_, y_;


    private TimeChronometer myChronometer;
    private SurfaceView emCallSurfaceView;

    public void createVoiceFloatView(Context context, String from, String type, final Long base, boolean isCalling) {
        // A previous window's timer is stopped and its base reset on the main thread before the
        // field is replaced.
        if (myChronometer != null) {
            final TimeChronometer oldChronometer = myChronometer;
            ObservableWrapper.create(new ObservableOnSubscribe<Object>() {
                @Override
                public void subscribe(ObservableEmitter<Object> e) {
                    oldChronometer.stop();
                    oldChronometer.setBase(SystemClock.elapsedRealtime());
                }
            }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();

        }
        this.context = context;
        final View view = LayoutInflater.from(context).inflate(R.layout.window_call_voice_layout, null);
        myChronometer = (TimeChronometer) view.findViewById(R.id.window_call_time);
        // The base is delivered through the io_main transformer before the timer is set to it and
        // started.
        ObservableWrapper.just(base).compose(RxSchedulers.<Long>io_main()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                myChronometer.setBase(aLong);
                myChronometer.start();
            }
        });
        WindowManagerUtil.setChronometer(myChronometer);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Raw positions are shifted up by 25 pixels, and the press position is stored with
                // the same shift so the two stay comparable.
                x_ = event.getRawX();
                y_ = event.getRawY() - 25;
                Log.i("currP", "currX" + x + "====currY" + y);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        x = event.getRawX();
                        y = event.getRawY() - 25;
                        // getX/getY give the finger's offset inside the view; subtracting it while
                        // moving keeps the grabbed point under the finger.
                        mTouchStartX = event.getX();
                        mTouchStartY = event.getY();
                        Log.i("startP", "startX" + mTouchStartX + "====startY"
                                + mTouchStartY);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int moveX = (int) (x_ - mTouchStartX);
                        int moveY = (int) (y_ - mTouchStartY);
                        updateViewPosition(v, moveX, moveY);
                        break;
                    case MotionEvent.ACTION_UP:
                        mTouchStartX_up = event.getRawX();
                        mTouchStartY_up = event.getRawY() - 25;
                        // A release close to the press point counts as a tap and reopens the call screen
                        if (Math.abs(mTouchStartX_up - x) < 10 && Math.abs(mTouchStartY_up - y) < 10) {
                            WindowManagerUtil.removeView();
                            // For the voice window, isCalling is passed in the videoChangeVoice
                            // slot. The time is the live timer base unless exit() has cleared the
                            // timer.
                            reBackCallFragment(from, type, true, myChronometer == null ? base : myChronometer.getBase(), isCalling);
                        } else {
                            int moveX1 = (int) (x_ - mTouchStartX);
                            int moveY1 = (int) (y_ - mTouchStartY);
                            moveViewPosition(v, moveX1, moveY1);
                            // Returning false lets the event continue to other handlers.
                            mTouchStartX = mTouchStartY = 0;
                        }
                        break;
                }
                return false;
            }
        });
        // The window is only shown while MessageRecevieUtil reports an active call.
        if (MessageRecevieUtil.getInstance().isCalling()) {
            WindowManagerUtil.showCallVoiceWindow(context, view);
        }
    }

    public void updateViewPosition(View view, int x, int y) {
        WindowManagerUtil.updateViewLayout(view, x, y);
    }

    /**
     * from must be a numeric string because it is parsed as an int for the renderer; a non-numeric
     * value throws NumberFormatException.
     */
    public void createVideoFloatView(Context context, final String from, final String type, final long base, boolean isCalling) {
        if (myChronometer != null) {
            final TimeChronometer oldChronometer = myChronometer;
            ObservableWrapper.create(new ObservableOnSubscribe<Object>() {
                @Override
                public void subscribe(ObservableEmitter<Object> e) {
                    oldChronometer.stop();
                    oldChronometer.setBase(SystemClock.elapsedRealtime());
                }
            }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();

        }
        this.from = from;
        this.context = context;
        final View view = LayoutInflater.from(context).inflate(R.layout.window_call_voice_layout, null);
        emCallSurfaceView = null;
        emCallSurfaceView = CallHelper.getInstance().createRendererView(context);
        // The video surface takes a quarter of the display width and a fifth of its height, e.g.
        // 270x384 on a 1080x1920 display.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(WindowManagerUtil.displayWidth() / 4, WindowManagerUtil.displayHeight() / 5);
        emCallSurfaceView.setLayoutParams(layoutParams);

        layout = (RelativeLayout) view.findViewById(R.id.rl_container);
        myChronometer = (TimeChronometer) view.findViewById(R.id.window_call_time);
        ObservableWrapper.just(base).compose(RxSchedulers.<Long>io_main()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                myChronometer.setBase(aLong);
                myChronometer.start();
            }
        });
        WindowManagerUtil.setChronometer(myChronometer);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                x_ = event.getRawX();
                y_ = event.getRawY() - 25;
                Log.i("currP", "currX" + x + "====currY" + y);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        x = event.getRawX();
                        y = event.getRawY() - 25;
                        mTouchStartX = event.getX();
                        mTouchStartY = event.getY();
                        Log.i("startP", "startX" + mTouchStartX + "====startY"
                                + mTouchStartY);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int moveX2 = (int) (x_ - mTouchStartX);
                        int moveY2 = (int) (y_ - mTouchStartY);
                        updateViewPosition(v, moveX2, moveY2);
                        break;
                    case MotionEvent.ACTION_UP:
                        // Same tap test as the voice window: rawY - y - 25 equals the vertical
                        // distance from the press, since y already had 25 subtracted.
                        if (Math.abs(event.getRawX() - x) < 10 && Math.abs(event.getRawY() - y - 25) < 10) {
                            // videoChangeVoice is true only when the surface exists but is hidden,
                            // meaning the video was switched to voice.
                            reBackCallFragment(from, type, true, myChronometer == null ? base : myChronometer.getBase(), emCallSurfaceView != null && emCallSurfaceView.getVisibility() != View.VISIBLE);
                            WindowManagerUtil.removeView();
                        } else {
                            int moveX1 = (int) (x_ - mTouchStartX);
                            int moveY1 = (int) (y_ - mTouchStartY);
                            moveViewPosition(v, moveX1, moveY1);
                            mTouchStartX = mTouchStartY = 0;
                        }
                        break;
                }
                return false;
            }
        });
        // With isCalling true this can already attach the surface to layout, which the removal
        // loop below deals with.
        showVideoWindow(isCalling);

        CallHelper.getInstance().setLocalAndRemoteVideoSurffaceview(emCallSurfaceView, false, Integer.parseInt(from));
        // SurfaceView children are removed so addView does not receive a surface that already has
        // a parent, and no old surface stays in the container.
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof SurfaceView) {
                layout.removeViewAt(i);
            }
        }
        layout.addView(emCallSurfaceView);
        if (MessageRecevieUtil.getInstance().isCalling()) {
            WindowManagerUtil.showCallVoiceWindow(context, view);
        }
    }

    /**
     * Snaps a released window to an edge. Near the top or bottom (within 300 px) it sticks
     * vertically and keeps x. Otherwise it goes to the nearer side. On 1080x1920 with a 200x150
     * view: y=200 becomes 0; y=1600 exceeds 1470 and becomes 1770; at y=800, x=300 (not above 440)
     * becomes 0 and x=600 becomes 880.
     */
    public void moveViewPosition(View view, int x, int y) {
        if (y < 300) {
            y = 0;
        } else if (y > WindowManagerUtil.displayHeight() - 300 - view.getHeight()) {
            y = WindowManagerUtil.displayHeight() - view.getHeight();
        } else {
            if (x <= WindowManagerUtil.displayWidth() / 2 - view.getWidth() / 2) {
                x = 0;
            } else {
                x = WindowManagerUtil.displayWidth() - view.getWidth();
            }
        }
        updateViewPosition(view, x, y);
    }

    /**
     * Does nothing before a video window exists or after exit(). Showing it re-binds the renderer
     * and reattaches the surface only if it has no parent.
     */
    public void showVideoWindow(boolean isShow) {
        if (emCallSurfaceView == null) {
            return;
        }
        if (isShow) {
            CallHelper.getInstance().setLocalAndRemoteVideoSurffaceview(emCallSurfaceView, false, Integer.parseInt(from));
            if (emCallSurfaceView.getParent() == null) {
                layout.addView(emCallSurfaceView);
            }
            emCallSurfaceView.setVisibility(View.VISIBLE);
        } else {
            emCallSurfaceView.setVisibility(View.GONE);
        }
    }


    /**
     * Builds the call screen's arguments. isComingCall is always true, and the previous id is read
     * from CallHelper.
     */
    public void reBackCallFragment(String uid, String type, boolean isCalling, long time, boolean videoChangeVoice) {
        FragmentIntent intent = new FragmentIntent(SingleChatCallFragment.class);
        intent.putString("uid", uid);
        intent.putBoolean("isComingCall", true);
        intent.putString("type", type);
        intent.putBoolean("isCalling", isCalling);
        intent.putBoolean("VideoChangeVoice", videoChangeVoice);
        intent.putLong("time", time);
        intent.setLaunchFlag(2);
        intent.putInt("preid", CallHelper.getInstance().getPreId());
        startMainActivity(intent);
    }

    public void startMainActivity(FragmentIntent intent) {
        Intent activityIntent = new Intent(context, MainActivity.class);
        activityIntent.setAction("com.ixnetor.community.ui.biz.main.activity.MainActivity.SingleChatCall");
        activityIntent.putExtra("extra_fragment_intent", intent);
        // NEW_TASK is required because the stored context may not be an Activity, for example an
        // application context behind the floating window.
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(activityIntent);
    }

}
