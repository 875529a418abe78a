/*
 * Loads the nearby live list filtered by the chosen sex, current uid, city code and location
 * string, 100 rooms per page. Refresh goes through a cache-aware subscriber and load-more fetches
 * the next page; confirm from the filter dialog stores the sex and refreshes.
 */
package com.ixnetor.community.ui.biz.livelist.presenter;

import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.rx.RxNetCacheCallbackSubscriber;
import com.ixnetor.community.entity.net.HomePageRoomDataBean;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.ui.biz.livelist.contract.NearByLiveContract$Model;
import com.ixnetor.community.ui.biz.livelist.contract.NearByLiveContract$Presenter;
import com.ixnetor.community.ui.biz.livelist.fragment.FilterNearByDialogFragment;

public class NearByLivePresenter extends NearByLiveContract$Presenter implements FilterNearByDialogFragment.FilterAnchorLisenter {

    /**
     * Static, so the chosen filter survives presenter recreation; -1 is used until confirm is
     * called.
     */
    private static int mSex = -1;
    private FilterNearByDialogFragment.FilterAnchorLisenter mFilterAnchorLisenter;

    @Override
    public void refreshData() {
        model.requestNearyByLive(true, mSex, 100, AccountInfoUtils.getCurrentUid(), "" + AccountInfoUtils.getCurrentCityCode(), 1, AccountInfoUtils.getLocationStr(), mDataKey).subscribeUiHttpRequest(new RxNetCacheCallbackSubscriber<HomePageRoomDataBean>() {
            @Override
            public void onRequestAndCache(boolean isFromCache, HomePageRoomDataBean homePageRoomDataBean) {
                // A cached result is dropped when isNetBeforeCache() is true; otherwise cached and
                // network results both reset paging to page 1 and reach the view with their
                // isFromCache flag.
                if (isFromCache && isNetBeforeCache()) {
                    return;
                }
                mPageInex = 1;
                view.onReFreshSuccess(homePageRoomDataBean, isFromCache);
            }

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
        });
    }

    @Override
    public void loadMoreData() {
        model.requestNearyByLive(true, mSex, 100, AccountInfoUtils.getCurrentUid(), "" + AccountInfoUtils.getCurrentCityCode(), mPageInex + 1, AccountInfoUtils.getLocationStr(), mDataKey).subscribeUiHttpRequest(new RxCallbackSubscriber<HomePageRoomDataBean>() {
            @Override
            public void onSuccess(HomePageRoomDataBean homePageRoomDataBean) {
                view.onLoadMoreSuccess(homePageRoomDataBean);
                // Advances on every successful page, including an empty one, while a failure
                // leaves it unchanged.
                mPageInex++;
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                view.onLoadMoreFail(msg);
            }
        });
    }

    @Override
    public void confirm(int sex) {
        // The sex is stored before forwarding and refreshing, so the refresh request already uses
        // it.
        mSex = sex;
        if (mFilterAnchorLisenter != null) {
            mFilterAnchorLisenter.confirm(sex);
        }
        refreshData();
    }

    @Override
    public int getType() {
        // Returned as this presenter's type; the requests here do not pass it.
        return -1;
    }
}
