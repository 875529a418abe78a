/*
 * Member-list view that can also receive an invite, with the member id as a string.
 */
package com.ixnetor.community.ui.biz.familygroup.constract;

public interface FamilyGroupMemberContract$OtherFamilyGroupMemberView extends FamilyGroupMemberContract$FamilyGroupMemberBaseView {
    void inviteTransferFamilyGroup(String member);
}
