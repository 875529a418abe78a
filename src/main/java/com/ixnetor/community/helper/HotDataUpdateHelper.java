/*
 * Caches server-side "hot data" (recharge, gift count, banner, level and expression configs) as
 * JSON in SharedPreferences and refreshes it from the network. The singleton constructor loads
 * each stored bean once. checkUpdate sends their md5 values to the server; for each type flagged
 * as stale it deletes the old entry and refetches it through updateHotDataByType, which stamps the
 * app version code and saves the result under the type's key. Recharge data uses its own request
 * path through checkRechargeHotData. getHotDataObjByType reads a type back from preferences and,
 * in its callback form, falls back to the network when nothing is stored.
 */
package com.ixnetor.community.helper;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.JsonUtils;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.base.BaseHotDataBean;
import com.ixnetor.community.entity.hotdata.RespMotoringList;
import com.ixnetor.community.entity.net.BannerHotData;
import com.ixnetor.community.entity.net.ExpressionHotData;
import com.ixnetor.community.entity.net.GiftCountHotData;
import com.ixnetor.community.entity.net.HotDataChecking;
import com.ixnetor.community.entity.net.LevelHotData;
import com.ixnetor.community.entity.net.RechargeHotData;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.util.FileDirManager;

import java.io.File;

public class HotDataUpdateHelper {

    /**
     * Snapshots read from preferences in the constructor; each is null when nothing was stored for
     * its key. They are final and are not replaced by later saves, so checkUpdate always reports
     * the md5 values loaded when the singleton was created.
     */
    private final RechargeHotData rechargeHotData;
    private final RespMotoringList zuojiaHotData;
    private final GiftCountHotData giftCountHotData;
    private final BannerHotData bannerHotData;
    private final LevelHotData levelHotData;
    private final ExpressionHotData expressionHotData;

    private static HotDataUpdateHelper instance;

    private HotDataUpdateHelper() {
        rechargeHotData = getHotDataObjByType(RechargeHotData.class, HotDataType.RECHARGE_DATA);
        // Loaded through ResourceListUpdateHelper with the argument 4 rather than from this
        // class's own keys; checkUpdate hands this type's refresh to that helper too.
        zuojiaHotData = ResourceListUpdateHelper.getInstance().getResourceGiftListFromLocalData(4, RespMotoringList.class);
        giftCountHotData = getHotDataObjByType(GiftCountHotData.class, HotDataType.GIFT_COUNT_DATA);
        bannerHotData = getHotDataObjByType(BannerHotData.class, HotDataType.BANNER_DATA);
        levelHotData = getHotDataObjByType(LevelHotData.class, HotDataType.LEVEL_DATA);
        expressionHotData = getHotDataObjByType(ExpressionHotData.class, HotDataType.EXPRESSION_DATA);
    }

    /**
     * Creates the single instance lazily under the class lock; the first call triggers all the
     * preference reads in the constructor.
     */
    public static synchronized HotDataUpdateHelper getInstance() {
        if (instance == null) {
            instance = new HotDataUpdateHelper();
        }
        return instance;
    }

    public interface HotDataInterface<T> {


        /**
         * Base for downloadable resources; subclasses supply the download URL and md5, and the
         * defaults for the unzip path and isNeedUnzip here are null and false.
         */
        public static abstract class ResourceData {


            protected abstract String getDownloadUrl();

            protected abstract String getMd5();

            public boolean isSuccess;
            public boolean isSuccessUnzip;

            /**
             * Equality rests on md5 alone, so two resources with the same md5 but different
             * download URLs compare equal; any argument that is not a ResourceData, null included,
             * gives false.
             */
            @Override
            public boolean equals(Object obj) {
                if (obj instanceof ResourceData) {
                    ResourceData d = (ResourceData) obj;
                    return getMd5().equals(d.getMd5());
                }
                return false;
            }

            /* 解压文件夹存在时返回其中的文件 */
            public File[] getUnzipFiles() {
                // Returns null rather than an empty array when the path does not exist or is a
                // plain file; listFiles itself may also return null on an I/O error.
                File zipHandler = new File(getResourceUnzipPath());
                if (zipHandler.exists() && zipHandler.isDirectory()) {
                    return zipHandler.listFiles();
                }
                return null;
            }

