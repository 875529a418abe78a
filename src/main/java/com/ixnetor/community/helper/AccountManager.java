package com.ixnetor.community.helper;

/**
 * Decides at start whether a stored account is logged in.
 */
public class AccountManager {
    private static AccountManager instance;

    public static synchronized AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    private AccountManager() {
    }

    /**
     * 读取本地保存的账户，判断是否已经登录
     *
     * @return true when the stored account set has a current account with a uid and a token
     */
    public boolean initLogin() {
        return AccountInfoUtils.isHasLoginAccount();
    }
}
