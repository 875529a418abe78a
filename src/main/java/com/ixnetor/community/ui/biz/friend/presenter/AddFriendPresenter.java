/*
 * Builds the share-target list for the add-friend screen, runs paged user searches and passes a
 * chosen target to the share manager. doSearch queries the model with the current city code and
 * currentPage. It marks each returned user as already a friend when their uid matches a visible
 * friend or the current user, then passes the result to the view and advances currentPage. The
 * getData flag keeps one search in flight at a time. share builds one webpage share content on
 * first use and reuses it for later shares.
 */
package com.ixnetor.community.ui.biz.friend.presenter;

import com.tendcloud.tenddata.TCAgent;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.SearchFriendListBean;
import com.ixnetor.community.entity.biz.SetFriend;
import com.ixnetor.community.entity.biz.ShareItem;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.share.IShareContent;
import com.ixnetor.community.share.ShareContentWebpage;
import com.ixnetor.community.share.YzShareManager;
import com.ixnetor.community.ui.biz.friend.contract.AddFriendContract$Presenter;
import com.ixnetor.community.util.ExtendUtilKt;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AddFriendPresenter extends AddFriendContract$Presenter {

	/**
	 * Items handed to the view; the ids 1 and 2 given here are the ones share switches on.
	 */
	private List<ShareItem> mShareItems;
	/**
	 * Page sent with the next search, starting at 0; it moves on only after a response with data,
	 * so a failed request asks for the same page again.
	 */
	public int currentPage = 0;
	/**
	 * True while a search request is outstanding; doSearch ignores further calls until onComplete
	 * clears it.
	 */
	private boolean getData = false;
	private IShareContent mShareContent;

	public void initShare() {
		mShareItems = new ArrayList<>();
		ShareItem contactMan = new ShareItem(0, R.mipmap.icon_add_friend_contacts, R.string.address_list);
		ShareItem wechat = new ShareItem(1, R.mipmap.icon_wechat, R.string.friends_weixin);
		mShareItems.add(wechat);
		ShareItem moment = new ShareItem(2, R.mipmap.icon_add_friend_wechat_moments, R.string.friends_moment);
		mShareItems.add(moment);

		view.onInitShareResult(mShareItems);
	}

	/**
	 * A call with an empty key, or made while a request is pending, returns without requesting
	 * anything.
	 */
	public void doSearch(String searchKey) {
		if (StringUtils.isNotEmpty(searchKey)) {
			if (!getData) {
				getData = true;
				model.requestHomeSearchAddFriend(searchKey, AccountInfoUtils.getCurrentCityCode(), currentPage)
						.subscribeUiHttpRequest(new HttpRxCallbackSubscriber<SearchFriendListBean>() {

							@Override
							public void onComplete() {
								// Releasing the guard here lets the next doSearch call send a
								// request.
								getData = false;
							}

							@Override
							public void onFailed(Throwable e) {
								YzToastUtils.showNetWorkError();
								view.showGetDataFail();
							}

							@Override
							public void onSuccess(SearchFriendListBean searchFriendListBean) {
								if (searchFriendListBean.httpRequestHasData()) {
									// Each result is compared with every friend in every visible
									// group, and the friend's uid string is parsed as an int for
									// the comparison; for example, temp.uid "42" matches a result
									// whose getUid() is 42.
									List<SetFriend> mSetFriends = FriendManager.getInstance().getVisibleSetFriends();

									if (mSetFriends != null && searchFriendListBean != null
											&& searchFriendListBean.getData() != null) {
										for (SearchFriendListBean.DataBean friend : searchFriendListBean.getData()) {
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
											// The current user's own entry is flagged the same way
											// as an existing friend.
											if (AccountInfoUtils.isMe(friend.getUid())) {
												friend.setFriend(true);
											}
										}
									}
									// The view gets the page that was just loaded; currentPage is
									// incremented only afterwards.
									view.onDoSearchResult(searchFriendListBean, currentPage, true);
									currentPage++;
								} else {
									searchFriendListBean.toastDetail();
									view.onDoSearchResult(searchFriendListBean, currentPage, false);
								}
							}
						});

			}
		}
	}

	public void share(int itemShareId) {
		// Id 0 returns without sharing.
		if (itemShareId == 0) {
			return;
		}
		// Title, content and url are read once, and the same content object is reused for every
		// later share.
		if(mShareContent == null){
			final String title = ResourceUtils.getString(R.string.share_title);
			String content = ResourceUtils.getString(R.string.share_content);
			String url = "http://www.share.example/";
			mShareContent = new ShareContentWebpage(title, content, url);
		}
	
		switch (itemShareId) {
		case 1:
			//微信好友
			ExtendUtilKt.onEvent(new TCAgent(), "friend_addfriend_wechat");
			break;
		case 2:
//			朋友圈
			ExtendUtilKt.onEvent(new TCAgent(), "friend_addfriend_moments");
			break;
		case 3:
//			微博
			ExtendUtilKt.onEvent(new TCAgent(), "friend_addfriend_weibo");
			break;
		}
		// Every non-zero id reaches this call, including ids without an analytics case, and the id
		// is forwarded as the share target.
		YzShareManager.getInstance().share(mShareContent, itemShareId, null, 6);

	}

}
