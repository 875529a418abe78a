/*
 * Abstract presenter base that ties the Zhaiyou model and view contracts together.
 */
package com.ixnetor.community.ui.biz.friend.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class ZhaiyouContract$Presenter extends BasePresenter<ZhaiyouContract$Model, ZhaiyouContract$View> {
}
