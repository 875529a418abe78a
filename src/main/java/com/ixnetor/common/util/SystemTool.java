/*
 * Reads device, app, process and network facts and starts a few system features: clipboard,
 * vibration, SMS, keyboard and window dimming. Most methods take a Context and ask it for a system
 * service, while getDeviceId and isActivityTaskTop read BaseApplication instead. getNetWorkType
 * turns the active network into one of the NETWORK_ codes, and transNetWorkToString turns those
 * into short labels. applyDim and clearDim share the root view's overlay: applyDim adds a layer to
 * it and clearDim empties it.
 */
package com.ixnetor.common.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.ixnetor.common.base.BaseApplication;

import java.util.List;

/**
 * 系统信息与系统功能
 */
public class SystemTool {

    /**
     * Codes returned by getNetWorkType; transNetWorkToString maps any other int to none.
     */
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_2G = 2;
    public static final int NETWORK_3G = 3;
    public static final int NETWORK_4G = 4;
    public static final int NETWORK_MOBILE = 5;

    /**
     * Starts the analytics of the app (app id, whether it logs, channel). The analytics SDK of
     * this build is a stand-in that needs no start, so nothing is kept.
     */
    public static void statisticsInit(String appId, boolean enable, String channel) {
    }

    public static String getDeviceId() {
        // Reads ANDROID_ID from secure settings through the static application context.
        return Settings.Secure.getString(BaseApplication.context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The subscriber id of the SIM, or an empty string without a SIM or the permission to read it.
     */
    public static String getIMSI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imsi = tm.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (SecurityException e) {
            // Without permission to read phone state, getSubscriberId throws SecurityException.
            return "";
        }
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /**
     * Null only when the package manager does not know this app's own package; callers turn that
     * into 0 or an empty string.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getCurProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // The current process is found by matching its pid.
                if (process.pid == Process.myPid()) {
                    return process.processName;
                }
            }
        }
        // Falls back to Application.getProcessName from Android 9 (P) on; on older versions with
        // no match, the result is null.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Application.getProcessName() : null;
    }

    /**
     * True when a process of this app is in the foreground.
     */
    public static boolean isAppOnForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only the process named exactly like the package counts, so a separate process such
            // as package:remote in the foreground does not.
            if (process.processName.equals(packageName)
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the newest live activity of the app is of this class.
     */
    public static boolean isActivityTaskTop(Class<? extends Activity> cls) {
        List<Activity> activities = BaseApplication.getActivityStacks();
        // The last entry of the list is taken as the top. The class must match exactly, so a
        // subclass of cls does not count, and an empty list gives false.
        return !activities.isEmpty() && activities.get(activities.size() - 1).getClass() == cls;
    }

    public static boolean isNetAvailable(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWiFi(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        // Requires the active network to be connected, not only present.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * One of NETWORK_NONE, NETWORK_WIFI, NETWORK_2G, NETWORK_3G, NETWORK_4G or NETWORK_MOBILE.
     */
    public static int getNetWorkType(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        // A connected network that is neither Wi-Fi nor mobile, such as Ethernet, is reported as
        // NETWORK_MOBILE.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NETWORK_MOBILE;
        }
        // Mobile subtypes are grouped by generation: HSPA gives NETWORK_3G, and any subtype not
        // listed, newer ones included, gives NETWORK_MOBILE.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NETWORK_4G;
            default:
                return NETWORK_MOBILE;
        }
    }

    public static String transNetWorkToString(int type) {
        switch (type) {
            case NETWORK_WIFI:
                return "wifi";
            case NETWORK_2G:
                return "2g";
            case NETWORK_3G:
                return "3g";
            case NETWORK_4G:
                return "4g";
            case NETWORK_MOBILE:
                return "mobile";
            default:
                return "none";
        }
    }

    private static NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the service is missing or no network is active.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static int getStatusBarHeight(Context context) {
        return ScreenUtils.getStatusBarHeight(context);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has no label, and the text replaces whatever was on the clipboard.
        cm.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    public static void doVibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // Vibrates for 200 ms, which needs the VIBRATE permission.
            vibrator.vibrate(200);
        }
    }

    /**
     * Opens the SMS app with the numbers (separated by ';') and the text filled in.
     */
    public static void sendSMS(Context context, String phoneNumbers, String content) {
        // An smsto: uri is answered only by messaging apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumbers));
        intent.putExtra("sms_body", content);
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an activity needs
            // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Throws ActivityNotFoundException when no app handles SMS.
        context.startActivity(intent);
    }

    public static void hideKeyBoard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Darkens the whole window; dimAmount 0 is clear and 1 black. clearDim takes it off.
     */
    public static void applyDim(Activity activity, float dimAmount) {
        // Each call adds another black layer, so two calls at 0.5 stack into a darker window.
        ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        Drawable dim = new ColorDrawable(Color.BLACK);
        // The bounds come from the current size, so a window not laid out yet (0 x 0) gets an
        // empty layer that stays empty after layout.
        dim.setBounds(0, 0, parent.getWidth(), parent.getHeight());
        // A dimAmount of 0.5 gives alpha 127.
        dim.setAlpha((int) (255 * dimAmount));
        parent.getOverlay().add(dim);
    }

    public static void clearDim(Activity activity) {
        ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        // clear removes every drawable on the overlay, not only the dim layers.
        parent.getOverlay().clear();
    }
}
