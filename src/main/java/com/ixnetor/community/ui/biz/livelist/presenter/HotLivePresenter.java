/*
 * Builds the hot live list shown by the view. A refresh combines banner data, the first rooms page
 * and anchor trailers into one list of RoomEntity rows, and load-more appends further pages.
 * During a refresh, activity anchors, a rotating hot recommendation and one rotating pick per
 * category are merged into the rooms. Item types and spans are then set for a two-column grid, and
 * a rookie row, a banner row and trailer rows are inserted. mSize and mPageInex carry layout
 * parity and paging from refresh to load-more, while the static lastHotreRoomEntity and
 * lastTypeRoomEntityMap keep rotation state across presenter instances.
 */
package com.ixnetor.community.ui.biz.livelist.presenter;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.community.entity.AnchorTrailerBean;
import com.ixnetor.community.entity.ListEntiy;
import com.ixnetor.community.entity.net.BannerHotData;
import com.ixnetor.community.entity.net.HomePageRoomDataBean;
import com.ixnetor.community.entity.net.RmdListBean;
import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.entity.net.room.UpdateConfigBean;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.HotDataUpdateHelper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.livelist.contract.HotLiveContract$Model;
import com.ixnetor.community.ui.biz.livelist.contract.HotLiveContract$Presenter;
import com.ixnetor.community.ui.biz.livelist.fragment.HotLiveFragment;
import com.ixnetor.community.util.BannerGenerateUtils;

