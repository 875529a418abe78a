/*
 * Keeps resource lists (gift lists, the vehicle list and others) keyed by an integer update type:
 * it serves them from memory, refreshes them over HTTP with the stored list's key, and saves fresh
 * lists to shared preferences. getReourceList is the entry point. When not in background it
 * answers from memory; otherwise it loads the stored list, marks the type as updating and starts a
 * request whose HttpSubscribe either records and saves the new list or reuses the local one when
 * the server reports it is newest. tryToDownloadResource records each list and hands the items of
 * types 1, 3 and 4 to ResourceDownloadCenterManager. Lists of types 1, 3 and 6 are then synced
 * against the room list (type 1) on one worker thread before the callback is posted to the main
 * handler.
 */
package com.ixnetor.community.helper;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.JsonUtils;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.base.BaseResourceBean;
import com.ixnetor.community.entity.base.BaseResourceList;
import com.ixnetor.community.entity.hotdata.ResourceGiftBean;
import com.ixnetor.community.entity.hotdata.ResourceMotoringBean;
import com.ixnetor.community.entity.hotdata.RespMotoringList;
import com.ixnetor.community.entity.net.RespGiftList;
import com.ixnetor.community.helper.resource.ResourceSyncUtils;
import com.ixnetor.community.helper.wep.download.AllResourceDownload;
import com.ixnetor.community.helper.wep.download.BagGiftResourceDownload;
import com.ixnetor.community.net.HttpUtils;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ResourceListUpdateHelper {
    /**
     * Latest list per update type. Within this class it is written only by tryToDownloadResource,
     * and it is read as the in-memory answer in getReourceList and as the room list (key 1) when
     * syncing.
     */
    public final SparseArray<BaseResourceList> resourceListMap = new SparseArray<>();
    /**
     * True from the moment a request starts for a type until its subscriber's onComplete; read by
     * isUpdatingResource.
     */
    public final SparseBooleanArray resourceListStates = new SparseBooleanArray();
    /**
     * A single worker thread, so the sync jobs queued by syncResourceIfNeedAndCallbackUiSuccess
     * run one at a time in submission order.
     */
    private Executor threadPool = Executors.newSingleThreadExecutor();
    private boolean updatingRoomGiftData;
    private boolean updatingSingleLiveGiftData;
    private boolean updatingSingleGiftData;
    private boolean updatingMotoringData;
    private boolean updatingTeamShowData;
    /**
     * The most recent list of each of types 1 to 4, set in tryToDownloadResource (and directly for
     * type 4 in getReourceList) and checked first by getReourceList.
     */
    private RespGiftList newestRoomGiftData;
    private RespGiftList newestSingleGiftData;
    private RespGiftList newestSingleLiveGiftData;
    private RespMotoringList newestMotoringData;
    private static ResourceListUpdateHelper instance;

    private ResourceListUpdateHelper() {
    }

    /**
     * Lazily creates the shared instance on the first call.
     */
    public static ResourceListUpdateHelper getInstance() {
        if (instance == null) {
            instance = new ResourceListUpdateHelper();
        }
        return instance;
    }

    /** 包厢礼物列表是否在更新 */
    public boolean isUpdatingRoomGiftData() {
        return updatingRoomGiftData;
    }

    /** 单聊区(包厢外)礼物列表是否在更新 */
    public boolean isUpdatingSingleLiveGiftData() {
        return updatingSingleLiveGiftData;
    }

    /** 座驾礼物列表是否在更新 */
    public boolean isUpdatingMotoringData() {
        return updatingMotoringData;
    }

    /**
     * Delivers the list for updateType. When background is false and a callback is given, a list
     * held in memory is returned at once and nothing is requested. Otherwise the stored local copy
     * is loaded and its resourceListKey is sent so the server can reply that the local copy is
     * current. Types other than 1, 2, 3, 4 and 6 still mark resourceListStates true but start no
     * request. Example: background=false, updateType=4, no list in memory but one saved, so the
     * saved list is returned and its downloads are queued without any request.
     */
    public <T extends BaseResourceList> void getReourceList(ResourceListCallBack callback, boolean background, int updateType, Class<T> clazz) {
        // 包厢礼物
        if (!background && newestRoomGiftData != null && callback != null && updateType == 1) {
            callback.onDataInstance(newestRoomGiftData);
            return;
        }
        // 私聊礼物
        if (!background && newestSingleGiftData != null && callback != null && updateType == 2) {
            callback.onDataInstance(newestSingleGiftData);
            return;
        }
        // 单聊直播礼物
        if (!background && newestSingleLiveGiftData != null && callback != null && updateType == 3) {
            callback.onDataInstance(newestSingleLiveGiftData);
            return;
        }
        // 座驾
        if (!background && newestMotoringData != null && callback != null && updateType == 4) {
            callback.onDataInstance(newestMotoringData);
            return;
        }
        // Covers types without a dedicated newest field, such as 6. A call with a null callback
        // skips all these shortcuts and goes on to the local load below.
        if (!background && resourceListMap.get(updateType) != null && callback != null) {
            callback.onDataInstance(resourceListMap.get(updateType));
            return;
        }
        // Null when nothing is stored for the type or parsing fails; listKey then stays null and
        // the request carries no key.
        T localData = getResourceGiftListFromLocalData(updateType, clazz);

        String listKey = null;
        if (localData != null) {
            listKey = localData.resourceListKey();
        }
        // Set before the switch so isUpdatingResource(updateType) reports true while the request
        // is in flight; HttpSubscribe.onComplete clears it.
        resourceListStates.put(updateType, true);
        switch (updateType) {
            case 1:
                updatingRoomGiftData = true;
                new AllResourceDownload().requestLiveList(listKey).subscribeUiHttpRequest(new HttpSubscribe(updateType, callback, localData));
                break;
            case 2:
                HttpUtils.requestSingleChatGiftList(listKey).subscribeUiHttpRequest(new HttpSubscribe(updateType, callback, localData));
                break;
            case 3:
                updatingSingleLiveGiftData = true;
                HttpUtils.requestSingleLiveGiftList(listKey).subscribeUiHttpRequest(new HttpSubscribe(updateType, callback, localData));
                break;
            case 4:
                // A foreground call with a saved vehicle list uses it as is and skips the network.
                // Only background calls, or calls with no saved copy, fetch
                // requestMotoringResource, which takes no list key.
                if (localData != null && !background) {
                    newestMotoringData = (RespMotoringList) localData;
                    if (callback != null) {
                        callback.onDataInstance(newestMotoringData);
                    }
                    tryToDownloadResource(updateType, newestMotoringData);
                    return;
                } else {
                    //更新座驾列表
                    updatingMotoringData = true;
                    HttpUtils.requestMotoringResource().subscribeUiHttpRequest(new HttpSubscribe(updateType, callback, localData));
                }
                break;
            case 6:
                // Unlike the other types, this request is moved to the io and main schedulers with
                // compose and subscribed with plain subscribe.
                new BagGiftResourceDownload().requestLiveList(listKey).compose(RxSchedulers.io_main()).subscribe(new HttpSubscribe(updateType, callback, localData));
                break;
        }
    }

    /**
     * Subscriber bound to one update type. It carries the caller's callback and the local list to
     * fall back on when the server says nothing changed.
     */
    private class HttpSubscribe<T extends BaseResourceList> extends HttpRxCallbackSubscriber<T> {
        private int updateType;
        private ResourceListCallBack callBack;
        private T localData;

        HttpSubscribe(int updateType, ResourceListCallBack callBack, T localData) {
            this.updateType = updateType;
            this.callBack = callBack;
            this.localData = localData;
        }

        @Override
        public void onComplete() {
            // Clears the in-flight flags for the type; type 6 has only its resourceListStates
            // entry.
            resourceListStates.put(updateType, false);
            switch (updateType) {
                case 1:
                    updatingRoomGiftData = false;
                    break;
                case 2:
                    updatingSingleGiftData = false;
                    break;
                case 3:
                    updatingSingleLiveGiftData = false;
                    break;
                case 4:
                    updatingMotoringData = false;
                    break;
                case 5:
                    updatingTeamShowData = false;
                    break;
            }
        }

        @Override
        public void onSuccess(T data) {
            // With new data, the list is recorded and queued for download, then saved as JSON,
            // then synced and delivered. Without data, the local list is reused only when the code
            // is RespGiftList.CODE_NEWEST_DATA and a local copy exists; any other empty reply
            // reaches neither callback method.
            if (data.httpRequestHasData()) {
                LogUtils.i("包厢礼物列表已更新");
                tryToDownloadResource(updateType, data);
                saveList(data, updateType);
                LogUtils.i("ResourceListUpdateHelper -> bean:" + data.toString());
                syncResourceIfNeedAndCallbackUiSuccess(updateType, data, callBack);
            } else {
                if (RespGiftList.CODE_NEWEST_DATA == data.code && localData != null) {//本地最新数据
                    LogUtils.i("包厢礼物列表没有更新");
                    tryToDownloadResource(updateType, localData);
                    syncResourceIfNeedAndCallbackUiSuccess(updateType, localData, callBack);
                }
            }
        }

        @Override
        public void onFailed(Throwable e) {
            super.onFailed(e);
            if (callBack != null) {
                callBack.onDataError();
            }
            LogUtils.e("获取包厢礼物列表出错");
        }
    }

    /**
     * onDataInstance is called either directly from getReourceList or, for types 1, 3 and 6 after
     * a network answer, posted through YzApplication.commonHandler.
     */
    public interface ResourceListCallBack<T extends BaseResourceList> {
        void onDataInstance(T newListBean);

        void onDataError();
    }

    /** 更新列表后，把礼物保存，并下载相应的资源 */
    public synchronized void tryToDownloadResource(int updateType, BaseResourceList newListBean) {
        // The list goes into the map for every type before the type-specific handling, so
        // syncPushGift and syncDownloadGiftResource see it. The casts below need type 1 to 3 lists
        // to be RespGiftList and type 4 lists to be RespMotoringList.
        resourceListMap.put(updateType, newListBean);
        switch (updateType) {
            case 1:
                newestRoomGiftData = (RespGiftList) newListBean;
                List<Integer> backpack = newestRoomGiftData.getBackpack();
                // Each room gift is handed over with its own priority, or with 8000 in that
                // argument when its gid appears in the backpack list. A gid listed twice in the
                // backpack hands the gift over once per match.
                for (ResourceGiftBean giftBean : newestRoomGiftData.getResourceList()) {
                    boolean inBackpack = false;
                    if (backpack != null) {
                        for (Integer backpackGid : backpack) {
                            if (backpackGid == giftBean.gid) {
                                ResourceDownloadCenterManager.getInstance().checkGiftListUpdate(8000, giftBean);
                                inBackpack = true;
                            }
                        }
                    }
                    if (!inBackpack) {
                        ResourceDownloadCenterManager.getInstance().checkGiftListUpdate(giftBean.priority, giftBean);
                    }
                }
                backupOrgLevel(newestRoomGiftData);
                break;
            case 2:
                newestSingleGiftData = (RespGiftList) newListBean;
                backupOrgLevel(newestSingleGiftData);
                break;
            case 3:
                newestSingleLiveGiftData = (RespGiftList) newListBean;
                ResourceDownloadCenterManager.getInstance().checkGiftListUpdate(newListBean.getResourceList());
                backupOrgLevel(newestSingleLiveGiftData);
                break;
            case 4:
                newestMotoringData = (RespMotoringList) newListBean;
                // An entry whose mid equals the current user's mid is handed over with 10000
                // instead of its own priority; every other entry uses its priority. Entries are
                // skipped only when no account or user is present.
                for (int i = 0; i < newestMotoringData.getResourceList().size(); i++) {
                    // 当前用户自己的座驾优先下载
                    if (AccountInfoUtils.getCurrentAccount() != null && AccountInfoUtils.getCurrentAccount().getUser() != null && newestMotoringData.getResourceList().get(i).mid == AccountInfoUtils.getCurrentAccount().getUser().mid) {
                        ResourceDownloadCenterManager.getInstance().checkGiftListUpdate(10000, newestMotoringData.getResourceList().get(i));
                    } else {
                        ResourceDownloadCenterManager.getInstance().checkGiftListUpdate(newestMotoringData.getResourceList().get(i).priority, newestMotoringData.getResourceList().get(i));
                    }
                }
            default:
                break;
        }
    }

    /** 收到礼物推送 */
    public synchronized void syncPushGift(BaseResourceBean newGift) {
        // Only the room list (type 1) takes pushed gifts; nothing happens when that list is absent
        // or empty.
        BaseResourceList roomList = resourceListMap.get(1);
        if (roomList != null && !CollectionsUtils.isEmpty(roomList.getResourceList())) {
            ResourceSyncUtils.syncNoDownResource(roomList.getResourceList(), newGift);
        }
    }

    /** 资源下载完成,同步资源到相关列表 */
    public synchronized void syncDownloadGiftResource(BaseResourceBean newGift) {
        // A finished download is applied to both the room list (1) and the single live list (3),
        // each only when present and non-empty.
        BaseResourceList roomList = resourceListMap.get(1);
        BaseResourceList liveList = resourceListMap.get(3);
        // 需要同步所有相关列表
        if (roomList != null && !CollectionsUtils.isEmpty(roomList.getResourceList())) {
            ResourceSyncUtils.syncResource(roomList.getResourceList(), newGift);
        }
        if (liveList != null && !CollectionsUtils.isEmpty(liveList.getResourceList())) {
            ResourceSyncUtils.syncResource(liveList.getResourceList(), newGift);
        }
        ResourceGiftBean giftBean = (ResourceGiftBean) newGift;
    }

    /** 备份原始的level */
    private void backupOrgLevel(RespGiftList giftList) {
        // Called whenever a list of type 1, 2 or 3 is recorded, so orgLevel holds each gift's
        // level as received.
        for (ResourceGiftBean gift : giftList.getResourceList()) {
            gift.orgLevel = gift.getLevel();
        }
    }

    /** 保存列表到本地 */
    private void saveList(BaseResourceList listData, int updateType) {
        // Each type has its own preference key, the same one getResourceGiftListFromLocalData
        // reads. Type 6 and unknown types are not saved, so they never have a local copy or a list
        // key on the next request.
        switch (updateType) {
            case 1:
                SharedPrefUtils.write("RESOURCE_ROOM_GIFT_LIST", JsonUtils.formatToJson(listData));
                break;
            case 2:
                SharedPrefUtils.write("RESOURCE_SINGLE_GIFT_LIST", JsonUtils.formatToJson(listData));
                break;
            case 3:
                SharedPrefUtils.write("RESOURCE_SINGLE_LIVE_GIFT_LIST", JsonUtils.formatToJson(listData));
                break;
            case 4:
                SharedPrefUtils.write("RESOURCE_MOTORING_LIST", JsonUtils.formatToJson(listData));
                break;
            case 5:
                SharedPrefUtils.write("RESOURCE_TEAM_SHOW", JsonUtils.formatToJson(listData));
                break;
        }
    }

    /** 从本地获取相关列表的数据 */
    public <T extends BaseResourceList> T getResourceGiftListFromLocalData(int updateType, Class<T> clazz) {
        // Returns null for an unknown type, an empty stored string, or any exception while reading
        // or parsing; the exception is printed, not thrown.
        String localString = null;
        T localBean = null;
        try {
            switch (updateType) {
                case 1:
                    localString = SharedPrefUtils.readString("RESOURCE_ROOM_GIFT_LIST");
                    break;
                case 2:
                    localString = SharedPrefUtils.readString("RESOURCE_SINGLE_GIFT_LIST");
                    break;
                case 3:
                    localString = SharedPrefUtils.readString("RESOURCE_SINGLE_LIVE_GIFT_LIST");
                    break;
                case 4:
                    localString = SharedPrefUtils.readString("RESOURCE_MOTORING_LIST");
                    break;
                case 5:
                    localString = SharedPrefUtils.readString("RESOURCE_TEAM_SHOW");
                    break;
            }
            if (StringUtils.isNotEmpty(localString)) {
                localBean = JsonUtils.getBean(clazz, localString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return localBean;
    }

    // 礼物类列表先与包厢礼物列表同步，再回调到UI线程
    public void syncResourceIfNeedAndCallbackUiSuccess(int updateType, BaseResourceList data, ResourceListCallBack callback) {
        // Types 1, 3 and 6 are synced against the room list on the worker thread while holding
        // this instance's lock, then the callback is posted to the main handler. Other types call
        // back directly on the calling thread. When no room list exists yet, a room-list fetch is
        // posted unless one is in flight, and the data is delivered unsynced.
        switch (updateType) {
            case 1:
            case 3:
            case 6:
                threadPool.execute(() -> {
                    synchronized (ResourceListUpdateHelper.this) {
                        BaseResourceList giftsResourceListBean = resourceListMap.get(1);
                        if (giftsResourceListBean != null) {
                            ResourceSyncUtils.syncResource(giftsResourceListBean.getResourceList(), data.getResourceList());
                        } else {
                            YzApplication.commonHandler.post(() -> {
                                if (!isUpdatingResource(1)) {
                                    // With a null callback this fetch skips the in-memory
                                    // shortcuts and only fills the cache.
                                    getInstance().getReourceList(null, false, 1, RespGiftList.class);
                                }
                            });
                        }
                    }
                    callbackUiSuccess(callback, data);
                });
                break;
            default:
                if (callback != null) callback.onDataInstance(data);
                break;
        }
    }

    public boolean isUpdatingResource(int updateType) {
        // SparseBooleanArray.get returns false for a type that was never requested.
        return resourceListStates.get(updateType);
    }

    /**
     * The callback runs on the commonHandler's thread rather than the worker thread; a null
     * callback is ignored.
     */
    private void callbackUiSuccess(final ResourceListCallBack callback, final BaseResourceList data) {
        if (callback == null) return;
        YzApplication.commonHandler.post(() -> callback.onDataInstance(data));
    }
}
