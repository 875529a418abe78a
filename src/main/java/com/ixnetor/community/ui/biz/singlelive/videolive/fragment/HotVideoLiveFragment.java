/*
 * Hot video-live page: a vertical list whose adapter is wrapped in a HeaderAndFooterWrapper so
 * that a rotating banner can sit above the items. BannerGenerateUtils builds the banner and hands
 * it back through onAddBanner, and this fragment also receives the banner's page-change and
 * page-click events. Auto-scroll starts in onResume and whenever the fragment is shown, and stops
 * in onPause and whenever it is hidden. Tapping the empty-state tip opens VideoSetFragment.
 */
package com.ixnetor.community.ui.biz.singlelive.videolive.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentSingleLiveBaseLayoutBinding;
import com.ixnetor.community.ui.biz.livelist.adapter.HeaderAndFooterWrapper;
import com.ixnetor.community.ui.biz.livelist.listener.BannerDisplayListener;
import com.ixnetor.community.ui.biz.myinfo.fragment.VideoSetFragment;
import com.ixnetor.community.ui.biz.singlelive.base.adapter.HotSingleLiveAdapter;
import com.ixnetor.community.ui.biz.singlelive.videolive.contract.HotVideoLiveContract$View;
import com.ixnetor.community.ui.biz.singlelive.videolive.model.HotVideoLiveModel;
import com.ixnetor.community.ui.biz.singlelive.videolive.presenter.HotVideoLivePresenter;
import com.ixnetor.community.ui.widget.CommonEmptyView;
import com.ixnetor.community.util.BannerGenerateUtils;

import me.angeldevil.autoscrollviewpager.AutoScrollViewPager;

public class HotVideoLiveFragment extends VideoLiveBaseFragment<FragmentSingleLiveBaseLayoutBinding,
		HotVideoLiveModel, HotVideoLivePresenter> implements BannerDisplayListener,
		ViewPager.OnPageChangeListener, AutoScrollViewPager.OnPageClickListener, HotVideoLiveContract$View {
	private BannerGenerateUtils bannerGenerateUtils;
	private HeaderAndFooterWrapper headerAndFooterWrapper;

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(layoutManager);
		HotSingleLiveAdapter hotVideoLiveAdapter = new HotSingleLiveAdapter(presenter, mDataList);
		// Both fields refer to the same wrapper. mAdapter is the inherited reference attached to
		// the list, and headerAndFooterWrapper keeps the concrete type so that headers can be
		// counted and added.
		mAdapter = headerAndFooterWrapper = new HeaderAndFooterWrapper(hotVideoLiveAdapter);
		bannerGenerateUtils = new BannerGenerateUtils();
		// This fragment is passed for all three listener arguments because it implements
		// BannerDisplayListener, OnPageChangeListener and OnPageClickListener. The finished banner
		// view arrives through onAddBanner.
		bannerGenerateUtils.generateBannerHeader(getContext(), this, this, this);
		recyclerView.setAdapter(mAdapter);
	}

	@Override
	protected void initEmptyView(CommonEmptyView emptyView) {
		if (emptyView != null) {
			emptyView.setlinkTextClick(getString(R.string.video_live_hot_empty_notice), 12, 14
			);
			emptyView.setOnTipsClickListener(this);
		}
	}

	@Override
	public void onTipClick() {
		startFragment(VideoSetFragment.class);
	}

	@Override
	public void onResume() {
		super.onResume();
		bannerGenerateUtils.startAutoScroll();
	}

	@Override
	public void onPause() {
		super.onPause();
		bannerGenerateUtils.stopAutoScroll();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Hiding or showing a fragment does not go through onPause or onResume, so auto-scroll is
		// stopped and restarted here as well.
		if (hidden) {
			bannerGenerateUtils.stopAutoScroll();
		} else {
			bannerGenerateUtils.startAutoScroll();
		}
	}

	@Override
	public void onAddBanner(View view) {
		// The banner is added only while there is no header, so a repeated callback cannot stack a
		// second banner above the list.
		if (headerAndFooterWrapper.getHeadersCount() == 0) {
			headerAndFooterWrapper.addHeaderView(view);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Keeps the dot indicator in step with the banner page that was just selected.
		bannerGenerateUtils.setBannerDotLayoutViewSelection(position);
	}

	@Override
	public void onPageClick(AutoScrollViewPager autoSrcollViews, int which) {
		bannerGenerateUtils.onPageClick(this, which, this);
	}
}
