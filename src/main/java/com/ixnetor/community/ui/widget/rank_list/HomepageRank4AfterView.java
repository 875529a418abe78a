/*
 * Renders one homepage rank entry from fourth place onward and opens the tapped user's profile.
 * setData casts its argument to RankListEntity, keeps it in rankData, and fills in the rank
 * number, name, gift icon, score or diamonds, avatar and level badge. onClick later reads the same
 * rankData to choose between the viewer's own zone page and another user's zone page.
 */
package com.ixnetor.community.ui.widget.rank_list;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.ranklist.RankListEntity;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.RankListHelper;
import com.ixnetor.community.ui.biz.zone.fragment.MyZonePageFragment;
import com.ixnetor.community.ui.biz.zone.fragment.OtherZonePageFragment;
import com.ixnetor.community.ui.widget.BaseCommonItemView;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.LevelManagerUtils;
import com.ixnetor.community.util.UiTool;

/**
 * 首页(魅力&土豪)榜
 */
public class HomepageRank4AfterView extends BaseCommonItemView {

	private YzImageView ytv_rank_gift_icon;
	private View line_horizontal;
	private YzImageView yiv_rank_face;
	private YzTextView ytv_rank_top_num;
	private YzTextView ytv_rank_name;
	private YzTextView ytv_rank_score;
	private TextView circle_tv_user_grade;
	private RelativeLayout relative_root_layout;

	/**
	 * Last bound entry; it stays null until setData gets a non-null argument, and while it is null
	 * onClick does nothing.
	 */
	private RankListEntity rankData;
	/**
	 * Passed to RankListEntity.getGiftIcon at bind time, so setViewType must be called before
	 * setData or the default -1 is used.
	 */
	private int viewType = -1;

	private YzImageView ytv_rank_diamond;
	private YzImageView img_level;

	public HomepageRank4AfterView(Context context) {
		super(context);
	}

	public HomepageRank4AfterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void init() {
		ytv_rank_top_num = (YzTextView) findViewById(R.id.ytv_rank_top_num);
		ytv_rank_name = (YzTextView) findViewById(R.id.ytv_rank_name);
		ytv_rank_score = (YzTextView) findViewById(R.id.ytv_rank_score);
		yiv_rank_face = (YzImageView) findViewById(R.id.yiv_rank_face);
		ytv_rank_gift_icon = (YzImageView) findViewById(R.id.ytv_rank_gift_icon);
		img_level = (YzImageView) findViewById(R.id.img_level);
		relative_root_layout = (RelativeLayout) findViewById(R.id.relative_root_layout);
		ytv_rank_diamond = (YzImageView) findViewById(R.id.ytv_rank_diamond);
		line_horizontal = findViewById(R.id.line_horizontal);
		registerClick();
	}

	@Override
	public void setData(Object data, int position) {
		// A null item returns early without resetting anything, so every child keeps what the
		// previous binding showed.
		if (null == data) {
			return;
		}
		rankData = (RankListEntity) data;

		// Text size follows the rank's magnitude: below 100 (e.g. 57) uses the 4-digit dimension,
		// 100 to 999 (e.g. 250) uses the 6-digit one, and 1000 or more uses the 5-digit one;
		// getDimension returns pixels, hence COMPLEX_UNIT_PX.
		if (rankData.rankId < 100) {
			ytv_rank_top_num.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.Rank_list_num_font_big_over_4_digit));
		} else {
			if (rankData.rankId >= 100 && rankData.rankId < 1000) {
				ytv_rank_top_num.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.Rank_list_num_font_big_over_6_digit));
			} else {
				ytv_rank_top_num.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.Rank_list_num_font_big_over_5_digit));
			}
		}
		ytv_rank_top_num.setText(rankData.rankId + "");
		// The viewer's own rank, as reported by RankListHelper, is orange and every other rank is
		// black4; both branches set a colour so a reused view never keeps an old highlight.
		if (rankData.rankId == RankListHelper.getInstance().getMyRankId()) {
			ytv_rank_top_num.setTextColor(getResources().getColor(R.color.orange_text_color));
		} else {
			ytv_rank_top_num.setTextColor(getResources().getColor(R.color.black4));
		}
		ytv_rank_name.setText(rankData.nickname);
		ytv_rank_gift_icon.setImageResource(rankData.getGiftIcon(viewType));
		ytv_rank_score.setText(rankData.score + "");

		// 邀请排行榜
		if (null != rankData.diamonds) {
			// A non-null diamonds value marks an invite ranking: the diamond icon is shown and the
			// diamond count overwrites the score set just above.
			ytv_rank_diamond.setVisibility(View.VISIBLE);
			ytv_rank_diamond.setImageResource(R.mipmap.icon_invite_diamond);
			ytv_rank_score.setText(rankData.diamonds + "");
		} else {
			// Clearing the image as well as hiding it keeps a reused row from holding a stale
			// diamond icon.
			ytv_rank_diamond.setImageResource(0);
			ytv_rank_diamond.setVisibility(View.GONE);
		}

		ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(rankData.face), yiv_rank_face, R.mipmap.default_place_holder_circle);

		// A positive level loads the remote level icon, with the bundled icon for that level as
		// placeholder; level 0 or below uses INVISIBLE, so the badge keeps its space.
		if (rankData.level > 0) {
			img_level.setVisibility(View.VISIBLE);
			ImageLoaderHelper.getInstance().showSmallImage(LevelManagerUtils.getInstance().getIconUrlByLevel(rankData.level), img_level, LevelManagerUtils.getInstance().getLevelIconByLevelInLocal(rankData.level));
		} else {
			img_level.setVisibility(View.INVISIBLE);
		}
	}

	public void setRootLayoutBackgroundResource(int resId) {
		relative_root_layout.setBackgroundResource(resId);
	}

	@Override
	public void onClick(View v) {
		if (null == rankData) {
			return;
		}
		Context context = getContext();
		// uid is turned into a string to match the current account id, and navigation happens only
		// when the context is a BaseView; with any other context the click is ignored, even on the
		// viewer's own row.
		if (("" + rankData.uid).equals(AccountInfoUtils.getCurrentUid()) && context instanceof BaseView) {
			((BaseView) context).startFragment(new FragmentIntent(MyZonePageFragment.class));
		} else if (context instanceof BaseView) {
			FragmentIntent intent = new FragmentIntent(OtherZonePageFragment.class);
			// The other user's id is passed to OtherZonePageFragment under the "user_id" argument
			// key.
			intent.getArguments().putString("user_id", rankData.uid + "");
			((BaseView) context).startFragment(intent);
		}
	}

	/**
	 * 是否显示下边框
	 */
	public void setBottomLineVisible(boolean flag) {
		// GONE rather than INVISIBLE, so a hidden divider takes no height.
		line_horizontal.setVisibility(flag ? View.VISIBLE : View.GONE);
	}

	public void setViewType(int viewType) {
		this.viewType = viewType;
	}

	@Override
	public int getLayoutId() {
		return R.layout.view_popularity_rich_4_after_view;
	}
}
