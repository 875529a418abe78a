/*
 * View type for the income rank list; declares nothing beyond BaseView.
 */
package com.ixnetor.community.ui.biz.treasure.contract;

import com.ixnetor.common.base.BaseView;

public interface InvitationIncomeRankListContract$View extends BaseView
{
}
