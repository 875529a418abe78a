/*
 * Handles server push messages. It looks up an operation by action type, and for an anchor going
 * live it posts a notification that reaches the room through YzService. Sound and vibration
 * follow, as the user's settings allow.
 */
package com.ixnetor.community.helper.notification;

import android.content.Intent;
import android.util.SparseArray;

import com.ixnetor.community.entity.im.msgpush.BasePushBean;
import com.ixnetor.community.entity.im.msgpush.PushAnchorLiveBean;

public class YzPushNotificationManager extends BaseNotificationManager {
    private static                 YzPushNotificationManager        instance;
    private        SparseArray<YzPushNotificationOperation> mOperationMap = new SparseArray<>();


    /**
     * Notification operation for each push action type
     */
    enum YzPushNotificationOperation {

        ANCHOR_LIVE() {
            @Override
            public void operate(BasePushBean basePushBean) {
                // action type 1: anchor went live
                if (basePushBean.actionType != 1) return;
                    // The actionType check above keeps this cast from being reached with any other
                    // action type.
                    PushAnchorLiveBean anchorLive = (PushAnchorLiveBean) basePushBean;
                int roomId = anchorLive.roomId;
                Intent toRoomIntent = buildToRoomIntent(roomId, anchorLive.roomkey);
                // The room id doubles as the notification id, so each room keeps its own
                // notification and a new push for the same room replaces it. isService is true
                // because the intent targets YzService.
                NotificationHelper.showNotification(roomId, anchorLive.title, anchorLive.content, toRoomIntent, true);
            }

        };

        public abstract void operate(BasePushBean basePushBean);

    }

    private YzPushNotificationManager() {
        mOperationMap.put(1, YzPushNotificationOperation.ANCHOR_LIVE);

    }

    public static YzPushNotificationManager getInstance() {
        if (instance == null) {
            instance = new YzPushNotificationManager();
        }
        return instance;
    }

    public void showNotification(BasePushBean basePushBean) {
        YzPushNotificationOperation operation = mOperationMap.get(basePushBean.actionType);
        if (operation != null)
            operation.operate(basePushBean);
        // Runs even when no operation matched the action type.
        doVibrateAndSound();
    }

   
}
