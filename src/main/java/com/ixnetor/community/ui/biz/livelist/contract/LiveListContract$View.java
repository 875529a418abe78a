/*
 * Host view contract that adds a single verifyChangeIcon callback.
 */
package com.ixnetor.community.ui.biz.livelist.contract;

import com.ixnetor.common.base.BaseView;

public interface LiveListContract$View extends BaseView {
    void verifyChangeIcon();
}
