/*
 * Shared base for room-list presenters. A subclass supplies the list type, and this class runs the
 * refresh and next-page requests against the model and reports the results to the view. onCreate
 * must run before either request, because it stores the model and view cast to the common list
 * contract. mPageInex tracks the last page loaded: refresh resets it to 1, and it advances only
 * when a page returns rooms. The remaining methods turn one RoomEntity's fields into visibility
 * flags, labels and text sizes for an item layout.
 */
package com.ixnetor.community.ui.biz.livelist.presenter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.rx.RxNetCacheCallbackSubscriber;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.HomePageRoomDataBean;
import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.ui.biz.livelist.contract.LiveCommonContract$CommonView;
import com.ixnetor.community.ui.biz.livelist.contract.LiveCommonContract$ConmmonModel;

/**
 * 
 * 每个房间列表Presenter的基类
 * 
 */
public abstract class CommonPresenter<M extends BaseModel, V extends BaseView> extends BasePresenter<M, V>{

	/**
	 * Last page shown. It starts at 1, so the first load-more requests page 2.
	 */
	protected int mPageInex = 1;
	protected String mDataKey = "0";// 请求列表时携带的数据key

	// 获取列表数据类型
	public abstract int getType();

	private LiveCommonContract$ConmmonModel mModel;
	private LiveCommonContract$CommonView mView;

	@Override
	public void onCreate(Bundle savedInstanceState, Bundle extra) {
		super.onCreate(savedInstanceState, extra);
		// Both casts throw ClassCastException if the model or view lacks the common contract.
		// Until this line runs, mModel and mView are null.
		mModel = (LiveCommonContract$ConmmonModel) this.model;
		mView = (LiveCommonContract$CommonView) this.view;
	}

	public void refreshData() {

		// Always asks for page 1 with 100 rooms, the current city code, and the current uid, or 0
		// when nobody is signed in.
		mModel.requestHomePageHouseByType(true, "" + AccountInfoUtils.getCurrentCityCode(), 1, 100, getType(),
				AccountInfoUtils.getCurrentUser() == null ? 0 : AccountInfoUtils.getCurrentUser().uid, mDataKey).compose(RxSchedulers
				.<HomePageRoomDataBean> io_main()).subscribe(new RxNetCacheCallbackSubscriber<HomePageRoomDataBean>() {

			@Override
			public void onRequestAndCache(boolean requestSuccess, HomePageRoomDataBean t) {
				// A successful network result is skipped when isNetBeforeCache() is true. Other
				// deliveries, including failed requests, reach the view together with the success
				// flag.
				if (requestSuccess && isNetBeforeCache()) {
					return;
				}
				mView.onReFreshSuccess(t, requestSuccess);
				mPageInex = 1;

			}

			@Override
			public void onFailed(int code, String error) {
				super.onFailed(code, error);
				mView.onReFreshFail(error);
			}

			@Override
			public void onException(Throwable e) {
				super.onException(e);
				mView.onReFreshException();
			}
		});
	}

	// 加载下一页
	public void loadMoreData() {
		mModel.requestHomePageHouseByType(false, "" + AccountInfoUtils.getCurrentCityCode(), mPageInex+1, 100, getType(),
				AccountInfoUtils.getCurrentUser() == null ? 0 : AccountInfoUtils.getCurrentUser().uid, mDataKey).compose(RxSchedulers.<HomePageRoomDataBean> io_main())
				.subscribe(new RxCallbackSubscriber<HomePageRoomDataBean>() {

					@Override
					public void onSuccess(HomePageRoomDataBean t) {
						// If a response arrives but is not an HTTP success, only toastDetail runs.
						// The view and the page index stay unchanged.
						if (t.httpRequestSuccess()) {
							mView.onLoadMoreSuccess(t);
							// Null or empty rooms stop paging. Otherwise the index moves to the
							// page just loaded.
							if (t.getRooms() == null || t.getRooms().size() == 0) {
								mView.noMoreData();
							} else {
								mPageInex++;
							}
						} else {
							t.toastDetail();
						}
					}

					@Override
					public void onFailed(int code, String error) {
						super.onFailed(code, error);
						mView.onLoadMoreFail(error);
					}

					@Override
					public void onException(Throwable e) {
						super.onException(e);
						// An exception carries no message to the view, so an empty string is
						// passed instead.
						mView.onLoadMoreFail("");
					}
				});

	}

	public void onItemClick(View view, int position, Bitmap ani) {
		V presenterView = this.view;
		// The click is forwarded only when the view implements the common contract; otherwise it
		// is ignored.
		if (presenterView instanceof LiveCommonContract$CommonView) {
			((LiveCommonContract$CommonView) presenterView).onItemClick(view, position, ani);
		}
	}

	public int cityIconVisiable(RoomEntity item) {
		if (StringUtils.isEmpty(item.getCity())) {
			return View.GONE;
		} else {
			return View.VISIBLE;
		}
	}

	public String getPkString(RoomEntity item) {
		String pkstr = item.getPk() == 0 ? "直播中" : "PK中";
		return pkstr;
	}

	public int hasLive(RoomEntity item) {
		int visiable = View.VISIBLE;
		// Hidden only when neither live nor haveMC equals 1. For example, live 0 with haveMC 1
		// stays visible.
		if (item.getLive() != 1 && item.getHaveMC() != 1) {
			visiable = View.GONE;
		}
		return visiable;
	}

	public int descTvVisiable(RoomEntity item) {
		if (StringUtils.isEmpty(item.getIntroduce())) {
			return View.GONE;
		} else {
			return View.VISIBLE;
		}
	}

	public boolean isShowFamilyName(int position, RoomEntity item){
		// For type 2, the item at position 1 never shows a family name. Elsewhere, it shows only
		// when family is non-empty and icon is empty.
		return (getType() == 2 && position == 1) ? false :  (StringUtils.isNotEmpty(item.getFamily()) && StringUtils.isEmpty(item.icon))  ? true : false ;
	}

	public String pkOrHotNumber(RoomEntity item) {
		// A pkstatus of 1 replaces the watch count with the pk string resource. The two size
		// methods below then each return a value 2 smaller, such as 12 instead of 14.
		if (item.getPkstatus() == 1) {
			return ResourceUtils.getString(R.string.pk);

		} else {
			return item.getWatch() + "";
		}
	}

	public float setHotNumberTextSize(RoomEntity item) {
		if (item.getPkstatus() == 1) {
			return 12f;
		} else {
			return 14f;
		}
	}

	public float setSmallHotNumberTextSize(RoomEntity item) {
		if (item.getPkstatus() == 1) {
			return 10f;
		} else {
			return 12f;
		}
	}

}
