/*
 * Keeps the signed-in account state behind static helpers. The account set is stored as JSON under
 * the "AccountSet2" preference and read lazily into a static cache; the entry at the set's current
 * index is the current account. The uid, token, room, balance and phone getters go through
 * getCurrentAccount and fall back to null, 0, -1, "0" or "" when there is no current account.
 * Mutators change the cached set or user, then call saveChange to write the whole set back. City,
 * IMSI and app version are cached lazily, and third-party login data is stored per open type.
 */
package com.ixnetor.community.helper;

import android.text.TextUtils;

import com.ixnetor.common.util.JsonUtils;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.biz.Account;
import com.ixnetor.community.entity.biz.AccountSet;
import com.ixnetor.community.entity.biz.CityEntity;
import com.ixnetor.community.entity.biz.ThirdUserInfoBean;
import com.ixnetor.community.entity.net.AccountChangeBean;
import com.ixnetor.community.entity.net.RespSyncMe;

import java.util.List;

/**
 * 获取相关的用户类：
 * 基本属性，以及注册、登陆方式
 */
public class AccountInfoUtils {

    private static String appversion;
    /**
     * getAccountSet loads this from "AccountSet2" and insertOrUpdateAccount replaces it.
     * saveChange serializes whatever this holds, so each mutator edits this object before it
     * persists.
     */
    private static AccountSet accountSet;
    /**
     * This is the parsed city. Null means it was not yet read or nothing was parsed, so getCity
     * reads preferences again on the next call.
     */
    private static CityEntity city;
    private static String locationStr;
    private static String imsi;

    public static String getLocationStr() {
        // A null or empty in-memory value falls back to the "location" preference on each call,
        // and the fallback result is not cached.
        if (StringUtils.isEmpty(locationStr)) {
            return SharedPrefUtils.readString("location");
        }
        return locationStr;
    }

    public static RespSyncMe.UserExtraData getUserExtraData() {
        return getCurrentAccount().getUserExtraData();
    }

    /**
     * 是否已经登陆
     *
     * @return
     */
    public static boolean isHasLoginAccount() {
        // Logged in needs both a numeric uid other than 0 and a non-empty token. A uid like "abc"
        // parses to 0 in getLongUid and counts as logged out.
        return getLongUid() != 0 && !StringUtils.isEmpty(getCurrentToken());
    }

    // 获取手机卡信息
    public static String getImsi() {
        // This is read once from the system and cached; if the lookup gives null, it is tried
        // again on the next call.
        if (imsi == null) {
            imsi = SystemTool.getIMSI(YzApplication.context);
        }
        return imsi;

    }

    /**
     * 获取城市
     *
     * @return
     */
    public static CityEntity getCity() {
        if (city == null) {
            city = JsonUtils.getBean(CityEntity.class, SharedPrefUtils.readString("city"));
        }
        return city;
    }

    /**
     * 获取当前使用的城市code
     *
     * @return 城市code，如果没有则返回初始值
     */
    public static int getCurrentCityCode() {
        // Falls back to CityEntity.CITY_CODE_UNKNOWN when no city has been stored or parsed.
        if (getCity() != null) {
            return getCity().getCityCode();
        } else {
            return CityEntity.CITY_CODE_UNKNOWN;
        }
    }

    public static void setCity(CityEntity city) {
        // The city is written to preferences before the cache is updated, so the stored JSON and
        // the in-memory city match after the call.
        SharedPrefUtils.write("city", JsonUtils.formatToJson(city));
        AccountInfoUtils.city = city;
    }

    public static ThirdUserInfoBean getThirdUserInfo(int openType) {
        // Open types 1, 2 and 3 each have their own preference key; any other value returns null
        // without reading preferences.
        switch (openType) {
            case 1:
                return JsonUtils.getBean(ThirdUserInfoBean.class, SharedPrefUtils.readString("qqUserInfo"));
            case 2:
                return JsonUtils.getBean(ThirdUserInfoBean.class, SharedPrefUtils.readString("wechatUserInfo"));
            case 3:
                return JsonUtils.getBean(ThirdUserInfoBean.class, SharedPrefUtils.readString("weiboUserInfo"));
        }
        return null;
    }

    public static void setThirdUserInfo(ThirdUserInfoBean infoBean) {
        // infoBean must be non-null. A previously stored entry of the same type fills in an empty
        // phoneNumber or uid, so a partial update keeps known values: a new bean with uid "" keeps
        // the saved uid.
        ThirdUserInfoBean userInfo = getThirdUserInfo(infoBean.openType);
        if (userInfo != null) {
            if (TextUtils.isEmpty(infoBean.phoneNumber)) {
                infoBean.phoneNumber = userInfo.phoneNumber;
            }
            if (TextUtils.isEmpty(infoBean.uid)) {
                infoBean.uid = userInfo.uid;
            }
        }
        // An openType outside 1 to 3 is dropped and nothing is written.
        switch (infoBean.openType) {
            case 1:
                SharedPrefUtils.write("qqUserInfo", JsonUtils.formatToJson(infoBean));
                break;
            case 2:
                SharedPrefUtils.write("wechatUserInfo", JsonUtils.formatToJson(infoBean));
                break;
            case 3:
                SharedPrefUtils.write("weiboUserInfo", JsonUtils.formatToJson(infoBean));
                break;
        }
    }

