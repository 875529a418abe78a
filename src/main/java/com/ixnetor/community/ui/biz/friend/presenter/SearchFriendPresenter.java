/*
 * Runs friend searches against the server or locally, and keeps the accumulated results in
 * friendList for the view's list. goSearchFriend picks the source by searchType. The web callback
 * pages with currentPage, starting at 1, and the local callback pages with position, an offset
 * that moves by 20 per batch. Both callbacks merge a batch through setRequestData, which flags
 * existing friends and the current user, then drops duplicates while keeping order. The first page
 * of either source replaces the list and later pages append; an empty page shows a no-more footer
 * or the no-data hint.
 */
package com.ixnetor.community.ui.biz.friend.presenter;

import android.view.View;

import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.common.rx.RxSubscriber;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.SearchFriendListBean;
import com.ixnetor.community.entity.biz.SetFriend;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.ui.biz.friend.contract.SearchFriendContract$Presenter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SearchFriendPresenter extends SearchFriendContract$Presenter {
	/**
	 * Read by the view, which is notified after every change to this list.
	 */
	public List<SearchFriendListBean.DataBean> friendList = new ArrayList<SearchFriendListBean.DataBean>();
	private boolean getData;
	/**
	 * Next server page; when it is 1, the next web result replaces the list instead of appending.
	 */
	public int currentPage = 1;
	/**
	 * Offset for local search; when it is 0, the next local result replaces the list instead of
	 * appending.
	 */
	public int position = 0;

	public void goSearchFriend(String key, int searchType) {
		// A bare "%" empties the list and shows the no-data hint, then still goes on below as an
		// ordinary non-empty key.
		if ("%".equals(key)) {
			friendList.clear();
			view.notifyDataSetChanged();
			view.noDataHint();
		}
		getData = false;
		if (!StringUtils.isEmpty(key) && !getData) {
			getData = true;
			view.setGettingDataText(getContext().getString(R.string.be_being_search) + " \"" + key + "\"");
			view.addFriendHintVisibility(View.GONE);
			// 4096 selects the server search; any other value searches locally.
			if (searchType == 4096) {// 网络搜索
				model.getWebSearchAddFriendList(key, AccountInfoUtils.getCurrentCityCode(), currentPage)
						.subscribeUiHttpRequest(new WebSearchAddFriendListCallBack(key));
			} else {// 本地搜索
				model.getLocalSearchFriendList(key, position).compose(RxSchedulers.io_main())
						.subscribe(new LocalSearchAddFriendListCallBack(key));
			}
		} else {
			// An empty key clears the results and shows tips instead of searching.
			if (!friendList.isEmpty()) {
				friendList.clear();
			}
			view.notifyDataSetChanged();
			view.showTips();
		}

	}
	private class LocalSearchAddFriendListCallBack extends RxSubscriber<SearchFriendListBean> {
		private String mKey;
		
		public LocalSearchAddFriendListCallBack(String key) {
			super(SearchFriendPresenter.this.manage);
			mKey = key;
		}
		
		@Override
		public void onError(Throwable t) {
			getData = false;
			view.showGetDataFail();
		}

		@Override
		public void onComplete() {

		}
		
		@Override
		public void onNext(SearchFriendListBean t) {
			view.goneFooterView();
			// The keyword is stored on the SearchFriendListBean class, not on this result object.
			SearchFriendListBean.setKeyword(mKey);
			if (position == 0) {
				friendList.clear();
			}
			if (t.getData() == null || t.getData().isEmpty()) {
				if (position != 0) {
					view.showNoMore();
				}
				if (position == 0 && view.getItemCount() == 0) {
					view.noDataHint();
					view.editTextGotFocus();
				}
				view.notifyDataSetChanged();
			} else {
				setRequestData(t);
				// Local batches are requested 20 apart, e.g. offsets 0, 20, 40.
				position += 20;
			}
		}
	}

	private class WebSearchAddFriendListCallBack extends RxCallbackSubscriber<SearchFriendListBean> {
		private String mKey;
		
		public WebSearchAddFriendListCallBack(String key) {
			mKey = key;
		}
		
		@Override
		public void onSuccess(SearchFriendListBean t) {
			SearchFriendListBean.setKeyword(mKey);
			view.goneFooterView();
			// When the response has no data, the list is left unchanged and the server's detail is
			// toasted.
			if (t.httpRequestHasData()) {
				getData = false;
				if (currentPage == 1) {
					friendList.clear();
				}
				if (t.getData() == null || t.getData().isEmpty()) {
					if (currentPage != 1) {
						view.showNoMore();
					}
					if (currentPage == 1 && view.getItemCount() == 0) {
						view.noDataHint();
						view.editTextGotFocus();
					}
					view.notifyDataSetChanged();
				} else {
					setRequestData(t);
					// Advanced only after a non-empty page, so an empty last page does not move
					// the page past the end.
					currentPage++;
				}
			} else {
				t.toastDetail();
			}
		}

		@Override
		public void onFailed(int code, String message) {
			toastDetail(code, message);
			view.showGetDataFail();
		}

		@Override
		public void onComplete() {
			getData = false;
		}
	}

	/**
	 * Flags each result as a friend by matching its uid against every visible friend's uid parsed
	 * as an int, and also flags the current user.
	 */
	public void setRequestData(SearchFriendListBean t) {
		List<SetFriend> mSetFriends = FriendManager.getInstance().getVisibleSetFriends();

		if (mSetFriends != null && t != null && t.getData() != null) {
			for (SearchFriendListBean.DataBean friend : t.getData()) {
				friend.setFriend(false);
				for (SetFriend setFriend : mSetFriends) {
					if (setFriend != null) {
						for (Friend temp : setFriend.friends) {
							if (friend.getUid() == Integer.parseInt(temp.uid)) {
								friend.setFriend(true);
							}
						}
					}
				}
				if (AccountInfoUtils.isMe(friend.getUid())) {
					friend.setFriend(true);
				}
			}
		}
		// Appends the batch, then copies the list through a LinkedHashSet to drop entries equal to
		// earlier ones while keeping first-seen order; equality comes from DataBean's equals and
		// hashCode.
		Set<SearchFriendListBean.DataBean> beans = new LinkedHashSet<SearchFriendListBean.DataBean>();
		friendList.addAll(t.getData());
		beans.addAll(friendList);
		friendList.clear();
		friendList.addAll(beans);
		view.notifyDataSetChanged();
	}

}
