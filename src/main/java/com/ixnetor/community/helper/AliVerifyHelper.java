package com.ixnetor.community.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.net.startlive_userverify.RespAliLogin;
import com.ixnetor.community.entity.net.startlive_userverify.RespZhimaVerify;
import com.ixnetor.community.entity.net.startlive_userverify.RespZhimaVerifyResult;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.pay.alipay.AuthResult;

import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

public class AliVerifyHelper {

    /**
     * Shared instance, created on the first getInstance call.
     */
    private static AliVerifyHelper aliVerifyHelper;
    /**
     * Static and overwritten by every doZhimaVerify and checkZhimaResult call; all callbacks of
     * both methods go through it and are skipped while it is null.
     */
    private static ZhimaVerifyListener zhimaVerifyListener;

    /**
     * The first call also constructs an AuthHandler on the main looper.
     */
    public static AliVerifyHelper getInstance(){
        if(aliVerifyHelper == null){
            aliVerifyHelper = new AliVerifyHelper();
            new AuthHandler(Looper.getMainLooper());
        }
        return aliVerifyHelper;
    }


    /**
     * 芝麻信用审批
     */
    public void doZhimaVerify(final Activity invokedActivity, final String openId, ZhimaVerifyListener listener, String name, String number, String phoneNumber) {
        this.zhimaVerifyListener = listener;
        if (hasApplication(invokedActivity)) {
            HttpUtils.requestZhimaVerifyUrl(openId, name, number, phoneNumber)
                    .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespZhimaVerify>() {
                        @Override
                        public void onSuccess(RespZhimaVerify bean) {
                            // A failed server status reports the server's detail text; a success
                            // with a null result reports nothing at all.
                            if(bean.httpRequestSuccess()) {
                                if (bean.result != null) {
                                    if (zhimaVerifyListener != null) {
                                        // The listener gets the id before the external app opens,
                                        // so the caller holds it when the user returns and can
                                        // pass it to checkZhimaResult.
                                        zhimaVerifyListener.verifying(bean.result.buzzId);
                                    }
                                    Intent action = new Intent(Intent.ACTION_VIEW);
                                    StringBuilder builder = new StringBuilder();
                                    builder.append("alipays://");
                                    // 请求参数须要encoding
                                    builder.append("platformapi/startapp?appId=20000067&url=");
                                    // Encoding keeps the ?, & and = characters of the server URL
                                    // inside the url parameter instead of splitting the outer
                                    // query string.
                                    builder.append(URLEncoder.encode(bean.result.url));
                                    action.setData(Uri.parse(builder.toString()));
                                    invokedActivity.startActivity(action);
                                }
                            }else {
                                if (zhimaVerifyListener != null) {
                                    zhimaVerifyListener.fail(bean.getDetail());
                                }
                            }
                        }

                        @Override
                        public void onFailed(Throwable e) {
                            // Network or parsing failures reach the listener as the generic
                            // connect_error text.
                            super.onFailed(e);
                            if (zhimaVerifyListener != null) {
                                zhimaVerifyListener.fail(YzApplication.context.getString(R.string.connect_error));
                            }
                        }
                    });

        }else  {
            if (zhimaVerifyListener != null) {
                zhimaVerifyListener.noAliPayClient();
            }
        }
    }

    /**
     * 芝麻信用审批结果查询
     * @param bizNo            返回的bizNo
     * @param listener      回调接口类对象
     * @param phoneNumber   授权人手机号
     * @param number        授权人身份证号
     */
    public void checkZhimaResult(String bizNo, ZhimaVerifyListener listener, String phoneNumber, String number, String openId) {
        // Replaces the shared listener, then asks the server whether verification of bizNo passed;
        // the outcome arrives as success or fail with a message.
        this.zhimaVerifyListener = listener;
        HttpUtils.requestZhimaVerifyStateCheck(bizNo, openId, phoneNumber, number)
                 .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespZhimaVerifyResult>() {
                     @Override
                     public void onSuccess(RespZhimaVerifyResult bean) {
                         if (bean.httpRequestSuccess()) {
                             // Here result is a boolean: true means verification passed, false is
                             // reported as approve_fail even though the request itself succeeded.
                             if (bean.result) {
                                 if (zhimaVerifyListener != null) {
                                     zhimaVerifyListener.success();
                                 }
                             } else {
                                 if (zhimaVerifyListener != null) {
                                     zhimaVerifyListener.fail(YzApplication.context.getString(R.string.approve_fail));
                                 }
                             }
                         } else {
                             if (zhimaVerifyListener != null) {
                                 zhimaVerifyListener.fail(bean.getDetail());
                             }
                         }
                     }

                     @Override
                     public void onFailed(Throwable e) {
                         super.onFailed(e);
                         if (zhimaVerifyListener != null) {
                             zhimaVerifyListener.fail(YzApplication.context.getString(R.string.connect_error));
                         }
                     }
                 });
    }




    private boolean hasApplication(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("alipays://"));
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                PackageManager.GET_RESOLVED_FILTER);
        if (list != null && list.size() > 0) {
            return true;
        }
        return false;
    }


    /**
     * Dispatches on msg.what: 1 reports connect_error, 0 reports the detail of a RespAliLogin
     * carried in msg.obj, 2 treats msg.obj as a map of authorization results, and other values are
     * ignored.
     */
    public static class AuthHandler extends Handler {
        /**
         * Every outcome is dropped when this is null, since each branch checks it first.
         */
        private AliPayLoginListener listener;
        AuthHandler(Looper mainLooper) {
            super(mainLooper);

        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (listener != null) {
                        listener.fail(YzApplication.context.getString(R.string.connect_error));
                    }
                    break;
                case 0:
                    // Messages with what 0 must carry a RespAliLogin, otherwise the cast throws
                    // ClassCastException on the main thread.
                    RespAliLogin respAliLogin = (RespAliLogin) msg.obj;
                    if (listener != null) {
                        listener.fail(respAliLogin.getDetail());
                    }
                    break;
                case 2: {
                    Map<String, String> map = (Map<String, String>) msg.obj;
                    // The same map also supplies the name, phone and id sent to the server below.
                    AuthResult authResult = new AuthResult(map, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // Only a resultStatus of "9000" together with a result code of "200"
                        // reaches the server check, which then decides between success and fail.
                        HttpUtils.requestAliLoginState(authResult.getAuthCode(), map.get("name"), map.get("phone"), map.get("id"))
                                 .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
                                     @Override
                                     public void onSuccess(BaseBean bean) {
                                         if (bean.httpRequestSuccess()) {
                                             if (listener != null) {
                                                 listener.success();
                                             }
                                         } else {
                                             if (listener != null) {
                                                 listener.fail(bean.getDetail());
                                             }                                     }
                                     }

                                     @Override
                                     public void onFailed(Throwable e) {
                                         super.onFailed(e);
                                         if (listener != null) {
                                             listener.fail(YzApplication.context.getString(R.string.connect_error));
                                         }
                                     }
                                 });
                    } else {
                        // 其他状态值则为授权失败
                        if (listener != null) {
                            // Every other status pair, for example "9000" with a code other than
                            // "200", is reported as live_approve_alipay_fail without contacting
                            // the server.
                            listener.fail(YzApplication.context.getString(R.string.live_approve_alipay_fail));
                        }
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };


    // 获取授权回调接口
    public interface ZhimaVerifyListener {
        /**
         * Receives the server's buzzId just before the external app is opened.
         */
        void verifying(String bizNo);
        void success();
        void fail(String failMessage);
        void noAliPayClient();

    }

    /**
     * Callbacks for AuthHandler's login check: success after the server accepts the auth code,
     * fail with a message otherwise.
     */
    public interface AliPayLoginListener {
        void success();
        void fail(String failMessage);

    }



}
