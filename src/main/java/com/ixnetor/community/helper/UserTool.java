/*
 * Saves the account name in shared preferences under "UserName" and reads it back through
 * StringUtils.getNotNullString.
 */
package com.ixnetor.community.helper;

import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.common.util.StringUtils;

public class UserTool {

    //保存账号
    public static void setAccount(String account) {
        SharedPrefUtils.write("UserName", account);
    }

    //获取账号
    public static String getAccountName() {
        return StringUtils.getNotNullString(SharedPrefUtils.readString("UserName"));
    }
}
