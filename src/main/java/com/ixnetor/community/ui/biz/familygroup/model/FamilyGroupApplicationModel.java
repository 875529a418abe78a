/*
 * Fetches pages of family applications and sends a decision on one applicant.
 */
package com.ixnetor.community.ui.biz.familygroup.model;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.familygroup.RespFamilyGroupApplication;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.familygroup.constract.FamilyGroupApplicationContract$Model;

public class FamilyGroupApplicationModel implements FamilyGroupApplicationContract$Model {

    @Override
    public ObservableWrapper<RespFamilyGroupApplication> requestApplicationData(int startPage, int pageSize) {
        // HttpUtils takes pageSize before the page index, so the two arguments appear here in
        // swapped order.
        return HttpUtils.getFamilyGroupApplication(pageSize, startPage);
    }

    @Override
    public ObservableWrapper<BaseBean> requestProcessApplication(String uid, int processType) {
        // Always passes 0 as the third argument; only uid and processType come from the caller.
        return HttpUtils.requestProcessApplication(uid, processType, 0);
    }
}
