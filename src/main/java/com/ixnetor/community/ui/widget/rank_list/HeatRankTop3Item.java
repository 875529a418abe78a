/*
 * Binds one of the top-three cells of the heat ranking: a crown-framed avatar, name tinted by
 * level, score, a count and a level icon. init binds the views and starts the crown at the
 * first-place image. setData fills the views, picks the crown from the item's position and keeps
 * the entry. onClick then opens the user's own or another user's space with the stored entry,
 * unless the cell was built as an anchor view.
 */
package com.ixnetor.community.ui.widget.rank_list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.ranklist.RankListEntity;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.ui.widget.BaseCommonItemView;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.LevelManagerUtils;
import com.ixnetor.community.util.UiTool;

/**
 * 热度总排行 top 3
 */
public class HeatRankTop3Item extends BaseCommonItemView {
	private RankListEntity  rankData;
	private CrownView       cv_heat_top1;
	private YzImageView     yiv_user_level;
	private YzTextView      ytv_rank_name;
	private YzTextView      ytv_rank_score;
	private YzTextView yztv_people_num;
	/**
	 * When true, taps on the cell do nothing.
	 */
	private boolean isAnchor = false;
	private BaseView baseView = null;

	public HeatRankTop3Item(Context context, BaseView baseView, boolean isAnchor) {
		super(context);
		this.isAnchor = isAnchor;
		this.baseView = baseView;
	}

	public HeatRankTop3Item(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public int getLayoutId() {
		return R.layout.view_heat_top3_item;
	}

	@Override
	public void init() {
		yztv_people_num = (YzTextView) findViewById(R.id.yztv_people_num);
		ytv_rank_name = (YzTextView) findViewById(R.id.ytv_rank_name);
		ytv_rank_score = (YzTextView) findViewById(R.id.ytv_rank_score);
		cv_heat_top1 = (CrownView) findViewById(R.id.cv_heat_top1);
		yiv_user_level = (YzImageView) findViewById(R.id.yiv_user_level);
		// This is the default crown until setData picks one by position.
		cv_heat_top1.setmCrownSrc(R.mipmap.icon_heat_top1);
		registerClick();
	}

	@Override
	public void setData(Object data, int position) {
		if (data == null) {
			return;
		}
		rankData = (RankListEntity) data;
		yztv_people_num.setText("" + rankData.num);
		// The crown follows the position passed in, not rankData.rankId.
		setTop3Crown(position);
		ytv_rank_name.setText(rankData.nickname);
		LevelManagerUtils.getInstance().updateLevelUiColor(rankData.level, ytv_rank_name, false);
		ytv_rank_score.setText("" + rankData.score);
		LevelManagerUtils.getInstance().updateLevelUiIcon(rankData.level, yiv_user_level);
		// The avatar is drawn into the crown view's own header image.
		ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(rankData.face), cv_heat_top1.getmHeaderIv(), R.mipmap.default_place_holder_circle);
	}

	@Override
	public void onClick(View v) {
		// Same rule as the row view: nothing happens for anchors or before setData, and no
		// analytics event is sent here.
		if (!isAnchor) {
			if (rankData == null) {
				return;
			}
			if (AccountInfoUtils.getCurrentUid().equals("" + rankData.uid)) {
				//跳转到自己空间
				BusinessHelper.getInstance().goMyZone(baseView);
			} else {
				//跳转到他人空间
				BusinessHelper.getInstance().goOtherZone(baseView, "" + rankData.uid);
			}
		}
	}

	/**
	 * 设置皇冠图片
	 */
	private void setTop3Crown(int rankId) {
		// Positions 0, 1 and 2 map to the first, second and third crown; for example, position 1
		// gives icon_heat_top2. Any other position keeps the crown already set, which is first
		// place after init or the last one chosen on a reused cell.
		switch (rankId) {
			case 0:
				cv_heat_top1.setmCrownSrc(R.mipmap.icon_heat_top1);
				break;
			case 1:
				cv_heat_top1.setmCrownSrc(R.mipmap.icon_heat_top2);
				break;
			case 2:
				cv_heat_top1.setmCrownSrc(R.mipmap.icon_heat_top3);
				break;
		}
	}
}
