/*
 * Keeps the hosts the app talks to: a list of server entries, each with seven hosts (api, cdn,
 * pay, web, openapi, lvdou, h5), plus the current entry that the getters read. Class loading
 * builds two built-in entries and then replaces them with the list and last entry stored in shared
 * preferences, if those are complete. getAndSaveAvailableServer fetches a new list, stores it, and
 * moves to entry 0 unless the current entry is still listed. After three reported failures,
 * changeHost rotates to the next entry and saves it. Once any switch has happened, releaseUrl
 * rewrites known URL prefixes to the current hosts.
 */
package com.ixnetor.community.helper;

import android.support.annotation.NonNull;

import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.JsonUtils;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.entity.net.AvailableServerBean;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.net.HttpUtils;

import java.util.ArrayList;
import java.util.List;

public enum HostManager {
    INSTANCE;

    /**
     * Static and shared by the getters and the static loaders. It is replaced at load, on fetch,
     * and on rotation.
     */
    private static AvailableServerBean.ServersEntity currentServer;
    private static AvailableServerBean.Wechat wechat;
    /**
     * Set to true on any switch and never cleared. releaseUrl rewrites URLs only while it is true.
     */
    private boolean isChanged;

    private static int serverIndex = 0;
    /**
     * Failures reported since the last reset or switch. It is guarded by the synchronized methods.
     */
    private int exceptionCount;
    /**
     * Holds the common entry at index 0 and the backup entry at index 1 until a stored or fetched
     * list replaces it.
     */
    private static List<AvailableServerBean.ServersEntity> serverList = new ArrayList<AvailableServerBean.ServersEntity>();
    private static String withdraw;

    private static final int LIMIT_COUNT = 3;
    private static final String TAG = "HostManager";
    public static final String OPEN_API_HOST = "http://test.api.host-b.example:8200";
    /**
     * Like imgcdn, it is filled only from a successful fetch and is not saved to preferences.
     */
    public static String multiurl = null;
    /**
     * The suffixed key names sit beside legacy unsuffixed keys, which removeOldSharePrefKey
     * deletes.
     */
    private static final String SP_SERVERS_AVAILABLE_KEY = "sp_servers_available_key_02";
    private static final String SP_SERVER_LAST_KEY = "sp_server_last_key_02";
    private static String imgcdn = null;
    public static final String BACK_UP_PAY_HOST = "https://billing.host-b.example";
    public static final String BACK_UP_WEB_HOST = "http://web.host-b.example";
    public static final String BACK_LVDOU_HOST = "https://login.host-b.example";
    public static final String BACK_H5_HOST = "https://h5.host-a.example";
    public static final String BACK_UP_RELEASE_HOST = "https://api.host-b.example";
    public static final String BACK_UP_FILE_HOST = "https://files.host-c.example";
    public static final String BACK_OPEN_API_HOST = "https://open.host-a.example";
    public static final String COMMON_PAY_HOST = "https://billing.host-a.example";
    public static final String COMMON_WEB_HOST = "http://web.host-a.example";
    public static final String COMMON_LVDOU_HOST = "https://login.host-a.example";
    public static final String COMMON_RELEASE_HOST = "https://api.host-a.example";
    public static final String COMMON_FILE_HOST = "https://cdn.host-b.example";
    public static final String COMMON_H5_HOST = "https://h5.host-a.example";
    public static final String COMMON_OPEN_API_HOST = "https://open.host-b.example";

    public static final String COMMON_TEST_HOST = "http://test.api.host-b.example";
    public static final String COMMON_TEST_PAY_HOST = "http://test.billing.host-a.example";
    public static final String COMMON_TEST_LVDOU_HOST = "http://login.host-a.example";
    public static final String COMMON_TEST_H5_HOST = "http://test.h5.host-a.example";


    static {
        // The order matters. Defaults come first, so the list and current entry are never empty
        // even with nothing stored. The stored list is loaded next, and the stored last entry
        // loads last so it overrides the default current entry, even if it is not in that list.
        serverIndex = 0;
        setDefaultServerListAndServer();
        setAvailableServerListFromSp();
        setLastServerFromSp();
    }

