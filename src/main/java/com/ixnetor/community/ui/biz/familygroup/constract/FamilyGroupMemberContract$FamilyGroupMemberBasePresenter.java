/*
 * Presenter base for the member lists, bound to the shared member model and view; it adds no
 * members.
 */
package com.ixnetor.community.ui.biz.familygroup.constract;

import com.ixnetor.common.base.BasePresenter;

public abstract class FamilyGroupMemberContract$FamilyGroupMemberBasePresenter extends BasePresenter<FamilyGroupMemberContract$FamilyGroupMemberBaseModel,
        FamilyGroupMemberContract$FamilyGroupMemberBaseView> {
}
