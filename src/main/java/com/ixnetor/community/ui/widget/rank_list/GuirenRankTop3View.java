/*
 * Shows the first three entries of a ranking inside a dialog, one slot per rank, each with avatar,
 * name, score, level icon and an optional title. setData(List) resets all three slots through
 * clearData. It then routes each entry by its rankId through setInfo into setTopThreeData, which
 * fills the views bound in init. The chosen entries are kept in top1Data to top3Data so that
 * onClick can open the matching user's space through goToZone and then dismiss the host dialog.
 * Name colouring depends on isFromRoom, fixed once in the constructor, and entries marked rankhide
 * are masked for everyone but the current user.
 */
package com.ixnetor.community.ui.widget.rank_list;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.ranklist.RankListEntity;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.ui.biz.ranklist.fragment.GuirenDialogFragment;
import com.ixnetor.community.ui.widget.BaseCommonItemView;
import com.ixnetor.community.ui.widget.CircleTextView;
import com.ixnetor.community.ui.widget.RichBgWithIconView;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.LevelManagerUtils;
import com.ixnetor.community.util.UiTool;

import java.util.List;

public class GuirenRankTop3View extends BaseCommonItemView {
	/**
	 * Selects the rank titles in initView: 8 gives first place a guiren title and second and third
	 * a guard title, and 9 blanks all three. Any other value leaves the layout's own text.
	 */
	private int        viewType;
	/**
	 * Host dialog, whose type decides isFromRoom and whether a click dismisses it; it stays null
	 * with the XML constructor, in which case onClick never dismisses.
	 */
	private DialogFragment dialogFragment;
	/**
	 * True unless the host is a GuirenDialogFragment whose isFromZone() returns true; only when
	 * true does setTopThreeData apply getNameColor to the names.
	 */
	private boolean         isFromRoom;
	/**
	 * These are the RankListEntity.rankId values that setInfo maps to the first, second and third
	 * slot; any other rankId is ignored.
	 */
	private static final int RANK_TOP1    = 1;
	private static final int RANK_SECNOD  = 2;
	private static final int RANK_THREE   = 3;
	/*******
	 * 排名数据
	 */
	private RankListEntity  top1Data;
	/**
	 * Like top1Data, these hold the entry last shown in their slot for onClick. clearData leaves
	 * them unchanged, so a slot missing from a newer list still holds its old entry here.
	 */
	private RankListEntity  top2Data;
	private RankListEntity  top3Data;
	private RichBgWithIconView richBgOne, richBgTwo, richBgThree;
	private YzImageView     face_one, face_two, face_three, img_medal1, img_medal2, img_medal3;
	private TextView        tv_top1_title, tv_top2_title, tv_top3_title;
	private YzTextView ytv_top1_name, ytv_top1_score, ytv_top2_name, ytv_top2_score, ytv_top3_name, ytv_top3_score;
	private CircleTextView circle_tv_user_grade_top1, circle_tv_user_grade_top2, circle_tv_user_grade_top3;
	private YzImageView level_icon1, level_icon2, level_icon3;
	private LinearLayout   ly_name1, ly_name2, ly_name3;
	private YzImageView    hide_name1, hide_name2, hide_name3;
	private YzImageView img_pileum1        , img_pileum2 , img_pileum3;
	private YzImageView rank_hide_flag1, rank_hide_flag2;
	private YzImageView rank_hide_flag3;
	/**
	 * Page handed to BusinessHelper for navigation; when it is null, as with the XML constructor,
	 * goToZone does nothing.
	 */
	private BaseView view;

	public GuirenRankTop3View(DialogFragment dialogFragment, BaseView view, int viewType) {
		super(dialogFragment.getContext());
		this.dialogFragment = dialogFragment;
		this.viewType = viewType;
		this.view = view;
		// initView writes to the title views, so init() must already have bound them by this
		// point. isFromRoom is set afterwards, which works because only setTopThreeData reads it.
		initView();
		isFromRoom = !(dialogFragment instanceof GuirenDialogFragment) || !((GuirenDialogFragment) dialogFragment).isFromZone();

	}

