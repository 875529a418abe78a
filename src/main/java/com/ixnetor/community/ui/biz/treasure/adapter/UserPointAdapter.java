/*
 * Binds point-income rows from a caller-supplied list: avatar, rich-level icon, nickname, an
 * income sentence, log time and a tap target. The income type chooses between an RMB template,
 * which fills money and points, and an invite template, which fills points only. In both cases the
 * part of the sentence from its last '[' to the end is colored through a click span. Tapping the
 * avatar layout opens the user's zone.
 */
package com.ixnetor.community.ui.biz.treasure.adapter;

import android.databinding.ViewDataBinding;
import android.text.SpannableString;
import android.view.View;

import com.ixnetor.common.base.BaseBindingAdapter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.DateUtils;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SpannableUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ItemTreasureIncomeLayoutBinding;
import com.ixnetor.community.entity.net.invite.RespUserIncomeBean;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.UiTool;

import java.util.List;

public class UserPointAdapter extends BaseBindingAdapter {
    private String income_detail;
    /**
     * An incometype equal to this value selects the RMB template; any other value selects the
     * invite template.
     */
    private int    RMB_INCOME = 1;
    /**
     * Placeholder tokens substituted in the income templates.
     */
    private String RMB        = "#RMB";
    private String INCOME     = "#income";
    private List<RespUserIncomeBean.ResultBean> list;
    private BaseView mBaseView;

    public UserPointAdapter(List<RespUserIncomeBean.ResultBean> list, BaseView baseView) {
        this.list = list;
        mBaseView = baseView;
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_treasure_income_layout;
    }

    @Override
    public void onBindView(ViewDataBinding viewDataBinding, int position) {
        ItemTreasureIncomeLayoutBinding incomeBinding = (ItemTreasureIncomeLayoutBinding) viewDataBinding;
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(list.get(position).getFace()), incomeBinding
                .avatarIv);
        incomeBinding.avatarLayout.setLevelIconByLevel(list.get(position).getRichlevel());
        incomeBinding.nickNameTv.setText(list.get(position).getNickname());
        incomeBinding.incomeContent.setText("");
        String money = list.get(position).getIncome();
        int point = list.get(position).getPoint();
        if (list.get(position).getIncometype() == RMB_INCOME) {
            income_detail = ResourceUtils.getString(R.string.point_income_rmb).replace(RMB, money).replace
                    (INCOME, point + "");
        } else {
            income_detail = ResourceUtils.getString(R.string.point_income_invite).replace(INCOME, point + "");
        }
        // The span runs from the last '[' to the end of the text. For example, "ab[cd]" colors
        // indices 2 to 6, so the result depends on the filled template containing a '['.
        SpannableUtils.setClickSpan(incomeBinding.incomeContent, income_detail.lastIndexOf("["), income_detail.length
                (), new SpannableString(income_detail), ResourceUtils.getColor(R.color.orange_bg), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        String time = DateUtils.formatDateTime3(DateUtils.getTime(list.get(position).getLogtime()));
        incomeBinding.timeTv.setText(time);
        // The listener sits on the avatar layout, not the image, and reads the entry at the bound
        // position only when tapped.
        incomeBinding.avatarLayout.setOnClickListener((v) -> {
            BusinessHelper.getInstance().goOtherZone(mBaseView, list.get(position).getUid() + "");
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }
}
