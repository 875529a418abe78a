/*
 * Sends the request that invites another member to take over the family group.
 */
package com.ixnetor.community.ui.biz.familygroup.model;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.familygroup.constract.FamilyGroupMemberContract$OtherGroupMember;

public class OtherFamilyGroupMemberModel extends FamilyGroupMemberContract$OtherGroupMember {
    @Override
    public ObservableWrapper<BaseBean> requestInviteTransferFamilyGroup(String id) {
        // Makes the same HttpUtils call that the search fragment uses when its invitation is
        // confirmed.
        return HttpUtils.requestTransferFamilyGroup(id);
    }
}
