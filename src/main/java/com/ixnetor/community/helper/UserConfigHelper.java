/*
 * Caches the server's user configuration in a static field and hands it to callers. getConfig and
 * getUserConfig start a request through startSyncConfig when nothing is cached. Only a successful
 * reply fills the cache, so a failure leaves it empty and the next read asks again.
 */
package com.ixnetor.community.helper;

import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.community.entity.net.RespUserConfig;
import com.ixnetor.community.net.HttpUtils;

/**
 * 功能描述:服务器配置信息帮助类
 */
public class UserConfigHelper {

    private static UserConfigHelper configHelper;
    private static RespUserConfig config;

    public static UserConfigHelper getInstance() {
        if (configHelper == null) {
            configHelper = new UserConfigHelper();
        }
        return configHelper;
    }

    private UserConfigHelper() {
    }

    public RespUserConfig getConfig() {
        if (config == null) {
            // The request is asynchronous, so the first call returns null and later calls see the
            // cached value once the reply arrives; each call made while config is null sends
            // another request.
            startSyncConfig(null);
        }
        return config;
    }

    /**
     * 尽量不要使用该方法
     * @param listener
     */
    public UserConfigHelper getUserConfig(ConfigGetterListener listener) {
        if (config == null) {
            startSyncConfig(listener);
        } else {
            // With a cached value the listener is called at once, on the caller's thread, before
            // this method returns.
            listener.onSuccess(config);
        }
        return this;
    }

    public RespUserConfig.CueEntity getRoomServiceCue(String dailog) {
        RespUserConfig config = getConfig();
        RespUserConfig.CueEntity cue;
        // Without a config or cue, a fallback cue is built with the given text as content and a
        // new TipsEntity as tips.
        if (config == null || config.cue == null) {
            cue = new RespUserConfig.CueEntity();
            cue.content = dailog;
            cue.tips = new RespUserConfig.CueEntity.TipsEntity();
        } else {
            cue = config.cue;
        }
        return cue;
    }


    public void startSyncConfig(final ConfigGetterListener listener) {
        HttpUtils.requestUserConfig().subscribeUiHttpRequest(new RxCallbackSubscriber<RespUserConfig>() {
            @Override
            public void onSuccess(RespUserConfig respUserConfig) {
                if (respUserConfig.httpRequestSuccess()) {
                    config = respUserConfig;
                    if (listener != null) {
                        listener.onSuccess(config);
                    }
                } else {
                    if (listener != null) {
                        listener.onFail();
                    }
                }
            }

            @Override
            public void onException(Throwable throwable) {
                super.onException(throwable);
                if (listener != null) {
                    listener.onFail();
                }
            }
        });
    }


    public interface ConfigGetterListener {
        void onSuccess(RespUserConfig config);

        void onFail();
    }

    public boolean showZhaiLevel() {
        RespUserConfig config = getConfig();
        // True only when showinvlevel is exactly 1.
        if (config != null)
            return config.showinvlevel == 1;
        //配置未取到时默认显示
        return true;
    }
}
