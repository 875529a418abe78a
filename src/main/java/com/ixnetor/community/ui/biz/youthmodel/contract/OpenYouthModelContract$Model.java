/*
 * Each request sends the password as typed and returns a wrapped BaseBean; the fragment does its
 * two-entry match before calling open or change.
 */
package com.ixnetor.community.ui.biz.youthmodel.contract;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;

/**
 * The youth-mode password requests: open, close, check and change.
 */
public interface OpenYouthModelContract$Model extends BaseModel {

    ObservableWrapper<BaseBean> requestOpenYouthModel(String password);

    ObservableWrapper<BaseBean> requestCloseYouthModel(String password);

    ObservableWrapper<BaseBean> requestCheckYouthModel(String password);

    /**
     * In the fragment this is sent only after the old password passed requestCheckYouthModel and
     * the new one was typed twice alike.
     */
    ObservableWrapper<BaseBean> requestModifyYouthModelPassword(String oldPassword, String newPassword);
}
