package com.ixnetor.community.ui.biz.youthmodel.contract;

import com.ixnetor.common.base.BaseView;

/**
 * The password page of youth mode, told how each request ended.
 */
public interface OpenYouthModelContract$View extends BaseView {

    void openYouthModelResult(boolean success);

    void closeYouthModelResult(boolean success);

    void modifyPasswordCheckResoult(String password, boolean success);
}
