/*
 * Callbacks a hongbao notice presenter makes on its view: one hands over a loaded batch with a
 * success flag, the other a single received notice.
 */
package com.ixnetor.community.ui.biz.yzmsg.contract;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.im.msgpush.YbHongbaoNoticeMessage;

import java.util.List;

public interface YbHongbaoNoticeContract$View extends BaseView {
    void onLoadDataResult(boolean result, List<YbHongbaoNoticeMessage> data);

     void onReceivedMsg(YbHongbaoNoticeMessage msg);
}
