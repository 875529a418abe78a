/*
 * An empty presenter type that adds nothing to the family group member base presenter it extends.
 */
package com.ixnetor.community.ui.biz.familygroup.presenter;

import com.ixnetor.community.ui.biz.familygroup.constract.FamilyGroupMemberContract$FamilyGroupMemberBasePresenter;

public class BaseFamilyGroupMemberPresenter extends FamilyGroupMemberContract$FamilyGroupMemberBasePresenter {
}
