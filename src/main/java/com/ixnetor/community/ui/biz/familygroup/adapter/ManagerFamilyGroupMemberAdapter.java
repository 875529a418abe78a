/*
 * Member list of the user's own family, built on the row binding of BaseFamilyGroupMemberAdapter.
 * In check state every member except the boss gets a toggle. A tap adds or removes that member in
 * selectedMembers and reports through selectedMemberChange. Outside check state, the user's own
 * row may show a basic-salary apply button. Once a removal succeeds, removeMemberSuccess drops the
 * selected members from the data.
 */
package com.ixnetor.community.ui.biz.familygroup.adapter;

import android.view.View;
import android.widget.ImageView;

import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.familygroup.FamilyGroupMember;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.ui.biz.familygroup.constract.FamilyGroupMemberContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的家族的成员：家族长可进入管理状态勾选成员移除；自己的一行可申请底薪
 */
public class ManagerFamilyGroupMemberAdapter extends BaseFamilyGroupMemberAdapter {

    public interface MyFamilyGroupMemberCallback {
        void clickApplyBasicSalary(FamilyGroupMember member);

        void selectedMemberChange();
    }

    /**
     * Public so the caller can read the current selection. It is cleared whenever check state is
     * set or a removal succeeds.
     */
    public final List<FamilyGroupMember> selectedMembers = new ArrayList<>();
    private boolean checkState;
    private MyFamilyGroupMemberCallback callback;

    public ManagerFamilyGroupMemberAdapter(FamilyGroupMemberContract.MyFamilyGroupMemberView view) {
        super(view);
    }

    public void setMyFamilyGroupMemberCallback(MyFamilyGroupMemberCallback callback) {
        this.callback = callback;
    }

    public boolean isCheckState() {
        return checkState;
    }

    /**
     * Because the selection is cleared here, switching check state always starts with nothing
     * ticked.
     */
    public void setCheckState(boolean checkState) {
        this.checkState = checkState;
        selectedMembers.clear();
        notifyDataSetChanged();
    }

    /**
     * 移除成功：勾选的成员从列表中去掉
     */
    public void removeMemberSuccess() {
        // removeAll matches by FamilyGroupMember equals and drops every entry equal to a selected
        // one.
        mData.removeAll(selectedMembers);
        selectedMembers.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final FamilyGroupMember item, int position) {
        super.onBindViewHolder(holder, item, position);
        if (checkState) {
            final ImageView toggle = (ImageView) holder.get(R.id.iv_toggle);
            // 家族长不能移除自己
            if (item.boss != 1) {
                toggle.setVisibility(View.VISIBLE);
                toggle.setImageResource(selectedMembers.contains(item) ? R.mipmap.icon_primary_select : R.mipmap.icon_primary_unselect);
                holder.itemView.setOnClickListener(v -> {
                    // remove returns false when the member was not selected, so one tap adds the
                    // member and the next tap removes it.
                    if (!selectedMembers.remove(item)) {
                        selectedMembers.add(item);
                    }
                    toggle.setImageResource(selectedMembers.contains(item) ? R.mipmap.icon_primary_select : R.mipmap.icon_primary_unselect);
                    if (callback != null) {
                        callback.selectedMemberChange();
                    }
                });
            }
        } else if (AccountInfoUtils.isMe(item.uid) && item.basicsalary > 0) {
            View apply = holder.get(R.id.yztv_apply_basic_salary);
            apply.setVisibility(View.VISIBLE);
            apply.setOnClickListener(v -> {
                if (callback != null) {
                    callback.clickApplyBasicSalary(item);
                }
            });
        }
    }
}