    /**
     * If any stored entry lacks any of the seven hosts, the whole key is deleted and the defaults
     * stay. For example, three stored entries where one has an empty h5 leave the list at the two
     * built-ins.
     */
    private static void setAvailableServerListFromSp() {
        String servers = SharedPrefUtils.readString(SP_SERVERS_AVAILABLE_KEY);
        // Both loaders call this, so the legacy keys are cleared on every class load.
        removeOldSharePrefKey();
        if (StringUtils.isNotEmpty(servers)) {
            AvailableServerBean availableServerBean = JsonUtils.getBean(AvailableServerBean.class, servers);
            for (AvailableServerBean.ServersEntity server : availableServerBean.servers) {
                if (StringUtils.isEmpty(server.api) || StringUtils.isEmpty(server.cdn) ||
                        StringUtils.isEmpty(server.pay) || StringUtils.isEmpty(server.web) || StringUtils.isEmpty(server.openapi) ||
                        StringUtils.isEmpty(server.lvdou) || StringUtils.isEmpty(server.h5)) {
                    SharedPrefUtils.remove(SP_SERVERS_AVAILABLE_KEY);
                    return;
                }
            }
            if (availableServerBean != null && CollectionsUtils.isNotEmpty(availableServerBean.servers)) {
                serverList = availableServerBean.servers;
            }
            LogUtils.e(TAG + " setAvailableServerListFromSp " + availableServerBean.toString());
        }
    }

    /**
     * A complete stored entry becomes current. An incomplete one deletes the key and leaves the
     * default current entry.
     */
    private static void setLastServerFromSp() {
        String server = SharedPrefUtils.readString(SP_SERVER_LAST_KEY);
        removeOldSharePrefKey();
        if (StringUtils.isNotEmpty(server)) {
            AvailableServerBean.ServersEntity serverEntity = JsonUtils.getBean(AvailableServerBean.ServersEntity.class, server);
            if (StringUtils.isEmpty(serverEntity.pay) || StringUtils.isEmpty(serverEntity.cdn) || StringUtils.isEmpty(serverEntity.api) ||
                    StringUtils.isEmpty(serverEntity.web) || StringUtils.isEmpty(serverEntity.openapi) || StringUtils.isEmpty(serverEntity.lvdou) ||
                    StringUtils.isEmpty(serverEntity.h5)) {
                SharedPrefUtils.remove(SP_SERVER_LAST_KEY);
                return;
            }
            if (serverEntity != null) {
                currentServer = serverEntity;
            }
            LogUtils.e(TAG + " setLastServerFromSp " + serverEntity.toString());
        }
    }


    private static void removeOldSharePrefKey() {
        SharedPrefUtils.remove("sp_servers_available_key");
        SharedPrefUtils.remove("sp_server_last_key");
    }

    /**
     * This does not touch serverIndex or preferences, so a later rotation still counts from the
     * old index.
     */
    public static void setDefaultServerListAndServer() {
        serverList.clear();
        serverList.add(getDefaultCommonServer());
        serverList.add(getDefaultBackupServer());
        currentServer = serverList.get(0);
        LogUtils.e(TAG + " setDefaultServerListAndServer " + serverList.toString());
    }

    @NonNull
    private static AvailableServerBean.ServersEntity getDefaultBackupServer() {
        return new AvailableServerBean.ServersEntity(BACK_UP_RELEASE_HOST, BACK_UP_FILE_HOST,
                BACK_UP_PAY_HOST, BACK_UP_WEB_HOST, BACK_OPEN_API_HOST, BACK_LVDOU_HOST, BACK_H5_HOST);
    }

    @NonNull
    private static AvailableServerBean.ServersEntity getDefaultCommonServer() {
        return new AvailableServerBean.ServersEntity(COMMON_RELEASE_HOST, COMMON_FILE_HOST,
                COMMON_PAY_HOST, COMMON_WEB_HOST, COMMON_OPEN_API_HOST, COMMON_LVDOU_HOST,
                COMMON_H5_HOST);
    }

    public static AvailableServerBean.ServersEntity getCurrentServer() {
        return currentServer;
    }

    /**
     * Falls back to the backup entry, not the common one.
     */
    private void makeSureServerNotNull() {
        if (currentServer == null)
            currentServer = getDefaultBackupServer();
    }

    /**
     * In the test environment the fixed test host is returned before any null check on
     * currentServer.
     */
    public String getApiHost() {
        if (YzConfig.IS_TEST_ENVIRONMENT) {
            return COMMON_TEST_HOST;
        }

        makeSureServerNotNull();

        return currentServer.api;
    }