            /* 资源解压路径 */
            protected String getResourceUnzipPath() {
                return null;
            }

            protected boolean isNeedUnzip() {
                return false;
            }
        }
    }

    /**
     * Fetches one type, stamps hotDataVersion with the app version code, and saves it under the
     * type's key before notifying. An exception is logged and reported through fail.
     */
    public <T extends BaseHotDataBean> void updateHotDataByType(Class c, final HotDataCallback callback, final HotDataType type) {

        // Key and URL are resolved up front; a type missing from either switch gets an empty
        // string, e.g. ADVERTISE_DATA for both, RECHARGE_DATA for the URL.
        final String type_key = getDataKeyByType(type);
        String dataUrlByType = getDataUrlByType(type);
        RxCallbackSubscriber subscriber = new RxCallbackSubscriber<T>() {
            @Override
            public void onSuccess(T t) {
                LogUtils.debug("------------updateHotDataByType-----------资源请求成功--" + t.getClass().getSimpleName());
                // hotDataVersion is overwritten with the installed app version code, so the stored
                // JSON carries the version code of the build that fetched it.
                t.hotDataVersion = SystemTool.getAppVersionCode(YzApplication.context);
                // The save comes first, then the callback; a null callback, as checkUpdate passes,
                // means save only.
                saveHotDataBean(t, type_key);
                if (callback != null) {
                    callback.success(t);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (callback != null) {
                    callback.fail();
                }
            }

            @Override
            public void onException(Throwable e) {
                LogUtils.i("failed of request resource");
                if (callback != null) {
                    callback.fail();
                }
            }

        };
        // Only exceptions thrown while building the request or subscribing land here; they are
        // printed and the callback is not told, unlike errors delivered to onFailed or
        // onException.
        try {
            HttpUtils.updateHotData(dataUrlByType, c).subscribeUiHttpRequest(subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Returns the request observable without subscribing. Nothing is fetched until the caller
     * subscribes; each emitted bean then goes through the subscriber built here (save, callback).
     */
    public <T extends BaseHotDataBean> ObservableWrapper updateHotDataByType3(Class c, final HotDataCallback callback, final HotDataType type, final boolean saveDate) {
        final String type_key = getDataKeyByType(type);
        String dataUrlByType = getDataUrlByType(type);
        final RxCallbackSubscriber<T> rxCallbackSubscriber = new RxCallbackSubscriber<T>() {

            @Override
            public void onSuccess(T t) {
                LogUtils.debug("------------updateHotDataByType-----------资源请求成功--" + t.getClass().getSimpleName());
                t.hotDataVersion = SystemTool.getAppVersionCode(YzApplication.context);
                // With saveDate false the bean is still stamped and handed to the callback, but
                // nothing is written to preferences.
                if (saveDate) {
                    saveHotDataBean(t, type_key);
                }
                if (callback != null) {
                    callback.success(t);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (callback != null) {
                    callback.fail();
                }
            }

            // Unlike updateHotDataByType, an exception here is only logged and the callback's fail
            // is not called.
            @Override
            public void onException(Throwable e) {
                LogUtils.i("failed of request resource");
            }
        };
        return HttpUtils.updateHotData(dataUrlByType, c).doOnNext(rxCallbackSubscriber);

    }

    /**
     * fail covers HTTP failures, exceptions in updateHotDataByType and, for recharge data, the
     * server's "no update needed" reply as well as real errors.
     */
    public interface HotDataCallback<T extends BaseHotDataBean> {
        public void success(T baseHotDataBean);

        public void fail();
    }

    public void checkUpdate() {
        // Any type with no stored bean is sent with an empty md5.
        String rechargeMd5 = rechargeHotData == null ? "" : rechargeHotData.md5;
        String zuojiaMd5 = zuojiaHotData == null ? "" : zuojiaHotData.motringMd5;
        String giftCountMd5 = giftCountHotData == null ? "" : giftCountHotData.md5;
        String bannerMd5 = bannerHotData == null ? "" : bannerHotData.getBannerMd5();
        String levelMd5 = levelHotData == null ? "" : levelHotData.getLevelMd5();
        String expressionMd5 = expressionHotData == null ? "" : expressionHotData.expressionMd5;
        // The two null arguments fill slots this check does not send; the giftcount, banner, level
        // and expression fields of the reply are tested as flags below.
        HttpUtils.hotDataUpdateChecking(rechargeMd5, null, zuojiaMd5, giftCountMd5, expressionMd5, bannerMd5, null, levelMd5).subscribeHttpRequest(new RxCallbackSubscriber<HotDataChecking>() {
            @Override
            public void onSuccess(HotDataChecking hotDataChecking) {
                // The motoring part of the reply is handed to ResourceListUpdateHelper on every
                // successful check, with no flag test here.
                ResourceListUpdateHelper.getInstance().getReourceList(null, hotDataChecking.motoring, 4, RespMotoringList.class);
                if (hotDataChecking.giftcount) {
                    LogUtils.i("礼物数量数据需要更新");
                    // Each stale type is removed from disk and preferences first, then refetched
                    // with a null callback so the new bean is only saved; until that fetch
                    // succeeds, getHotDataObjByType returns null for the type.
                    deleteOldData("hot_data_gift_count_version2");
                    updateHotDataByType(GiftCountHotData.class, null, HotDataType.GIFT_COUNT_DATA);
                }
                if (hotDataChecking.banner) {
                    LogUtils.i("banner热数据需要更新");
                    deleteOldData("hot_data_banner_version2");
                    updateHotDataByType(BannerHotData.class, null, HotDataType.BANNER_DATA);
                }
                if (hotDataChecking.level) {
                    LogUtils.i("等级热数据需要更新");
                    deleteOldData("hot_data_level_version2");
                    updateHotDataByType(LevelHotData.class, null, HotDataType.LEVEL_DATA);
                }
                if (hotDataChecking.expression) {
                    LogUtils.i("experssion热数据需要更新");
                    deleteOldData("hot_data_expression_version2");
                    updateHotDataByType(ExpressionHotData.class, null, HotDataType.EXPRESSION_DATA);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                LogUtils.i("check hot update faield");
            }

            @Override
            public void onException(Throwable e) {
                LogUtils.i("check hot update faield");
            }
        });
        // Recharge data is checked by its own request, issued right after the general check is
        // subscribed and independent of its result.
        checkRechargeHotData(null, rechargeMd5);
    }


    /**
     * The reply says itself whether it worked: httpRequestSuccess saves it under the recharge key
     * and passes it on, code -2 means the stored copy is current, any other code logs the detail,
     * and both of those report fail. This path does not stamp hotDataVersion.
     */
    private <T extends BaseHotDataBean> void checkRechargeHotData(final HotDataCallback<T> callback, String md5) {
        HttpUtils.updateRechargeHotData(md5).subscribeUiHttpRequest(new RxCallbackSubscriber<T>() {

            @Override
            public void onSuccess(T baseHotDataBean) {
                if (baseHotDataBean.httpRequestSuccess()) {
                    LogUtils.debug("充值点热数据更新成功-----");
                    saveHotDataBean(baseHotDataBean, "hot_data_recharge_version2");
                    if (callback != null) {
                        callback.success(baseHotDataBean);
                    }
                } else {
                    if (-2 == baseHotDataBean.getCode()) {
                        LogUtils.debug("充值点热数据无需更新");
                        if (callback != null) {
                            callback.fail();
                        }
                    } else {
                        LogUtils.debug("充值点热数据更新失败---- = " + baseHotDataBean.getDetail());
                        if (callback != null) {
                            callback.fail();
                        }
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // The base handlers run first, then the callback is told fail.
                super.onFailed(code, msg);
                if (callback != null) {
                    callback.fail();
                }
                LogUtils.debug("获取充值点数据失败");
            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
                if (callback != null) {
                    callback.fail();
                }
                LogUtils.debug("获取充值点数据异常");
            }
        });
    }

    /**
     * Removes both copies of a type: the file named after the key in the public hot-data directory
     * and the preference entry read by getHotDataObjByType. The result of delete is ignored, so a
     * missing file is no error.
     */
    public void deleteOldData(String key) {

        File f = getDir(key);
        f.delete();
        SharedPrefUtils.remove(key);
    }

    private File getDir(String file) {
        // e.g. key hot_data_level_version2 maps to the file hot_data_level_version2 inside the
        // hot-data directory.
        String dirPath = FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_HOT_DATA) + "/" + file;
        return new File(dirPath);
    }

    /**
     * 类似与热数据如果取的对象不存在 就直接请求到这个对象再返回
     */
    public <T extends BaseHotDataBean> void getHotDataObjByType(Class<T> c, HotDataType type, HotDataCallback<T> hotDataCallback) {
        // A stored bean is delivered synchronously on the calling thread; otherwise the result
        // arrives later through the network callback.
        T hotDataObjByType = getHotDataObjByType(c, type);
        if (hotDataObjByType != null) {
            if (hotDataCallback != null) {
                hotDataCallback.success(hotDataObjByType);
            }
            return;
        }
        // Recharge has no URL in getDataUrlByType, so it goes through checkRechargeHotData with an
        // empty md5.
        if (type == HotDataType.RECHARGE_DATA) {
            checkRechargeHotData(hotDataCallback, "");
            return;
        }
        updateHotDataByType(c, hotDataCallback, type);
    }

    public <T extends BaseHotDataBean> T getHotDataObjByType(Class<T> c, HotDataType type) {
        String key = getDataKeyByType(type);
        // A missing or empty string gives null; otherwise JsonUtils parses it into c, including
        // the hotDataVersion saved with it.
        String json = SharedPrefUtils.readString(key);
        if (StringUtils.isNotEmpty(json)) {
            T bean = JsonUtils.getBean(c, json);
            return bean;
        }
        return null;
    }

    /**
     * The same key names the file removed by deleteOldData; ADVERTISE_DATA falls to the default
     * empty key.
     */
    public String getDataKeyByType(final HotDataType type) {
        switch (type) {
            case LEVEL_DATA:
                return "hot_data_level_version2";
            case ZUOJIA_DATA:
                return "hot_data_zuojia_version2";
            case GIFT_DATA:
                return "hot_data_gift_version2";
            case RECHARGE_DATA:
                return "hot_data_recharge_version2";
            case BANNER_DATA:
                return "hot_data_banner_version2";
            case GIFT_COUNT_DATA:
                return "hot_data_gift_count_version2";
            case SINGLE_CHAT_GIFT_DATA:
                return "hot_data_single_chat_gif_version2";
            case EXPRESSION_DATA:
                return "hot_data_expression_version2";
            default:
                return "";
        }
    }

    /**
     * RECHARGE_DATA and ADVERTISE_DATA have no case here and get an empty string.
     */
    private String getDataUrlByType(final HotDataType type) {
        switch (type) {
            case LEVEL_DATA:
                return HttpUrls.URL_HOT_DATA_LEVEL;
            case ZUOJIA_DATA:
                return HttpUrls.URL_HOT_DATA_ZUOJIA;
            case GIFT_DATA:
                return HttpUrls.URL_HOT_DATA_GIFT;
            case BANNER_DATA:
                return HttpUrls.URL_HOT_DATA_BANNER;
            case GIFT_COUNT_DATA:
                return HttpUrls.URL_HOT_DATA_GIFT_COUNT;
            case SINGLE_CHAT_GIFT_DATA:
                return HttpUrls.URL_HOT_DATA_SINGLE_CHAT_GIFT;
            case EXPRESSION_DATA:
                return HttpUrls.URL_HOT_DATA_EXPRESSION;
            default:
                return "";
        }
    }


    /**
     * Serializes any object to JSON and overwrites the value under key; the full JSON is logged.
     */
    public void saveHotDataBean(Object o, String key) {
        LogUtils.i("存储的key：" + key);
        String s = JsonUtils.formatToJson(o);
        LogUtils.i("存储jsonStr:" + s);
        SharedPrefUtils.write(key, s);
    }

    /**
     * Each constant maps through getDataKeyByType and getDataUrlByType; ADVERTISE_DATA has an
     * entry in neither.
     */
    public enum HotDataType {
        LEVEL_DATA, ZUOJIA_DATA, GIFT_DATA, RECHARGE_DATA, GIFT_COUNT_DATA, ADVERTISE_DATA, BANNER_DATA, SINGLE_CHAT_GIFT_DATA, EXPRESSION_DATA
    }

}
