// Stand-in for the WeChat open SDK's BaseReq (com.tencent.mm.sdk.modelbase), which is not served.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
