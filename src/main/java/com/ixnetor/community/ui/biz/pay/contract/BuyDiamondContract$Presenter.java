/*
 * Abstract presenter type binding the buy-diamond model and view contracts, adding no members.
 */
package com.ixnetor.community.ui.biz.pay.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class BuyDiamondContract$Presenter extends BasePresenter<BuyDiamondContract$Model, BuyDiamondContract$View> {
}
