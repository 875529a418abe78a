/*
 * Binds one family-group member per row, showing the member's nickname, wealth-level icon, face
 * image and time level. Each row tap is reported back to the member view passed to the
 * constructor. Four extra widgets in the shared layout are hidden on every bind.
 */
package com.ixnetor.community.ui.biz.familygroup.adapter;

import android.view.View;
import android.widget.TextView;

import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.familygroup.FamilyGroupMember;
import com.ixnetor.community.ui.biz.familygroup.constract.FamilyGroupMemberContract$FamilyGroupMemberBaseView;
import com.ixnetor.community.ui.widget.CircleTextView;
import com.ixnetor.community.ui.widget.FaceImageView;
import com.ixnetor.community.ui.widget.RichBgWithIconView;
import com.ixnetor.community.util.UiTool;

public abstract class BaseFamilyGroupMemberAdapter extends BaseRecyclerAdapter<FamilyGroupMember> {

	/**
	 * Supplies the context to the base adapter and receives each row tap through memberItemClick.
	 */
	protected FamilyGroupMemberContract$FamilyGroupMemberBaseView mView;

	public BaseFamilyGroupMemberAdapter(FamilyGroupMemberContract$FamilyGroupMemberBaseView view) {
		super(view.getContext());
		mView = view;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final FamilyGroupMember item,  int position) {
			// These four widgets are hidden at the start of every bind, so a recycled row never
			// keeps them visible from the item it showed before.
			holder.get(R.id.iv_toggle).setVisibility(View.GONE);
			holder.get(R.id.yztv_apply_basic_salary).setVisibility(View.GONE);
			holder.get(R.id.yz_insufficient_days).setVisibility(View.GONE);
			holder.get(R.id.yztv_invite_join).setVisibility(View.GONE);
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mView.memberItemClick(item);
				}
			});

		FaceImageView yivHead = (FaceImageView) holder.get(R.id.head_view);
		RichBgWithIconView rbwiRichsBg = (RichBgWithIconView) holder.get(R.id.rich_bg_with_icon);
		TextView yztvName = (TextView) holder.get(R.id.tv_name);
		CircleTextView ctvLev = (CircleTextView) holder.get(R.id.circle_tv_user_level);


			yztvName.setText(item.nickname);
			rbwiRichsBg.setLevelIconByLevel(item.richlevel);
			ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(item.face), yivHead);
			// The time level becomes text by concatenation with an empty string; for example, 7
			// becomes "7".
			ctvLev.setTextContent("" + item.timelevel);

	}


	@Override
	public int getItemViewType(int position) {
		// Every position returns the same layout id, so all rows share one view type.
		return R.layout.item_family_group_member;
	}

}
