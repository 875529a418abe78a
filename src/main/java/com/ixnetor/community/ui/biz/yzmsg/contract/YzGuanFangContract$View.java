/*
 * View callbacks for the YzGuanFang screen; they carry PushInfoEntity items rather than the
 * model's YzGfMessage lists, and getYzMsgType reports the type the view shows.
 */
package com.ixnetor.community.ui.biz.yzmsg.contract;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.im.msgpush.YzGfMessage;

import java.util.List;

public interface YzGuanFangContract$View extends BaseView {
    void onLoadDataResult(boolean result, List<YzGfMessage.PushInfoEntity> data);

     void onReceivedData(YzGfMessage.PushInfoEntity entity);

    int getYzMsgType();
}
