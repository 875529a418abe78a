/*
 * Hosts two live-list pages, hot and newest, in a ViewPager, with a MagicIndicator tab strip and
 * buttons for friend search and the rank list. initView fills mFragmentList first, then binds
 * views, sets the adapter, registers this fragment as page-change listener and builds the
 * indicator. The navigator adds each tab title view to simplePagerTitleViews as it creates it.
 * onPageSelected uses that list and lastSelectTitleView to move the bold typeface and orange
 * background from the old tab to the new one. A friend-search result with code 1008, or a page's
 * goHotLive call, returns the pager to page 0.
 */
package com.ixnetor.community.ui.biz.livelist.fragment;

import android.Manifest;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentLivelistBasePageBinding;
import com.ixnetor.community.permission.RxPermissions;
import com.ixnetor.community.ui.biz.friend.fragment.SearchFriendFragment;
import com.ixnetor.community.ui.biz.livelist.adapter.FragmentVpAdapter;
import com.ixnetor.community.ui.biz.livelist.contract.LiveListContract$View;
import com.ixnetor.community.ui.biz.livelist.model.LiveListModel;
import com.ixnetor.community.ui.biz.livelist.presenter.LiveListPresenter;
import com.ixnetor.community.ui.biz.ranklist.fragment.RankListMainFragment;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class LiveListContainerFragment
        extends YzBaseFragment<FragmentLivelistBasePageBinding, LiveListModel, LiveListPresenter>
        implements LiveListContract$View, LiveListPageItemBaseFragment.GoHotLiveFragment, ViewPager.OnPageChangeListener,
        FilterNearByDialogFragment.FilterAnchorLisenter
{

	/**
	 * Shows the nearby-filter choice last passed to confirm.
	 */
	private TextView tvNearResult;
	private ViewPager mFragmentVp;
	private MagicIndicator magicIndicator;
	private FragmentVpAdapter<LiveListPageItemBaseFragment> mFragmentAdapter;
	/**
	 * The tab currently styled as selected. It starts as tab 0 when the navigator builds it, and
	 * onPageSelected moves it.
	 */
	private SimplePagerTitleView lastSelectTitleView;
	private View mSearchBtn;


	@Override
	protected int getLayoutId() {
		return R.layout.fragment_livelist_base_page;
	}

	/**
	 * Tab labels, index-aligned with mFragmentList: hot first, newest second.
	 */
	private final String[] TITLE = new String[] {ResourceUtils.getString(R.string.hot_live), ResourceUtils.getString(R.string.newest)};
	/**
	 * Labels looked up by the position that confirm receives.
	 */
	private String[] nearFilterResult = new String[] {ResourceUtils.getString(R.string.beauty), ResourceUtils.getString(R.string.male)};

	private List<LiveListPageItemBaseFragment> mFragmentList = new ArrayList<>();
	/**
	 * Filled in the order the navigator requests title views. onPageSelected indexes it by page
	 * position, so entry i must be tab i.
	 */
	private List<SimplePagerTitleView> simplePagerTitleViews = new ArrayList<>();

	/**
	 * Does nothing before initView has bound the pager. It also skips when the pager is already on
	 * index, so no page-change callback fires.
	 */
	public void setCurrentItem(int index) {
		if (mFragmentVp == null) return;
		if (mFragmentVp.getCurrentItem() != index) {
			mFragmentVp.setCurrentItem(index);
		}
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		// Must run before the adapter is created below, because the adapter is built from
		// mFragmentList.
		initFragment();

		mSearchBtn = binding.llSearch;
		LinearLayout filterLayout = binding.filterLayout;
		mFragmentVp = binding.moduleLiveViewPager;
		magicIndicator = binding.magicIndicator;

		tvNearResult= binding.tvNearResult;

		initFilterEvent();

		presenter.delayCheck();

		mFragmentAdapter = new FragmentVpAdapter<LiveListPageItemBaseFragment>(fragmentManager, mFragmentList);
		mFragmentVp.setAdapter(mFragmentAdapter);
		// This listener drives onPageSelected, which restyles the tabs and re-shows the page's
		// bars.
		mFragmentVp.addOnPageChangeListener(this);

		initMagicIndicator();

		// Asks for fine and coarse location, then opens the rank list in the callback without
		// checking the granted flag.
		binding.iconRank.setOnClickListener(view ->
				new RxPermissions(getBaseActivity())
						.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
						.subscribe(new Consumer<Boolean>()
						{
							@Override
							public void accept(Boolean aBoolean) {
								startFragment(RankListMainFragment.class);
							}
						}));
	}

	@Override
	public void verifyChangeIcon() {

	}

	/**
	 * Insertion order fixes the page indices: 0 is hot and 1 is newest. goHotLive depends on hot
	 * being at 0.
	 */
	private void initFragment() {
		LiveListPageItemBaseFragment mHotLiveFragment = new HotLiveFragment();
		mFragmentList.add(mHotLiveFragment);
		LiveListPageItemBaseFragment mNewestLiveFragment2 = new NewestLiveFragment();
		mFragmentList.add(mNewestLiveFragment2);
	}

	private void initFilterEvent() {
		mSearchBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				searchFriend();
			}
		});
	}

	private void initMagicIndicator() {
		// The number of tabs comes from TITLE's length, which is two.
		final List<String> titleList = Arrays.asList(TITLE);

		CommonNavigator commonNavigator = new CommonNavigator(getContext());

		// Adjust mode spreads the two tabs evenly across the indicator width.
		commonNavigator.setAdjustMode(true);
		commonNavigator.setAdapter(new CommonNavigatorAdapter()
		{
			@Override
			public int getCount() {
				return titleList.size();
			}

			@Override
			public IPagerTitleView getTitleView(Context context, final int index) {

				SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);

				simplePagerTitleView.setNormalColor(getResColor(R.color.black));
				simplePagerTitleView.setSelectedColor(getResColor(R.color.white));

				int dip4 = DensityUtil.dip2px(getContext(), 4);
				simplePagerTitleView.setViewPadding(0, dip4, 0, dip4);
				simplePagerTitleView.setText(titleList.get(index));
				simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

				// The pager starts on page 0 and does not call onPageSelected for that first page,
				// so tab 0 gets its selected background here.
				if (index == 0) {
					lastSelectTitleView = simplePagerTitleView;
					simplePagerTitleView.setBackgroundResource(R.drawable.shape_orange_round_circle_rect);
				}
				simplePagerTitleViews.add(simplePagerTitleView);
				simplePagerTitleView.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v) {
						mFragmentVp.setCurrentItem(index);
					}
				});
				// lastSelectTitleView is tab 0 from the first call on, so this keeps the initially
				// selected tab bold.
				if (lastSelectTitleView != null) lastSelectTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				return simplePagerTitleView;
			}

			@Override
			public IPagerIndicator getIndicator(Context context) {
				LinePagerIndicator linePagerIndicator = new LinePagerIndicator(getContext());
				linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
				linePagerIndicator.setLineWidth(DensityUtil.dip2px(getContext(), 12f));

				linePagerIndicator.setLineHeight(DensityUtil.dip2px(4));
				linePagerIndicator.setRoundRadius(DensityUtil.dip2px(4));
				// The indicator line is transparent, so selection shows only through the tab's
				// background and typeface.
				linePagerIndicator.setColors(ResourceUtils.getColor(R.color.transparent));
				return linePagerIndicator;
			}
		});
		magicIndicator.setNavigator(commonNavigator);
		// Keeps the tab strip in step with the pager's scroll and selection.
		ViewPagerHelper.bind(magicIndicator, mFragmentVp);
	}

	public void searchFriend() {
		FragmentIntent fragmentIntent = new FragmentIntent(SearchFriendFragment.class);
		// The result returns to onFragmentResult, which acts only on result code 1008.
		fragmentIntent.putInt("searchFriendType", 4096);
		startFragmentForResult(fragmentIntent, 1004);
	}


	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onFragmentResult(int requestCode, int resultCode, FragmentIntent data) {
		super.onFragmentResult(requestCode, resultCode, data);
		// Any request code with result 1008 switches to the hot page.
		if (resultCode == 1008) {
			goHotLive();
		}
	}

	@Override
	public void goHotLive() {
		mFragmentVp.setCurrentItem(0);
	}

	@Override
	public void confirm(int position) {
		// -1 displays the "all" label. Positions 0 and 1 display nearFilterResult entries, and any
		// other value leaves the text unchanged.
		if (position == -1) {
			tvNearResult.setText(ResourceUtils.getString(R.string.all));
		} else if (position >= 0 && position < this.nearFilterResult.length) {
			String selectedResult = this.nearFilterResult[position];
			tvNearResult.setText(selectedResult);
		}
	}

	public interface OnfilterClickLisenter {

	}


	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageSelected(int position) {
		// Asks the newly shown page to bring its title and navigation bars back.
		mFragmentList.get(position).showTitleNavigationBar();

		SimplePagerTitleView simplePagerTitleView = simplePagerTitleViews.get(position);
		if (simplePagerTitleView == null) return;
		// Reselecting the styled tab does nothing. Going from 0 to 1 bolds tab 1, returns tab 0 to
		// normal with no background, and gives tab 1 the orange background.
		if (simplePagerTitleView.equals(lastSelectTitleView)) return;
		simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

		if (lastSelectTitleView != null) {
			lastSelectTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			lastSelectTitleView.setBackgroundResource(0);
		}
		lastSelectTitleView = simplePagerTitleView;
		lastSelectTitleView.setBackgroundResource(R.drawable.shape_orange_round_circle_rect);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
