/*
 * Posts and cancels system notifications from the application context. A caller's intent is
 * wrapped in a PendingIntent for an activity or for a service, and the NotificationManager is
 * fetched lazily and cached for both methods to share.
 */
package com.ixnetor.community.helper.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;

public abstract class NotificationHelper {

    private static NotificationManager mNotificationManager;

    public static void showNotification(int notificationId, String title, String text, Intent intent) {
        showNotification(notificationId, title, text, intent, false);
    }

    public static void showNotification(int notificationId, String title, String text, Intent intent, boolean isService) {
        PendingIntent pendingIntent;
        if (isService) {
            // With request code 0 and FLAG_UPDATE_CURRENT, intents that compare equal share one
            // PendingIntent, and the newest extras replace the older ones.
            pendingIntent = PendingIntent.getService(YzApplication.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(YzApplication.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        Notification.Builder mBuilder = new Notification.Builder(YzApplication.context)
                .setTicker(ResourceUtils.getString(R.string.notification_ticker))
                .setLargeIcon(BitmapFactory.decodeResource(ResourceUtils.getResource(),
                        R.mipmap.ic_launcher))
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(pendingIntent);
        Notification mNotification;
        // Notification.Builder.build() exists only from API 16; older releases fall back to
        // getNotification().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mNotification = mBuilder.build();
        } else {
            mNotification = mBuilder.getNotification();
        }
        // Auto-cancel removes the notification when the user taps it.
        mNotification.flags |= Notification.FLAG_AUTO_CANCEL;
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) YzApplication.context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // Reusing an id replaces the notification already shown under that id instead of adding a
        // new one.
        mNotificationManager.notify(notificationId, mNotification);
    }

    public static void removeNotifycation(int notificationId) {
        // Fetched here too, because cancel may run before any notification has been shown.
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) YzApplication.context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        mNotificationManager.cancel(notificationId);
    }
}
