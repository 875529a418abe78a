/*
 * Shared view for the member lists; memberItemClick receives the member in the tapped row.
 */
package com.ixnetor.community.ui.biz.familygroup.constract;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.familygroup.FamilyGroupMember;

public interface FamilyGroupMemberContract$FamilyGroupMemberBaseView extends BaseView {
    void memberItemClick(FamilyGroupMember member);
}
