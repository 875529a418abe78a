/*
 * Binds one of the first three rank-list entries and opens that user's profile when it is tapped.
 * setData stores the item as rankData and styles the row by list position: positions 0, 1 and 2
 * get deep, middle and light orange rank icons, and only position 0 shows the 人气 label. onClick
 * uses rankData to open either the viewer's own zone or another user's zone through
 * BusinessHelper, then finishes the hosting BaseView if one was given to the constructor.
 */
package com.ixnetor.community.ui.widget.rank_list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.ranklist.RankListEntity;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.ui.widget.BaseCommonItemView;
import com.ixnetor.community.ui.widget.CircleTextView;
import com.ixnetor.community.ui.widget.RichBgWithIconView;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.LevelManagerUtils;
import com.ixnetor.community.util.UiTool;

/**
 * 前三名
 *
 */
public class RankTop3ItemView extends BaseCommonItemView {
	private YzImageView yiv_rank_left_icon;
	private YzTextView ytv_rank_top_num;
	private YzTextView ytv_rank_name;
	private YzTextView ytv_rank_time;
	private YzImageView yiv_rank_face;
	private YzTextView ytv_right_num_text;
	private YzTextView ytv_right_tip_text;

	private CircleTextView circle_tv_user_grade;
	private RichBgWithIconView rich_bg_with_icon;

	private RankListEntity rankData;
	/**
	 * Set only by the (Context, BaseView) constructor; it stays null when the view is inflated
	 * with attributes.
	 */
	private BaseView baseView;

	public RankTop3ItemView(Context context, BaseView baseView) {
		super(context);
        this.baseView = baseView;
	}

	public RankTop3ItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void init() {
		ytv_rank_top_num = (YzTextView) findViewById(R.id.ytv_rank_top_num);
		ytv_rank_name = (YzTextView) findViewById(R.id.ytv_rank_name);
		ytv_rank_time = (YzTextView) findViewById(R.id.ytv_rank_time);
		ytv_right_tip_text = (YzTextView) findViewById(R.id.ytv_right_tip_text);
		ytv_right_num_text = (YzTextView) findViewById(R.id.ytv_right_num_text);
		yiv_rank_face = (YzImageView) findViewById(R.id.yiv_rank_face);
		yiv_rank_left_icon = (YzImageView) findViewById(R.id.yiv_rank_left_icon);
		rich_bg_with_icon = (RichBgWithIconView) findViewById(R.id.rich_bg_with_icon);
		circle_tv_user_grade = (CircleTextView) findViewById(R.id.circle_tv_user_grade);
		registerClick();
	}

	@Override
	public void setData(Object data, int position) {
		if (null == data) {
			return;
		}
		rankData = (RankListEntity) data;
		// Any position other than 0, 1 or 2 leaves the icon with whatever image it already had.
		switch (position) {
		case 0:
			yiv_rank_left_icon.setImageResource(R.mipmap.icon_rank_orange_deep);
			break;
		case 1:
			yiv_rank_left_icon.setImageResource(R.mipmap.icon_rank_orange_middle);
			break;
		case 2:
			yiv_rank_left_icon.setImageResource(R.mipmap.icon_rank_orange_light);
			break;
		}

		ytv_rank_top_num.setText(rankData.rankId + "");
		ytv_rank_name.setText(rankData.nickname);
		// The name colour is set by LevelManagerUtils from the entity's level instead of a fixed
		// colour.
		LevelManagerUtils.getInstance().updateLevelUiColor(rankData.level, ytv_rank_name, true);
		circle_tv_user_grade.setTextContent(rankData.lev + "");
		ytv_right_num_text.setText(rankData.score + "");
		// An empty times string hides the time view with GONE; setting visibility in both branches
		// stops a reused row from keeping the old state.
		if (StringUtils.isEmpty(rankData.times)) {
			ytv_rank_time.setVisibility(View.GONE);
		} else {
			ytv_rank_time.setVisibility(View.VISIBLE);
			ytv_rank_time.setText(rankData.times);
		}
		ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(rankData.face), yiv_rank_face, R.mipmap.default_place_holder_circle);
		if (position == 0) {// 只第一名有，人气
			ytv_right_tip_text.setVisibility(View.VISIBLE);
			ytv_right_tip_text.setText("人气");
		} else {
			// Positions 1 and 2 use GONE, so the label takes no room.
			ytv_right_tip_text.setVisibility(View.GONE);
		}

		rich_bg_with_icon.setFaceBgAndLevelIconByLevel(rankData.level);
	}

	@Override
	public void onClick(View v) {
		if (null == rankData) {
			return;
		}

		// uid is turned into a string to compare with the current account id; a match opens the
		// viewer's own zone.
		if (("" + rankData.uid).equals(AccountInfoUtils.getCurrentUid())) {
			BusinessHelper.getInstance().goMyZone(baseView);
		} else {
			BusinessHelper.getInstance().goOtherZone(baseView, "" + rankData.uid);
		}
		// The page is finished after navigation is requested; without a baseView it stays open.
		if (null != baseView) {
			baseView.finish();
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.view_rank_top_3;
	}

}
