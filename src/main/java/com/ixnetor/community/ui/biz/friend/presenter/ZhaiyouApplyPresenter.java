/*
 * Shows friend applications page by page and lets the user delete one. Opening the screen
 * registers for bus events, clears the unread count for friend applications and loads page 0. Each
 * successful load stores the next page as page + 1 and the total from the response. loadMore keeps
 * requesting while that next page is not beyond the total, and otherwise tells the view there is
 * nothing more. A FriendApplicationEvent reloads from page 0, and a RecentEvent for friend
 * applications clears the unread count again.
 */
package com.ixnetor.community.ui.biz.friend.presenter;

import android.os.Bundle;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.entity.eventbus.FriendApplicationEvent;
import com.ixnetor.community.entity.eventbus.RecentEvent;
import com.ixnetor.community.entity.net.RespFriendApplyList;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.friend.contract.ZhaiyouApplyContract$Presenter;
import com.ixnetor.community.util.YzToastUtils;

public class ZhaiyouApplyPresenter extends ZhaiyouApplyContract$Presenter {

	/**
	 * Next page to request, always taken from the last response rather than counted locally.
	 */
	private int mCurrPage = 0;
	/**
	 * Total pages reported by the server; 10 is used until the first response arrives.
	 */
	private int mTotalPage = 10;

	@Override
	public void onCreate(Bundle savedInstanceState, Bundle persistentState) {
		super.onCreate(savedInstanceState, persistentState);
		registerEvent();
		cleanUnread();
		loadApplies();
	}
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		unregisterEvent();
	}

	private void cleanUnread() {
		RecentChatManager.getInstance().cleanUnread(RecentChat.FRIEND_APPLICATION);
	}

	public void loadApplies() {

		// Always asks for page 0, and the view handles the result as a refresh.
		model.getApplies(0).subscribeUiHttpRequest(new RxCallbackSubscriber<RespFriendApplyList>() {
			@Override
			public void onSuccess(RespFriendApplyList applyList) {
				mCurrPage = applyList.page + 1;
				mTotalPage = applyList.totalPage;
				view.onRefresh(true, applyList, "");
			}

			@Override
			public void onFailed(int code, String msg) {
				view.onRefresh(false, null, msg);
			}

			@Override
			public void onException(Throwable e) {
				view.refreshException();
			}
		});

	}

	public void loadMore() {
		// The check is inclusive: after page 3 of a total of 3, mCurrPage becomes 4, so 4 > 3 and
		// noMoreData is shown.
		if (mCurrPage <= mTotalPage) {
			manage.add(model.getApplies(mCurrPage).subscribeUiHttpRequest(
					new RxCallbackSubscriber<RespFriendApplyList>() {
						@Override
						public void onSuccess(RespFriendApplyList applyList) {
							mCurrPage = applyList.page + 1;
							mTotalPage = applyList.totalPage;
							view.onLoadMoreResult(true, applyList, "");
						}

						@Override
						public void onFailed(int code, String msg) {
							view.onLoadMoreResult(false, null, msg);
						}

						@Override
						public void onException(Throwable e) {
							view.onLoadMoreResult(false, null, "");
						}
					}));
		}else{
			view.noMoreData();
		}

	}

	public void deleteFriendApplyItem(String requestId, final int position) {
		HttpUtils.requestFriendApplyListDeleteItem(requestId).subscribeUiHttpRequest(
				new HttpRxCallbackSubscriber<BaseBean>() {

					@Override
					public void onFailed(Throwable e) {
						YzToastUtils.showNetWorkError();
					}

					@Override
					public void onSuccess(BaseBean baseBean) {
						// After a delete call succeeds, paging resets; mTotalPage -1 makes
						// loadMore show no more data (0 <= -1 is false) until loadApplies stores a
						// new total.
						mCurrPage = 0;
						mTotalPage = -1;
						if (baseBean.httpRequestHasData()) {
							view.deleteItem(position);
						} else {
							baseBean.toastDetail();
						}
					}
				});
	}

	@Subscribe
	public void onEvent(RecentEvent recentEvent) {
		// FRIEND_APPLICATION is the same recent type whose unread count cleanUnread clears.
		if (recentEvent.recentType == RecentChat.FRIEND_APPLICATION) {
			cleanUnread();
		}
	}

	@Subscribe
	public void onEvent(FriendApplicationEvent friendApplicationEvent) {
		loadApplies();
	}

}