import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotLivePresenter extends HotLiveContract$Presenter {

    /**
     * Number of room rows laid out so far, set on refresh before the rookie, banner and trailer
     * rows are added and grown by each load-more page; its parity keeps needRight alternating
     * across pages.
     */
    private int mSize;
    /**
     * Index of the last row before the trailer rows, as computed on the last refresh; getSubList
     * hands it to the view.
     */
    private int subInsertPos = 0;
    /**
     * Update config kept after the first successful fetch, so later refreshes skip that request.
     */
    private UpdateConfigBean mUpdateConfigBean;

    BannerGenerateUtils bannerGenerateUtils = new BannerGenerateUtils();

    public int lastGridMode = 1;

    public void onPageClick(BannerHotData.BannerData bannerData, BaseView bannerClickedListener) {
        bannerGenerateUtils.onPageClick(view, bannerData, bannerClickedListener);
    }

    public HotLivePresenter() {
        new ArrayList<>();
    }

    /**
     * Hot recommendation placed by the last insertTop5HotAnchor call; because it is static it
     * survives presenter recreation, so the next refresh continues from the entry after it.
     */
    public static RoomEntity lastHotreRoomEntity;

    /**
     * Last pick per category, keyed by RmdListBean.type, used to rotate to the next room of that
     * category on each refresh.
     */
    public static Map<Integer, RoomEntity> lastTypeRoomEntityMap = new HashMap<>();

    @Override
    public void onCreate(Bundle thisArgs, Bundle getArgs) {
        super.onCreate(thisArgs, getArgs);
        ActivityManager am = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo outInfo = new android.app.ActivityManager.MemoryInfo();
        am.getMemoryInfo(outInfo);
    }

    /**
     * 同时刷新banner数据和热门数据
     */
    @Override
    public void refreshData() {
        // The config fetch runs only while no config is held; success, failure and exception all
        // continue to the page load, so a config error never blocks the list and the fetch is
        // retried on the next refresh.
        if (mUpdateConfigBean != null) {
            dosomethingAfterRequestSuccess();
        } else
            HttpUtils.requestUpdateConfig().subscribe(new RxCallbackSubscriber<UpdateConfigBean>() {
                @Override
                public void onSuccess(UpdateConfigBean t) {
                    mUpdateConfigBean = t;
                    SharedPrefUtils.write("UPDATE_CONFIG", JSON.toJSONString(t));
                    dosomethingAfterRequestSuccess();
                }

                @Override
                public void onFailed(int code, String msg) {
                    super.onFailed(code, msg);
                    dosomethingAfterRequestSuccess();
                }

                @Override
                public void onException(Throwable e) {
                    super.onException(e);
                    dosomethingAfterRequestSuccess();
                }
            });
    }

    private void dosomethingAfterRequestSuccess() {
        // Combines three requests: banner data, page 1 of rooms for the current city with page
        // size 1000 and this presenter's type, and anchor trailers; the combiner receives one
        // result from each.
        ObservableWrapper.zip(HotDataUpdateHelper.getInstance().updateHotDataByType3(BannerHotData.class, null, HotDataUpdateHelper.HotDataType.BANNER_DATA, false).asObservable(), model.requestHomePageHouseByType(true, "" + AccountInfoUtils.getCurrentCityCode(), 1, 1000, getType(), 0, mDataKey).asObservable(),

                HttpUtils.getAnchorTrailer().onErrorReturn(new Function<Throwable, AnchorTrailerBean>() {
                    @Override
                    public AnchorTrailerBean apply(@NonNull Throwable throwable) throws Exception {
                        return new AnchorTrailerBean(new ArrayList<ListEntiy>());
                    }
                }), new Function3<BannerHotData, HomePageRoomDataBean, AnchorTrailerBean, HomePageRoomDataBean>() {
                    @NonNull
                    @Override
                    public HomePageRoomDataBean apply(@NonNull BannerHotData bannerHotData, @NonNull HomePageRoomDataBean homePageRoomDataBean, @NonNull AnchorTrailerBean anchorTrailerBean) throws Exception {
                        // Order matters: anchors are merged first so item types and needRight
                        // parity follow the final room order, mSize is captured before the rookie,
                        // banner and trailer rows exist, and the banner goes in last at index 0.
                        if (homePageRoomDataBean.getRooms() != null && homePageRoomDataBean.getRooms().size() > 0) {
                            insertActiveHotAnchor(homePageRoomDataBean.getActivelist(), homePageRoomDataBean.getRecotype(), homePageRoomDataBean.getRooms(), homePageRoomDataBean.fill, homePageRoomDataBean.getHotrecommend());
                            setHotLiveItemType(homePageRoomDataBean); // 设置房间itemType
                            mSize = homePageRoomDataBean.getRooms().size();
                            insertRookieItem(homePageRoomDataBean, homePageRoomDataBean.getRooms());
                        }
                        if (bannerHotData.getData() != null && bannerHotData.getData().size() > 0) {
                            bannerGenerateUtils.filterDataByTime(bannerHotData.getData());
                            HotLiveFragment.mIsHasBanner = true;//这里将banner放在list的第一项
                            RoomEntity entity = new RoomEntity();
                            entity.mBannerData = bannerHotData.getData();
                            // The banner row spans both columns and carries the whole banner list
                            // in one entity.
                            entity.itemType = 400;
                            entity.spanSize = 2;
                            entity.needRight = true;
                            homePageRoomDataBean.getRooms().add(0, entity);
                        } else {
                            HotLiveFragment.mIsHasBanner = false;
                        }

                        List<RoomEntity> subLst = new ArrayList<>();
                        if (anchorTrailerBean != null && anchorTrailerBean.getList() != null) {
                            for (int i = 0; i < anchorTrailerBean.getList().size(); i++) {
                                RoomEntity roomEntity = new RoomEntity();
                                // Only the first trailer entry is flagged with setNeedTitle(true),
                                // so the trailer block has one title.
                                if (i == 0) {
                                    anchorTrailerBean.getList().get(i).setNeedTitle(true);
                                }
                                roomEntity.mListEntiy = anchorTrailerBean.getList().get(i);
                                roomEntity.spanSize = 2;
                                roomEntity.itemType = 500;
                                subLst.add(roomEntity);
                            }
                        }
                        // Captured before the trailers are appended, so it is the index of the
                        // last non-trailer row; for example, 10 rows plus 3 trailers gives 9.
                        subInsertPos = homePageRoomDataBean.getRooms().size() - 1;
                        homePageRoomDataBean.getRooms().addAll(subLst);
                        return homePageRoomDataBean;
                    }
                }).subscribeUiHttpRequest(new RxCallbackSubscriber<HomePageRoomDataBean>()
        {
            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                view.onReFreshFail(msg);
            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
                view.onReFreshException();
            }

            @Override
            public void onSuccess(HomePageRoomDataBean homePageRoomDataBean) {
                view.onReFreshSuccess(homePageRoomDataBean, false);
                // Resetting the page index to 1 makes the next load-more request page 2.
                mPageInex = 1;
            }
        });
    }



    @Override
    public void loadMoreData() {
        // Requests the page after mPageInex with page size 100; the index advances only when that
        // page returns rooms.
        model.requestHomePageHouseByType(true, "" + AccountInfoUtils.getCurrentCityCode(), mPageInex + 1, 100, getType(), 0, mDataKey).subscribeUiHttpRequest(new RxCallbackSubscriber<HomePageRoomDataBean>() {
            @Override
            public void onSuccess(HomePageRoomDataBean homePageRoomDataBean) {
                if (homePageRoomDataBean.httpRequestSuccess()) {
                    if (homePageRoomDataBean.getRooms() != null && homePageRoomDataBean.getRooms().size() > 0) {
                        for (int i =  0; i < homePageRoomDataBean.getRooms().size(); i++) {
                            RoomEntity roomEntity = homePageRoomDataBean.getRooms().get(i);
                            roomEntity.itemType = 300;
                            roomEntity.spanSize = 1;
                            // needRight goes to rows whose overall position mSize + i is even,
                            // which continues the alternation from refresh; for example, with
                            // mSize 5 the items i = 1 and 3 (positions 6 and 8) are marked.
                            if (mSize % 2 == 0) {
                                if (i % 2 == 0) {
                                    roomEntity.needRight = true;
                                }
                            } else {
                                if (i % 2 == 1) {
                                    roomEntity.needRight = true;
                                }
                            }
                        }
                        mSize += homePageRoomDataBean.getRooms().size();
                    }
                    // The view gets the page even when it is empty; a null or empty room list then
                    // signals the end instead of advancing mPageInex.
                    view.onLoadMoreSuccess(homePageRoomDataBean);
                    if (homePageRoomDataBean.getRooms() == null || homePageRoomDataBean.getRooms().size() == 0) {
                        view.noMoreData();
                    } else {
                        mPageInex++;
                    }
                } else {
                    // A response reported as unsuccessful only shows its detail, and no view
                    // callback is made.
                    homePageRoomDataBean.toastDetail();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                view.onLoadMoreFail(msg);
            }

            @Override
            public void onFailed(Throwable th) {
                super.onFailed(th);
                if (th != null) {
                    view.onLoadMoreFail(th.getMessage());
                }
            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
                view.onLoadMoreFail("");
            }
        });
    }

    /**
     * 当只有一条数据的时候单独占一行，否则两列排列
     *
     * @param homePageRoomDataBean
     */
    private void setHotLiveItemType(HomePageRoomDataBean homePageRoomDataBean) {
        if (homePageRoomDataBean.getRooms() != null && homePageRoomDataBean.getRooms().size() > 0) {
            if (homePageRoomDataBean.getRooms().size() == 1) {
                homePageRoomDataBean.getRooms().get(0).spanSize = 2;
                homePageRoomDataBean.getRooms().get(0).needRight = true;
            } else {
                for (int i = 0; i < homePageRoomDataBean.getRooms().size(); i++) {
                    RoomEntity roomEntity = homePageRoomDataBean.getRooms().get(i);
                    // Only zero item types and spans are filled in, so values already set on an
                    // entity are kept; needRight follows index parity, at indices 0, 2, 4 and so
                    // on.
                    if (roomEntity.itemType == 0) {
                        roomEntity.itemType = 300;
                    }
                    if (roomEntity.spanSize == 0) {
                        roomEntity.spanSize = 1;
                    }
                    if (i % 2 == 0) {
                        roomEntity.needRight = true;
                    }
                }
            }
        }
    }

    /**
     * 将推荐的热门主播插入到第二个位置
     *
     * @param rooms
     * @param rmdListBean
     */
    public RoomEntity insertTop5HotAnchor(List<RoomEntity> rooms, RmdListBean rmdListBean) {
        // Returns the placed hot recommendation; returns lastHotreRoomEntity unchanged when
        // rmdListBean is null or no candidate is placed; returns null when either list is empty.
        if (rmdListBean != null) {
            // Candidates get roomId from uid and subType 1; addRoomId returns a new list, so the
            // removals below leave rmdListBean.rooms intact.
            List<RoomEntity> entityList = addRoomId(rmdListBean.rooms, 1);

            if (CollectionsUtils.isEmpty(entityList) || CollectionsUtils.isEmpty(rooms)) {
                return null;
            }

            int startIndex = 0;
            // Rotation starts after the entry placed last time; if that entry is missing or was
            // the final one, the scan starts from 0.
            int index = indexOf(entityList, lastHotreRoomEntity);
            if (index >= 0 && index < entityList.size() - 1) {
                startIndex = index + 1;
            }

            for (int i = startIndex; i < entityList.size(); i++) {
                RoomEntity roomEntity = entityList.get(i);
                roomEntity.icon = rmdListBean.icon;//获取最新的数据
                roomEntity.type = rmdListBean.type;
                roomEntity.iconmd5 = rmdListBean.iconmd5;
                // Matching is by uid. A candidate found at index 2 or later is moved to index 1,
                // one already at index 1 is swapped for the fresh entity, and one at index 0 is
                // dropped from the candidates while the scan continues.
                if (isContains(rooms, roomEntity)) {
                    index = indexOf(rooms, roomEntity);
                    if (index >= 2) {
                        roomEntity = rooms.remove(index);
                        roomEntity.icon = rmdListBean.icon;
                        roomEntity.type = rmdListBean.type;
                        roomEntity.iconmd5 = rmdListBean.iconmd5;
                        // Clears any further rows with the same uid, so the anchor appears only
                        // once.
                        removeSameData(roomEntity, rooms);
                        rooms.add(1, roomEntity);
                        lastHotreRoomEntity = roomEntity;
                        return roomEntity;
                    } else if (index == 0) {
                        entityList.remove(i);
                        if (i >= entityList.size()) {
                            // After candidate i is removed, i-- revisits the shifted element; if i
                            // now points past the end, i = -1 restarts from 0. For example,
                            // [A,B,C] with C at rooms index 0 becomes [A,B], and the next check is
                            // A.
                            i = -1;
                        } else {
                            i--;
                        }
                    } else if (index == 1) {
                        rooms.remove(1);
                        removeSameData(roomEntity, rooms);
                        rooms.add(1, roomEntity);
                        lastHotreRoomEntity = roomEntity;
                        return roomEntity;
                    }
                } else {
                    removeSameData(roomEntity, rooms);
                    rooms.add(1, roomEntity);
                    roomEntity.setRoomId(roomEntity.getUid());//用户id赋值为RoomId
                    lastHotreRoomEntity = roomEntity;
                    return roomEntity;
                }
            }
        }
        return lastHotreRoomEntity;
    }

    /**
     * 首页推荐插入规则：活动主播排在最前；
     * 热门推荐主播保持在第二个位置，其后插入各分类的热门主播。
     *
     * @param out
     */
    private void insertActiveHotAnchor(List<RmdListBean> activelist, List<RmdListBean> hotAnchors, List<RoomEntity> out, int type, RmdListBean hotrecommend) {
        //活动列表，热门列表，要插入的列表
        if (out == null) {
            out = new ArrayList<>();
        }
        // Rebuilds out in place: activity anchors come first, then the original rooms minus
        // activity and category picks, with the hot recommendation at index 1 and the category
        // picks right after it. For example, rooms [R1,R2,R3], activity [A], pick [C1] and a new
        // hot H give [A,R1,H,C1,R2,R3].
        List<RoomEntity> srcEntity = new ArrayList<>();
        RoomEntity firstEntity = null;
        if (CollectionsUtils.isNotEmpty(out)) {
            // The original first room is excluded from the category picks below, so it stays at
            // the head of the remaining rooms.
            firstEntity = out.get(0);
        }
        srcEntity.addAll(out);
        out.clear();
        List<RoomEntity> listBeenT = changeRoomEntityList(activelist);
        List<RoomEntity> roomEntities = findRoomEntityListByRmdList(hotAnchors);
        if (hotrecommend != null && hotrecommend.rooms != null && hotrecommend.rooms.size() > 0) {
            List<RoomEntity> roomEntities2 = hotrecommend.rooms;
            // Hot recommendation candidates that are also activity anchors are dropped by uid, so
            // the same anchor is not shown twice.
            removeSameData(roomEntities2, listBeenT);
            hotrecommend.rooms = roomEntities2;
        }

        out.addAll(listBeenT);
        srcEntity.removeAll(listBeenT);
        roomEntities.removeAll(listBeenT);
        if (firstEntity != null && roomEntities.contains(firstEntity)) {
            roomEntities.remove(firstEntity);
        }
        srcEntity.removeAll(roomEntities);
        // type is the response's fill value; duplicate rooms are removed only when it is 0.
        if (type == 0) {
            srcEntity = CollectionsUtils.removeDuplicate(srcEntity);
        }
        int index = 0;
        RoomEntity top5RoomEntity = insertTop5HotAnchor(srcEntity, hotrecommend);
        // index becomes the hot recommendation's position, so the picks go right after it; without
        // one they go after the first room, and with no remaining rooms the category picks are not
        // added.
        if (hotrecommend != null && top5RoomEntity != null) {
            roomEntities.remove(top5RoomEntity);
            index = srcEntity.indexOf(top5RoomEntity);
        }
        if (CollectionsUtils.isNotEmpty(srcEntity)) {
            index++;
            srcEntity.addAll(index, roomEntities);//holdtop5 entity
        }
        out.addAll(srcEntity);
    }

    /**
     * Takes only the first room of each activity group and tags it with subType 4 plus the group's
     * type and icon; groups without rooms are skipped.
     */
    private List<RoomEntity> changeRoomEntityList(List<RmdListBean> filterByType) {
        List<RoomEntity> outList = new ArrayList<>();
        if (CollectionsUtils.isNotEmpty(filterByType)) {
            for (int i = 0; i < filterByType.size(); i++) {
                RmdListBean rmdListBean = filterByType.get(i);
                if (CollectionsUtils.isNotEmpty(rmdListBean.rooms)) {
                    RoomEntity roomEntity = rmdListBean.rooms.get(0);
                    roomEntity.setRoomId(roomEntity.getUid());
                    roomEntity.type = rmdListBean.type;
                    roomEntity.subType = 4;
                    roomEntity.iconmd5 = rmdListBean.iconmd5;
                    roomEntity.icon = rmdListBean.icon;
                    outList.add(roomEntity);
                }
            }
        }
        return CollectionsUtils.removeDuplicate(outList);
    }

    /**
     * Picks one room per category and rotates across refreshes: with rooms [X,Y,Z] and Y picked
     * last time, Z is chosen; after Z, or when the last pick is absent, it wraps to X. Picks are
     * tagged with subType 2.
     */
    private List<RoomEntity> findRoomEntityListByRmdList(List<RmdListBean> filterByType) {
        List<RoomEntity> outList = new ArrayList<>();
        if (CollectionsUtils.isNotEmpty(filterByType)) {
            for (int i = 0; i < filterByType.size(); i++) {
                RmdListBean rmdListBean = filterByType.get(i);
                if (CollectionsUtils.isNotEmpty(rmdListBean.rooms)) {
                    RoomEntity lastRoomEntity = lastTypeRoomEntityMap.get(rmdListBean.type);
                    int index = indexOf(rmdListBean.rooms, lastRoomEntity);
                    if (index >= 0 && index < rmdListBean.rooms.size() - 1) {
                        index = index + 1;
                    } else {
                        index = 0;
                    }
                    RoomEntity roomEntity = rmdListBean.rooms.get(index);
                    roomEntity.setRoomId(roomEntity.getUid());
                    roomEntity.type = rmdListBean.type;
                    roomEntity.subType = 2;
                    roomEntity.iconmd5 = rmdListBean.iconmd5;
                    roomEntity.icon = rmdListBean.icon;
                    outList.add(roomEntity);
                    lastTypeRoomEntityMap.put(rmdListBean.type, roomEntity);//更新上次的位置
                }
            }
        }
        return CollectionsUtils.removeDuplicate(outList);
    }

    /**
     * 删除重复数据
     *
     * @param hotRoomEntity
     * @param rEntities
     * @return
     */
    private List<RoomEntity> removeSameData(RoomEntity hotRoomEntity, List<RoomEntity> rEntities) {
        // Removes every entry with the same uid; j-- rechecks the element shifted into slot j.
        for (int j = 0; j < rEntities.size(); j++) {
            if (hotRoomEntity.getUid() == rEntities.get(j).getUid()) {
                rEntities.remove(j);
                j--;
            }
        }
        return rEntities;
    }

    /**
     * 删除重复数据
     *
     * @param hotActiveEntites
     * @param rEntities
     * @return
     */
    private List<RoomEntity> removeSameData(List<RoomEntity> hotActiveEntites, List<RoomEntity> rEntities) {
        // Removes from the first list, not the second, every entry whose uid appears in rEntities,
        // and returns that first list.
        for (int i = 0; i < rEntities.size(); i++) {
            RoomLiveEntity hotRoomEntity = rEntities.get(i);
            for (int j = 0; j < hotActiveEntites.size(); j++) {
                if (hotRoomEntity.getUid() == hotActiveEntites.get(j).getUid()) {
                    hotActiveEntites.remove(j);
                    j--;
                }
            }
        }
        return hotActiveEntites;
    }


    /**
     * 插入新星数据
     */
    private void insertRookieItem(HomePageRoomDataBean homePageRoomDataBean, List<RoomEntity> outs) {
        if (homePageRoomDataBean.getNewstar() != null && CollectionsUtils.isNotEmpty(homePageRoomDataBean.getNewstar().list)) {
            // The first new-star room becomes one full-width row with item type 100, carrying the
            // whole new-star list (itself included) in rookieList.
            RoomEntity roomEntity = homePageRoomDataBean.getNewstar().list.get(0);
            roomEntity.rookieList = addRoomId(homePageRoomDataBean.getNewstar().list, 3);
            roomEntity.setChange(homePageRoomDataBean.getNewstar().change);
            roomEntity.itemType = 100;
            roomEntity.spanSize = 2;

            if (outs.size() >= 4) {
                outs.add(4, roomEntity);//list数据里面添加新星item
            } else {
                outs.add(roomEntity);//房间太少,不足4个，所以在最后添加新星item
            }
        }
    }

    /**
     * 将房间的uid赋值给roomId
     *
     * @param rooms
     * @param subType
     * @return
     */
    private List<RoomEntity> addRoomId(List<RoomEntity> rooms, int subType) {
        // Mutates the given entities (roomId from uid, and subType) but returns a new list that
        // callers can remove from.
        List<RoomEntity> out = new ArrayList<>();
        for (RoomEntity roomEntity : rooms) {
            roomEntity.setRoomId(roomEntity.getUid());
            roomEntity.subType = subType;
            out.add(roomEntity);
        }
        return out;
    }

    @Override
    public int getType() {
        // Passed as the type argument of the room requests.
        return 2;
    }

    /**
     * 房间是否在数组中
     *
     * @param entityList 数组
     */
    private boolean isContains(List<RoomEntity> entityList, RoomEntity roomEntity) {
        for (RoomEntity entity : entityList) {
            if (entity.getUid() == roomEntity.getUid()) {
                return true;
            }
        }
        return false;
    }


    /**
     * Uid-based lookup that returns -1 for an empty list or a null entity, so callers can pass
     * lastHotreRoomEntity or a missing map entry directly.
     */
    private int indexOf(List<RoomEntity> rooms, RoomEntity roomEntity) {
        if (CollectionsUtils.isEmpty(rooms) || roomEntity == null) {
            return -1;
        }
        for (int i = 0; i < rooms.size(); i++) {
            if (rooms.get(i).getUid() == roomEntity.getUid()) {
                return i;
            }
        }
        return -1;
    }

    public void getSubList() {
        // Fetches the trailers alone and reports them with subInsertPos from the last refresh;
        // only success reaches the view.
        HttpUtils.getAnchorTrailer().subscribeUiHttpRequest(new RxCallbackSubscriber<AnchorTrailerBean>() {
            @Override
            public void onSuccess(AnchorTrailerBean homePageRoomDataBean) {
                view.getSubListSuccess(homePageRoomDataBean, subInsertPos);
            }
        });
    }
}
