/*
 * Shared by the member-list models: loads a family's members one page at a time from startIndex,
 * with the family id passed as a string.
 */
package com.ixnetor.community.ui.biz.familygroup.constract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.familygroup.RespFamilyGroupMember;

public interface FamilyGroupMemberContract$FamilyGroupMemberBaseModel extends BaseModel {
    ObservableWrapper<RespFamilyGroupMember> requestFamilyGroupMemberList(String familyId, int startIndex);
}
