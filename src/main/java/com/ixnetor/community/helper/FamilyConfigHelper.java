/*
 * Fetches the family configuration from the network and caches the last successful result in
 * respFamilyConfig. getConfig returns the cached copy unless force is set. A successful fetch
 * replaces the cache, and a failed one leaves it untouched. Callers that receive a response with
 * code -8523 can pass it to updateConfigIfNeed, which starts a forced refresh with no callback.
 */
package com.ixnetor.community.helper;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.familygroup.RespFamilyConfig;
import com.ixnetor.community.net.HttpUtils;

/**
 * 家族配置
 */

public class FamilyConfigHelper {
    private static FamilyConfigHelper instance;
    public RespFamilyConfig respFamilyConfig;
    public FamilyConfigHelper() {

    }

    public static FamilyConfigHelper getInstance() {
        if (instance == null) {
            instance = new FamilyConfigHelper();
        }
        return instance;
    }

    public void updateConfigIfNeed(BaseBean resp) {
        if (resp != null && resp.code == -8523) {
            getConfig(null, true);
        }
    }

    public void getConfig(ConfigCallBack configCallBack, boolean force) {
        // A cache hit answers synchronously; otherwise the callback runs later, when the request
        // completes.
        if (respFamilyConfig != null && !force) {
            if (configCallBack != null) {
                configCallBack.onSuccess(respFamilyConfig);
            }
            return;
        }
        HttpUtils.respFamilyConfig().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespFamilyConfig>() {
            @Override
            public void onSuccess(RespFamilyConfig respFamilyConfig) {
                if (respFamilyConfig.httpRequestSuccess()) {
                    // Caches only responses marked successful; a server error passes its msg to
                    // onFail.
                    FamilyConfigHelper.this.respFamilyConfig = respFamilyConfig;
                    if (configCallBack != null) {
                        configCallBack.onSuccess(respFamilyConfig);
                    }
                } else {
                    if (configCallBack != null) {
                        configCallBack.onFail(respFamilyConfig.msg);
                    }
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                super.onFailed(throwable);
                if (configCallBack != null) {
                    configCallBack.onFail(ResourceUtils.getString(R.string.Network_error));
                }
            }
        });
    }

    public interface ConfigCallBack {
        void onSuccess(RespFamilyConfig respFamilyConfig);

        void onFail(String msg);
    }
}
