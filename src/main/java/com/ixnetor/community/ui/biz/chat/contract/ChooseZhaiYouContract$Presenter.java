/*
 * Empty presenter base pairing the friend-choosing model with its view.
 */
package com.ixnetor.community.ui.biz.chat.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class ChooseZhaiYouContract$Presenter extends BasePresenter<ChooseZhaiYouContract$Model, ChooseZhaiYouContract.View> {
}
