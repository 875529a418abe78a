/*
 * Shows the current user's invitation level: a level icon and dot, a points progress bar, and the
 * invitation and upgrade counts needed for the next level. initView wires the views and tints the
 * circle backgrounds. It then builds the label pairs and calls getIxneTorLevel, whose success
 * callback passes the response data to initUI. initUI relies on mStatusItems, mZhaiLevel and
 * mPairList being filled first. onClick opens web pages for the question mark and for each status
 * item.
 */
package com.ixnetor.community.ui.biz.treasure.fragment;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentMyIxnetorLevelLayoutBinding;
import com.ixnetor.community.entity.net.invite.RespIxneTorLevelBean;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.widget.IxneTorStatusItemView;
import com.ixnetor.community.util.UiTool;

import java.util.ArrayList;
import java.util.List;

public class MyIxneTorLevelFragment
		extends
		YzBaseFragment<FragmentMyIxnetorLevelLayoutBinding, NullModel, NullPresenter>
		implements View.OnClickListener {

	private RelativeLayout mCirclBg_1;
	private RelativeLayout mCirclBg_2;
	private RelativeLayout mCirclBg_3;
	/**
	 * Five slots, indexed by level - 1 and filled from binding.status1 to status5 in initView.
	 */
	private IxneTorStatusItemView[] mStatusItems = new IxneTorStatusItemView[5];
	/**
	 * Three label pairs, each holding a current-count label and a next-level label; getStringPair
	 * picks one per level.
	 */
	private List<Pair<String, String>> mPairList = new ArrayList<>();
	/**
	 * Level icons indexed by level - 1. The array is the same length as mStatusItems, so one range
	 * check in initUI covers both.
	 */
	private int[] mZhaiLevel = new int[] { R.mipmap.icon_ixnetor_level_1,
			R.mipmap.icon_ixnetor_level_2, R.mipmap.icon_ixnetor_level_3,
			R.mipmap.icon_ixnetor_level_4, R.mipmap.icon_ixnetor_level_5 };

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_my_ixnetor_level_layout;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		// Registers this fragment with the binding as a layout variable.
		binding.setVariable(51, this);
		mStatusItems[0] = binding.status1;
		mStatusItems[1] = binding.status2;
		mStatusItems[2] = binding.status3;
		mStatusItems[3] = binding.status4;
		mStatusItems[4] = binding.status5;
		// The three circle backgrounds are cast to GradientDrawable and tinted with
		// while_transparent_10, while_transparent_30 and white in turn. The cast requires each
		// layout background to be a GradientDrawable.
		mCirclBg_1 = binding.firstCircleBg;
		mCirclBg_2 = binding.secondCircleBg;
		mCirclBg_3 = binding.thirdCircleBg;
		((GradientDrawable) mCirclBg_1.getBackground()).setColor(ResourceUtils
				.getColor(R.color.while_transparent_10));
		((GradientDrawable) mCirclBg_2.getBackground()).setColor(ResourceUtils
				.getColor(R.color.while_transparent_30));
		((GradientDrawable) mCirclBg_3.getBackground()).setColor(ResourceUtils
				.getColor(R.color.white));
		// The right title button opens the integral rank list.
		binding.yzTitleBar.getRightView().setOnClickListener(
				(v) -> startFragment(InvitationIntegralRankListFragment.class));
		binding.questionMark.setOnClickListener(this);

		// Pair order matters: getStringPair returns index 0 for level 1, index 1 for levels 2 and
		// 3, and index 2 otherwise.
		mPairList.add(new Pair<>(ResourceUtils
				.getString(R.string.charge_people_count), ResourceUtils
				.getString(R.string.next_need_charge_people_count)));
		mPairList.add(new Pair<>(ResourceUtils
				.getString(R.string.ixnetor_people_count), ResourceUtils
				.getString(R.string.next_level_ixnetor_people)));
		mPairList.add(new Pair<>(ResourceUtils
				.getString(R.string.level4_user_count), ResourceUtils
				.getString(R.string.next_need_level4_user_count)));
		// This runs last so the pairs exist before any response reaches initUI.
		getIxneTorLevel();
	}

	@Override
	public void onClick(View v) {
		// Each status id opens its own level URL. The question mark opens the specification URL
		// with the fourth argument set to true instead of false.
		switch (v.getId()) {
		case R.id.question_mark:
			GoWebHelper.getInstance().goWebShare(this,
					HttpUrls.URL_SHARE_STYLE_SPECIFICATION, true, true, 0);
			break;
		case R.id.status_1:
			GoWebHelper.getInstance().goWebShare(this,
					HttpUrls.URL_IXNETOR_LEVEL_1, true, false, 0);
			break;
		case R.id.status_2:
			GoWebHelper.getInstance().goWebShare(this,
					HttpUrls.URL_IXNETOR_LEVEL_2, true, false, 0);
			break;
		case R.id.status_3:
			GoWebHelper.getInstance().goWebShare(this,
					HttpUrls.URL_IXNETOR_LEVEL_3, true, false, 0);
			break;
		case R.id.status_4:
			GoWebHelper.getInstance().goWebShare(this,
					HttpUrls.URL_IXNETOR_LEVEL_4, true, false, 0);
			break;
		case R.id.status_5:
			GoWebHelper.getInstance().goWebShare(this,
					HttpUrls.URL_IXNETOR_LEVEL_5, true, false, 0);
			break;
		}
	}

	private void initUI(RespIxneTorLevelBean.DataBean dataBean) {
		// Null data leaves every view as inflated.
		if (dataBean == null) {
			return;
		}
		ImageLoaderHelper.getInstance().showMiddleImage(
				UiTool.getSrcPic(AccountInfoUtils.getCurrentUser().face),
				binding.ixnetorLevelHeader);

		// A level maps to index level - 1, which is valid only for levels 1 to 5. For example,
		// level 3 shows mZhaiLevel[2] and the dot on status3, while level 0 or 6 skips both.
		if (dataBean.getInvlevel() - 1 >= 0
				&& dataBean.getInvlevel() - 1 < mZhaiLevel.length) {
			binding.statusIcon.setImageResource(mZhaiLevel[dataBean
					.getInvlevel() - 1]);
			mStatusItems[dataBean.getInvlevel() - 1].setDotVisisble(true);
		}
		// Progress is drawn as point out of totalpoint.
		binding.levelProgressBar
				.setProgressValue(dataBean.getPoint(), dataBean.getTotalpoint());
		// Appending "" turns each number into a string, so setText takes the CharSequence overload
		// rather than the int resource-id overload.
		binding.currentLevelTickets.setText(dataBean.getPoint() + "");
		binding.nextLevelNeedTickets.setText(dataBean.getNeedpoint() + "");
		binding.inviteCount.setText(dataBean.getTotal() + "");
		binding.needInviteCount.setText(dataBean.getNeednum() + "");
		binding.ixnetorPeopleCount.setText(dataBean.getUpgradenums() + "");
		binding.nextIxnetorPeopleCountTv.setText(dataBean.getNeedupgrade() + "");
		// Level 1 gets the charge-count pair, levels 2 and 3 get the ixnetor-count pair, and any
		// other value, including 0, gets the level-4-user pair.
		Pair<String, String> stringPair = getStringPair(dataBean.getInvlevel());
		binding.invitingIxnetorPeople.setText(stringPair.first);
		binding.nextNeedIxnetorPeopleCount.setText(stringPair.second);
		// Level 4 hides both invite layouts, then shows invitePeopleLayout2 again, so only
		// invitePeopleLayout1 ends up hidden.
		if (dataBean.getInvlevel() == 4) {
			refreshPartVisiable(View.GONE);
			binding.levelProgressBar.setVisibility(View.VISIBLE);
			binding.ticketsLayout.setVisibility(View.VISIBLE);
			binding.nextNeedTickets.setVisibility(View.VISIBLE);
			binding.invitePeopleLayout2.setVisibility(View.VISIBLE);
		}
		// Level 5 hides both invite layouts and centers the root content. Levels below 4 keep
		// these layouts as inflated.
		if (dataBean.getInvlevel() == 5) {
			refreshPartVisiable(View.GONE);
			binding.levelProgressBar.setVisibility(View.VISIBLE);
			binding.ticketsLayout.setVisibility(View.VISIBLE);
			binding.nextNeedTickets.setVisibility(View.VISIBLE);
			binding.layoutRoot.setGravity(Gravity.CENTER);
		}
	}

	/**
	 * Applies one visibility constant to both invite layouts.
	 */
	private void refreshPartVisiable(int visible) {
		binding.invitePeopleLayout1.setVisibility(visible);
		binding.invitePeopleLayout2.setVisibility(visible);
	}

	private Pair<String, String> getStringPair(int level) {
		if (level == 1) {
			return mPairList.get(0);
		} else if (level >= 2 && level <= 3) {
			return mPairList.get(1);
		}
		return mPairList.get(2);
	}

	private void getIxneTorLevel() {
		HttpUtils.getIxneTorLevelInfo().subscribeUiHttpRequest(
				new RxCallbackSubscriber<RespIxneTorLevelBean>() {
					@Override
					public void onSuccess(RespIxneTorLevelBean model) {
						// A response can arrive but still report a failed request. In that case
						// its own detail is toasted and the UI is not updated.
						if (model.httpRequestSuccess()) {
							initUI(model.getData());
						} else {
							model.toastDetail();
						}
					}

					// An exception shows a generic message, while onFailed shows the server's
					// message.
					public void onException(Throwable e) {
						super.onException(e);
						ToastUtils.show(getString(R.string.get_data_fail));
					}

					@Override
					public void onFailed(int code, String errMessage) {
						super.onFailed(code, errMessage);
						ToastUtils.show(errMessage);
					}
				});
	}

}
