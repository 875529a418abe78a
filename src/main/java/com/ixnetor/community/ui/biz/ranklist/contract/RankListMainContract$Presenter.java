/*
 * Ties the rank list main model and view to the base presenter and adds nothing.
 */
package com.ixnetor.community.ui.biz.ranklist.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class RankListMainContract$Presenter extends BasePresenter<RankListMainContract$Model, RankListMainContract$View> {

}
