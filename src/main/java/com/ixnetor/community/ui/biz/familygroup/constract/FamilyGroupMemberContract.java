/*
 * Holds the view for the user's own family member list, which adds nothing to the shared member
 * view.
 */
package com.ixnetor.community.ui.biz.familygroup.constract;

/**
 * 家族成员列表：我的家族（管理、底薪）、其他家族（邀请转会）、成员搜索
 */
public interface FamilyGroupMemberContract {
    interface MyFamilyGroupMemberView extends FamilyGroupMemberContract$FamilyGroupMemberBaseView {
    }
}
