package com.ixnetor.community.ui.biz.yzmsg.presenter;

import android.os.Bundle;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.common.rx.RxSubscriber;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.entity.eventbus.NotifyEvent;
import com.ixnetor.community.entity.im.msgpush.YbHongbaoNoticeMessage;
import com.ixnetor.community.ui.biz.yzmsg.contract.YbHongbaoNoticeContract$Presenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class YbHongbaoNoticePresenter extends YbHongbaoNoticeContract$Presenter {

    /**
     * Item offset of the next page. It starts at 0 and is never reset, so each loadData continues
     * after the last page.
     */
    private int mCurrPos = 0;

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle bundle) {
        super.onCreate(savedInstanceState, bundle);
        registerEvent();
        // Opening the screen clears the unread count for this list, and every pushed message
        // clears it again in onEvent.
        cleanUnread();
    }

    public void cleanUnread() {
        RecentChatManager.getInstance().cleanUnread(RecentChat.YA_BO_HONGBAO_NOTICE);

    }

    public void getHongbaoTime() {

    }


    public void loadData() {

        model.getData(mCurrPos, 20).compose(RxSchedulers.<List<YbHongbaoNoticeMessage>>io_main()).subscribe(new
                                                                                                                                    RxSubscriber<List<YbHongbaoNoticeMessage>>(manage) {

            @Override
            public void onError(Throwable e) {
                // Failure sends a null list, so the view must check the flag before reading data.
                view.onLoadDataResult(false, null);
            }

            @Override
            public void onNext(List<YbHongbaoNoticeMessage> data) {
                if (CollectionsUtils.isNotEmpty(data)) {
                    // The offset moves by the fixed page size 20 whatever size came back. An empty
                    // page leaves it unchanged and is still reported as success.
                    mCurrPos += 20;
                    view.onLoadDataResult(true, data);
                } else {
                    view.onLoadDataResult(true, Collections.<YbHongbaoNoticeMessage>emptyList());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 点击新用户红包后，更新数据库
     */
    public void updateData() {

        model.getNewUserHongbaoPushMsg().compose(RxSchedulers.<List<YbHongbaoNoticeMessage>>io_main()).subscribe(new
                                                                                                                           RxSubscriber<List<YbHongbaoNoticeMessage>>(manage) {

            @Override
            public void onNext(List<YbHongbaoNoticeMessage> result) {
                // Every message is marked clicked in memory before the ids and messages go to the
                // update in matching order.
                List<String> newUserHongbaoMsgids = new ArrayList<String>();
                for (YbHongbaoNoticeMessage msg : result) {
                    newUserHongbaoMsgids.add(msg.msgid);
                    msg.setNewUserClickedHongbaoMsg();
                }
                // No subscriber is attached here, so the result is only seen in the model's log.
                model.updateNewUserHongbaoPush(newUserHongbaoMsgids, result).compose(RxSchedulers.<Integer>io_main()).subscribe();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }

        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEvent();
    }

    @Subscribe
    public void onEvent(NotifyEvent event) {
        // Only type 3 events are handled, and their data is cast to YbHongbaoNoticeMessage.
        if (event.type == 3) {
            view.onReceivedMsg((YbHongbaoNoticeMessage) event.data);
            cleanUnread();
        }
    }

}
