/*
 * Adds nothing to TreasureUserInviteContract$Presenter, so all of its behavior comes from that
 * base class.
 */
package com.ixnetor.community.ui.biz.treasure.presenter;

import com.ixnetor.community.ui.biz.treasure.contract.TreasureUserInviteContract$Presenter;

public class TreasureUserInvitePresenterImpl extends TreasureUserInviteContract$Presenter {
}
