package com.ixnetor.community.ui.biz.familygroup.constract;

/**
 * 家族成员列表：我的家族（管理、底薪）、其他家族（邀请转让）、成员搜索
 */
public interface FamilyGroupMemberContract {
    interface FamilyGroupMemberBaseView extends FamilyGroupMemberContract$FamilyGroupMemberBaseView {
    }

    interface MyFamilyGroupMemberView extends FamilyGroupMemberBaseView {
    }

    interface OtherFamilyGroupMemberView extends FamilyGroupMemberContract$OtherFamilyGroupMemberView {
    }

    interface SearchFamilyGroupMemberView extends FamilyGroupMemberContract$SearchFamilyGroupMemberView {
    }
}
