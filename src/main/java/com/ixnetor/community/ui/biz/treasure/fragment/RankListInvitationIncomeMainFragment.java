/*
 * Hosts an InvitationIncomeRankFragment in fl_fragment_container below a title bar. The title
 * bar's left button closes the page and its right button opens the integral rank list.
 */
package com.ixnetor.community.ui.biz.treasure.fragment;

import android.os.Bundle;
import android.view.View;

import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentInvitationIncomeMainPageBinding;
import com.ixnetor.community.ui.widget.YZTitleBar;

/**
 * 邀请排行榜
 */

public class RankListInvitationIncomeMainFragment
		extends
		YzBaseFragment<FragmentInvitationIncomeMainPageBinding, NullModel, NullPresenter> {

	/**
	 * Holds the child rank fragment that initView creates and shows.
	 */
	private InvitationIncomeRankFragment rankFragment;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_invitation_income_main_page;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		// Each run of initView creates a new child fragment and shows it in the container.
		rankFragment = new InvitationIncomeRankFragment();
		showFragment(rankFragment, R.id.fl_fragment_container);
		binding.yzTitleBar
				.setOnTitlebarClickListener(new YZTitleBar.OnTitlebarClickListener() {
					@Override
					public void onTitlebarClick(View view, int position) {
						// The left button closes this page and the right one opens the integral rank list;
						// other positions do nothing.
						switch (position) {
						case YZTitleBar.CLICK_ID_LEFT:
							finish();
							break;

						case YZTitleBar.CLICK_ID_RIGHT:
							startFragment(InvitationIntegralRankListFragment.class);
							break;
						default:
						}
					}
				});
	}

}
