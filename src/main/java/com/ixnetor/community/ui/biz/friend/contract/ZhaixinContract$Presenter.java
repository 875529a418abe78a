/*
 * Abstract presenter base that ties the Zhaixin model and view contracts together.
 */
package com.ixnetor.community.ui.biz.friend.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class ZhaixinContract$Presenter extends BasePresenter<ZhaixinContract$Model, ZhaixinContract$View> {
}
