// Stand-in for Alipay's SDK PayTask (com.alipay.sdk.app), which is not served. Billing: the payment is never made;
// every call answers "cancelled by the user" (resultStatus 6001). Only a test may change the answer.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public static final String CANCELLED = "resultStatus={6001};memo={用户取消};result={}";

    /** What pay() answers; main code never sets it. */
    public static String answer = CANCELLED;

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        return answer;
    }
}
