/*
 * Binds the draw-prize model and view types to BasePresenter for concrete presenters to extend.
 */
package com.ixnetor.community.ui.biz.drawprize.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class DrawPrizeContract$Presenter extends
		BasePresenter<DrawPrizeContract$Model, DrawPrizeContract$View> {

}
