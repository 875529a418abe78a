/*
 * Told when a subscription is removed, when the list arrives, or when refreshing fails.
 */
package com.ixnetor.community.ui.biz.myinfo.contract;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.ListEntiy;

public interface MySubContract$View extends BaseView {
    void removeSubscribeSuccess();

    void getDataSuccess(ListEntiy bean);

    void onRefreshFail(String msg);
}
