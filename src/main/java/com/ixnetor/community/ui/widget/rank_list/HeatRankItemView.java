/*
 * Binds one row of the heat ranking from a RankListEntity: rank number, name tinted by level,
 * score, a count, the lev value, a level icon and the avatar. init looks up the views, and setData
 * copies the entry into them and keeps it. onClick uses that stored entry to open the user's own
 * space or another user's space through the BaseView given to the constructor.
 */
package com.ixnetor.community.ui.widget.rank_list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.tendcloud.tenddata.TCAgent;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.ranklist.RankListEntity;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.ui.widget.BaseCommonItemView;
import com.ixnetor.community.ui.widget.RichBgWithIconView;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.ExtendUtilKt;
import com.ixnetor.community.util.LevelManagerUtils;
import com.ixnetor.community.util.UiTool;

/**
 * 热度总排行
 */
public class HeatRankItemView extends BaseCommonItemView {
	private YzTextView ytv_rank_top_num;
	private YzTextView ytv_rank_name;
	private YzTextView ytv_rank_score;
	private YzImageView yiv_rank_face, rich_level_view;
	private YzTextView yztv_people_num;
	private RichBgWithIconView rich_bg_with_icon;
	private YzTextView circle_tv_user_heat;
	private RankListEntity rankData;
	/**
	 * When true, clicks on the row do nothing.
	 */
	private boolean isAnchor = false;
	/**
	 * Page used for navigation; it stays null with the XML constructor.
	 */
	private BaseView baseView = null;

	public HeatRankItemView(Context context, BaseView baseView, boolean isAnchor) {
		super(context);
		this.isAnchor = isAnchor;
		this.baseView = baseView;
	}

	public HeatRankItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public int getLayoutId() {
		return R.layout.view_heat_rank_item;
	}

	@Override
	public void init() {
		ytv_rank_top_num = (YzTextView) findViewById(R.id.ytv_rank_top_num);
		ytv_rank_name = (YzTextView) findViewById(R.id.ytv_rank_name);
		ytv_rank_score = (YzTextView) findViewById(R.id.ytv_rank_score);
		yiv_rank_face = (YzImageView) findViewById(R.id.yiv_rank_face);
		rich_level_view = (YzImageView) findViewById(R.id.rich_level_view);

		yztv_people_num = (YzTextView) findViewById(R.id.yztv_people_num);
		rich_bg_with_icon = (RichBgWithIconView) findViewById(R.id.rich_bg_with_icon);
		circle_tv_user_heat = (YzTextView) findViewById(R.id.circle_tv_user_heat);
		registerClick();
	}

	@Override
	public void setData(Object data, int position) {
		// A null entry leaves the row and rankData as they were, so a reused row keeps showing its
		// previous entry.
		if (data == null) {
			return;
		}
		// Kept for onClick; the cast requires a RankListEntity.
		rankData = (RankListEntity) data;
		ytv_rank_top_num.setText("" + (rankData.rankId));
		ytv_rank_name.setText(rankData.nickname);
		LevelManagerUtils.getInstance().updateLevelUiColor(rankData.level, ytv_rank_name, true);
		ytv_rank_score.setText("" + rankData.score);
		yztv_people_num.setText("" + rankData.num);
		circle_tv_user_heat.setText("" + rankData.lev);
		LevelManagerUtils.getInstance().updateLevelUiIcon(rankData.level, rich_level_view);
		ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(rankData.face), yiv_rank_face, R.mipmap.default_place_holder_circle);
	}

	@Override
	public void onClick(View v) {
		// Anchor rows ignore clicks, and so does a row clicked before setData has stored an entry.
		if (!isAnchor) {
			if (rankData == null) {
				return;
			}
			// The analytics event is recorded before navigating, and only for non-anchor rows that
			// hold data.
			ExtendUtilKt.onEvent(new TCAgent(), "hotrank_enterotherhomepage");
			// The uid is compared as a string with getCurrentUid() to choose the user's own space
			// or another user's.
			if (AccountInfoUtils.getCurrentUid().equals("" + rankData.uid)) {
				//跳转到自己空间
				BusinessHelper.getInstance().goMyZone(baseView);
			} else {
				//跳转到他人空间
				BusinessHelper.getInstance().goOtherZone(baseView, "" + rankData.uid);
			}
		}
	}
}
