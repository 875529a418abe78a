// Stand-in for the WeChat open SDK's IWXAPI (com.tencent.mm.sdk.openapi), which is not served.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    /** Hands the request to the WeChat app; false when it was not sent. */
    boolean sendReq(BaseReq req);
}
