/*
 * Loads the recent-chat list for its view and deletes entries from it. loadData fetches the list
 * from the model on the io scheduler and keeps the latest copy in mRecentChats, which deleteRecent
 * indexes by the view's position. A RecentEvent on the bus triggers a reload; for a friend
 * refresh, the recent-chat cache is cleared first. Bus events are registered in onCreate and
 * unregistered in onDestroy.
 */
package com.ixnetor.community.ui.biz.friend.presenter;

import android.os.Bundle;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.common.rx.RxSubscriber;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.entity.eventbus.RecentEvent;
import com.ixnetor.community.ui.biz.friend.contract.ZhaixinContract$Presenter;

import java.util.List;

public class ZhaixinPresenter extends ZhaixinContract$Presenter {

	/**
	 * Last list delivered to the view; positions passed to deleteRecent refer to this list.
	 */
	private List<RecentChat> mRecentChats;

	@Override
	public void onCreate(Bundle savedInstanceState, Bundle persistentState) {
		registerEvent();

		// The first load runs right after registration.
		loadData();
	}

	public void loadData(){
		model.getRecentChats().compose(RxSchedulers.<List<RecentChat>> io_main())
		.subscribe(new RxSubscriber<List<RecentChat>>(manage) {

			@Override
			public void onNext(List<RecentChat> recentChats) {
				mRecentChats = recentChats;
				view.onLoadDataResult(true, recentChats);
			
			}

			@Override
			public void onError(Throwable t) {
				view.onLoadDataResult(false, null);
			
			}

			@Override
			public void onComplete() {

			}
		});
	}

	public void deleteRecent(final int position) {

		// No delete is attempted before a list is loaded or when it is empty.
		if (CollectionsUtils.isEmpty(mRecentChats)) {
			return;
		}
		RecentChat recentChat = mRecentChats.get(position);
		model.deleteRecent(recentChat).compose(RxSchedulers.<Boolean> io_main())
				.subscribe(new RxSubscriber<Boolean>(manage) {

					@Override
					public void onNext(Boolean bool) {
						// The model's boolean result and the original position let the view remove
						// that row.
						view.onDeleteRecentResult(bool, position);
					}

					@Override
					public void onError(Throwable t) {
						view.onDeleteRecentResult(false, 0);
					}

					@Override
					public void onComplete() {

					}
				});

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		unregisterEvent();
	}

	@Subscribe
	public void onEvent(RecentEvent recentEvent) {
		LogUtils.debug("onRecent Changed...");
		// FRIEND_REFRESH clears the RecentChatManager cache before the reload below, so changed
		// friend details are read again.
		if (recentEvent.type == RecentEvent.FRIEND_REFRESH) {
			RecentChatManager.getInstance().cleanCache();
			// 更新了好友列表，本地所有好友信息可能需要更新
			LogUtils.i("刷新了好友列表，更新最近联系人信息");
		}
		
		loadData();
		
	}

}
