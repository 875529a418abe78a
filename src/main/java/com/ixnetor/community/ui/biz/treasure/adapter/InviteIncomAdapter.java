/*
 * Binds invite-income bill rows from a caller-supplied list, showing the log time plus recharge
 * and live totals per entry.
 */
package com.ixnetor.community.ui.biz.treasure.adapter;

import android.databinding.ViewDataBinding;

import com.ixnetor.common.base.BaseBindingAdapter;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ItemTreasureInviteIncomeLayoutBinding;
import com.ixnetor.community.entity.net.invite.RespInviteIncomeBillBean;

import java.util.List;

public class InviteIncomAdapter extends BaseBindingAdapter {
    /**
     * Held by reference; a null list is reported as zero items by getItemCount.
     */
    private List<RespInviteIncomeBillBean.DataBean> mBillDataList;

    public InviteIncomAdapter(List<RespInviteIncomeBillBean.DataBean> billDataList) {
        mBillDataList = billDataList;
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_treasure_invite_income_layout;
    }

    @Override
    public void onBindView(ViewDataBinding viewDataBinding, int position) {
        RespInviteIncomeBillBean.DataBean data = mBillDataList.get(position);
        ItemTreasureInviteIncomeLayoutBinding inviteBinding = (ItemTreasureInviteIncomeLayoutBinding) viewDataBinding;
        inviteBinding.timeTv.setText(data.getLogtime());
        // Appending an empty string turns each total into text before it reaches setText.
        inviteBinding.chargeIncome.setText(data.getPaytotal()+"");
        inviteBinding.liveIncome.setText(data.getLivetotal()+"");
    }

    @Override
    public int getItemCount() {
        return mBillDataList == null ? 0 : mBillDataList.size();
    }
}
