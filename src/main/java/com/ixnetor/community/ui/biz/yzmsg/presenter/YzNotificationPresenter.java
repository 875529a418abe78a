package com.ixnetor.community.ui.biz.yzmsg.presenter;

import android.os.Bundle;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.common.rx.RxSubscriber;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.entity.biz.im.notify.NotifyMessage;
import com.ixnetor.community.entity.eventbus.NotifyEvent;
import com.ixnetor.community.entity.im.msgpush.YzNewNotifyMessage;
import com.ixnetor.community.entity.im.msgpush.YzNotifyMessage;
import com.ixnetor.community.ui.biz.yzmsg.contract.YzNotificationContract$Presenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class YzNotificationPresenter extends YzNotificationContract$Presenter {

    private int mCurrPos;

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle bundle) {
        super.onCreate(savedInstanceState, bundle);
        registerEvent();
        cleanUnread();
    }

    public void loadData() {
        LogUtils.debug("YzNotificationPresenter");
        // The page size is fixed at 20, and mCurrPos is the offset of the first unread message.
        model.getData(mCurrPos, 20).compose(RxSchedulers.<List<YzNotifyMessage>>io_main()).subscribe(new RxSubscriber<List<YzNotifyMessage>>(manage) {
            @Override
            public void onNext(List<YzNotifyMessage> data) {
                LogUtils.debug("onNext");
                if (CollectionUtils.isNotEmpty(data)) {
                    List<NotifyMessage> list = new ArrayList<>();
                    NotifyMessage notifyMsg = null;
                    for (YzNotifyMessage msg : data) {
                        // Only cid 2034 and 2039 are converted. A 2039 message must be a
                        // YzNewNotifyMessage, since it is cast to read its notice.
                        if (msg.cid == 2034) {
                            notifyMsg = NotifyMessage.fromPushInfoEntity(msg.pushInfo);
                        } else if (msg.cid == 2039) {
                            notifyMsg = NotifyMessage.fromPushInfoEntity(((YzNewNotifyMessage) msg).getNotice());
                        }
                        if (notifyMsg != null) {
                            list.add(notifyMsg);
                        }
                    }
                    view.onLoadDataResult(true, list);
                    // The offset grows by the raw page size, so messages that were not converted
                    // still count. The view is called before the offset moves.
                    mCurrPos += data.size();
                } else {
                    view.onLoadDataResult(true, Collections.<NotifyMessage>emptyList());
                }
            }

            @Override
            public void onComplete() {
                LogUtils.debug("onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.debug("onError:" + e.toString());
                e.printStackTrace();
                // On error the trace is printed, then the view gets false and a null list.
                view.onLoadDataResult(false, null);
            }

        });
    }


    public void receivedData(YzNotifyMessage data) {
        // A pushed message with any other cid is dropped and never reaches the view.
        if (data.cid == 2034) {
            view.onReceivedData(NotifyMessage.fromPushInfoEntity(data.pushInfo));
        } else if (data.cid == 2039) {
            view.onReceivedData(NotifyMessage.fromPushInfoEntity(((YzNewNotifyMessage) data).getNotice()));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEvent();
    }

    private void cleanUnread() {
        // Clears unread under 20, both on create and after each pushed type 1 event.
        RecentChatManager.getInstance().cleanUnread(RecentChat.SYSTEM_YZ_NOTIFY);
    }

    @Subscribe
    public void onEvent(NotifyEvent event) {
        // Type 1 event data must be a YzNotifyMessage, or the cast fails.
        if (event.type == 1) {
            receivedData((YzNotifyMessage) event.data);
            cleanUnread();
        }
    }
}
