/*
 * View contract through which the main screen's tabs are animated and switched.
 */
package com.ixnetor.community.ui.biz.main.contract;

import com.ixnetor.common.base.BaseView;

public interface MainContract$View extends BaseView{

    void playTabAnimator(int oldPosition);

    void switchTab(int pageIndex);
}
