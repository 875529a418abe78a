/*
 * Adds nothing to the shared member-list presenter it extends.
 */
package com.ixnetor.community.ui.biz.familygroup.constract;

public abstract class FamilyGroupMemberContract$MyFamilyGroupMemberBasePresenter extends FamilyGroupMemberContract$FamilyGroupMemberBasePresenter {
}
