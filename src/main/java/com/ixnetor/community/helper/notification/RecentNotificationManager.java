/*
 * Turns an incoming recent-chat entry into a system notification, a screen wake-up and optional
 * sound. A SparseArray filled in the constructor maps each chat type to an enum constant. That
 * constant's operate builds an intent for MainActivity carrying a FragmentIntent for the matching
 * screen, then posts it through NotificationHelper. showNotification decides whether a
 * notification is posted at all, and the wake and sound steps run on their own separate
 * conditions.
 */
package com.ixnetor.community.helper.notification;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.SparseArray;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.helper.SettingManager;
import com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.yzmsg.fragment.YbHongBaoNoticeFragment;
import com.ixnetor.community.ui.biz.yzmsg.fragment.YzGuanFangFragment;
import com.ixnetor.community.ui.biz.yzmsg.fragment.YzNotificationFragment;
import com.ixnetor.community.util.WakeAndLockUtils;

public class RecentNotificationManager extends BaseNotificationManager {
    private static RecentNotificationManager instance;
    /**
     * Filled once in the private constructor and only read afterwards; chat types with no entry
     * produce no notification.
     */
    private SparseArray<RecentNotificationOperation> mOperationMap = new SparseArray<>();

    /**
     * Notification operation for each chat type
     */
    enum RecentNotificationOperation {

        SINGLE_CHAT() {

            @Override
            public void operate(RecentChat recentChat) {
                // Opens the one-to-one chat, passing the entry's targetId under the uid key.
                Intent intent = new Intent(YzApplication.context, MainActivity.class);
                FragmentIntent fragmentIntent = new FragmentIntent(SingleChatFragment.class);
                fragmentIntent.setLaunchFlag(2);
                fragmentIntent.putString("uid", recentChat.targetId);
                intent.setAction("com.ixnetor.community.ui.biz.main.activity.MainActivity.SingleChat");
                intent.putExtra("extra_fragment_intent", fragmentIntent);
                intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
                // Every constant posts under notification id 1, so a newer chat notification of
                // any type replaces the one already shown.
                NotificationHelper.showNotification(1, recentChat.title, getContentFromRecent(recentChat), intent);
            }
        },
        SYSTEM_YZ_GF() {
            @Override
            public void operate(RecentChat recentChat) {
                Intent intent = new Intent(YzApplication.context, MainActivity.class);
                FragmentIntent fragmentIntent = YzGuanFangFragment.getYzGuanfangFragmentIntent(14);
                intent.setAction("com.ixnetor.community.ui.biz.main.activity.MainActivity.SingleChat");
                intent.putExtra("extra_fragment_intent", fragmentIntent);
                intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
                NotificationHelper.showNotification(1, recentChat.title, getContentFromRecent(recentChat), intent);
            }

        },
        /**
         * Registered under RecentChat.YA_BO_CHAT_WITH in the constructor.
         */
        SYSTEM_CHAT_WTTH() {
            @Override
            public void operate(RecentChat recentChat) {
                Intent intent = new Intent(YzApplication.context, MainActivity.class);
                FragmentIntent fragmentIntent = YzGuanFangFragment.getYaboWithChatFragmentIntent();
                intent.setAction("com.ixnetor.community.ui.biz.main.activity.MainActivity.SingleChat");
                intent.putExtra("extra_fragment_intent", fragmentIntent);
                intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
                NotificationHelper.showNotification(1, recentChat.title, getContentFromRecent(recentChat), intent);
            }
        },
        SYSTEM_YZ_NOTIFY() {
            @Override
            public void operate(RecentChat recentChat) {
                Intent intent = new Intent(YzApplication.context, MainActivity.class);
                FragmentIntent fragmentIntent = new FragmentIntent(YzNotificationFragment.class);
                intent.setAction("com.ixnetor.community.ui.biz.main.activity.MainActivity.SingleChat");
                intent.putExtra("extra_fragment_intent", fragmentIntent);
                intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
                NotificationHelper.showNotification(1, recentChat.title, getContentFromRecent(recentChat), intent);
            }
        },
        YB_HONGBAO_NOTICE() {
            @Override
            public void operate(RecentChat recentChat) {
                Intent intent = new Intent(YzApplication.context, MainActivity.class);
                FragmentIntent fragmentIntent = new FragmentIntent(YbHongBaoNoticeFragment.class);
                intent.setAction("com.ixnetor.community.ui.biz.main.activity.MainActivity.SingleChat");
                intent.putExtra("extra_fragment_intent", fragmentIntent);
                intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
                NotificationHelper.showNotification(1, recentChat.title, getContentFromRecent(recentChat), intent);
            }
        },
        YZ_CUSTOMER_CHAT() {
            @Override
            public void operate(RecentChat recentChat) {
                Intent intent = new Intent(YzApplication.context, MainActivity.class);
                // Same shape as SINGLE_CHAT, but opens KeFuFragment for the target.
                FragmentIntent fragmentIntent = new FragmentIntent(KeFuFragment.class);
                fragmentIntent.setLaunchFlag(2);
                fragmentIntent.putString("uid", recentChat.targetId);
                intent.setAction("com.ixnetor.community.ui.biz.main.activity.MainActivity.SingleChat");
                intent.putExtra("extra_fragment_intent", fragmentIntent);
                intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
                NotificationHelper.showNotification(1, recentChat.title, getContentFromRecent(recentChat), intent);
            }
        };

