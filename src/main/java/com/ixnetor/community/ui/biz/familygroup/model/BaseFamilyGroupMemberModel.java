/*
 * Loads a page of a family's member list by passing the family id and start index to HttpUtils.
 */
package com.ixnetor.community.ui.biz.familygroup.model;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.familygroup.RespFamilyGroupMember;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.familygroup.constract.FamilyGroupMemberContract$FamilyGroupMemberBaseModel;

public class BaseFamilyGroupMemberModel implements FamilyGroupMemberContract$FamilyGroupMemberBaseModel{
    @Override
    public ObservableWrapper<RespFamilyGroupMember> requestFamilyGroupMemberList(String familyId, int startIndex) {
        // Concatenating with "" turns a null familyId into the text "null" rather than passing
        // null on.
        return HttpUtils.requestFamilyGroupMemberList(familyId+"",startIndex);
    }

}
