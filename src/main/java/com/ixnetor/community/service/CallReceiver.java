/*
 * Turns an incoming call notice into a ringing call screen. It picks a display name from the
 * friend list, or uses the uid when the caller is not a friend. When the screen is off, it posts a
 * video or voice notification and wakes the screen if it is locked. In every case it then starts
 * CallService with the action that matches the call kind. Callers share one instance through
 * getInstance.
 */
package com.ixnetor.community.service;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.helper.notification.NotificationHelper;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.util.WakeAndLockUtils;

public class CallReceiver {
    private int callPosition;                    //来电从哪里发起
    public static CallReceiver instance;
    private String nickName = "";


    /**
     * Creates the shared instance lazily; synchronized so two threads calling at the same moment
     * still get the same object.
     */
    public static synchronized CallReceiver getInstance() {
        if (instance == null) {
            instance = new CallReceiver();
        }
        return instance;
    }

    public void setCallFromPosition(int position) {
        this.callPosition = position;
    }

    public int getCallPosition() {
        return this.callPosition;
    }

    /**
     * videoChatPairId carries the call kind, "video" or "voice". Any other value posts no
     * notification and starts no service. It must be non-null when the screen is off, because
     * equals is then called on it directly.
     */
    public void onReceiveCall(Context context, String uid, String videoChatPairId, int preid) {
        Friend f = FriendManager.getInstance().getFriendByUid(uid);
        // nickName is stored in a field, so it keeps the last caller's name until the next call
        // overwrites it.
        if (f != null) {
            nickName = f.nickname;
        } else {
            nickName = uid;
        }
        Intent intent = getReceiveCallIntent(uid);
        PowerManager powerManager = (PowerManager) YzApplication.context.getSystemService(Context.POWER_SERVICE);
        // The notification and screen wake happen only when the screen is off; with the screen on,
        // the service start alone brings up the call UI.
        if (!powerManager.isScreenOn()) {
            if (videoChatPairId.equals("video")) {
                // 显示视频聊天消息通知
                NotificationHelper.showNotification(100, ResourceUtils.getString(R.string.app_name), nickName + ResourceUtils.getString(R.string.invite_to_video_call), intent);
            } else if (videoChatPairId.equals("voice")) {
                // 显示语音聊天消息通知
                NotificationHelper.showNotification(100, ResourceUtils.getString(R.string.app_name), nickName + ResourceUtils.getString(R.string.invite_to_voice_call), intent);
            }
            WakeAndLockUtils wakeAndLockUtils = new WakeAndLockUtils();// 屏幕唤醒和解锁工具
            // The screen is turned on only when WakeAndLockUtils reports it as locked.
            boolean screenLocked = WakeAndLockUtils.isScreenLocked(context);// 屏幕是否锁屏
            if (screenLocked) {
                LogUtils.debug("--------false------");
                wakeAndLockUtils.screenOn();
            }
        }
        startService(videoChatPairId, uid, preid);
    }

    /**
     * Builds the notification's tap intent, which opens MainActivity on SingleChatFragment for the
     * caller's uid, so tapping lands in the chat with that caller.
     */
    private Intent getReceiveCallIntent(String toUid) {
        Intent intent = new Intent(YzApplication.context, MainActivity.class);
        FragmentIntent fi = new FragmentIntent(SingleChatFragment.class);
        fi.setLaunchFlag(2);
        fi.putString("uid", toUid);
        intent.setAction("com.ixnetor.community.ui.biz.main.activity.MainActivity.SingleChat");
        intent.putExtra("extra_fragment_intent", fi);
        intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        return intent;
    }

    /**
     * isCaller is always false on this path because the device is receiving the call; preid is
     * passed through to CallService unchanged.
     */
    public void startService(String videoChatPairId, String uid, int preid) {
        if ("video".equals(videoChatPairId)) {
            CallService.start_service(YzApplication.context, "com.ixnetor.community.service.CALL_VIDEO", uid, videoChatPairId, false, preid);
        } else if ("voice".equals(videoChatPairId)) {
            CallService.start_service(YzApplication.context, "com.ixnetor.community.service.CALL_VOICE", uid, videoChatPairId, false, preid);
        }
    }

}