    /**
     * 获取版本号
     *
     * @return
     */
    public static String getAppversion() {
        if (appversion == null) {
            // The version code is turned into a string once and cached from then on.
            appversion = SystemTool.getAppVersionCode(YzApplication.context) + "";
        }
        return appversion;
    }

    public static void setIsLoginbyHuanxin(boolean isHuanxin) {
    }

    /**
     * 对比当前用户是否为我
     *
     * @param uid
     * @return
     */
    public static boolean isMe(long uid) {
        // The long is compared as decimal text, so 42 matches a stored uid "42". With no current
        // account, getCurrentUid is null and this returns false.
        return (uid + "").equals(getCurrentUid());
    }

    /**
     * 对比当前用户是否为我
     *
     * @param uid
     * @return
     */
    public static boolean isMe(String uid) {
        // A null uid never matches, whatever account is logged in.
        if (uid == null) {
            return false;
        }
        return uid.equals(getCurrentUid());
    }

    /**
     * 获取当前用户的登陆信息
     *
     * @return
     */
    public static AccountSet getAccountSet() {
        try {
            // The preference is read and parsed only while the cache is null. Any exception is
            // logged and null is returned, and the cache stays empty so the next call tries again.
            if (accountSet == null) {
                String accountSetString = SharedPrefUtils.readString("AccountSet2");
                if (accountSetString != null) {
                    accountSet = JsonUtils.getBean(AccountSet.class, accountSetString);
                }
            }
        } catch (Exception e) {
            LogUtils.e("获取账户发生异常");
        }
        return accountSet;
    }

    public static int getCurrentLoginType() {
        Account currentAccount = getCurrentAccount();
        if (currentAccount != null) {
            return currentAccount.getCurrentLoginType();
        }
        // 0 means there is no current account.
        return 0;
    }

    /**
     * 获取当前账户的uid
     *
     * @return
     */
    public static String getCurrentUid() {
        Account currentAccount = getCurrentAccount();
        if (currentAccount != null) {
            return currentAccount.getUid();
        }
        return null;
    }

    /**
     * 获取当前登录用户的uid
     *
     * @return 当前登录用户的uid, 没有则返回0
     */
    public static long getLongUid() {
        long uid = 0;
        try {
            // Long.valueOf throws on a null or non-numeric uid; the exception is caught, so 0
            // stands for no user.
            uid = Long.valueOf(getCurrentUid());
        } catch (Exception e) {
            LogUtils.e("uid为空了，发生错误");
        }
        return uid;
    }

    /**
     * 获取当前登录用户的uid
     *
     * @return 当前登录用户的uid, 没有则返回0
     */
    public static int getIntUid() {
        int uid = 0;
        try {
            // Exceptions are swallowed silently. A uid beyond int range, such as "3000000000",
            // gives 0 here while getLongUid returns 3000000000.
            uid = Integer.valueOf(getCurrentUid());
        } catch (Exception e) {

        }
        return uid;
    }

    /**
     * 获取当前账户的token,注意未进行判空
     *
     * @return
     */
    public static String getCurrentToken() {
        Account currentAccount = getCurrentAccount();
        if (currentAccount != null) {
            return currentAccount.getToken();
        }
        return null;
    }

    /**
     * 获取当前用户登录的房间号码
     *
     * @return 没有为-1
     */
    public static int getCurrentRoomId() {
        Account currentAccount = getCurrentAccount();
        if (currentAccount != null) {
            RespSyncMe.UserEntity user = currentAccount.getUser();
            // Returns -1 when there is no account, no user entity, or the user's roomId is -1.
            if (user != null && user.roomId != -1) {
                return user.roomId;
            }
        }
        return -1;
    }

    /**
     * 获取当前用户钻石数量
     */
    public static String getCurrentDiamondCount() {
        Account currentAccount = getCurrentAccount();
        if (currentAccount != null) {
            RespSyncMe.UserEntity user = currentAccount.getUser();
            if (user != null) {
                // diamond is turned into text with String.valueOf; with no account or user, "0" is
                // returned instead.
                return String.valueOf(user.diamond);
            }
        }
        return "0";
    }

    /**
     * 获取当前用户金币数量
     */
    public static String getCurrentGoldCount() {
        Account currentAccount = getCurrentAccount();
        if (currentAccount != null) {
            RespSyncMe.UserEntity user = currentAccount.getUser();
            if (user != null) {
                // Uses the same fallback as the diamond count, for gold.
                return String.valueOf(user.gold);
            }
        }
        return "0";
    }

    /**
     * 获取当前用户
     *
     * @return 有为账户，没有为null
     */
    public static RespSyncMe.UserEntity getCurrentUser() {
        Account currentUse = getCurrentAccount();
        if (currentUse == null) return null;
        return currentUse.getUser();
    }

