/*
 * View contract through which a load's success flag and message reach the menu.
 */
package com.ixnetor.community.ui.biz.main.contract;

import com.ixnetor.common.base.BaseView;

public interface MenuContract$View extends BaseView {

    void onLoadDataResult(boolean success, String message);
}
