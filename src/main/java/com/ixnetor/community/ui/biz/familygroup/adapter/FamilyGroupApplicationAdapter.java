/*
 * Lists join or exit applications for a family group and lets the user accept or refuse each one.
 * Binding stores each applicant as the tag of that row's agree and refuse buttons. One shared
 * listener reads the tag back, converts the uid to an int and calls the presenter with the
 * applicant's current list index. The view's current type picks the call: 2 means exit, and any
 * other value means join. Rows whose state is pass or deny show a result label instead of the two
 * buttons.
 */
package com.ixnetor.community.ui.biz.familygroup.adapter;

import android.view.View;
import android.widget.TextView;

import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.familygroup.RespFamilyGroupApplication;
import com.ixnetor.community.ui.biz.familygroup.constract.FamilyGroupApplicationContract;
import com.ixnetor.community.ui.biz.familygroup.presenter.FamilyGroupApplicationPresenter;
import com.ixnetor.community.ui.widget.CircleTextView;
import com.ixnetor.community.ui.widget.RichBgWithIconView;
import com.ixnetor.community.util.UiTool;

import java.util.ArrayList;
import java.util.List;

public class FamilyGroupApplicationAdapter extends BaseRecyclerAdapter<RespFamilyGroupApplication.ApplicationUser> {
	/**
	 * Supplies the context and the current type, and holds the presenter, which is cast to
	 * FamilyGroupApplicationPresenter on each click.
	 */
	private FamilyGroupApplicationContract.View          view;
	/**
	 * One listener is shared by every row: the clicked button's id picks accept or refuse, and the
	 * tag set during binding names the applicant.
	 */
	private View.OnClickListener adapterOnClickListener = (v) -> {
		FamilyGroupApplicationPresenter presenter = (FamilyGroupApplicationPresenter) view.getPresenter();
		switch (v.getId()) {
			case R.id.tv_agree:
				RespFamilyGroupApplication.ApplicationUser applicationUserForAccept = (RespFamilyGroupApplication.ApplicationUser) v.getTag
						();
				if (view.getCurrentType() == 2) {
					// The index is found with indexOf at click time rather than captured at bind
					// time, so it follows later appends or refreshes; an applicant no longer in
					// mData gives -1.
					presenter.acceptExit(StringUtils.toInt(applicationUserForAccept.uid), mData.indexOf
							(applicationUserForAccept));
				} else {
					presenter.acceptJoin(StringUtils.toInt(applicationUserForAccept.uid), mData.indexOf
							(applicationUserForAccept));
				}
				break;
			case R.id.tv_refuse:
				RespFamilyGroupApplication.ApplicationUser applicationUserForRefuse = (RespFamilyGroupApplication.ApplicationUser) v.getTag
						();
				if (view.getCurrentType() == 2) {
					presenter.refuseExit(StringUtils.toInt(applicationUserForRefuse.uid), mData.indexOf
							(applicationUserForRefuse));
				} else {
					presenter.refuseJoin(StringUtils.toInt(applicationUserForRefuse.uid), mData.indexOf
							(applicationUserForRefuse));
				}
				break;
			default:
				break;
		}
	};

	public FamilyGroupApplicationAdapter(FamilyGroupApplicationContract.View view) {
		super(view.getContext());
		this.view = view;
		// Starts with an empty list so addData and refreshData can add to it before any data
		// arrives.
		this.mData = new ArrayList<>();
	}


	@Override
	public void addData(List<RespFamilyGroupApplication.ApplicationUser> data) {
		// Only the appended range is announced; for example, with 5 rows and 3 new ones, positions
		// 5 to 7 are reported as inserted.
		int start = mData.size();
		mData.addAll(data);
		notifyItemRangeInserted(start, data.size());
	}

	public void refreshData(List<RespFamilyGroupApplication.ApplicationUser> datas) {
		// Replaces the whole list and redraws every row, unlike addData, which only appends.
		mData.clear();
		mData.addAll(datas);
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, RespFamilyGroupApplication.ApplicationUser item, int position) {
		ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(item.face), (YzImageView) holder.get(R.id
				.head_view));
		RichBgWithIconView iconView = holder.get(R.id.rich_bg_with_icon);
		TextView tvAgree = holder.get(R.id.tv_agree);
		TextView tvRefuse = holder.get(R.id.tv_refuse);
		// Tagging both buttons with the item lets the shared listener find the applicant without
		// storing a position.
		tvAgree.setTag(item);
		tvRefuse.setTag(item);
		tvAgree.setOnClickListener(adapterOnClickListener);
		tvRefuse.setOnClickListener(adapterOnClickListener);
		iconView.setLevelIconByLevel(item.richlevel);
		TextView tvName = holder.get(R.id.tv_name);
		tvName.setText(item.nickname);
		CircleTextView tvLevel = holder.get(R.id.circle_tv_user_level);
		tvLevel.setTextContent(item.timelevel + "");
		setItemState(item, holder);


		View line = holder.get(R.id.line);
		// The last row's divider has no left padding, so it runs full width; every other row
		// indents it by 55 dp, converted to pixels for the screen density.
		if (position == getItemCount() - 1) {
			line.setPadding(0, 0, 0, 0);
		} else {
			line.setPadding(DensityUtil.dip2px(mContext, 55), 0, 0, 0);
		}

	}

	private void setItemState(RespFamilyGroupApplication.ApplicationUser item, ViewHolder holder) {
		TextView tvAgree = holder.get(R.id.tv_agree);
		TextView tvRefuse = holder.get(R.id.tv_refuse);
		TextView tvAgreeState = holder.get(R.id.tv_agree_state);
		//默认隐藏
		tvAgree.setVisibility(View.GONE);
		tvRefuse.setVisibility(View.GONE);
		tvAgreeState.setVisibility(View.GONE);
		//根据state 字段处理item 状态
		if (item.state == RespFamilyGroupApplication.ApplicationUser.STATE_PASS) {
			tvAgreeState.setVisibility(View.VISIBLE);
			tvAgreeState.setText(R.string.agreed);
			tvAgree.setVisibility(View.GONE);
			tvRefuse.setVisibility(View.GONE);
		} else if (item.state == RespFamilyGroupApplication.ApplicationUser.STATE_DENY) {
			tvAgreeState.setVisibility(View.VISIBLE);
			tvAgreeState.setText(R.string.refused);
			tvAgree.setVisibility(View.GONE);
			tvRefuse.setVisibility(View.GONE);
		} else {
			tvAgreeState.setVisibility(View.GONE);
			tvAgree.setVisibility(View.VISIBLE);
			tvRefuse.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public int getItemViewType(int position) {
		// One layout serves every row.
		return R.layout.item_family_group_application;
	}

}
