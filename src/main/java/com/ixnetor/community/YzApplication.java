/*
 * Application subclass that sets up process-wide static state. attachBaseContext stores the
 * context and a main-thread Handler, and registers lifecycle callbacks that keep the isForeground
 * flag. onCreate starts the map, streaming and chat SDKs only once the stored privacy-agreement
 * flag is false. Friend sync starts only when login init succeeds and the code runs in the main
 * process. onCreate also installs a global RxJava error handler: it drops network and interrupt
 * errors, sends NullPointerException, IllegalArgumentException and IllegalStateException to the
 * thread's uncaught-exception handler, and only logs the rest.
 */
package com.ixnetor.community;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.multidex.MultiDex;

import com.baidu.mapapi.SDKInitializer;
import com.bumptech.glide.Glide;
import com.qiniu.pili.droid.streaming.StreamingEnv;
import com.tendcloud.tenddata.TCAgent;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.constant.CommonConfig;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.helper.AccountManager;
import com.ixnetor.community.helper.SyncFriendsHelper;
import com.ixnetor.community.helper.YzConfig;
import com.ixnetor.community.ui.biz.chat.proxy.SingleChatUtils;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.net.SocketException;
import java.util.List;

public class YzApplication extends BaseApplication {
    /**
     * Starts as LOGIN_STATE_LOADING and is meant to hold one of the three constants below.
     */
    public static int loginState = YzApplication.LOGIN_STATE_LOADING;// -1正在loading，1已登录,2获取失败
    public static final int LOGIN_STATE_LOADING = -1;
    public static final int LOGIN_STATE_AUTO_LOGIN_COMPLETE = 1;
    public static final int LOGIN_STATE_AUTO_LOGIN_FAIL = 2;
    /**
     * Assigned in attachBaseContext, so it is null before that; getApplication and getAppContext
     * both return it.
     */
    public static Application context;
    public static boolean RESTART_OR_RELOGIN = true;
    public static Handler commonHandler;
    /**
     * Set true on any activity's resume and false on any pause, so it follows the most recent of
     * those events across all activities.
     */
    public static boolean isForeground;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        context = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                LogUtils.e("onActivityResumed");
                isForeground = true;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                LogUtils.e("onActivityPaused");
                isForeground = false;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                LogUtils.e("onActivitySaveInstanceState");
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        // Bound to the main looper, so any runnable posted through it runs on the UI thread.
        commonHandler = new Handler(base.getMainLooper());
        // Installed in attachBaseContext so that classes in secondary dex files can load before
        // onCreate runs.
        MultiDex.install(base);
        BaseApplication.context = base;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Defaults to true, so on a fresh install the SDKs below are skipped until this key is
        // stored as false.
        boolean isShowPrivacyAgreement = SharedPrefUtils.readBoolean("isShowPrivacyAgreementKeymiren", true);
        // Started whether or not the privacy agreement is still pending.
        YzConfig.getInstance().start(getApplication());
        if (!isShowPrivacyAgreement){

            // 百度地图SDK初始化
            SDKInitializer.initialize(getApplication());

            // 七牛 视频直播
            StreamingEnv.init(context); //需要ApplicationContext
            SingleChatUtils.instance().init(context);
        }
        boolean isInited = AccountManager.getInstance().initLogin();
        // Comparing the process name with the package name limits the sync to the main process;
        // any other process of the app that creates this Application skips it.
        if (isInited && SystemTool.getCurProcessName(context).equals(context.getPackageName())) {
            tryAutoLogin();
        }
        if (CommonConfig.DEBUG_MODE) {
            // The crash handler is installed only in debug builds.
            YzCrashHandler.getInstance().init(context);
        }
        //添加rxjava统一异常处理
        setRxjavaErrorHandler();
        //TalkingData 统计打开应用事件
        TCAgent.onEvent(getApplication(), "openapplication");

    }

    private void doInBusinessTask() {
    }

    private void doInImTask() {
    }

    public static Application getApplication() {
        return context;
    }

    public static Application getAppContext() {
        return context;
    }


    /**
     * @描述 开始同步好友
     */
    private void tryAutoLogin() {
        // Despite its name, this method only starts the friend sync.
        SyncFriendsHelper.getInstance().startSync();
    }

    public static Resources getResource() {
        return BaseApplication.getResource();
    }

    public static List<Activity> getActivityStacks() {
        return BaseApplication.getActivityStacks();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Frees Glide's in-memory image cache when the system reports low memory.
        Glide.get(context).clearMemory();
    }


    /**
     * @描述：RxJava2 集中错误处理 with Consumer
     * 这里需要注意你的回调方法onError是否已经实现实现
     * 如果没有这里就处理 如果有就需要你自己本地处理了
     */
    public void setRxjavaErrorHandler() {
        // Every error is logged first. An UndeliverableException is unwrapped once to its cause.
        // IO errors (SocketException is one of them) and interrupts from dispose are dropped.
        // Types not tested here, and a null cause, end after the log line only.
        RxJavaPlugins.setErrorHandler((e) -> {
            LogUtils.i("Rxjava抛出的异常：" + String.valueOf(e));
            //自定义异常处理
            if (e instanceof UndeliverableException) {
                //取出被包装的原始异常
                e = e.getCause();
            }
            //网络问题
            if ((e instanceof IOException) || (e instanceof SocketException)) {
                //fine, irrelevant network problem or API that throws on cancellation
                return;
            }
            //信号阻塞引起的异常
            if (e instanceof InterruptedException) {
                //fine, some blocking code was interrupted by a dispose call
                return;
            }
            //空指针和参数问题
            if ((e instanceof NullPointerException) || (e instanceof IllegalArgumentException)) {
                // Hands the error to the current thread's uncaught-exception handler so that
                // programming errors are not silently swallowed.
                Thread.currentThread().getUncaughtExceptionHandler()
                        .uncaughtException(Thread.currentThread(), e);
                return;
            }
            //状态异常和调用非法
            if (e instanceof IllegalStateException) {
                Thread.currentThread().getUncaughtExceptionHandler()
                        .uncaughtException(Thread.currentThread(), e);
                return;
            }
        });
    }


}