    /**
     * 获取当前账户
     *
     * @return 有为账户，没有为null
     */
    public static Account getCurrentAccount() {
        AccountSet accountSet = getAccountSet();
        if (accountSet == null) {
            return null;
        }
        // The set's current index picks the account and must lie in 0 to size-1. An index of -1,
        // as set by removeAccount, or an index of 2 with two accounts, is logged and gives null.
        int currentIndex = accountSet.getCurrentIndex();
        if (currentIndex < accountSet.getAccounts().size() && currentIndex >= 0) {
            return accountSet.getAccounts().get(currentIndex);
        }
        LogUtils.e("当前没有已经登录的账户");
        return null;
    }

    /**
     * 从账户组中移除
     * @param account
     */
    public static void removeAccount(Account account) {
        AccountSet accountSet = getAccountSet();
        if (accountSet == null) {
            return;
        }
        // 移除前判断是否为当前账户
        boolean isCurrent = account != null && account.equals(getCurrentAccount());
        // isCurrent is computed before removal because getCurrentAccount looks up the list by
        // index. After the removal the index is reset to -1, so getCurrentAccount returns null.
        accountSet.getAccounts().remove(account);
        if (isCurrent) {
            accountSet.setCurrentIndex(-1);
        }
        // Persists the changed cached set.
        saveChange();
    }

    /**
     * 保存用户信息
     */
    public static void insertOrUpdateAccount(String uid, String token, RespSyncMe sync, int loginType) {
        Account newOrUpdateAccount = new Account(sync, uid, token, loginType);
        // Every account written here gets accountVersion 2.
        newOrUpdateAccount.accountVersion = 2;
        AccountSet accountSet = getAccountSet();
        if (accountSet == null) {
            // With no stored set, AccountSet.newAccountSet builds one from the same login data.
            accountSet = AccountSet.newAccountSet(token, uid, sync, loginType);
        }
        List<Account> accountList = accountSet.getAccounts();
        // Any entry equal to the new account under Account.equals is removed first, so it is not
        // listed twice; the new account is put first and becomes current.
        accountList.remove(newOrUpdateAccount);
        accountList.add(0, newOrUpdateAccount);
        accountSet.setCurrentIndex(0);
        // The set is assigned to the cache before saveChange, which serializes the static field,
        // not this local.
        AccountInfoUtils.accountSet = accountSet;
        saveChange();
    }

    public static void saveChange() {
        if (accountSet == null) {
            SharedPrefUtils.remove("AccountSet2");
        }
        // The cached set is serialized with JsonUtils and stored under "AccountSet2", the key that
        // getAccountSet reads.
        String accountSetString = JsonUtils.formatToJson(accountSet);
        SharedPrefUtils.write("AccountSet2",
                accountSetString);
    }

    public static void exitCurrentUser() {
        // Removes the current account; through removeAccount the current index is also cleared.
        removeAccount(getCurrentAccount());
    }

    /**
     * 获取当前用户手机号
     *
     * @return
     */
    public static String getCurrentUserPhone() {
        // Returns an empty string instead of null when no user is available.
        if (getCurrentUser() == null)
            return "";
        return StringUtils.getNotNullString(getCurrentUser().phone);
    }

    /**
     * 当前用户信息需要改变
     */
    public static void updateAccount(AccountChangeBean acb) {
        // acb must be non-null. A null value in its cv leaves the matching user field unchanged: a
        // cv with only coin 5 sets gold to 5 and keeps diamond, money and activebonds. Nothing is
        // saved when there is no current user or no cv.
        RespSyncMe.UserEntity user = AccountInfoUtils.getCurrentUser();
        if (null != user && acb.getCv() != null) {
            if (acb.getCv().getCoin() != null) {
                user.gold = acb.getCv().getCoin();
            }
            if (acb.getCv().getDiamond() != null) {
                user.diamond = acb.getCv().getDiamond();
            }
            if (acb.getCv().getMoney() != null) {
                user.money = acb.getCv().getMoney();
            }
            if (acb.getCv().getActivebonds() != null) {
                user.activebonds = acb.getCv().getActivebonds();
            }
            saveChange();
        }
    }

    /**
     * 更新用户金币 钻石 余额
     *
     * @param cv
     */
    public static void updateAccount(AccountChangeBean.CvEntity cv) {
        // Does the same per-field merge as the AccountChangeBean overload, but takes the cv entity
        // directly; a null cv is ignored.
        RespSyncMe.UserEntity user = AccountInfoUtils.getCurrentUser();
        if (null != user && cv != null) {
            if (cv.getCoin() != null) {
                user.gold = cv.getCoin();
            }
            if (cv.getDiamond() != null) {
                user.diamond = cv.getDiamond();
            }
            if (cv.getMoney() != null) {
                user.money = cv.getMoney();
            }
            if (cv.getActivebonds() != null) {
                user.activebonds = cv.getActivebonds();
            }
            saveChange();
        }
    }

    /**
     * 获取cid
     *
     * @return
     */
    public static String getCid() {
        // Returns a fixed value that does not depend on account state.
        return "mryyb";
    }

    public static String getPlat() {
        // Returns a fixed value, independent of the stored preferences.
        return "12";
    }
}
