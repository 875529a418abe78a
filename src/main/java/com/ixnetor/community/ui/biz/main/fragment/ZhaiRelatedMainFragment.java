/*
 * Hosts two child fragments in a swipeable ViewPager, with a tab indicator tied to the same pager,
 * and routes title-bar taps to other screens. initView builds the fragment and title lists in
 * matching order, since the adapter receives both, then wires the pager, the indicator and the
 * title bar. Two listener fields map a page to a pager move plus a call to
 * setSearchMyFriendBtnVisible, GONE for page 0 and VISIBLE for page 1. After view state is
 * restored, the pager is reset to the first page.
 */
package com.ixnetor.community.ui.biz.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentZhaiRelatedMainBinding;
import com.ixnetor.community.ui.biz.friend.adapter.ZhaiRelatePagerAdapter;
import com.ixnetor.community.ui.biz.friend.fragment.SearchFriendFragment;
import com.ixnetor.community.ui.biz.friend.fragment.ZhaixinFragment;
import com.ixnetor.community.ui.biz.friend.fragment.ZhaiyouFragment;
import com.ixnetor.community.ui.biz.main.contract.ZhaiRelatedMainContract$View;
import com.ixnetor.community.ui.biz.main.model.ZhaiRelatedMainModel;
import com.ixnetor.community.ui.biz.main.presenter.ZhaiRelatedMainPresenter;
import com.ixnetor.community.ui.biz.ranklist.fragment.RankListMainFragment;
import com.ixnetor.community.ui.widget.TabArrowIndicatorView;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.ZhaiRelatedTitleBar;

import java.util.ArrayList;
import java.util.List;

public class ZhaiRelatedMainFragment extends YzBaseFragment<FragmentZhaiRelatedMainBinding,
		ZhaiRelatedMainModel, ZhaiRelatedMainPresenter> implements ZhaiRelatedMainContract$View,
		View.OnClickListener {

	private List<Fragment> mFragments;
	private List<String> mTitles;
	/**
	 * Positions other than 0 and 1 still move the pager but leave the button visibility unchanged.
	 */
	private TabArrowIndicatorView.OnTabClickListener mOnTabClickListener = new TabArrowIndicatorView.OnTabClickListener() {
		@Override
		public void onTabClick(int position) {
			binding.vpZhaiRelated.setCurrentItem(position);

			if (position == 0) {
				setSearchMyFriendBtnVisible(View.GONE);
			} else if (position == 1) {
				setSearchMyFriendBtnVisible(View.VISIBLE);
			}
		}
	};

	/**
	 * Same page-to-visibility mapping as the tab listener, keyed by which title-bar button was
	 * tapped instead of by position.
	 */
	private ZhaiRelatedTitleBar.OnTitleBarClickListener mTitleBarClickListener = new ZhaiRelatedTitleBar
			.OnTitleBarClickListener() {
		@Override
		public void onNewsClick() {
			binding.vpZhaiRelated.setCurrentItem(0);
			setSearchMyFriendBtnVisible(View.GONE);
		}

		@Override
		public void onZhaiyouClick() {
			binding.vpZhaiRelated.setCurrentItem(1);
			setSearchMyFriendBtnVisible(View.VISIBLE);
		}
	};

	/**
	 * Takes a View visibility constant such as View.GONE or View.VISIBLE.
	 */
	public void setSearchMyFriendBtnVisible(int visible) {
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		// Fragments and titles are parallel lists where index i of each belongs to page i, so both
		// must be extended together.
		mFragments = new ArrayList<>();
		mFragments.add(new ZhaixinFragment());
		mFragments.add(new ZhaiyouFragment());
		mTitles = new ArrayList<>();
		mTitles.add("消息");
		mTitles.add("好友");
		// fragmentManager comes from the base class; setCanScroll(true) allows swiping between
		// pages as well as tapping tabs.
		binding.vpZhaiRelated.setAdapter(new ZhaiRelatePagerAdapter(fragmentManager,
				mFragments, mTitles));
		binding.vpZhaiRelated.setCanScroll(true);
		binding.tabIndicatorRelated.setupWithViewPager(binding.vpZhaiRelated);
		// The title bar's left button opens the rank list and its right button opens friend search.
		// All other positions are ignored.
		binding.titleBar.setOnTitlebarClickListener((view, position) -> {
			switch (position) {
				case YZTitleBar.CLICK_ID_LEFT:
					startFragment(RankListMainFragment.class);
					break;
				case YZTitleBar.CLICK_ID_RIGHT:
					FragmentIntent intent = new FragmentIntent(SearchFriendFragment.class);
					// onClick below passes the same type value, so both entry points open the
					// search screen in the same mode.
					intent.putInt("searchFriendType", 4097);
					startFragment(intent);
					break;
				default:
					break;
			}
		});
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		// The null checks cover a call before the binding or pager exists; otherwise any page
		// position restored by super is overridden and the first page is shown.
		if (binding != null && binding.vpZhaiRelated != null)
			binding.vpZhaiRelated.setCurrentItem(0);
	}

	@Override
	public void onClick(View view) {
		// Handles clicks from any view that registers this fragment as its listener, whichever
		// view it is, and opens friend search just like the title bar's right button.
		FragmentIntent intent = new FragmentIntent(SearchFriendFragment.class);
		intent.putInt("searchFriendType", 4097);
		startFragment(intent);

	}

	@Override
	protected int getLayoutId() {
		// The base class inflates this layout, so it must provide the views that the binding
		// exposes as vpZhaiRelated, tabIndicatorRelated and titleBar.
		return R.layout.fragment_zhai_related_main;
	}
}
