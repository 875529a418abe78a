/*
 * Shows the user's friend list and keeps it in step with the server. loadData reads the locally
 * stored friends from the model; if that list is empty and no sync has succeeded yet, it starts a
 * server sync rather than answering the view. The presenter registers on the event bus in onCreate
 * and unregisters in onDestroy. While registered, it hears "sync_friends" results and FriendEvent
 * changes, and both lead back into loadData. Remark changes and deletions go to the server and, on
 * success, reload the list the same way.
 */
package com.ixnetor.community.ui.biz.friend.presenter;

import android.os.Bundle;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.SetFriend;
import com.ixnetor.community.entity.eventbus.Event;
import com.ixnetor.community.entity.eventbus.FriendEvent;
import com.ixnetor.community.helper.YzServiceHelper;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment;
import com.ixnetor.community.ui.biz.friend.contract.ZhaiyouContract$Presenter;
import com.ixnetor.community.util.DeletFriendListUtils;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class ZhaiyouPresenter extends ZhaiyouContract$Presenter {

    /**
     * Last list handed to the view through onLoadAllSetFriendsResult.
     */
    private List<SetFriend> mSetFriends;

    /**
     * Set once a server sync reports success and never cleared here. It stops an empty local list
     * from starting a sync over and over.
     */
    private boolean mSyncSucceeded;

    @Override
    public void onFirstVisible() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle persistentState) {
        EventBus.get().register(this);
    }
    public void loadData() {

        model.loadAllSetFriends().subscribe(new Observer<List<SetFriend>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull List<SetFriend> setFriends) {
                // An empty local list starts a server sync instead of reporting to the view, unless
                // a sync has already succeeded. The view hears back only when the "sync_friends"
                // event arrives, and a successful sync calls loadData again.
                if (CollectionUtils.isEmpty(setFriends) && !mSyncSucceeded) {
                    synFriends();
                } else {
                    mSetFriends = setFriends;
                    view.onLoadAllSetFriendsResult(true, setFriends);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.onLoadAllSetFriendsResult(false, null);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Only FriendEvent types 0 and 1 reload the list; any other type is ignored.
     */
    @Subscribe
    public void onEvent(FriendEvent event) {
        switch (event.type) {
            case 1:
            case 0:
                loadData();
                break;
        }
    }

    /**
     * Skips the local read and asks the server directly; the result comes back through
     * onSetFriendsReady.
     */
    public void refreshData() {
        synFriends();
    }

    private void synFriends() {
        YzServiceHelper.syncFriends(view.getContext());
    }

    public void changeRemark(final String friendId, String remark) {
        // A null or empty remark is sent as "", so the server always receives a string.
        final String remarkName = StringUtils.isEmpty(remark) ? "" : remark;
        view.showBtnLoading();

        // On success the list is reloaded before the view is told, so the new remark appears in
        // the reloaded data.
        model.changeRemark(friendId, remarkName).subscribeHttpRequest(new RxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                loadData();
                view.onChangeRemarkResult(true);
            }

            @Override
            public void onFailed(int code, String msg) {
                view.onChangeRemarkResult(false);
            }

            @Override
            public void onException(Throwable e) {
                view.onChangeRemarkResult(false);
            }

            @Override
            public void onComplete() {
                view.dismissBtnDialog();
            }
        });
    }

    public void goToSingleChat(String toUserId) {
        // The third argument comes from the DeletFriendListUtils singleton and tells the chat
        // screen whether this user is on its to-be-deleted list.
        SingleChatFragment.start(view, toUserId, DeletFriendListUtils.getInstance().isToBeDeletFriend(toUserId));
    }

    public void deleteFriend(final String friendId) {
        model.deleteFriend(friendId).subscribeHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // A response can succeed at the HTTP level but carry no data. In that case nothing
                // is reloaded and the response's own detail is shown instead.
                if (baseBean.httpRequestHasData()) {
                    loadData();
                    LogUtils.i(ResourceUtils.getString(R.string.friend_delete_succeed_log));
                } else {
                    baseBean.toastDetail();
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                YzToastUtils.showNetWorkError();
            }

            @Override
            public void onComplete() {
                view.dismissBtnDialog();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.get().unregister(this);
    }

    /**
     * Subscribed on the main thread because it calls view methods directly.
     */
    @Subscribe(tags = {
            @Tag("sync_friends")
    }, thread = EventThread.MAIN_THREAD)
    public void onSetFriendsReady(Event<List<SetFriend>> event) {
        LogUtils.debug("onEvent...");
        // A null view means the event arrived after the view went away, so nothing is touched.
        if (view == null) return;
        if (!event.success) {
            LogUtils.debug("从服务器取得数据失败");
            view.onLoadAllSetFriendsResult(false, null);
            view.hideLoading();
        } else {
            LogUtils.debug("从服务返回了数据");
            // Setting the flag before loadData matters. If the server had no friends, the local
            // list is still empty, and without the flag loadData would start another sync instead
            // of giving the view the empty list.
            mSyncSucceeded = true;
            loadData();
        }
    }
}
