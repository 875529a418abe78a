package com.ixnetor.community.ui.biz.yzmsg.presenter;

import android.os.Bundle;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.common.rx.RxSubscriber;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.entity.eventbus.NotifyEvent;
import com.ixnetor.community.entity.im.msgpush.YzGfMessage;
import com.ixnetor.community.ui.biz.yzmsg.contract.YzGuanFangContract$Presenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class YzGuanFangPresenter extends YzGuanFangContract$Presenter {

    /**
     * Offset of the next page, 0 by field default. It grows by the real size of each non-empty
     * page.
     */
    private int mCurrPos;

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle bundle) {
        super.onCreate(savedInstanceState, bundle);
        registerEvent();
        cleanUnread();
    }

    public void loadData(int yzMsgType) {

        model.getData(mCurrPos, 20, yzMsgType).compose(RxSchedulers.<List<YzGfMessage>>io_main()).subscribe(new
                                                                                                                                       RxSubscriber<List<YzGfMessage>>(manage) {
            @Override
            public void onNext(List<YzGfMessage> data) {
                if (CollectionUtils.isNotEmpty(data)) {
                    mCurrPos += data.size();
                    // Only pushInfo reaches the view. A message whose pushInfo is null adds a null
                    // entry.
                    List<YzGfMessage.PushInfoEntity> list = new ArrayList<>(data.size());
                    for (YzGfMessage msg : data) {
                        list.add(msg.pushInfo);
                    }
                    view.onLoadDataResult(true, list);
                } else {
                    view.onLoadDataResult(true, Collections.<YzGfMessage.PushInfoEntity>emptyList());
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // Failure sends a null list, so the view must check the flag first.
                view.onLoadDataResult(false, null);
            }
        });
    }


    public void receivedData(YzGfMessage data) {
        view.onReceivedData(data.pushInfo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEvent();
    }


    private void cleanUnread() {
        // Only types 15 and 14 clear unread, each under its own number. Any other type the view
        // reports leaves the count as it is.
        if (view.getYzMsgType() == 15) {
            RecentChatManager.getInstance().cleanUnread(RecentChat.YA_BO_CHAT_WITH);
        } else if (view.getYzMsgType() == 14) {
            RecentChatManager.getInstance().cleanUnread(RecentChat.SYSTEM_YZ_GF);
        }
    }

    @Subscribe
    public void onEvent(NotifyEvent event) {
        // Type 0 data is cast to YzGfMessage and shown without comparing it to the view's
        // yzMsgType.
        if (event.type == 0) {
            receivedData((YzGfMessage) event.data);
            cleanUnread();
        }
    }

}