    public String getLvDouHost() {
        if (YzConfig.IS_TEST_ENVIRONMENT) {
            return COMMON_TEST_LVDOU_HOST;
        }

        makeSureServerNotNull();

        return currentServer.lvdou;
    }

    public String getOpenApiHost() {
        if (YzConfig.IS_TEST_ENVIRONMENT) {
            return OPEN_API_HOST;
        }

        makeSureServerNotNull();

        return currentServer.openapi;
    }

    /**
     * A non-empty imgcdn from the last fetch wins over the entry's cdn. This also holds in the
     * test environment.
     */
    public String getFileHost() {
        makeSureServerNotNull();
        if (StringUtils.isNotEmpty(imgcdn)) {
            return imgcdn;
        }
        return currentServer.cdn;
    }

    public String getWebHost() {
        makeSureServerNotNull();

        return currentServer.web;
    }

    public String getPayHost() {
        makeSureServerNotNull();

        if (YzConfig.IS_TEST_ENVIRONMENT) {
            return COMMON_TEST_PAY_HOST;
        }

        return currentServer.pay;
    }
    public String getH5Host() {
        makeSureServerNotNull();

        if (YzConfig.IS_TEST_ENVIRONMENT) {
            return COMMON_TEST_H5_HOST;
        }
        return currentServer.h5 ;
    }

    public String getPhotoHost() {
        makeSureServerNotNull();
        if (StringUtils.isNotEmpty(imgcdn)) {
            return imgcdn + "/comm";
        }
        return currentServer.cdn + "/comm";
    }