        /**
         * Called with the entry whose chat type mapped to this constant. Every constant uses the
         * same action, history flag and extra key.
         */
        public abstract void operate(RecentChat recentChat);

        /**
         * Adds the unread count as a prefix only when more than one message is waiting. For
         * example, unreadCount 3 and content "hi" gives "[3", then the R.string.strip text, then
         * "hi"; with a count of 1 the content is returned alone.
         */
        public String getContentFromRecent(RecentChat recentChat) {
            String sourceText = "";
            if (recentChat.unreadCount > 1)
                sourceText += "[" + recentChat.unreadCount + YzApplication.context.getString(R.string.strip);

            sourceText += recentChat.content;
            return sourceText;
        }
    }

    // key: chat type, value: operation
    private RecentNotificationManager() {
        // Only the six chat types registered here can produce a notification; a new type needs
        // both an entry and an enum constant.
        mOperationMap.put(RecentChat.SINGLE_CHAT, RecentNotificationOperation.SINGLE_CHAT);
        mOperationMap.put(RecentChat.SYSTEM_YZ_GF, RecentNotificationOperation.SYSTEM_YZ_GF);
        mOperationMap.put(RecentChat.YA_BO_CHAT_WITH, RecentNotificationOperation.SYSTEM_CHAT_WTTH);
        mOperationMap.put(RecentChat.SYSTEM_YZ_NOTIFY, RecentNotificationOperation.SYSTEM_YZ_NOTIFY);
        mOperationMap.put(RecentChat.YA_BO_HONGBAO_NOTICE, RecentNotificationOperation.YB_HONGBAO_NOTICE);
        mOperationMap.put(RecentChat.SYSTEM_YZ_CUSTOMER_SERVICE, RecentNotificationOperation.YZ_CUSTOMER_CHAT);
    }

    /**
     * Created lazily on first use and never reset in this class.
     */
    public static RecentNotificationManager getInstance() {
        if (instance == null) {
            instance = new RecentNotificationManager();
        }
        return instance;
    }

    public void showNotification(RecentChat recentChat, boolean withSound) {

        // The no-disturb check runs first and returns early, so a muted chat type gets no
        // notification, no screen wake and no sound.
        if(SettingManager.getInstance().isYbHongbaoNoDisturb(recentChat.chatType)){
            return;
        }

        //没有在前台才显示
        if (!SystemTool.isAppOnForeground(YzApplication.context) && recentChat.unreadCount > 0) {
            // Reached only while the app is in the background and the entry has unread messages.
            // SparseArray.get returns null for an unmapped type, and then nothing is posted. The
            // wake and sound steps below run either way.
            RecentNotificationOperation operation = mOperationMap.get(recentChat.chatType);
            if (operation != null)
                operation.operate(recentChat);
        }

        PowerManager pm = (PowerManager) YzApplication.context.getSystemService(Context.POWER_SERVICE);
        // The screen is woken whenever it is off, whether or not a notification was posted.
        if (!pm.isScreenOn()) {
            WakeAndLockUtils wakeUtil = new WakeAndLockUtils();
            wakeUtil.screenOn();
        }

        // Sound and vibration also depend on the user settings that doVibrateAndSound checks.
        if (withSound) {
            doVibrateAndSound();
        }
    }
}
