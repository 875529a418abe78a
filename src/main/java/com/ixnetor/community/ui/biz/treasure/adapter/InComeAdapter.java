/*
 * Binds each income record to a row showing the payer's avatar, level, nickname, an income
 * sentence filled in from a string template and a reformatted time. Tapping the avatar opens that
 * user's zone.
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
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ItemTreasureIncomeLayoutBinding;
import com.ixnetor.community.entity.net.invite.RespUserIncomeBean;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.UiTool;

import java.util.List;

public class InComeAdapter extends BaseBindingAdapter {
	private List<RespUserIncomeBean.ResultBean> list;
	private BaseView mBaseview;

	public InComeAdapter(List<RespUserIncomeBean.ResultBean> list, BaseView baseView) {
		super();
		this.list = list;
		this.mBaseview = baseView;
	}

	@Override
	public int getItemLayoutId(int position) {
		return R.layout.item_treasure_income_layout;
	}

	/**
	 * Income type that selects the money template; the three placeholders below are replaced
	 * inside both templates.
	 */
	private int RMB_INCOME = 1;
	private String income_detail, RMB = "#RMB", DIAMOND = "#diamond", INCOME = "#income";

	@Override
	public void onBindView(ViewDataBinding binding, final int position) {
		ItemTreasureIncomeLayoutBinding _binding = (ItemTreasureIncomeLayoutBinding) binding;
		ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(list.get(position).getFace()), _binding.avatarIv);
		_binding.avatarLayout.setLevelIconByLevel(list.get(position).getRichlevel());
		_binding.nickNameTv.setText(list.get(position).getNickname());
		_binding.incomeContent.setText("");
		String income_content;
		String income = list.get(position).getIncome();
		int diamond = list.get(position).getDiamond();
		// Worked example for type 1: income "5" and diamond 30 fill #RMB with 5, #diamond with 50
		// (the income as an int times ten) and #income with 30.
		if (list.get(position).getIncometype() == RMB_INCOME) {
			income_content = ResourceUtils.getString(R.string.income_detail_by_rmb);
			income_detail = income_content.replace(RMB, income).replace(DIAMOND, StringUtils.toInt(income) * 10 + "")
					.replace(INCOME, diamond + "");
		} else {
			income_content = ResourceUtils.getString(R.string.income_detail_by_living);
			// Any other income type uses the living template, where #diamond takes the raw income
			// string and #income takes the diamond count.
			income_detail = income_content.replace(DIAMOND, income).replace(INCOME, diamond + "");
		}
		// The coloured clickable span runs from the last "[" in the built sentence to its end.
		SpannableUtils.setClickSpan(_binding.incomeContent, income_detail.lastIndexOf("["), income_detail.length(), new SpannableString
				(income_detail), ResourceUtils.getColor(R.color.orange_bg), new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		});
		String incomeTime = list.get(position).getLogtime();
		String incomeDataStr = DateUtils.formatDateTime3(DateUtils.getTime(incomeTime));
		_binding.timeTv.setText(incomeDataStr);
		// The position is captured when the row is bound, and the uid is read from the list at the
		// moment of the tap.
		_binding.avatarLayout.setOnClickListener(view -> {
			BusinessHelper.getInstance().goOtherZone(mBaseview, list.get(position).getUid()+"");
		});
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty.
		return null == list ? 0 : list.size();
	}


}
