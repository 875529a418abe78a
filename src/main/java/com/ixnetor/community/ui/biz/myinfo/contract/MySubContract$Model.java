/*
 * Model for the subscription list: it removes one subscription by uid and anchorId and fetches the
 * list, each as a wrapped observable.
 */
package com.ixnetor.community.ui.biz.myinfo.contract;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.ListEntiy;

public interface MySubContract$Model extends BaseModel {
    ObservableWrapper<BaseBean> removeSubscribe(String uid, String anchorId);

    ObservableWrapper<ListEntiy> getMySubscribe();
}
