/*
 * Holds one signed-in user's sync response, uid and token, and stores the login method in shared
 * preferences as a side effect of construction. Login types 1, 2 and 3 each set their own boolean
 * preference, and every construction overwrites the shared current-type value. The login getters
 * read those values back instead of the fields. Identity is the uid alone.
 */
package com.ixnetor.community.entity.biz;

import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.entity.net.RespSyncMe;

public class Account {
    private static final String ACCOUNT_WECHAT_LOGIN_KEY = "Account_Wechat_Login";
    private static final String ACCOUNT_QQ_LOGIN_KEY = "Account_Qq_Login";
    private static final String ACCOUNT_SINAWEIBO_LOGIN_KEY = "Account_SinaWeibo_Login";
    private static final String CURRENT_LOGIN_TYPE = "current_login_type";


    private RespSyncMe syncMeResp;
    private String uid;
    private String token;
    private boolean isQqLogin;
    private boolean isWechatLogin;
    private boolean isWeiBoLogin;
    private int loginType;
    public static final int ACCOUNT_VERSION = 2;
    public int accountVersion;

    public Account(RespSyncMe syncMeResp, String uid, String token, int loginType) {
        this.syncMeResp = syncMeResp;
        this.uid = uid;
        this.token = token;
        this.loginType = loginType;
        // Types 1, 2 and 3 select the QQ, WeChat and Sina Weibo flags. Any other value sets no
        // flag but is still saved as the current type. This class only ever writes true to these
        // flags.
        if (loginType == 1) {
            isQqLogin = true;
            SharedPrefUtils.write(ACCOUNT_QQ_LOGIN_KEY, true);
        } else if (loginType == 2) {
            isWechatLogin = true;
            SharedPrefUtils.write(ACCOUNT_WECHAT_LOGIN_KEY, true);
        } else if (loginType == 3) {
            isWeiBoLogin = true;
            SharedPrefUtils.write(ACCOUNT_SINAWEIBO_LOGIN_KEY, true);
        }
        this.loginType = loginType;
        SharedPrefUtils.write(CURRENT_LOGIN_TYPE, loginType);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof Account) {
            return StringUtils.equals(uid, ((Account) o).uid);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Matches equals, which looks only at uid; a null uid hashes to 0.
        return uid == null ? 0 : uid.hashCode();
    }

    /**
     * These getters dereference syncMeResp unchecked, so it must be non-null.
     */
    public RespSyncMe.UserEntity getUser() {
        return syncMeResp.user;
    }

    public RespSyncMe.ConfigEntity getConfig() {
        return syncMeResp.config;
    }

    public RespSyncMe.UserExtraData getUserExtraData() {
        return syncMeResp.data;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public boolean isQqLogin() {
        // Reloads the field from preferences, so the answer reflects what any Account constructor
        // stored, not just this one.
        isQqLogin = SharedPrefUtils.readBoolean(ACCOUNT_QQ_LOGIN_KEY);
        return isQqLogin;
    }

    public boolean isWechatLogin() {
        isWechatLogin = SharedPrefUtils.readBoolean(ACCOUNT_WECHAT_LOGIN_KEY);
        return isWechatLogin;
    }

    public boolean isSinaWeiboLogin() {
        isWeiBoLogin = SharedPrefUtils.readBoolean(ACCOUNT_SINAWEIBO_LOGIN_KEY);
        return isWeiBoLogin;
    }

    public int getCurrentLoginType() {
        // Gives the type from the most recently constructed Account: build one with type 2, then
        // another with type 3, and both report 3.
        loginType = SharedPrefUtils.readInt(CURRENT_LOGIN_TYPE);
        return loginType;
    }
}
