/*
 * Model contract for another user's zone, on top of the shared media request: page data, a block
 * operation with a boolean switch, and follow or unfollow calls that each take a target ID and a
 * type and return a BaseBean.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.RespCancelDefriend;

public interface OtherZonePageContract$Model extends ZoneBaseContract$Model {
    //新空间            获取数据接口
    ObservableWrapper requestDataV4(String userId);

    //黑名单            拉黑接口
    ObservableWrapper<RespCancelDefriend> blackOperattion(String friendId, boolean black);

    //关注
    ObservableWrapper<BaseBean> addSubscribe(String toYzUid, String type);
    //取消关注
    ObservableWrapper<BaseBean> removeSubscribe(String toYzUid ,String type);
}
