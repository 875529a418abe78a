/*
 * Abstract presenter base that ties the ZhaiyouApply model and view contracts together.
 */
package com.ixnetor.community.ui.biz.friend.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class ZhaiyouApplyContract$Presenter extends BasePresenter<ZhaiyouApplyContract$Model, ZhaiyouApplyContract$View> {
}
