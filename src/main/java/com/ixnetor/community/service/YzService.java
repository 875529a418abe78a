/*
 * A started service that acts as an action dispatcher. start(context, action) sends an intent
 * whose action selects a task in onStartCommand: syncing profile, configs, friends or contacts,
 * playing the startup sound, checking ad pictures or servers, opening a chat from a notification,
 * opening a file or downloading a new APK. The download runs on a background thread and reports
 * through notification 101. On completion it posts back to the main thread, where the notification
 * gets a tap action that sends OPEN_FILE to this same service. hasDownloadApk blocks a second
 * download while one is active, and notifiBuilder and notificationManager are shared by the two
 * notification methods.
 */
package com.ixnetor.community.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.FileUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.MD5Utils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.net.RespSyncMe;
import com.ixnetor.community.helper.AdvertisePicHelper;
import com.ixnetor.community.helper.ContactsSyncHelper;
import com.ixnetor.community.helper.FamilyConfigHelper;
import com.ixnetor.community.helper.HostManager;
import com.ixnetor.community.helper.HotDataUpdateHelper;
import com.ixnetor.community.helper.SyncFriendsHelper;
import com.ixnetor.community.helper.SyncInfoUtils;
import com.ixnetor.community.helper.UserConfigHelper;
import com.ixnetor.community.helper.live.LiveConfigHelper;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.util.FileDirManager;
import com.ixnetor.community.util.SoundPlayUtils;

import java.io.File;

public class YzService extends Service {

