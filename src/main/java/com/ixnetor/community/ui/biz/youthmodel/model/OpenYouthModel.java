/*
 * Model that forwards each youth-mode password request to HttpUtils and returns its
 * ObservableWrapper unchanged, without extra handling or caching. Open, close and check each send
 * one password, while modify sends the old and new passwords together.
 */
package com.ixnetor.community.ui.biz.youthmodel.model;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.youthmodel.contract.OpenYouthModelContract$Model;

public class OpenYouthModel implements OpenYouthModelContract$Model {

    @Override
    public ObservableWrapper<BaseBean> requestOpenYouthModel(String password) {
        return HttpUtils.requestOpenYouthModel(password);
    }

    @Override
    public ObservableWrapper<BaseBean> requestCloseYouthModel(String password) {
        return HttpUtils.requestCloseYouthModel(password);
    }

    @Override
    public ObservableWrapper<BaseBean> requestCheckYouthModel(String password) {
        return HttpUtils.requestCheckYouthModel(password);
    }

    @Override
    public ObservableWrapper<BaseBean> requestModifyYouthModelPassword(String oldPassword, String newPassword) {
        // Both passwords go in a single request, old first, then new.
        return HttpUtils.requestModifyYouthModelPassword(oldPassword, newPassword);
    }
}
