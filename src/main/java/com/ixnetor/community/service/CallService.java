/*
 * A started Android service that opens the call screen and sets audio routing for a voice or video
 * call. Callers use start or start_service, which pack uid, type, isCaller and either callPrice or
 * preid into an intent. onStartCommand reads these extras, builds a FragmentIntent for
 * SingleChatCallFragment, pauses music, chooses speaker or earpiece and launches MainActivity.
 * Static fields hold call state that other code reads without a reference to the service, and
 * onCreate and onDestroy reset the state codes. While the service is alive it watches the phone's
 * call state and hangs up the app call when a phone call goes off hook.
 */
package com.ixnetor.community.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.helper.CallHelper;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatCallFragment;
import com.ixnetor.community.ui.biz.chat.viewmodel.CallUtils;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.util.MessageRecevieUtil;
import com.ixnetor.community.util.SingleChatFloatViewUtils;
import com.ixnetor.community.util.VoiceUtils;

public class CallService extends Service {
    private FragmentIntent fi;
    private String toUid = "";
    private static Long timeBase = Long.valueOf(-1);
    private String type;
    /**
     * Stays -1 when the service was started through start_service, which sends preid instead of
     * callPrice.
     */
    private int callPrice = -1;
    private boolean isCaller;
    private int ratio = 8;//费率(默认为8)
    /**
     * Stays -1 when the service was started through start, which sends callPrice instead of preid.
     */
    private int preid = -1;
    private TelephonyManager telephonyManager;
    /**
     * Static so the static speaker methods can use it; it is assigned in onCreate, before any
     * onStartCommand runs.
     */
    protected static AudioManager audioManager = null;
    public static boolean isCaller_;
    /**
     * getCallTypeState reports this value only while serviceState is 1, and 0 otherwise.
     */
    public static int callTypeState;     //视讯通话状态   3:语音连线 4:视频连线  0:挂断
    public static String callType = "";
    public static int serviceState = 0;
    /**
     * Registered in onCreate and removed in onDestroy, so it only reacts while the service is
     * alive.
     */
    private PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    LogUtils.i("CALL_STATE_IDLE挂断");
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    LogUtils.i("CALL_STATE_OFFHOOK接通");
                    // A regular phone call being answered or dialled ends the app call by passing
                    // 108 to hangUpVideoCall.
                    CallUtils.hangUpVideoCall(108);
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The extra keys here must match the ones onStartCommand reads back: uid, type, isCaller and
     * callPrice.
     */
    public static void start(Context context, String action, String uid, String messageInfo, boolean isCaller, int callPrice) {
        Intent intent = new Intent(context, CallService.class);
        intent.setAction(action);
        intent.putExtra("uid", uid);
        intent.putExtra("type", messageInfo);
        intent.putExtra("isCaller", isCaller);
        intent.putExtra("callPrice", callPrice);
        context.startService(intent);
    }

