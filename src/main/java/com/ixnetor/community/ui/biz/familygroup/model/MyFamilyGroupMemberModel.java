/*
 * Sends the requests used on the user's own family member screen: removing a member by uid and
 * applying for the basic salary of a family.
 */
package com.ixnetor.community.ui.biz.familygroup.model;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.familygroup.RespRemoveFamilyGroupMember;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.familygroup.constract.FamilyGroupMemberContract$MyGroupMemberModel;

/**
 * Extends the contract's member model base class and supplies its two request methods.
 */
public class MyFamilyGroupMemberModel extends FamilyGroupMemberContract$MyGroupMemberModel {

    @Override
    public ObservableWrapper<RespRemoveFamilyGroupMember> requestRemoveFamilyGroupMember(String uid) {
        return HttpUtils.requestRemoveFamilyGroupMember(uid);
    }

    @Override
    public ObservableWrapper<BaseBean> applyBasicSalary(String familyId) {
        // The family id goes to the salary request unchanged.
        return HttpUtils.requestApplySalary(familyId);
    }
}
