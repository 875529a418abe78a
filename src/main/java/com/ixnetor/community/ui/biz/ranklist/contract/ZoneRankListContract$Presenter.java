/*
 * Binds the zone rank list model and view to the base presenter and adds nothing.
 */
package com.ixnetor.community.ui.biz.ranklist.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class ZoneRankListContract$Presenter extends BasePresenter<ZoneRankListContract$Model, ZoneRankListContract$View> {

}