    /**
     * 与 start 相同，但传入 preid 而不是通话价格
     */
    public static void start_service(Context context, String action, String uid, String messageInfo, boolean isCaller, int preid) {
        // Only the last extra differs from start, so onStartCommand reads callPrice as its default
        // of -1.
        Intent intent = new Intent(context, CallService.class);
        intent.setAction(action);
        intent.putExtra("uid", uid);
        intent.putExtra("type", messageInfo);
        intent.putExtra("isCaller", isCaller);
        intent.putExtra("preid", preid);
        context.startService(intent);
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, CallService.class));
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static int getServiceState() {
        return serviceState;
    }

    public static int getCallTypeState() {
        if (getServiceState() == 1) {
            return callTypeState;
        } else {
            return 0;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set here so that openSpeakerOn and closeSpeakerOn, which onStartCommand calls, have a
        // manager to use.
        audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        serviceState = 0;
        callTypeState = 0;
        telephonyManager = (TelephonyManager) YzApplication.context.getSystemService(Context.TELEPHONY_SERVICE);
        // Call state listening starts with the service; the matching LISTEN_NONE in onDestroy
        // stops it.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.debug("-------Service onDestroy-------");
        // Unregisters the listener added in onCreate, so it does not keep firing after the service
        // is gone.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        serviceState = 0;
        callTypeState = 0;
        toUid = "";
        // Clears the app-wide calling flag and closes any floating call view left by
        // zoomSurfaceViewVideo or zoomSurfaceViewVoice.
        MessageRecevieUtil.getInstance().setCalling(false);
        SingleChatFloatViewUtils.getInstance().exit();
    }

    /**
     * Reads callPrice, ratio and preid from the fields rather than from parameters, so
     * onStartCommand must assign those fields before calling it. isComingCall is always true.
     */
    private void init(String uid, String type, boolean isCaller) {
        fi = new FragmentIntent(SingleChatCallFragment.class);
        fi.putString("uid", uid);
        fi.putBoolean("isComingCall", true);
        fi.putString("type", type);
        fi.putBoolean("isCaller", isCaller);
        fi.putInt("callPrice", callPrice);
        fi.putInt("ratio", ratio);
        fi.putInt("preid", preid);
        fi.setLaunchFlag(1);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            // Each start command overwrites the call fields with the new intent's values.
            toUid = intent.getStringExtra("uid");
            setToUid(toUid);
            type = intent.getStringExtra("type");
            isCaller = intent.getBooleanExtra("isCaller", false);
            intent.getBooleanExtra("isBackgroud", false);
            callPrice = intent.getIntExtra("callPrice", -1);
            // The fee ratio from CallHelper replaces the default of 8 on every start command.
            ratio = CallHelper.getInstance().getFeesRatio();
            preid = intent.getIntExtra("preid", -1);
            setIsCaller_(isCaller);
            // fi is rebuilt only when both uid and type are present. Otherwise the switch below
            // passes the fi from an earlier command, or null if there was none.
            if (toUid != null && type != null) {
                init(toUid, type, isCaller);
            }
            // 暂停正在播放的音乐
            VoiceUtils.getInstance().setMusicPause(YzApplication.context, 127);
            // The intent must carry an action, because a switch on a null String throws.
            switch (action) {
                case "com.ixnetor.community.service.CALL_VIDEO":
                    callTypeState = 4;
                    // Video calls always play through the loudspeaker.
                    openSpeakerOn();
                    startMainActivity(fi);
                    break;
                case "com.ixnetor.community.service.CALL_VOICE":
                    // For voice calls, the caller gets earpiece routing in communication mode and
                    // the callee gets the loudspeaker.
                    if (isCaller) {
                        closeSpeakerOn();
                    } else {
                        openSpeakerOn();
                    }
                    callTypeState = 3;
                    startMainActivity(fi);
                    break;
                default:
                    break;
            }
        }
        // With START_STICKY the system may recreate the service with a null intent; the null check
        // at the top then skips all work.
        return START_STICKY;
    }

    public void startMainActivity(FragmentIntent fi) {
        Intent intent = new Intent(YzApplication.context, MainActivity.class);
        intent.setAction("com.ixnetor.community.ui.biz.main.activity.MainActivity.SingleChatCall");
        intent.putExtra("extra_fragment_intent", fi);
        intent.setAction("com.ixnetor.community.ui.biz.main.activity.MainActivity.SingleChatCall");
        intent.putExtra("newTask", true);
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from the application context,
        // outside an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        YzApplication.context.startActivity(intent);
    }

    /**
     * 打开扬声器
     */
    public static void openSpeakerOn() {
        try {
            // Returns to normal mode before turning on the speakerphone, which undoes the
            // communication mode set by closeSpeakerOn.
            audioManager.setMode(AudioManager.MODE_NORMAL);   //AudioManager.MODE_NORMAL = 0
            if (!audioManager.isSpeakerphoneOn()) {
                audioManager.setSpeakerphoneOn(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开听筒
     */
    public static void Headset() {
        try {
            if (audioManager != null && audioManager.isSpeakerphoneOn()) {
                audioManager.setSpeakerphoneOn(false);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭扬声器(耳机+听筒)
     */
    public static void closeSpeakerOn() {
        try {
            if (audioManager != null) {
                if (audioManager.isSpeakerphoneOn()) {
                    audioManager.setSpeakerphoneOn(false);
                }
                // Uses MODE_IN_COMMUNICATION on API 11 and above, and MODE_IN_CALL on older
                // versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                } else {
                    audioManager.setMode(AudioManager.MODE_IN_CALL);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 视频浮层
     */
    public static void zoomSurfaceViewVideo(String fromCid, String touid, long time, boolean useProxy) {
        // setCallItemInfo stores its second argument, here touid, as callType, so getCallType
        // later returns this uid.
        CallService.setCallItemInfo(fromCid, touid, time);
        SingleChatFloatViewUtils.getInstance().createVideoFloatView(YzApplication.context, fromCid, touid, time, useProxy);
    }

    public static void setCallItemInfo(String mUseID, String callType, long timeBase) {
        CallService.setCallType(callType);
        CallService.setmUseID(mUseID);
        CallService.setTimeBase(timeBase);
    }

    public static void setmUseID(String mUseID) {
    }

    public void setToUid(String toUid) {
        this.toUid = toUid;
    }

    public static void setTimeBase(Long timeBase) {
    }

    public static String getCallType() {
        return callType;
    }

    public static void setCallType(String callType) {
        CallService.callType = callType;
    }

    public static boolean isCaller_() {
        // Mirrors the isCaller extra of the most recent start command, and stays static so code
        // without a service reference can read it.
        return isCaller_;
    }

    public static void setIsCaller_(boolean isCaller) {
        CallService.isCaller_ = isCaller;
    }

    /**
     * 语音浮层
     */
    public static void zoomSurfaceViewVoice(String fromCid, String touid, long time, boolean useProxy) {
        // Same sequence as zoomSurfaceViewVideo, but shows the voice floating view.
        CallService.setCallItemInfo(fromCid, touid, time);
        SingleChatFloatViewUtils.getInstance().createVoiceFloatView(YzApplication.context, fromCid, touid, time, useProxy);
    }
}
