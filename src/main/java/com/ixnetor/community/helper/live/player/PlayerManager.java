/*
 * Ties one player's playback to three conditions: the host is not paused, the display surface
 * exists and a play URL is stored. start, surfaceCreated and onResume each check all three, so
 * whichever event completes the set starts playback. enter attaches the surface callback and a
 * call-state listener; exitRoom detaches both and clears the URL, so no later event restarts
 * playback. While a phone call rings or is active the player is muted, and it is unmuted when the
 * call goes idle.
 */
package com.ixnetor.community.helper.live.player;

import android.content.Context;
import android.net.Uri;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.MD5Utils;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.helper.AccountInfoUtils;

public class PlayerManager implements SurfaceHolder.Callback{
    private IPlayer<SurfaceView> player;
    /**
     * Does nothing for a call-state change while no player exists.
     */
    private PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    LogUtils.i("CALL_STATE_IDLE挂断");
                    if (player != null) {
                        player.setMute(false);
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    LogUtils.i("CALL_STATE_OFFHOOK接通");
                    if (player != null) {
                        player.setMute(true);
                    }
                    // 接通
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    LogUtils.i("CALL_STATE_RINGING响铃");
                    if (player != null) {
                        player.setMute(true);
                    }
                    // 响铃
                    break;
            }
        }
    };
    private TelephonyManager telephonyManager;
    private SurfaceHolder surfaceHolder;
    private SurfaceView surfaceView;
    private String playUrl;
    private boolean hostPause;
    private boolean surfaceHolderValid;
    /**
     * Shared instance, created on first getManager call.
     */
    private static PlayerManager manager;

    public static PlayerManager getManager() {
        if (manager == null) {
            manager = new PlayerManager();
        }
        return manager;
    }


    /**
     * 播放回调状态监听
     */
    public static abstract class SamplePlayStateListener implements IPlayer.PlayerStateListener {

        /**
         * Empty body, so subclasses only implement the other four callbacks.
         */
        @Override
        public void firstFrameTime(long timetaken, boolean isHard) {
        }
    }

    public PlayerManager() {
        LogUtils.debug("chenhj, PlayerManager -> PlayerManager");
        // The player is created and initialised with the application context at construction.
        player = new QiniuPlayer2_1();
        player.init(YzApplication.context);
        telephonyManager = (TelephonyManager) YzApplication.context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * 进入房间
     */
    public void enter(SurfaceView surfaceView, IPlayer.PlayerStateListener listener) {
        LogUtils.debug("chenhj, PlayerManager -> enter");
        player.setStateListener(listener);
        this.surfaceView = surfaceView;
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        // Call-state listening starts here and is switched off in exitRoom.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    public void onPause() {
        LogUtils.debug("chenhj, PlayerManager -> onPause");
        // Only blocks new starts; playback already running is not stopped here.
        hostPause = true;
    }

    public void start(final String playurl) {
        log("start：" + playurl);
        // Signature computed by MD5Utils over the user id joined with the token. The signature and
        // the uid are appended as query parameters after any the URL already carries.
        String sign = MD5Utils.getMD5Str16byte(AccountInfoUtils.getCurrentUid() + AccountInfoUtils.getCurrentToken());
        playUrl = Uri.parse(playurl).buildUpon()
                .appendQueryParameter("sign", sign)
                .appendQueryParameter("uid", AccountInfoUtils.getCurrentUid())
                .build()
                .toString();
        // The URL is stored even when playback can't start yet, so surfaceCreated or onResume can
        // start it later; unlike those two, this path does not check isPlaying.
        if (isValidLive()) {
            player.play(playUrl);
        }
    }

    private boolean isValidLive() {
        log("surfaceHolderValid:" + surfaceHolderValid);
        log("hostPause:" + hostPause);
        log("playUrl:" + playUrl);
        return !hostPause && surfaceHolderValid && playUrl != null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        log("surfaceCreated");
        surfaceHolderValid = true;
        player.setDisplayView(surfaceView);
        boolean isPlaying = player.isPlaying();
        log("isPlaying:" + isPlaying);
        // A newly created surface starts any stored URL that is not already playing, unless the
        // host is paused.
        if (isValidLive() && !isPlaying) {
            player.play(playUrl);
        }
    }

    private void log(String string) {
        LogUtils.i("playerManager" + "    " + string);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        LogUtils.debug("chenhj, PlayerManager -> surfaceChanged");
    }

    public void stop() {
        LogUtils.debug("chenhj, PlayerManager -> stop");
        if (player != null) {

            player.stopAndReset();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        LogUtils.debug("chenhj, PlayerManager -> surfaceDestroyed");
        // Playback is not stopped here; only new starts are blocked until another surface is
        // created.
        surfaceHolderValid = false;

        player.setDisplayView(null);
    }

    /**
     * Clears the flag and starts a stored URL that is not playing if the surface exists.
     */
    public void onResume() {
        LogUtils.debug("chenhj, PlayerManager -> onResume");
        hostPause = false;
        if (isValidLive() && !player.isPlaying()) {
            player.play(playUrl);
        }

    }

    public void exitRoom() {
        LogUtils.debug("chenhj, PlayerManager -> exitRoom");
        // Cleared first so isValidLive fails for any later surface or resume event.
        playUrl = null;
        // resetAndExit runs only when the player reports that it is playing.
        if (player.isPlaying()) {
            long before = System.currentTimeMillis();
            player.resetAndExit();
            LogUtils.debug("chenhj, resetAndExit CostTime -> " + (System.currentTimeMillis() - before));
        }
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(this);
        }
        surfaceHolder = null;
        this.surfaceView = null;
        if (player != null) {
            player.setStateListener(null);
        }
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }



    public void setMute(boolean mute){
        player.setMute(mute);
    }
    /**
     * 外面fragment 销毁了
     */
    public void withFragFinish() {
        if (player != null) {
            player.setDisplayView(null);
        }
    }

    public int getVideoWidth() {
        // Returns 0 when no player exists.
        if (player == null) {
            return 0;
        }
        return player.getVideoWidth();
    }

    public int getVideoHeight() {
        if (player == null) {
            return 0;
        }
        return player.getVideoHeight();
    }

    public void setPlayState(boolean b) {
        if (player != null) {
            player.setPlayState(b);
        }
    }

    public void resetAndExit() {
        if (player != null) {
            player.resetAndExit();
        }
    }


}
