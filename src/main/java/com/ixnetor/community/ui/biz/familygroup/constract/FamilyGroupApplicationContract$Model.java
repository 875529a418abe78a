/*
 * Network calls for pending family applications: loading one page by start page and page size, and
 * processing one applicant's request, chosen by uid, with a processType.
 */
package com.ixnetor.community.ui.biz.familygroup.constract;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.familygroup.RespFamilyGroupApplication;

public interface FamilyGroupApplicationContract$Model extends BaseModel {
    ObservableWrapper<RespFamilyGroupApplication> requestApplicationData(int startPage, int pageSize);

    ObservableWrapper<BaseBean> requestProcessApplication(String uid, int processType);
}
