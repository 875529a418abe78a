/*
 * Loads the followed-room list in one of two modes chosen by isFromZone. When it is false, refresh
 * goes through the shared home-page request with type 3 and the signed-in user's uid, and paging
 * is left to the base class. When it is true, both refresh and paging call getCareRoomList for
 * mUserID with pages of 100. Set the user ID and the mode before calling refreshData.
 */
package com.ixnetor.community.ui.biz.livelist.presenter;

import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.rx.RxNetCacheCallbackSubscriber;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.community.entity.net.HomePageRoomDataBean;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.ui.biz.livelist.contract.CareAboutLiveContract$Presenter;

/**
 * 关注房间列表
 * 
 */
public class CareAboutPresenter extends CareAboutLiveContract$Presenter {
	/**
	 * Holds a uid as a string. The constructor sets it to the current user's uid, or "0" when
	 * nobody is signed in. It is read only in zone mode.
	 */
	private String mUserID;
	// 标示是否按指定用户获取关注房间列表
	private boolean isFromZone = false;

	public CareAboutPresenter() {
		super();
		mUserID = "" + (AccountInfoUtils.getCurrentUser() == null ? 0 : AccountInfoUtils.getCurrentUser().uid);
	}

	public void setmUserID(String userID) {
		mUserID = userID;
	}

	public void setFromZone(boolean isFrom) {
		isFromZone = isFrom;
	}

	@Override
	public int getType() {
		// Type code 3 is sent with the home-page request, and also with the base class paging when
		// not in zone mode.
		return 3;
	}

	@Override
	public void refreshData() {
		if (!isFromZone) {
			// The first argument is false here, while the base refresh passes true. The uid sent
			// comes from the current account, not from mUserID.
			model.requestHomePageHouseByType(false, "" + AccountInfoUtils.getCurrentCityCode(), 1, 100, getType(),
					AccountInfoUtils.getCurrentUser() == null ? 0 : AccountInfoUtils.getCurrentUser().uid, mDataKey).compose(RxSchedulers
					.<HomePageRoomDataBean> io_main()).subscribe(new RxNetCacheCallbackSubscriber<HomePageRoomDataBean>() {

				@Override
				public void onRequestAndCache(boolean requestSuccess, HomePageRoomDataBean t) {
					// A successful request is dropped when isNetBeforeCache() is true. The view
					// and the page index are then left untouched.
					if (requestSuccess && isNetBeforeCache()) {
						return;
					}
					view.onReFreshSuccess(t, requestSuccess);
					// Resetting to page 1 makes the next loadMoreData ask for page 2.
					mPageInex = 1;

				}

				@Override
				public void onFailed(int code, String error) {
					super.onFailed(code, error);
					view.onReFreshFail(error);
				}

				@Override
				public void onException(Throwable e) {
					super.onException(e);
					view.onReFreshException();
				}
			});
		} else {
			// Zone mode fetches page 1 of mUserID's followed rooms, 100 per page.
			model.getCareRoomList(true, mUserID, 1, 100).compose(RxSchedulers.<HomePageRoomDataBean> io_main())
					.subscribe(new RxNetCacheCallbackSubscriber<HomePageRoomDataBean>() {

						@Override
						public void onRequestAndCache(boolean requestSuccess, HomePageRoomDataBean t) {
							if (requestSuccess && isNetBeforeCache()) {
								return;
							}
							view.onReFreshSuccess(t, requestSuccess);
							mPageInex = 1;

						}

						@Override
						public void onFailed(int code, String error) {
							super.onFailed(code, error);
							view.onReFreshFail(error);
						}

						@Override
						public void onException(Throwable e) {
							super.onException(e);
							view.onReFreshException();
						}
					});
		}
	}

	@Override
	public void loadMoreData() {
		if (!isFromZone) {
			super.loadMoreData();
		} else {
			// Asks for the page after the last one loaded, for example page 2 right after a
			// refresh.
			model.getCareRoomList(true, mUserID, mPageInex + 1, 100).compose(RxSchedulers.<HomePageRoomDataBean> io_main())
					.subscribe(new RxCallbackSubscriber<HomePageRoomDataBean>() {

						@Override
						public void onSuccess(HomePageRoomDataBean result) {
							// Every result reaches the view first. A null or empty room list then
							// ends paging; otherwise the page index advances to the page just
							// loaded.
							view.onLoadMoreSuccess(result);
							if (result.getRooms() == null || result.getRooms().size() == 0) {
								view.noMoreData();
							} else {
								mPageInex++;
							}
						}

						@Override
						public void onFailed(int code, String error) {
							super.onFailed(code, error);
							view.onLoadMoreFail(error);
						}

						@Override
						public void onException(Throwable e) {
							super.onException(e);
							view.onLoadMoreFail("");
						}
					});
		}

	}

}