    /**
     * imgcdn, multiurl, withdraw and wechat are taken from any response with data, even when
     * servers is empty. Nothing is written to preferences in the test environment.
     */
    public void getAndSaveAvailableServer() {
        HttpUtils.getAvailableServer().subscribeUiHttpRequest(new RxCallbackSubscriber<AvailableServerBean>() {
            @Override
            public void onSuccess(AvailableServerBean bean) {
                if (bean.httpRequestHasData()) {
                    imgcdn = bean.imgcdn;
                    multiurl = bean.multiurl;
                    withdraw = bean.withdraw;

                    wechat = bean.wechat;
                    if (CollectionsUtils.isNotEmpty(bean.servers)) {
                        // Unlike the stored list, fetched entries are not checked for empty hosts
                        // before use.
                        serverList = bean.servers;
                        String serversJson = JsonUtils.formatToJson(bean);
                        if (!YzConfig.IS_TEST_ENVIRONMENT) {
                            SharedPrefUtils.write(SP_SERVERS_AVAILABLE_KEY, serversJson);
                        }

                        // currentServer is kept when some entry matches it in all seven fields.
                        // Otherwise entry 0 is taken and persisted. When currentServer is null,
                        // equalsServer returns false, so entry 0 is taken.
                        boolean found = false;
                        for (int i = 0; i < serverList.size(); i++) {
                            //对比新旧地址
                            if (equalsServer(currentServer, serverList.get(i))) {
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            currentServer = serverList.get(0);
                            // Marks a switch so that releaseUrl starts rewriting URLs to the new
                            // entry's hosts.
                            isChanged = true;
                            String currentServerJson = JsonUtils.formatToJson(currentServer);
                            if (!YzConfig.IS_TEST_ENVIRONMENT) {
                                SharedPrefUtils.write(SP_SERVER_LAST_KEY, currentServerJson);
                            }
                        }
                    }

                } else {
                    LogUtils.i("获取可用服务列表失败" + bean.getDetail());
                }
            }

            @Override
            public void onFailed(int code, String message) {
                LogUtils.i("获取可用服务列表失败");
            }
        });
    }

    /**
     * Without a reset, failures add up across requests, so three scattered failures also trigger a
     * switch.
     */
    public synchronized void resetExceptionCount() {
        exceptionCount = 0;
    }

    /**
     * The test environment never counts failures or rotates. For example, a count of 2 becomes 3
     * on the next call, reaches LIMIT_COUNT, and calls changeHost, which resets the count to 0.
     */
    public synchronized void changeHostByExceptionCount() {
        if (YzConfig.IS_TEST_ENVIRONMENT)
            return;
        exceptionCount++;
        if (exceptionCount >= LIMIT_COUNT) {
            changeHost();
        }
    }

    /**
     * Advances serverIndex and wraps around. With two entries, index 1 becomes 2, which is past
     * size - 1 = 1, so it goes back to 0. A null entry leaves the index moved but keeps
     * currentServer and the failure count unchanged.
     */
    private synchronized void changeHost() {
        if (CollectionsUtils.isEmpty(serverList)) {
            return;
        }
        serverIndex++;
        if (serverIndex > serverList.size() - 1) {
            serverIndex = 0;
        }
        if (serverList.get(serverIndex) == null) {
            return;
        }

        currentServer = serverList.get(serverIndex);
        // Updates the photo address in HttpUrls right away, because getPhotoHost now reads the new
        // entry.
        HttpUrls.ALI_SERVER_ADDRESS = getPhotoHost();
        String serverJson = JsonUtils.formatToJson(currentServer);
        if (!YzConfig.IS_TEST_ENVIRONMENT) {
            SharedPrefUtils.write(SP_SERVER_LAST_KEY, serverJson);
        }
        isChanged = true;
        exceptionCount = 0;
        LogUtils.e("切换地址" + currentServer.toString());
    }

    /**
     * Either side being null gives false. Otherwise all seven hosts must match through
     * StringUtils.equals.
     */
    private boolean equalsServer(AvailableServerBean.ServersEntity a, AvailableServerBean.ServersEntity b) {
        return a != null && b != null && StringUtils.equals(a.api, b.api) && StringUtils.equals(a.cdn, b.cdn) && StringUtils.equals(a.pay,
                b.pay) && StringUtils.equals(a.web, b.web) && StringUtils.equals(a.openapi, b.openapi) && StringUtils.equals(a.lvdou, b.lvdou)
                && StringUtils.equals(a.h5, b.h5);
    }

    /**
     * A null url gives "". Before any switch the url comes back unchanged. Otherwise only the
     * first prefix found, checked in the order api, pay, web, open API, lvdou, h5, is replaced. An
     * empty host leaves the url as it is. For example, URL_LOCAL_HEAD + "/user" becomes
     * getApiHost() + "/user".
     */
    public String releaseUrl(String url) {
        if (url == null) return "";
        if (isChanged) {
            // 将旧地址替换成新的
            if (url.contains(HttpUrls.URL_LOCAL_HEAD)) {  //匹配接口地址
                String host = getApiHost();
                if(StringUtils.isNotEmpty(host)){
                    url = url.replace(HttpUrls.URL_LOCAL_HEAD, host);
                }

            } else if (url.contains(HttpUrls.URL_ACCOUNTS_HEAD)) {  //匹配支付系统地址
                String host = getPayHost();
                if(StringUtils.isNotEmpty(host)){
                    url = url.replace(HttpUrls.URL_ACCOUNTS_HEAD, host);
                }
            } else if (url.contains(HttpUrls.URL_WEB_HEAD)) { //匹配web页面地址
                String host = getWebHost();

                if(StringUtils.isNotEmpty(host)){
                    url = url.replace(HttpUrls.URL_WEB_HEAD, host);
                }
            } else if (url.contains(HttpUrls.URL_OPEN_API_HEAD)) { //匹配开放平台地址
                String host = getOpenApiHost();
                if(StringUtils.isNotEmpty(host)){
                    url = url.replace(HttpUrls.URL_OPEN_API_HEAD, host);
                }
            } else if (url.contains(HttpUrls.URL_LVDOU_HEAD)) { //匹配账号系统地址
                String host = getLvDouHost();
                if(StringUtils.isNotEmpty(host)){
                    url = url.replace(HttpUrls.URL_LVDOU_HEAD, host);
                }
            }  else if (url.contains(HttpUrls.URL_H5_HEAD)) { //匹配H5页面地址
                String host = getH5Host();
                if(StringUtils.isNotEmpty(host)){
                    url = url.replace(HttpUrls.URL_H5_HEAD, host);
                }
            }
            LogUtils.e("切换后的url地址:" + url);
        }

        return url;
    }

    /**
     * Null until a fetch returns data.
     */
    public static String getWithdraw() {
        return withdraw;
    }

    /**
     * Null until a fetch returns data. It is not persisted, so it is lost on restart.
     */
    public static AvailableServerBean.Wechat getWechat() {
        return wechat;
    }
}
