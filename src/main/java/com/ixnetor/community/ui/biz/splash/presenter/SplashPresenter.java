/*
 * Runs the launch screen. onCreate either shows a privacy agreement dialog or goes straight to
 * next, which reports policy consent to MobSDK and then branches on isTaskRoot. As task root, it
 * loads the local ad picture and requests app state. It then uses login state and account version
 * to decide whether to sync the user first, and after a 1.5 second delay it opens MainActivity
 * with a Main or User_Guide action. When not task root, it only routes a VIEW link through
 * isFromBrowser and closes. The timer and ad subscriptions are both given manage.
 */
package com.ixnetor.community.ui.biz.splash.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.baidu.mapapi.SDKInitializer;
import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.qiniu.pili.droid.streaming.StreamingEnv;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.rx.RxCommonSubscriber;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.net.AppStateBean;
import com.ixnetor.community.entity.net.RespSyncMe;
import com.ixnetor.community.entity.net.RoomInfoEntity;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.AccountManager;
import com.ixnetor.community.helper.SettingManager;
import com.ixnetor.community.helper.SyncInfoUtils;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.service.YzService;
import com.ixnetor.community.ui.biz.chat.proxy.SingleChatUtils;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.splash.contract.SplashContract$Presenter;
import com.ixnetor.community.ui.widget.dialog.PrivacyAgreementDialog;
import com.ixnetor.community.util.YzToastUtils;
import com.ixnetor.community.util.YzUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SplashPresenter extends SplashContract$Presenter {

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle arguments, boolean isTaskRoot) {

        // The flag defaults to true, so a missing preference shows the agreement dialog. This
        // method only reads the flag and never writes it.
        boolean isShowPrivacyAgreementKeymiren = SharedPrefUtils.readBoolean("isShowPrivacyAgreementKeymiren", true);

        if (isShowPrivacyAgreementKeymiren) {
            PrivacyAgreementDialog dialog = new PrivacyAgreementDialog(getContext(), view);
            dialog.setOnclickListener(new PrivacyAgreementDialog.OnclickListener() {
                // Refusing dismisses the dialog, calls exitApp, then kills the process and calls
                // System.exit(1), so the flow never reaches next.
                @Override
                public void clickNoAgree() {
                    dialog.dismiss();
                    YzUtils.exitApp(view.getContext());
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(1);
                }

                // Agreeing initializes the map, streaming and single-chat SDKs with the
                // application context before continuing. The path that skips the dialog calls next
                // without these steps.
                @Override
                public void clickAgree() {
                    //初始化百度地图SDk
                    SDKInitializer.initialize(view.getContext().getApplicationContext());
                    //初始化七牛推流SDK
                    StreamingEnv.init(view.getContext().getApplicationContext());
                    //初始化单聊
                    SingleChatUtils.instance().init(view.getContext());
                    //下一步
                    next(isTaskRoot);
                }
            });
            dialog.show();
        } else {
            next(isTaskRoot);
        }
    }


    /**
     * Reports policy consent to MobSDK. On failure it reposts itself on commonHandler after 5000
     * ms, so it keeps retrying until a call completes. onComplete itself does nothing.
     */
    private void grantMob() {
        MobSDK.submitPolicyGrantResult(true, new OperationCallback<Void>() {
            @Override
            public void onComplete(Void data) {
            }

            @Override
            public void onFailure(Throwable t) {
                YzApplication.commonHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        grantMob();
                    }
                }, 5000);
            }

        });
    }

    /**
     * Runs once consent is settled. grantMob is called here on every pass. isFirstRun only
     * produces a log line and does not change the route.
     */
    private void next(boolean isTaskRoot) {
        grantMob();
        if (SettingManager.getInstance().isFirstRun()) {
            LogUtils.i("isFirstRun!!!");
        }
        // As task root, the ad load and the app-state request both start here. Otherwise, the
        // intent is handed to isFromBrowser and the view is finished whether or not a link was
        // handled.
        if (isTaskRoot) {
            loadLocalAdPic();
            // FLAG_FORCE_NOT_FULLSCREEN forces the status bar and other screen decorations to show
            // even when a fullscreen flag is set.
            view.getBaseActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            goIn();
        } else {
            isFromBrowser();
            view.finish();
        }
    }

    /**
     * Requests app state, then chooses which action MainActivity opens with. The login decision
     * runs on both success and exception, so a failed request still leads to MainActivity.
     */
    private void goIn() {

        HttpUtils.requestAppState().subscribeUiHttpRequest(new RxCallbackSubscriber<AppStateBean>() {
            @Override
            public void onSuccess(AppStateBean appStateBean) {
                // chaeckFlag is written only for a successful response; otherwise the stored value
                // stays as it was. For example, androidVersion 30600 writes 1 and 30601 writes 0.
                if (appStateBean.httpRequestSuccess()) {
                    if (appStateBean.androidVersion <= 30600) {
                        SharedPrefUtils.write("chaeckFlag", 1);
                    } else {
                        SharedPrefUtils.write("chaeckFlag", 0);
                    }
                }
                // A user who is not logged in goes to User_Guide. A logged-in user with
                // accountVersion 2 goes straight to Main. Any other version syncs the user info
                // first, and only a successful sync leads to Main.
                if (AccountManager.getInstance().initLogin()) {
                    if (AccountInfoUtils.getCurrentAccount().accountVersion != 2) {
                        LogUtils.e("当前已经用户已经登录过了，不需要输入密码，但是数据已经发生变化，需要同步");
                        SyncInfoUtils.syncMyInfo().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespSyncMe>() {
                            @Override
                            public void onSuccess(RespSyncMe respSyncMe) {
                                if (respSyncMe.httpRequestSuccess()) {
                                    LogUtils.i("当前用户信息同步成功，直接进入主界面");
                                    // If isFromBrowser consumed a link, it has already started
                                    // MainActivity or, for alicallback, finished the view, so the
                                    // delayed Main start is skipped. For a non-VIEW intent it
                                    // returns false and Main opens as usual.
                                    if (!isFromBrowser()) {
                                        sleepAndGoMain("com.ixnetor.community.ui.biz.main.activity.MainActivity.Main");
                                    }
                                } else {
                                    // A sync the server rejects shows its detail toast and falls
                                    // back to User_Guide. A network failure below does the same
                                    // and also shows a network error toast.
                                    respSyncMe.toastDetail();
                                    sleepAndGoMain("com.ixnetor.community.ui.biz.main.activity.MainActivity.User_Guide");
                                }
                            }

                            @Override
                            public void onFailed(Throwable t) {
                                sleepAndGoMain("com.ixnetor.community.ui.biz.main.activity.MainActivity.User_Guide");
                                YzToastUtils.showNetWorkError();
                            }
                        });
                    } else {
                        sleepAndGoMain("com.ixnetor.community.ui.biz.main.activity.MainActivity.Main");
                    }
                } else {
                    sleepAndGoMain("com.ixnetor.community.ui.biz.main.activity.MainActivity.User_Guide");
                }
            }

            // super.onException runs first. The same login and sync decision as in onSuccess is
            // then repeated, without the chaeckFlag write, so a change to one copy needs the same
            // change in the other.
            @Override
            public void onException(Throwable e) {
                super.onException(e);
                {
                    if (AccountManager.getInstance().initLogin()) {
                        if (AccountInfoUtils.getCurrentAccount().accountVersion != 2) {
                            LogUtils.e("当前已经用户已经登录过了，不需要输入密码，但是数据已经发生变化，需要同步");
                            SyncInfoUtils.syncMyInfo().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespSyncMe>() {
                                @Override
                                public void onSuccess(RespSyncMe respSyncMe) {
                                    if (respSyncMe.httpRequestSuccess()) {
                                        LogUtils.i("当前用户信息同步成功，直接进入主界面");
                                        if (!isFromBrowser()) {
                                            sleepAndGoMain("com.ixnetor.community.ui.biz.main.activity.MainActivity.Main");
                                        }
                                    } else {
                                        respSyncMe.toastDetail();
                                        sleepAndGoMain("com.ixnetor.community.ui.biz.main.activity.MainActivity.User_Guide");
                                    }
                                }

                                @Override
                                public void onFailed(Throwable t) {
                                    sleepAndGoMain("com.ixnetor.community.ui.biz.main.activity.MainActivity.User_Guide");
                                    YzToastUtils.showNetWorkError();
                                }
                            });
                        } else {
                            sleepAndGoMain("com.ixnetor.community.ui.biz.main.activity.MainActivity.Main");
                        }
                    } else {
                        sleepAndGoMain("com.ixnetor.community.ui.biz.main.activity.MainActivity.User_Guide");
                    }
                }
            }
        });
    }

    /**
     * Returns true when the intent was a VIEW link this method consumed: the view is finished and,
     * except for alicallback, MainActivity is started. Returns false for any other intent, and for
     * any exception, which is printed.
     */
    private boolean isFromBrowser() {
        try {
            Intent intent = view.getIntent();
            // Only ACTION_VIEW intents count as links. A null intent or any other action returns
            // false with no side effects.
            if (intent == null || !Intent.ACTION_VIEW.equals(intent.getAction())) {
                return false;
            }

            Uri uri = intent.getData();
            if (TextUtils.equals("alicallback", uri.getScheme())) {
                view.finish();
                return true;
            }

            if (uri != null) {
                // action_type chooses the target. For example, action_type=2&fid=15 builds a room
                // with id 15 and living type 0 and starts enter_room. A missing or non-numeric
                // action_type or fid makes Integer.valueOf throw, which lands in the catch and
                // returns false.
                int actionType = Integer.valueOf(uri.getQueryParameter("action_type"));
                switch (actionType) {
                    case 1:
                        String fanZoneId1 = uri.getQueryParameter("fid");
                        RoomInfoEntity roomInfoEntity1 = new RoomInfoEntity.RoomInfoBuilder().setRoomId(Integer.valueOf(fanZoneId1)).build();
                        //进粉丝团
                        MainActivity.start(getContext(), "com.ixnetor.community.enter_zone", roomInfoEntity1);
                        view.finish();
                        return true;
                    case 2:
                        String fanZoneId = uri.getQueryParameter("fid");
                        RoomInfoEntity roomInfoEntity = new RoomInfoEntity.RoomInfoBuilder().setRoomId(Integer.valueOf(fanZoneId)).setLivingType(0).build();
                        MainActivity.start(getContext(), "com.ixnetor.community.enter_room", roomInfoEntity);
                        view.finish();
                        return true;
                    // Unknown types open Main and close the splash.
                    default:
                        MainActivity.start(getContext(), "com.ixnetor.community.ui.biz.main.activity.MainActivity.Main");
                        view.finish();
                        return true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Plays the launch sound, then waits on a 1500 ms timer before starting MainActivity with the
     * given action and finishing the view. The timer's disposable is added to manage.
     */
    private void sleepAndGoMain(final String action) {
        playLaunchSound();
        manage.add(Observable.timer(1500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) {
                MainActivity.start(view.getContext(), action);
                view.finish();
            }
        }));
    }

    /**
     * Starts YzService with the STARTUP_MUSIC action only when the launch sound setting is on;
     * otherwise nothing is started.
     */
    private void playLaunchSound() {
        if (SettingManager.getInstance().isLaunchSoundNotify()) {
            Intent intent = new Intent(view.getContext(), YzService.class);
            intent.setAction("com.ixnetor.community.service.STARTUP_MUSIC");
            view.getContext().startService(intent);
        }
    }

    /**
     * Each emitted Bitmap goes to loadLocalAdPicSuccess and each failure reason to
     * loadLocalAdPicFailed, and both are logged at debug level. The subscriber is constructed with
     * manage.
     */
    public void loadLocalAdPic() {
        model.loadLocalAdPic().subscribe(new RxCommonSubscriber<Bitmap>(manage) {
            @Override
            public void onNext(Bitmap t) {
                LogUtils.debug("取到广告");
                view.loadLocalAdPicSuccess(t);
            }

            @Override
            public void onFail(String reason) {
                LogUtils.debug(reason);
                view.loadLocalAdPicFailed(reason);
            }
        });
    }
}
