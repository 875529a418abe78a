/*
 * Reads every friend from FriendManager as one list, emitted and completed once per subscription.
 */
package com.ixnetor.community.ui.biz.chat.model;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.ui.biz.chat.contract.ChooseZhaiYouContract$Model;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class ChooseZhaiYouModel implements ChooseZhaiYouContract$Model {

    @Override
    public Observable<List<Friend>> loadAllSetFriends() {
        // observable() unwraps the ObservableWrapper before RxSchedulers.io_main is composed, so
        // this returns a plain Observable rather than the wrapper the other models return.
        return ObservableWrapper.create(new ObservableOnSubscribe<List<Friend>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Friend>> e) {
                e.onNext(FriendManager.getInstance().getAllFriends());
                e.onComplete();
            }
        })
                .observable()
                .compose(RxSchedulers.<List<Friend>>io_main());
    }
}
