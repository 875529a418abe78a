package com.ixnetor.community.ui.biz.familygroup.constract;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.familygroup.RespRemoveFamilyGroupMember;
import com.ixnetor.community.ui.biz.familygroup.model.BaseFamilyGroupMemberModel;

/**
 * The member list of my own family: remove members, apply for the basic salary.
 */
public abstract class FamilyGroupMemberContract$MyGroupMemberModel extends BaseFamilyGroupMemberModel {
    public abstract ObservableWrapper<RespRemoveFamilyGroupMember> requestRemoveFamilyGroupMember(String uid);

    public abstract ObservableWrapper<BaseBean> applyBasicSalary(String familyId);
}
