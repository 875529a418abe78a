/*
 * Search results reuse the other-family rows. The caller supplies isLeader, and invites go to the
 * search view.
 */
package com.ixnetor.community.ui.biz.familygroup.adapter;

import com.ixnetor.community.ui.biz.familygroup.constract.FamilyGroupMemberContract$SearchFamilyGroupMemberView;

/**
 * 家族成员搜索结果，与其他家族的成员列表相同
 */
public class SearchFamilyGroupMemberAdapter extends OtherFamilyGroupMemberAdapter {

    public SearchFamilyGroupMemberAdapter(FamilyGroupMemberContract$SearchFamilyGroupMemberView view, boolean isLeader) {
        super(view, isLeader);
    }

    /**
     * Needed because mView is a search view here, so the parent's cast would fail.
     */
    @Override
    protected void inviteTransferFamilyGroup(String member) {
        ((FamilyGroupMemberContract$SearchFamilyGroupMemberView) mView).inviteTransferFamilyGroup(member);
    }
}
