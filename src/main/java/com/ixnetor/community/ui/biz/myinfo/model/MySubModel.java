/*
 * Wraps the two subscription requests from HttpUtils as ObservableWrappers for the presenter to
 * subscribe to: one removes an anchor subscription for a user, and one fetches the subscription
 * list.
 */
package com.ixnetor.community.ui.biz.myinfo.model;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.ListEntiy;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.myinfo.contract.MySubContract$Model;

public class MySubModel implements MySubContract$Model {
    @Override
    public ObservableWrapper<BaseBean> removeSubscribe(String uid, String anchorId) {
        return HttpUtils.removeSubscribe(uid, anchorId);
    }

    @Override
    public ObservableWrapper<ListEntiy> getMySubscribe() {
        return HttpUtils.getMySubscribe();
    }
}
