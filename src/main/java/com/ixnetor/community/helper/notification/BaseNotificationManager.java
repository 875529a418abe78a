/*
 * Gives notification managers two shared helpers. One plays sound and vibration as the user's
 * settings allow. The other builds an intent addressed to YzService that carries a fragment intent
 * for watching a live room.
 */
package com.ixnetor.community.helper.notification;

import android.content.Intent;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.helper.SettingManager;
import com.ixnetor.community.helper.SoundPoolManager;
import com.ixnetor.community.service.YzService;
import com.ixnetor.community.ui.biz.live.fragment.BaseLiveFragment;

/**
 * 基本通知类，处理提示音
 */
public class BaseNotificationManager {


    /**
     * 根据设置播放提示音和震动
     */
    protected void doVibrateAndSound() {
        // Each effect is checked on its own, so sound and vibration can be enabled independently.
        if (SettingManager.getInstance().isSoundNotify()) {
            SoundPoolManager.getInstance().playThrottleFirst(0);
        }
        if (SettingManager.getInstance().isShakeNotify()) {
            SystemTool.doVibrate(YzApplication.context);
        }
    }

    /**
     * The intent targets YzService, not an activity, so it has to be wrapped with
     * PendingIntent.getService, as the push manager does by passing isService true. The room
     * entity carries only the room id, and the watch-room fragment intent travels in the
     * extra_fragment_intent extra.
     */
    public static Intent buildToRoomIntent(int roomId, String roomKey) {
        Intent intentGoRoom = new Intent(YzApplication.context, YzService.class);
        intentGoRoom.setAction("com.ixnetor.community.service.ACTION_GO_ROOM_FROM_NOTIFICATION");
        intentGoRoom.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        intentGoRoom.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        RoomLiveEntity entity = new RoomLiveEntity.Builder().roomId(roomId).build();
        FragmentIntent fragmentIntent = BaseLiveFragment.
                getWatchLiveFragmentIntent(entity, roomKey, 0, null, null, 0, 0, 0);
        intentGoRoom.putExtra("extra_fragment_intent", fragmentIntent);
        return intentGoRoom;
    }
}
