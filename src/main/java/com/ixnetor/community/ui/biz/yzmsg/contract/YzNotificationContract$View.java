/*
 * View callbacks for the notification screen; they carry NotifyMessage items, a different type
 * from the model's YzNotifyMessage lists.
 */
package com.ixnetor.community.ui.biz.yzmsg.contract;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.biz.im.notify.NotifyMessage;

import java.util.List;

public interface YzNotificationContract$View extends BaseView {
    void onLoadDataResult(boolean result, List<NotifyMessage> data);

     void onReceivedData(NotifyMessage entity);
}
