/*
 * Member list of a family other than the user's own. Each row gets at most one extra control. If
 * the member's protect is non-zero, it shows a protection label whose tap toasts protectTipsText.
 * Otherwise, when the user is a family leader and inviting is allowed, it shows an invite button.
 * Invites go to the view through inviteTransferFamilyGroup, which subclasses override for their
 * own view type.
 */
package com.ixnetor.community.ui.biz.familygroup.adapter;

import android.view.View;
import android.widget.TextView;

import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.familygroup.FamilyGroupMember;
import com.ixnetor.community.helper.FamilyGroupDataHelper;
import com.ixnetor.community.ui.biz.familygroup.constract.FamilyGroupMemberContract$FamilyGroupMemberBaseView;
import com.ixnetor.community.ui.biz.familygroup.constract.FamilyGroupMemberContract$OtherFamilyGroupMemberView;

/**
 * 其他家族的成员：受保护的成员显示保护时长（点击提示），其余成员可由家族长邀请转入自己的家族
 */
public class OtherFamilyGroupMemberAdapter extends BaseFamilyGroupMemberAdapter {
    /**
     * Fixed at construction. The public constructor reads it once from FamilyGroupDataHelper, so a
     * change of leadership needs a new adapter.
     */
    private final boolean isLeader;
    /**
     * Stays true until updateInviteJoinButton passes false.
     */
    private boolean canInvite = true;
    private String protectMemberButtonText;
    private String protectTipsText;

    public OtherFamilyGroupMemberAdapter(FamilyGroupMemberContract$OtherFamilyGroupMemberView view) {
        this(view, FamilyGroupDataHelper.getInstance().isIamFamilyGroupLeader());
    }

    protected OtherFamilyGroupMemberAdapter(FamilyGroupMemberContract$FamilyGroupMemberBaseView view, boolean isLeader) {
        super(view);
        this.isLeader = isLeader;
    }

    public void setProtectMemberButtonText(String protectMemberButtonText) {
        this.protectMemberButtonText = protectMemberButtonText;
    }

    public void setProtectTipsText(String protectTipsText) {
        this.protectTipsText = protectTipsText;
    }

    /**
     * trans 为家族配置中是否允许邀请转会
     */
    public void updateInviteJoinButton(boolean trans) {
        canInvite = trans;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final FamilyGroupMember item, int position) {
        super.onBindViewHolder(holder, item, position);
        // Protection takes precedence, so a protected member never gets the invite button, even
        // for a leader.
        if (item.protect != 0) {
            TextView protect = (TextView) holder.get(R.id.yz_insufficient_days);
            protect.setVisibility(View.VISIBLE);
            protect.setText(protectMemberButtonText);
            protect.setOnClickListener(v -> ToastUtils.show(protectTipsText));
        } else if (isLeader && canInvite) {
            View invite = holder.get(R.id.yztv_invite_join);
            invite.setVisibility(View.VISIBLE);
            // The numeric uid is passed as a string, so 1024 becomes "1024".
            invite.setOnClickListener(v -> inviteTransferFamilyGroup(item.uid + ""));
        }
    }

    /**
     * Casts mView to the other-family view, so a subclass built with a different view type must
     * override this method.
     */
    protected void inviteTransferFamilyGroup(String member) {
        ((FamilyGroupMemberContract$OtherFamilyGroupMemberView) mView).inviteTransferFamilyGroup(member);
    }
}