    /**
     * 启动服务
     *
     * @param context
     * @param action
     */
    public static void start(Context context, String action) {
        Intent intent = new Intent(context, YzService.class);
        intent.setAction(action);
        context.startService(intent);
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // The intent must carry an action, because a switch on a null String throws.
            switch (intent.getAction()) {
                case "com.ixnetor.community.service.SERVICE_START":
                    SyncInfoUtils.syncMyInfo().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespSyncMe>() {
                        @Override
                        public void onSuccess(RespSyncMe respObj) {

                        }
                    });
                    HotDataUpdateHelper.getInstance().checkUpdate();
                    FamilyConfigHelper.getInstance().getConfig(null, true);
                    UserConfigHelper.getInstance().startSyncConfig(null);
                    LiveConfigHelper.getInstance().getLiveConfig(null);
                    break;
                case "com.ixnetor.community.service.SYNC_FRIENDS":
                    SyncFriendsHelper.getInstance().startSync();
                    break;
                case "com.ixnetor.community.service.SYNC_CONTACTS":
                    ContactsSyncHelper.getInstace().startSync();
                    break;
                case "com.ixnetor.community.service.STARTUP_MUSIC":
                    SoundPlayUtils.playStartupMusic(this, R.raw.startup);
                    break;
                case "com.ixnetor.community.service.DOWNLOAD_NEW_VERSION":
                    // The intent must carry extras here, or getExtras() returns null.
                    final String downloadUrl = intent.getExtras().getString("extra_download_url");
                    downloadNewVersionApk(downloadUrl);
                    break;
                case "com.ixnetor.community.service.VERIFY_CHANGE_ICON":
                    break;
                case "com.ixnetor.community.service.VERIFY_LAUNCH_AD_PIC":
                    AdvertisePicHelper.getInstance().verifyAdPic();
                    break;
                case "com.ixnetor.community.service.GET_AVAILABLE_SERVERS":
                    HostManager.INSTANCE.getAndSaveAvailableServer();
                    break;
                case "com.ixnetor.community.service.ACTION_GO_ROOM_FROM_NOTIFICATION":
                    // When BaseLivePresentImpl reports live state 2, only a toast shows and no
                    // chat opens.
                    if ((BaseLivePresentImpl.getLiveState() == 2)) {
                        ToastUtils.show(R.string.is_living_now);
                    } else {
                        FragmentIntent fragmentIntent = intent.getParcelableExtra("extra_fragment_intent");
                        if (fragmentIntent != null) {
                            Intent goRoomIntent = new Intent(YzApplication.context, MainActivity.class);
                            goRoomIntent.setAction("com.ixnetor.community.ui.biz.main.activity.MainActivity.SingleChat");
                            goRoomIntent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
                            goRoomIntent.putExtra("extra_fragment_intent", fragmentIntent);
                            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started
                            // from a service context.
                            goRoomIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(goRoomIntent);
                        }
                    }
                    break;
                case "com.ixnetor.community.service.OPEN_FILE":
                    // extra_file_path is set by the tap intent of the download-complete
                    // notification.
                    FileUtil.openFile(new File(intent.getStringExtra("extra_file_path")), this);
                    break;
                case "com.ixnetor.community.service.GET_HOT_FIX_PATCH":
                    break;
                default:
                    break;
            }
        }
        // After a restart by the system the intent may be null, and the check at the top then
        // skips all work.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private NotificationManager notificationManager;
    /**
     * Set on the calling thread and cleared only inside runnables posted to the main looper, so
     * start command handling and the flag reset stay on one thread.
     */
    boolean hasDownloadApk = false;
    private Notification.Builder notifiBuilder;

    private void downloadNewVersionApk(final String urlKey) {
        //如果正在下载那么啥都不要干
        if (hasDownloadApk) {
            LogUtils.i("正在下载了");
            return;
        }
        hasDownloadApk = true;
        /**
         * 1.手动更新 2点击通知提理进入安装界面
         */
        int icon = R.mipmap.ic_launcher;
        String ticker = "新版本";
        String text = "新版本下载 0%";
        String contentTitle = "丫播";
        String contentText = text;
        // The initial notification has no tap action. It must be shown before any progress update,
        // because progressUpdateNotification uses the builder and manager it creates.
        showNotification(101, ticker, contentTitle, contentText, null, 0, icon);
        new Thread() {
            @Override
            public void run() {
                // The name comes from MD5Utils.getMD5Str16byte of the URL, so the same URL always
                // maps to the same file path.
                final File file = new File(FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_NEW_APK) + "/" + MD5Utils.getMD5Str16byte(urlKey) + ".apk");
                FileUtil.downloadFile(file, urlKey, new FileUtil.FileDownloadListener() {
                    int updateCount = 0;
                    int downloadSpeed = 1;

                    @Override
                    public void success() {
                        // Download callbacks come from the download thread, so notification and
                        // flag updates are posted to the main thread.
                        new Handler(getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                int icon = R.mipmap.ic_launcher;
                                String ticker = "新版本";
                                String text = "下载完成，点击安装";
                                String contentTitle = "丫播";
                                String contentText = text;
                                Intent intent = new Intent(YzService.this, YzService.class);
                                intent.putExtra("extra_file_path", file.getAbsolutePath());
                                intent.setAction("com.ixnetor.community.service.OPEN_FILE");
                                // intentType 1 makes a service PendingIntent, so tapping the
                                // notification sends OPEN_FILE back to this service.
                                showNotification(101, ticker, contentTitle, contentText, intent, 1, icon);
                                hasDownloadApk = false;
                                // Opens the file at once as well, so the user does not need to tap
                                // the notification.
                                FileUtil.openFile(file, YzService.this);
                            }
                        });
                    }

                    @Override
                    public void onProgressUpdate(long total, long pro) {
                        // Example: 2,500,000 of 10,000,000 bytes gives (int)(0.25 * 100) = 25.
                        int percent = (int) (pro * 1d / total * 100);
                        // updateCount rises by 1 after each update. Example: if percent jumps from
                        // 1 to 10 while updateCount is 2, each following call updates and raises
                        // updateCount by 1 until it passes 10.
                        if (updateCount == 0 || percent >= updateCount) {
                            updateCount += downloadSpeed;
                            String html = "新版本下载 " + percent + "%";
                            // Runs on the download thread and reuses the builder from the last
                            // showNotification.
                            progressUpdateNotification(101, html);
                        }
                    }

                    @Override
                    public void onFail() {
                        new Handler(getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                int icon = R.mipmap.ic_launcher;
                                String ticker = "新版本";
                                String text = "下载失败";
                                String contentTitle = "下载失败";
                                // Clearing the flag lets a later DOWNLOAD_NEW_VERSION request try
                                // again.
                                hasDownloadApk = false;
                                String contentText = text;
                                showNotification(101, ticker, contentTitle, contentText, null, 0, icon);
                            }
                        });
                    }
                });
            }
        }.start();
    }

    private void showNotification(int id, String tickerText, String contentTitle, String contentText, Intent intent, int intentType, int iconResId) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        PendingIntent pintent = null;
        // intentType 0 builds an activity PendingIntent and 1 a service PendingIntent. With a null
        // intent the notification has no tap action.
        if (intent != null && intentType == 0) {
            pintent = PendingIntent.getActivity(YzApplication.context, 0, intent, 0);
        } else if (intent != null && intentType == 1) {
            pintent = PendingIntent.getService(YzApplication.context, 0, intent, 0);
        }
        // Kept in a field so progressUpdateNotification can change the text without rebuilding the
        // notification.
        notifiBuilder = new Notification.Builder(YzApplication.context);
        notifiBuilder.setWhen(System.currentTimeMillis());
        notifiBuilder.setSmallIcon(iconResId);
        notifiBuilder.setTicker(tickerText);
        notifiBuilder.setContentTitle(contentTitle);
        notifiBuilder.setContentText(contentText);
        notifiBuilder.setContentIntent(pintent);
        Notification notfication = notifiBuilder.getNotification();
        // FLAG_AUTO_CANCEL removes the notification when it is tapped.
        notfication.flags |= Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(id, notfication);
    }

    public void progressUpdateNotification(int id, String contentText) {
        // Only the text changes; the title, icon and tap action from the last showNotification
        // carry over.
        notifiBuilder.setContentText(contentText);
        notificationManager.notify(id, notifiBuilder.getNotification());
    }
}
