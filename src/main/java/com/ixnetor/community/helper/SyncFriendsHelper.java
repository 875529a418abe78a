/*
 * Refreshes the local friend list from the server. It fetches friends, then friend groups, wipes
 * and rewrites the friend and group tables, reads the grouped friends back from the database, and
 * posts them on the event bus. isSyncing stops a second run while one is active, and isSynSuccess
 * marks a completed successful run. After a restart or re-login, a successful run also prunes
 * recent-chat entries and single-chat tables of users who are no longer friends. The chain
 * subscribes on the IO scheduler and never switches back, so the subscriber callbacks and the
 * database work run on an IO thread.
 */
package com.ixnetor.community.helper;

import android.text.TextUtils;

import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.rx.RxException;
import com.ixnetor.common.rx.RxSubscriber;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.db.UserDatabaseOpenHelper;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.db.manager.SingleChatMessageManager;
import com.ixnetor.community.entity.adapter.FriendNetToBizAdapter;
import com.ixnetor.community.entity.adapter.SetNetToDbAdapter;
import com.ixnetor.community.entity.biz.SetFriend;
import com.ixnetor.community.entity.eventbus.Event;
import com.ixnetor.community.entity.eventbus.RecentEvent;
import com.ixnetor.community.entity.net.RespFriend;
import com.ixnetor.community.entity.net.RespSet;
import com.ixnetor.community.net.HttpUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 获取好友信息
 */
public class SyncFriendsHelper {
    private static SyncFriendsHelper instance;

    private boolean isSyncing;
    private boolean isSynSuccess;
    /**
     * Holds the friend response between the two requests, so the group step can pair it with the
     * groups; cleared once saved.
     */
    private RespFriend mRespFriend;

    private SyncFriendsHelper() {
    }

    public static SyncFriendsHelper getInstance() {
        if (instance == null) {
            synchronized (SyncFriendsHelper.class) {
                if (instance == null) {
                    instance = new SyncFriendsHelper();
                }
            }
        }
        return instance;
    }


    /**
     * Returns whether the last sync finished successfully, not whether one is running.
     */
    public boolean getIsSyncing() {
        return isSynSuccess;
    }

    public void startSync() {
        LogUtils.debug("开始同步好友信息 isSyncing -->>" + isSyncing);
        // Cleared even when the call returns early below because a run is already active.
        isSynSuccess = false;
        if (isSyncing) return;
        isSyncing = true;
        HttpUtils.getFriends().flatMap(new Function<RespFriend, Observable<RespSet>>() {
            @Override
            public Observable<RespSet> apply(RespFriend respFriend) {
                LogUtils.debug("取得好友数据");
                // A failed friend response throws, ending the chain in onError; the group request
                // is made only after the friends succeed.
                if (!respFriend.httpRequestSuccess()) {
                    throw new RxException("sync friends failed");
                } else {
                    mRespFriend = respFriend;
                    return HttpUtils.getSetFriends().observable();
                }
            }
        }).doOnNext(new Consumer<RespSet>() {
            @Override
            public void accept(RespSet respSet) {
                LogUtils.debug("取得分组数据");
                if (!respSet.httpRequestSuccess()) {
                    throw new RxException("sync friends set failed");
                } else {

                    List<RespFriend.FriendsInfo> friends = mRespFriend.friends;
                    List<RespSet.SetInfo> sets = respSet.result;

                    // The table is wiped before inserting; a failed insert of a non-empty friend list
                    // routes to onError, a failed set insert is only logged.
                    FriendManager.getInstance().cleanAll();

                    // Friends are converted together with the groups, so each friend can be placed
                    // in its group.
                    if (FriendManager.getInstance().addDBFriends(FriendNetToBizAdapter.convert(friends, sets))) {
                        LogUtils.debug("保存好友信息成功");
                    } else {
                        LogUtils.e("保存好友信息失败");
                        // A failed save of an empty friend list is tolerated, and the sync still
                        // succeeds.
                        if (!friends.isEmpty()) {
                            throw new RxException("sync friends save failed");
                        }
                    }
                    if (FriendManager.getInstance().addDBSets(SetNetToDbAdapter.convert(sets))) {
                        LogUtils.debug("保存好友分组成功");
                    } else {
                        LogUtils.e("保存好友分组失败");
                    }

                    mRespFriend = null;
                }
            }
        }).flatMap(new Function<RespSet, Observable<List<SetFriend>>>() {
            @Override
            public Observable<List<SetFriend>> apply(RespSet respSet) throws Exception {
                // Reads back from the database, so subscribers receive exactly what was stored.
                return Observable.just(FriendManager.getInstance().getAllSetFriends());
            }
        }).subscribeOn(Schedulers.io()).subscribe(new RxSubscriber<List<SetFriend>>(null) {
            @Override
            public void onError(Throwable t) {
                LogUtils.debug("取得好友信息 失败");
                // Listeners are notified on failure too: a refresh event plus "sync_friends"
                // carrying null and false.
                EventBus.get().post(new RecentEvent(RecentEvent.FRIEND_REFRESH));
                EventBus.get().post("sync_friends", new Event(null, false));
                // Reset so a later startSync can run again.
                isSyncing = false;
            }

            @Override
            public void onComplete() {
                // Also reset here, since onNext already did so on success.
                isSyncing = false;
            }

            @Override
            public void onNext(List<SetFriend> setFriends) {
                LogUtils.debug("取得好友信息 成功");
                if (YzApplication.RESTART_OR_RELOGIN) {
                    // Cleared before pruning, so the cleanup runs once per restart or re-login.
                    YzApplication.RESTART_OR_RELOGIN = false;
                    synRecentAndSingleMessageTable();
                }
                EventBus.get().post(new RecentEvent(RecentEvent.FRIEND_REFRESH));
                EventBus.get().post("sync_friends", new Event(setFriends, true));
                isSyncing = false;
                // Set last, after the events are posted.
                isSynSuccess = true;
            }
        });
    }

    public void synRecentAndSingleMessageTable() {
        //更新最近联系人和聊天记录
        LogUtils.i("检查并删除已删除好友的最近联系人消息");
        // Uid "1000" is skipped in both loops and never deleted.
        List<String> deleteFriendUid = RecentChatManager.getInstance().getDeleteFriendUid();
        for (String uid : deleteFriendUid) {
            if (!TextUtils.equals(uid, "1000")) {
                if (RecentChatManager.getInstance().deleteByTargetId(uid)) {
                    LogUtils.i("删除已删除的好友的最近联系人消息成功" + uid);
                }
            }
        }
        //更新单聊消息记录表
        List<String> allSingleMessageTableFids = UserDatabaseOpenHelper.getInstance().getAllSingleMessageTableFids();
        for (String uid : allSingleMessageTableFids) {
            LogUtils.i("单聊消息记录表的好友uid：" + uid);
            // Relies on the friend table just rewritten by the sync, so a table is dropped for any
            // uid not in the fresh list.
            if (!FriendManager.getInstance().isYourFriend(uid) && !TextUtils.equals(uid, "1000")) {
                LogUtils.i("开始删除已被删除的好友的单聊消息记录表,uid为：" + uid);
                SingleChatMessageManager.getInstance().deleteChatRecorder(uid);
            }
        }
    }

}
