package com.ixnetor.community.ui.biz.yzmsg.model;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.db.manager.YzNotifyMessageManager;
import com.ixnetor.community.entity.im.msgpush.YzNotifyMessage;
import com.ixnetor.community.ui.biz.yzmsg.contract.YzNotificationContract$Model;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

/**
 * Model for the notification list.
 */
public class YzNotificationModel implements YzNotificationContract$Model {

    @Override
    public ObservableWrapper<List<YzNotifyMessage>> getData(final int pos, final int pageSize) {
        return ObservableWrapper.create(new ObservableOnSubscribe<List<YzNotifyMessage>>() {

            @Override
            public void subscribe(ObservableEmitter<List<YzNotifyMessage>> e) {
                // The read runs on subscribe. pos counts messages already loaded, because the
                // presenter adds each returned page's size to it.
                List<YzNotifyMessage> dataList = YzNotifyMessageManager.getInstance().getPagedMessages(pos, pageSize);
                e.onNext(dataList);
            }
        });
    }

}
