/*
 * Model contract for a paged list fetched for a given user ID, returned as an untyped wrapper.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;

public interface FenSiContract$Model extends BaseModel {
    ObservableWrapper requestData(String userID, int page);
}
