/*
 * Binds invitation income rank entries to rows showing nickname, level frame, avatar, invite-level
 * image and diamond count.
 */
package com.ixnetor.community.ui.biz.treasure.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.invite.IncomeUser;
import com.ixnetor.community.ui.widget.RichBgWithIconView;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.LevelManagerUtils;
import com.ixnetor.community.util.UiTool;

public class InvitationIncomeRankListAdapter extends BaseRecyclerAdapter<IncomeUser> {

	public InvitationIncomeRankListAdapter(Context context) {
		super(context);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, IncomeUser item, int position) {
		// Views are fetched from the holder by id on every bind rather than cached in fields.
		YzTextView yztvName = (YzTextView) holder.get(R.id.yztv_name);
		RichBgWithIconView richBgWithHead = (RichBgWithIconView) holder.get(R.id.rich_bg_with_icon);
		YzImageView yzivHead = (YzImageView) holder.get(R.id.yziv_head);
		YzImageView yzivZhaiLevel = (YzImageView) holder.get(R.id.yziv_zhai_level);
		YzTextView yztvDiamondNum = (YzTextView) holder.get(R.id.yztv_diamond_num);
		yztvName.setText(item.nickname);
		richBgWithHead.setLevelIconByLevel(item.level);
		ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(item.face), yzivHead);
		// The invite-level image may be an AnimationDrawable, which only plays once it is started
		// here.
		int zhaiLevelRes = LevelManagerUtils.getInstance().getInviteLevelResource(item.invlevel);
		yzivZhaiLevel.setImageResource(zhaiLevelRes);
		Drawable zhaiLevelDrawable = yzivZhaiLevel.getDrawable();
		if (zhaiLevelDrawable instanceof AnimationDrawable) {
			((AnimationDrawable) zhaiLevelDrawable).start();
		}
		yztvDiamondNum.setText(item.diamonds + "");
	}

	@Override
	public int getItemViewType(int position) {
		// Every position returns the same layout resource id, so all rows share a single view
		// type.
		return R.layout.item_invitation_income_rank_list;
	}
}
