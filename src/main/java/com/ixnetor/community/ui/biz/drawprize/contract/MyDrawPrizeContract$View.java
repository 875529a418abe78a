/*
 * Marks the view role of this contract; adds nothing to BaseView.
 */
package com.ixnetor.community.ui.biz.drawprize.contract;

import com.ixnetor.common.base.BaseView;

public interface MyDrawPrizeContract$View extends BaseView {
}
