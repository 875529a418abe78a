/*
 * Binds a rank-list entry from fourth place onward and, on tap, opens that user's profile through
 * BusinessHelper. setData casts the item to RankListEntity and stores it in rankData, which
 * onClick reads to choose between the viewer's own zone and another user's zone. The BaseView
 * given to the two-argument constructor is both the navigation host and the page finished after
 * the tap; the AttributeSet constructor leaves it null.
 */
package com.ixnetor.community.ui.widget.rank_list;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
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
import com.ixnetor.community.util.UiTool;

/**
 * 排行榜第四名及以后的条目
 */
public class Rank4AfterView extends BaseCommonItemView {

	private YzTextView ytv_rank_top_num;
	private YzImageView yiv_rank_face;
	private YzTextView ytv_rank_name;
	private YzTextView ytv_rank_time;
	private YzTextView ytv_real_people_num;
	private RichBgWithIconView rich_bg_with_icon;

	private CircleTextView circle_tv_user_grade;

	private RankListEntity rankData;
	private YzImageView yiv_rank_left_icon;

	/**
	 * Assigned only by the (Context, BaseView) constructor.
	 */
	private BaseView baseView;

	public Rank4AfterView(Context context,BaseView baseView) {
		super(context);
        this.baseView = baseView;
	}

	public Rank4AfterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void init() {
		ytv_rank_top_num = (YzTextView) findViewById(R.id.ytv_rank_top_num);
		yiv_rank_face = (YzImageView) findViewById(R.id.yiv_rank_face);
		yiv_rank_left_icon = (YzImageView) findViewById(R.id.yiv_rank_left_icon);
		ytv_rank_name = (YzTextView) findViewById(R.id.ytv_rank_name);
		ytv_rank_time = (YzTextView) findViewById(R.id.ytv_rank_time);
		ytv_real_people_num = (YzTextView) findViewById(R.id.ytv_real_people_num);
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
		
		// Positions 0 to 9 show the left icon; position 10 onward hides it with INVISIBLE, which
		// keeps its space in the row.
		if (position >= 10) {
			yiv_rank_left_icon.setVisibility(View.INVISIBLE);
		} else {
			yiv_rank_left_icon.setVisibility(View.VISIBLE);
		}
		
		// Ranks above 999 (e.g. 1000) use the 4-digit font dimension; 999 and below use the
		// default rank font size.
		if (rankData.rankId > 999) {
			ytv_rank_top_num.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.Rank_list_num_font_big_over_4_digit));
		} else {
			ytv_rank_top_num.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.Rank_list_num_font_big));
		}
		ytv_rank_top_num.setText(rankData.rankId + "");
		ytv_rank_name.setText(rankData.nickname);
		// The name colour is a colour resource id chosen by the entity, not a fixed colour.
		ytv_rank_name.setTextColor(getResources().getColor(rankData.getWhiteBgNameColor()));
		circle_tv_user_grade.setTextContent(rankData.lev + "");
		// An empty times string hides the time view with GONE; both branches set visibility so a
		// reused row never keeps the old state.
		if (StringUtils.isEmpty(rankData.times)) {
			ytv_rank_time.setVisibility(View.GONE);
		} else {
			ytv_rank_time.setVisibility(View.VISIBLE);
			ytv_rank_time.setText(rankData.times);
		}
		ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(rankData.face), yiv_rank_face, R.mipmap.default_place_holder_circle);
		ytv_real_people_num.setText(rankData.score + "");
		// The avatar frame and level icon follow level, separately from the lev value shown in the
		// grade circle.
		rich_bg_with_icon.setFaceBgAndLevelIconByLevel(rankData.level);
	}

	public void setData(Object data, int position, int type) {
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

        // The hosting page, when set, is closed after navigating to the profile.
        if (null != baseView) {
            baseView.finish();
        }
	}

	@Override
	public int getLayoutId() {
		return R.layout.view_rank_4_after;
	}

}
