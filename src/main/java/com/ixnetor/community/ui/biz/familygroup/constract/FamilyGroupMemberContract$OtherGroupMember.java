package com.ixnetor.community.ui.biz.familygroup.constract;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.ui.biz.familygroup.model.BaseFamilyGroupMemberModel;

/**
 * The member list of another family: invite a member to take the family over.
 */
public abstract class FamilyGroupMemberContract$OtherGroupMember extends BaseFamilyGroupMemberModel {
    public abstract ObservableWrapper<BaseBean> requestInviteTransferFamilyGroup(String id);
}
