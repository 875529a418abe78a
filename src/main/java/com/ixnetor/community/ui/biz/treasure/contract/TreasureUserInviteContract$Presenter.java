/*
 * Binds BasePresenter to the invite screen Model and View; it declares no members.
 */
package com.ixnetor.community.ui.biz.treasure.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class TreasureUserInviteContract$Presenter extends BasePresenter<TreasureUserInviteContract$Model,TreasureUserInviteContract$View>
{
}