	/**
	 * XML constructor: dialogFragment and view stay null and viewType stays 0, so clicks neither
	 * navigate nor dismiss and names keep their layout colour.
	 */
	public GuirenRankTop3View(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void initView() {
		if (viewType == 8) {
			tv_top1_title.setText(getResString(R.string.rank_guiren));
			tv_top2_title.setText(getResString(R.string.rank_guard));
			tv_top3_title.setText(getResString(R.string.rank_guard));
		} else if (viewType == 9) {
			tv_top1_title.setText("");
			tv_top2_title.setText("");
			tv_top3_title.setText("");
		}
	}

	@Override
	public void init() {
		richBgOne = (RichBgWithIconView) findViewById(R.id.rich_bg_one);
		richBgTwo = (RichBgWithIconView) findViewById(R.id.rich_bg_two);
		richBgThree = (RichBgWithIconView) findViewById(R.id.rich_bg_three);
		face_one = (YzImageView) findViewById(R.id.face_one);
		face_two = (YzImageView) findViewById(R.id.face_two);
		face_three = (YzImageView) findViewById(R.id.face_three);
		img_medal1 = (YzImageView) findViewById(R.id.img_medal1);
		img_medal2 = (YzImageView) findViewById(R.id.img_medal2);
		img_medal3 = (YzImageView) findViewById(R.id.img_medal3);
		img_pileum1 = (YzImageView) findViewById(R.id.img_pileum1);
		img_pileum2 = (YzImageView) findViewById(R.id.img_pileum2);
		img_pileum3 = (YzImageView) findViewById(R.id.img_pileum3);
		tv_top1_title = (TextView) findViewById(R.id.tv_top1_title);
		tv_top2_title = (TextView) findViewById(R.id.tv_top2_title);
		tv_top3_title = (TextView) findViewById(R.id.tv_top3_title);
		// Titles start hidden; setTopThreeData shows one only when its text is non-empty.
		tv_top1_title.setVisibility(GONE);
		tv_top2_title.setVisibility(GONE);
		tv_top3_title.setVisibility(GONE);
		ytv_top1_name = (YzTextView) findViewById(R.id.ytv_top1_name);
		ytv_top2_name = (YzTextView) findViewById(R.id.ytv_top2_name);
		ytv_top3_name = (YzTextView) findViewById(R.id.ytv_top3_name);
		ytv_top1_score = (YzTextView) findViewById(R.id.ytv_top1_score);
		ytv_top2_score = (YzTextView) findViewById(R.id.ytv_top2_score);
		ytv_top3_score = (YzTextView) findViewById(R.id.ytv_top3_score);
		circle_tv_user_grade_top3 = (CircleTextView) findViewById(R.id.circle_tv_user_grade_top3);
		circle_tv_user_grade_top2 = (CircleTextView) findViewById(R.id.circle_tv_user_grade_top2);
		circle_tv_user_grade_top1 = (CircleTextView) findViewById(R.id.circle_tv_user_grade_top1);
		level_icon1 = (YzImageView) findViewById(R.id.level_icon1);
		level_icon2 = (YzImageView) findViewById(R.id.level_icon2);
		level_icon3 = (YzImageView) findViewById(R.id.level_icon3);
		ly_name1 = (LinearLayout) findViewById(R.id.ly_name1);
		ly_name2 = (LinearLayout) findViewById(R.id.ly_name2);
		ly_name3 = (LinearLayout) findViewById(R.id.ly_name3);
		hide_name1 = (YzImageView) findViewById(R.id.hide_level1);
		hide_name2 = (YzImageView) findViewById(R.id.hide_level2);
		hide_name3 = (YzImageView) findViewById(R.id.hide_level3);
		rank_hide_flag1 = (YzImageView) findViewById(R.id.rank_hide_flag1);
		rank_hide_flag2 = (YzImageView) findViewById(R.id.rank_hide_flag2);
		rank_hide_flag3 = (YzImageView) findViewById(R.id.rank_hide_flag3);
		// Only the three background views take clicks, and onClick tells them apart by id.
		richBgOne.setOnClickListener(this);
		richBgTwo.setOnClickListener(this);
		richBgThree.setOnClickListener(this);
	}

	@Override
	public void setData(Object object, int position) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rich_bg_one:
				goToZone(top1Data);
				break;
			case R.id.rich_bg_three:
				goToZone(top3Data);
				break;
			case R.id.rich_bg_two:
				goToZone(top2Data);
				break;
		}
		// This runs after navigation, and also when goToZone only showed the hidden-rank toast. A
		// GuirenDialogFragment can keep itself open by returning false from isClickToDismiss().
		if (dialogFragment instanceof GuirenDialogFragment) {
			if (!((GuirenDialogFragment) dialogFragment).isClickToDismiss()) {
				return;
			}
		}
		if (dialogFragment != null) dialogFragment.dismiss();
	}

	public void setData(List list) {
		// A null or empty list returns before clearing, so the slots keep whatever was shown
		// before.
		if (CollectionsUtils.isEmpty(list)) {
			return;
		}
		clearData();
		for (Object object : list) {
			RankListEntity rankListEntity = (RankListEntity) object;
			setInfo(rankListEntity.rankId, rankListEntity);
			// Stops after the first entry with rankId 3 or more. For example, ranks 1,2,3,4,5 fill
			// all three slots and stop at 3, while ranks 2,5 fill only slot two and stop at 5,
			// leaving slots one and three cleared. Each element is cast unchecked and must be a
			// RankListEntity.
			if (rankListEntity.rankId >= 3) {
				break;
			}
		}
	}

	/**
	 * Sends one entry to the views of its slot and remembers it for clicks; a rankId outside 1 to
	 * 3 matches no case and changes nothing.
	 */
	private void setInfo(int rankId, RankListEntity data) {
		switch (rankId) {
			case RANK_TOP1:
				top1Data = data;
				setTopThreeData(top1Data, richBgOne, face_one, img_medal1,img_pileum1, ytv_top1_name, ytv_top1_score, circle_tv_user_grade_top1, tv_top1_title, 1, level_icon1, ly_name1, hide_name1, rank_hide_flag1);
				break;
			case RANK_SECNOD:
				top2Data = data;
				setTopThreeData(top2Data, richBgTwo, face_two, img_medal2, img_pileum2 , ytv_top2_name, ytv_top2_score, circle_tv_user_grade_top2, tv_top2_title, 2, level_icon2, ly_name2, hide_name2, rank_hide_flag2);
				break;
			case RANK_THREE:
				top3Data = data;
				setTopThreeData(top3Data, richBgThree, face_three, img_medal3, img_pileum3 , ytv_top3_name, ytv_top3_score, circle_tv_user_grade_top3, tv_top3_title, 3, level_icon3, ly_name3, hide_name3, rank_hide_flag3);
				break;
		}
	}

	/**
	 * Resets the views of all three slots to their empty state; the stored entries are not
	 * touched.
	 */
	public void clearData() {
		clearTopThreeData(richBgOne, face_one, img_medal1,img_pileum1, ytv_top1_name, ytv_top1_score, circle_tv_user_grade_top1, tv_top1_title, level_icon1, ly_name1, hide_name1,rank_hide_flag1);
		clearTopThreeData(richBgTwo, face_two, img_medal2,img_pileum2, ytv_top2_name, ytv_top2_score, circle_tv_user_grade_top2, tv_top2_title, level_icon2, ly_name2, hide_name2,rank_hide_flag2);
		clearTopThreeData(richBgThree, face_three, img_medal3,img_pileum3, ytv_top3_name, ytv_top3_score, circle_tv_user_grade_top3, tv_top3_title, level_icon3, ly_name3, hide_name3,rank_hide_flag3);
	}

	/**
	 * Makes the slot's parts INVISIBLE, so the layout keeps their space, and blanks the name and
	 * score. It also restores the name row to VISIBLE with the hidden-name image GONE, which is
	 * the baseline isShowHide relies on.
	 */
	private void clearTopThreeData(RichBgWithIconView richBgWithIconView, YzImageView face_iv, YzImageView img_medal_iv,YzImageView img_pileum_iv,
			YzTextView topName, YzTextView topKB, CircleTextView gradient_tv, TextView
			view_top_title, YzImageView level_icon, LinearLayout ll_name, YzImageView hide_name, YzImageView rank_hide_flag) {
		richBgWithIconView.setVisibility(INVISIBLE);
		face_iv.setVisibility(INVISIBLE);
		img_medal_iv.setVisibility(INVISIBLE);
		img_pileum_iv.setVisibility(INVISIBLE);
		view_top_title.setVisibility(View.GONE);
		topName.setText("");
		topName.setVisibility(INVISIBLE);
		topKB.setText("");
		topKB.setVisibility(INVISIBLE);
		gradient_tv.setVisibility(INVISIBLE);
		level_icon.setVisibility(View.GONE);
		ll_name.setVisibility(VISIBLE);
		hide_name.setVisibility(View.GONE);
		rank_hide_flag.setVisibility(INVISIBLE);
	}

	/**
	 * Makes the slot visible and fills it from data; the grade circle receives data.lev as text
	 * but is kept GONE.
	 */
	private void setTopThreeData(RankListEntity data, RichBgWithIconView richBgWithIconView, YzImageView face_iv, YzImageView img_medal_iv, YzImageView img_pileum_iv ,
			YzTextView topName, YzTextView topKB, CircleTextView gradient_tv, TextView view_top_title, int grade, YzImageView level_icon,
			LinearLayout ll_name, YzImageView hide_name, YzImageView img_rank_hide) {
		img_medal_iv.setVisibility(VISIBLE);
		richBgWithIconView.setVisibility(VISIBLE);
		face_iv.setVisibility(VISIBLE);
		img_pileum_iv.setVisibility(VISIBLE);
		ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(data.face), face_iv);
		topName.setVisibility(VISIBLE);
		topKB.setVisibility(VISIBLE);
		topName.setText(data.nickname);
		if (isFromRoom) {
			topName.setTextColor(getNameColor(data));
		}
		gradient_tv.setVisibility(View.GONE);
		gradient_tv.setTextContent(data.lev + "");
		topKB.setText(data.score + "");
		// The title shows only if initView or the layout gave it text, so viewType 9 keeps all
		// titles hidden.
		view_top_title.setVisibility(StringUtils.isNotEmpty(view_top_title.getText().toString()) ? VISIBLE : View.GONE);
		// Level 0 means no icon: a transparent drawable replaces any icon left from an earlier
		// entry, and the view is removed. Other levels get their icon from LevelManagerUtils.
		if (data.level == 0) {
			level_icon.setImageResource(R.drawable.transparent_bg);
			level_icon.setVisibility(View.GONE);
		} else {
			LevelManagerUtils.getInstance().updateLevelUiIcon(data.level, level_icon);
			level_icon.setVisibility(VISIBLE);
		}
		// rankhide == 1 marks an entry as hidden from the ranking.
		isShowHide(data.rankhide == 1, ll_name, hide_name, data.uid);
		// Only the current user's own slot shows the hidden-rank flag, and only while that entry
		// is hidden; other slots keep the INVISIBLE flag set by clearData.
		if (data.uid == AccountInfoUtils.getCurrentUser().uid) {
			if (data.rankhide == 1) {
				img_rank_hide.setVisibility(VISIBLE);
			} else {
				img_rank_hide.setVisibility(INVISIBLE);
			}
		}
	}

	/**
	 * Masks the name row of a hidden entry by showing hide_name in its place. For the current
	 * user's own hidden entry nothing changes, so the row stays as clearData left it, with the
	 * name visible and the mask gone.
	 */
	private void isShowHide(boolean beHide, LinearLayout ll_name, YzImageView hide_name, int uid) {
		if (beHide) {
			if (AccountInfoUtils.getCurrentUser().uid == uid) {

			} else {
				ll_name.setVisibility(View.GONE);
				hide_name.setVisibility(View.VISIBLE);
			}
		} else {
			ll_name.setVisibility(View.VISIBLE);
			hide_name.setVisibility(View.GONE);

		}
	}

	/**
	 * 去用户空间
	 */
	private void goToZone(RankListEntity data) {
		// Navigation needs both an entry and a page; otherwise the click only reaches the dismiss
		// step in onClick.
		if (data != null && view != null) {
			// Other users' hidden entries cannot be opened, and the toast replaces navigation.
			if (data.rankhide == 1 && AccountInfoUtils.getCurrentUser().uid != data.uid) {
				ToastUtils.show("该用户已隐榜，无法查看");
				return;
			}
			// The own entry is found by comparing the uid as a string with getCurrentUid(), unlike
			// the numeric uid check above.
			if (("" + data.uid).equals(AccountInfoUtils
					.getCurrentUid())) {
				//跳转到自己空间
				BusinessHelper.getInstance().goMyZone(view);
			} else {
				//跳转到他人空间
				BusinessHelper.getInstance().goOtherZone(view, "" + (data.uid));
			}
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.view_guiren_dialog_top3_view;
	}

}
