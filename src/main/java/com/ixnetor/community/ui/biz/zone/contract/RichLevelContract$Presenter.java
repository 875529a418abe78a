/*
 * Binds the rich level model and view types to BasePresenter without adding any methods.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class RichLevelContract$Presenter extends BasePresenter<RichLevelContract$Model, RichLevelContract$View> {
}
