/*
 * Search view that receives invites, with the member id as a string.
 */
package com.ixnetor.community.ui.biz.familygroup.constract;

public interface FamilyGroupMemberContract$SearchFamilyGroupMemberView extends FamilyGroupMemberContract$FamilyGroupMemberBaseView {
    void inviteTransferFamilyGroup(String member);
}
