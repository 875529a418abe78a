/*
 * Carries the status code and message of a server response and turns them into checks and toasts.
 * Code 1 means success with data and -2 means success without data; any other code is shown
 * through its message or a fallback string.
 */
package com.ixnetor.common.base;

import android.content.Context;
import android.text.TextUtils;

import com.ixnetor.common.R;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;

public class BaseBean {
    public static final int CODE_SUCCESS = 1;
    public static final int CODE_DATA_IS_EMPTY = -2;

    public int code;
    public String msg;
    public boolean isCached;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    //------------------------------------------------------------------------UI data----------------------------------------------------------------------------

    /**
     * is http request success or has no data
     *
     * @return
     */
    public boolean httpRequestSuccess() {
        // Treats an empty result as a successful request; use httpRequestHasData to require data.
        return code == CODE_SUCCESS || code == CODE_DATA_IS_EMPTY;
    }

    /**
     * http request success and has data
     *
     * @return
     */
    public boolean httpRequestHasData() {
        return code == CODE_SUCCESS;
    }

    /**
     * like a toast
     */
    @Deprecated
    public void toastDetail(Context context) {
        // Unlike toastDetail(), the fallback text here comes from the given context and the
        // request_error_code string.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        } else {
            ToastUtils.show(context.getString(R.string.request_error_code) + code);
        }
    }

    /**
     * include {code: detail}
     */
    public void toastDetail() {
        ToastUtils.show(getDetail());
    }

    public String getDetail() {
        // Example: code 500 with a null or empty msg yields the server_internal_error text
        // followed by 500.
        if (StringUtils.isEmpty(msg)) {
            return ResourceUtils.getString(R.string.server_internal_error) + code;
        } else {
            return msg;
        }
    }

    /**
     * success or {code: detail}
     */
    public void toastSuccessOrDetails() {
        // Checks run in order: 1, then -2, then -1, each with a fixed string; any other code falls
        // through to getDetail.
        if (code == CODE_SUCCESS) {
            ToastUtils.show(R.string.op_succ);
        } else if (code == CODE_DATA_IS_EMPTY) {
            ToastUtils.show(R.string.no_data);
        } else if (code == -1) {
            ToastUtils.show(R.string.unknown_error);
        } else {
            toastDetail();
        }
    }
}
