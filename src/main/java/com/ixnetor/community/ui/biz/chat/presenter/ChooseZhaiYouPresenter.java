/*
 * Loads all friends from model.loadAllSetFriends as soon as the presenter is created. Each emitted
 * list, or a failure, is reported to the view through onLoadAllSetFriendsResult.
 */
package com.ixnetor.community.ui.biz.chat.presenter;

import android.os.Bundle;

import com.ixnetor.common.rx.RxSubscriber;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.ui.biz.chat.contract.ChooseZhaiYouContract$Presenter;

import java.util.List;

public class ChooseZhaiYouPresenter extends ChooseZhaiYouContract$Presenter{
    @Override
    public void onCreate(Bundle arguments, Bundle savedInstanceState) {
        super.onCreate(arguments, savedInstanceState);
        loadData();
    }

    /**
     * Completion is ignored; an error is reported to the view as a failed load. The
     * subscriber is handed manage.
     */
    public void loadData(){
        model.loadAllSetFriends().subscribe(new RxSubscriber<List<Friend>>(manage) {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                view.onLoadAllSetFriendsResult(false,null);
            }

            @Override
            public void onNext(List<Friend> friends) {
                    // Each emitted list triggers its own success callback, so a source that emits
                    // more than once refreshes the view each time.
                    view.onLoadAllSetFriendsResult(true,friends);
            }
        });
    }

}
