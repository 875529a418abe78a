/*
 * Coordinates app-wide teardown. exitApp finishes every activity and stops background services.
 * exitLogin logs out of chat and then, on success, clears account state and relaunches the splash
 * screen through rebootApp. rebootApp and clearMemoryData share the service-stopping step.
 * restartApp hands off to a separate service and kills its own process. copy is an unrelated
 * deep-copy helper based on serialization.
 */
package com.ixnetor.community.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.common.rx.RxSubscriber;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.db.UserDatabaseOpenHelper;
import com.ixnetor.community.db.manager.DBCacheManager;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.YouthModelHelper;
import com.ixnetor.community.helper.YzConfig;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.service.KillSelfService;
import com.ixnetor.community.service.YzService;
import com.ixnetor.community.socket.MySocketService;
import com.ixnetor.community.ui.biz.chat.proxy.SingleChatUtils;
import com.ixnetor.community.ui.biz.splash.activity.SplashActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class YzUtils {

    /**
     * Ends activities first, then stops YzService and the socket service; no login state is
     * cleared here.
     */
    public static void exitApp(Context context) {
        BaseApplication.finishAllActivity();
        stopAllService(context);
        releaseAllRefRes();
    }

    /**
     * 退出登陆
     */
    public static void exitLogin(final BaseView view, final boolean isNormalLogout) {
        // The loading dialog is shown only while the hosting activity exists and is not finishing,
        // and the same check guards each cancelDialog call below.
        if (view.getBaseActivity() != null && view.getBaseActivity() instanceof Activity
                && !view.getBaseActivity().isFinishing()) {
            view.showDialog(CustomDialogUtils.showCommonLoadingDialog(view.getContext(),
                    ResourceUtils.getString(R.string.exiting)), DialogID.EXIT_APP_PROGRESS);
        }
        // Cleared before the chat logout starts, so it does not depend on whether logout succeeds.
        YzConfig.userOffline = false;

        // All remaining work runs inside the callback, so local account data is cleared only after
        // the chat logout reports success.
        SingleChatUtils.instance().logout(true, new SingleChatUtils.LoginStateCallback() {

            @Override
            public void onSuccess() {
                if (view.getBaseActivity() != null && view.getBaseActivity() instanceof Activity
                        && !view.getBaseActivity().isFinishing()) {
                    view.cancelDialog(DialogID.EXIT_APP_PROGRESS);
                }
                // The server logout call is fire-and-forget. Its result is only logged and never
                // delays the local cleanup that follows.
                if (isNormalLogout) {
                    HttpUtils.exitYz()
                             .compose(RxSchedulers.io_main())
                             .subscribe(new RxSubscriber<BaseBean>(null) {
                                 @Override
                                 public void onComplete() {
                                     LogUtils.e("exitLogin...");
                                 }

                                 @Override
                                 public void onError(Throwable e) {
                                     LogUtils.e("exitLogin failed-->> " + e);
                                 }

                                 @Override
                                 public void onNext(BaseBean bean) {
                                     LogUtils.e("exitLogin success");
                                 }
                             });
                }
                YouthModelHelper.getInstance().reset();
                AccountInfoUtils.exitCurrentUser();
                // rebootApp finishes every activity and opens SplashActivity. The user databases
                // are closed only after that, as the last step.
                YzUtils.rebootApp(view.getContext());
                UserDatabaseOpenHelper.getInstance().closeAllDbConnection();
            }

            @Override
            public void onError(int i, String s) {
                try {
                    LogUtils.i("exit login error:" + i + " msg : " + s);
                } catch (Exception e) {
                }
                // For code 212 a second logout without a callback is issued and no failure toast
                // is shown. The loading dialog is not cancelled in this branch.
                if (i == 212) {
                    SingleChatUtils.instance().logout(false);
                } else {
                    ToastUtils.show(R.string.exit_fail);
                    if (view.getBaseActivity() != null && view.getBaseActivity() instanceof Activity
                            && !view.getBaseActivity().isFinishing()) {
                        view.cancelDialog(DialogID.EXIT_APP_PROGRESS);
                    }
                }
                // Youth-mode state is reset on both success and failure of the chat logout.
                YouthModelHelper.getInstance().reset();
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    /**
     * 清理内存数据
     */
    public static void clearMemoryData() {
        // 清cache
        DBCacheManager.getInstance().cleanCache();

        // Uses the application context, so this works even when no activity is alive.
        stopAllService(YzApplication.context);
    }

    /**
     * 重启返回首页
     */
    public static void rebootApp(Context context) {
        // Clears the DB cache and stops services before the activities are finished and the splash
        // is started.
        clearMemoryData();
        // Stored in a shared static on the application class, where other code can read it after
        // the relaunch.
        YzApplication.loginState = 2;
        finishAllActivity();
        // No flags are added, so the start is resolved against the passed context; it is started
        // after every tracked activity has been told to finish.
        Intent intent = new Intent(context, SplashActivity.class);
        context.startActivity(intent);
    }

    public static void restartApp() {
        // The package name travels to KillSelfService as an extra; the service start is requested
        // before this process is killed.
        Intent service = new Intent(YzApplication.context, KillSelfService.class);
        service.putExtra("PackageName", YzApplication.context.getPackageName());
        YzApplication.context.startService(service);

        // Killing the current process ends execution here, so nothing placed after this call would
        // run.
        int id = android.os.Process.myPid();
        android.os.Process.killProcess(id);
    }

    /****************************************************
     * private method
     ***************************************************/
    private static void stopAllService(Context context) {
        LogUtils.logIm("stopAllService");
        // The intent is built from the passed context but sent through the application context,
        // which still stops YzService if the caller's activity is finishing.
        getContext().stopService(new Intent(context, YzService.class));
        MySocketService.stopMySocketService();
    }

    private static void releaseAllRefRes() {
    }

    private static Context getContext() {
        return YzApplication.context;
    }

    public static void finishAllActivity() {
        // Walks the activity stack kept by YzApplication and calls finish() on each entry;
        // finish() only schedules destruction.
        for (Activity activity : YzApplication.getActivityStacks()) {
            activity.finish();
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends Serializable> T copy(T obj) {
        ByteArrayInputStream bais = null;
        ObjectInputStream ois = null;
        ObjectOutputStream oos = null;
        ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(bos);
            oos.writeObject(obj);
            oos.flush();
            byte[] bytes = bos.toByteArray();
            bais = new ByteArrayInputStream(bytes);
            ois = new ObjectInputStream(bais);
            return (T) ois.readObject();
        } catch (IOException e) {
            // Serialization failures surface as an unchecked IllegalArgumentException, so callers
            // need no checked exception handling.
            throw new IllegalArgumentException("Object can't be copied", e);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to reconstruct serialized object due to invalid class definition", e);
        } finally {
            // Close failures are only printed and never replace the returned copy or the exception
            // already thrown.
            try {
                if (oos != null) oos.close();
                if (bos != null) bos.close();
                if (bais != null) bais.close();
                if (ois != null) ois.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
