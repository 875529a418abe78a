package com.ixnetor.community.ui.biz.youthmodel.contract;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.ui.biz.youthmodel.adapter.OpenYouthModelHomePageAdapter;

/**
 * The youth-mode home page: its list adapter and the refresh layout around it.
 */
public interface OpenYouthModelHomePageContract$View extends BaseView {

    TwinklingRefreshLayout getRefreshLayout();

    OpenYouthModelHomePageAdapter getAdapter();
}
