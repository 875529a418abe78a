/*
 * Process-wide startup configuration, run through start with the Application. In debug builds it
 * reads the test-environment switch from preferences. It stores the application context, loads
 * settings, and sets up Fresco over the app's OkHttp client and ImageLoaderHelper's placeholders.
 * In debug builds it also installs Stetho and LeakCanary, then starts the setting, sound and
 * loop-broadcast helpers. The public static fields are global flags read and written by other
 * code.
 */
package com.ixnetor.community.helper;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.stetho.Stetho;
import com.squareup.leakcanary.LeakCanary;
import com.ixnetor.common.constant.CommonConfig;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.R;
import com.ixnetor.community.util.OkHttpUtils;

public class YzConfig {
    public static boolean userOffline;

    static {
        // once a process: Glide keeps its request under its own key, so the views' own tags (gift icons' keys) stay theirs
        com.bumptech.glide.request.target.ViewTarget.setTagId(R.id.glide_tag);
    }

    private Context context;
    private static YzConfig instance;

    /**
     * Created lazily without locking; the instance holds the Application context once start has
     * run.
     */
    public static YzConfig getInstance() {
        if (null == instance) {
            instance = new YzConfig();
        }
        return instance;
    }

    public void start(Application application) {
        // Only debug builds let the saved preference override the flag, with its current value as
        // the default.
        if (CommonConfig.DEBUG_MODE) {
            IS_TEST_ENVIRONMENT = SharedPrefUtils.readBoolean("IS_TEST_ENVIRONMENT", IS_TEST_ENVIRONMENT);
        }
        // Must be set before initImageLoader, which passes it to Fresco and the pipeline builder.
        context = application;
        loadSettings();
        initImageLoader();
        if (CommonConfig.DEBUG_MODE) {
            Stetho.initializeWithDefaults(context);
            LeakCanary.install(application);
        }
        SettingManager.getInstance().initConfig();

        SoundPoolManager.getInstance().init();
        LoopBroadcastHelper.getInstance().startLoopBroadcastThread();
    }

    private void initImageLoader() {
        ImagePipelineConfig.Builder builder = OkHttpImagePipelineConfigFactory.newBuilder(context, OkHttpUtils.getOkHttp());
        ImagePipelineConfig config = builder.build();
        Fresco.initialize(context, config);
        ImageLoaderHelper.Config config1 = new ImageLoaderHelper.Config()
                .defaultPlaceHolder(R.mipmap.icon_placeholder_face)
                .defaultCirclePlaceHolder(R.mipmap.default_place_holder_circle);
        ImageLoaderHelper.init(config1);
    }

    public void initTalkingData() {
        // Statistics collection is enabled only outside debug mode, and the account's cid is
        // passed along.
        SystemTool.statisticsInit("YOUR_TALKINGDATA_APP_ID", !CommonConfig.DEBUG_MODE, AccountInfoUtils.getCid());
    }

    public static String getUrlLocalHeader() {
        return HostManager.INSTANCE.getApiHost();
    }

    private void loadSettings() {
        SettingManager.getInstance().initConfig();
    }

    public static boolean hasShowRechargeDialog;

    public static  boolean IS_TEST_ENVIRONMENT = false;
}
