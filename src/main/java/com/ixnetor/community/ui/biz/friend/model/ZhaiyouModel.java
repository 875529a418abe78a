/*
 * Backs the friends list: it loads visible friend groups from the local database, and changes
 * remarks or deletes friends on the server. After each server call it updates the local store to
 * match. Every stream is composed with RxSchedulers.io_main, and the local updates are attached
 * with doOnNext, so they run only when the server call emits a value.
 */
package com.ixnetor.community.ui.biz.friend.model;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.community.db.UserDatabaseOpenHelper;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.biz.SetFriend;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.friend.contract.ZhaiyouContract$Model;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.List;

public class ZhaiyouModel implements ZhaiyouContract$Model {
    @Override
    public Observable<List<SetFriend>> loadAllSetFriends() {
        // The database query runs on subscription; observable() unwraps the wrapper because this
        // method returns a plain Observable.
        return ObservableWrapper.create(new ObservableOnSubscribe<List<SetFriend>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SetFriend>> e) throws Exception {
                List<SetFriend> visibleSetFriends = FriendManager.getInstance().getVisibleSetFriends();
                e.onNext(visibleSetFriends);
                e.onComplete();
            }
        }).observable().compose(RxSchedulers.io_main());
    }

    @Override
    public ObservableWrapper<BaseBean> changeRemark(final String uid,  final String remark) {
        final ObservableWrapper<BaseBean> observableWrapper = HttpUtils.modifyRemarkName(uid, remark);
        // doOnNext is attached after compose, so the local write happens on the emission path
        // after scheduling.
        return observableWrapper.compose(RxSchedulers.<BaseBean>io_main())
                .doOnNext(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        // Runs for any response the request emits without checking the BaseBean;
                        // an error emission skips it, leaving the local remark unchanged.
                        FriendManager.getInstance().modifyRemarkName(uid, remark);
                    }
                });
    }

    @Override
    public ObservableWrapper<BaseBean> deleteFriend(final String fid) {
        // The request carries the current account's uid together with the friend id.
        final ObservableWrapper<BaseBean> observableWrapper = HttpUtils.deleteFriend(AccountInfoUtils.getCurrentUid(), fid);
        return observableWrapper.compose(RxSchedulers.<BaseBean>io_main())
                .doOnNext(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) {
                        // Besides removing the friend's related rows, this drops that friend's
                        // single-chat message table.
                        FriendManager.getInstance().deleteFriendsRelated(fid);
                        UserDatabaseOpenHelper.getInstance().deleteSingleMessageTable(fid);
                    }
                });

    }

}
