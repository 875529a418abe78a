/*
 * Declares the paged fetch for the notification screen, returning YzNotifyMessage lists for a page
 * number and page size.
 */
package com.ixnetor.community.ui.biz.yzmsg.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.im.msgpush.YzNotifyMessage;

import java.util.List;

public interface YzNotificationContract$Model extends BaseModel {
    ObservableWrapper<List<YzNotifyMessage>> getData(int page, int size);
}
