/*
 * Splits an Alipay auth result map into resultStatus plus the auth_code and result_code found in
 * the ampersand-separated result string. A null map leaves all three null, and a missing or empty
 * result leaves the two codes null.
 */
package com.ixnetor.community.pay.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果。result 形如 success=true&auth_code=xxx&result_code=200
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    /**
     * @param removeBrackets 值是否去掉两端的引号
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // With removeBrackets true, success=true&auth_code="ab12"&result_code=200 gives authCode
        // ab12 and resultCode 200; unknown keys are skipped and a repeated key keeps its last
        // value.
        for (String value : result.split("&")) {
            if (value.startsWith("auth_code=")) {
                authCode = getValue("auth_code=", value, removeBrackets);
            } else if (value.startsWith("result_code=")) {
                resultCode = getValue("result_code=", value, removeBrackets);
            }
        }
    }

    private String getValue(String header, String data, boolean removeBrackets) {
        String value = data.substring(header.length());
        // The length check keeps a lone quote mark as it is, since substring(1, 0) would throw.
        if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() > 1) {
            value = value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
