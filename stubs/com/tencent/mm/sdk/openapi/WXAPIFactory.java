// Stand-in for the WeChat open SDK's WXAPIFactory (com.tencent.mm.sdk.openapi), which is not served. Billing: there
// is no WeChat app behind it, so no request is ever sent and nothing is paid; sendReq answers false.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }
}
