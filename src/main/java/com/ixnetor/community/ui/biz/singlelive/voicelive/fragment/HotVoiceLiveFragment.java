/*
 * Builds the hot voice-live tab: a vertical list whose adapter is wrapped in
 * HeaderAndFooterWrapper so a banner can sit above the items. BannerGenerateUtils creates the
 * banner and calls back into this fragment in three roles: banner listener, page-change listener
 * and page-click listener. Selected pages update the banner dots, and clicks are handed back to
 * the helper. Auto-scroll starts on resume or when shown and stops on pause or when hidden, and
 * tapping the empty-view tip opens VideoSetFragment.
 */
package com.ixnetor.community.ui.biz.singlelive.voicelive.fragment;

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
import com.ixnetor.community.ui.biz.singlelive.voicelive.contract.HotVoiceLiveContract$View;
import com.ixnetor.community.ui.biz.singlelive.voicelive.model.HotVoiceLiveModel;
import com.ixnetor.community.ui.biz.singlelive.voicelive.presenter.HotVoiceLivePresenter;
import com.ixnetor.community.ui.widget.CommonEmptyView;
import com.ixnetor.community.util.BannerGenerateUtils;

import me.angeldevil.autoscrollviewpager.AutoScrollViewPager;

public class HotVoiceLiveFragment extends VoiceLiveBaseFragment<FragmentSingleLiveBaseLayoutBinding, HotVoiceLiveModel, HotVoiceLivePresenter> implements BannerDisplayListener,
                                                                                                                                                      ViewPager.OnPageChangeListener,
                                                                                                                                                      AutoScrollViewPager.OnPageClickListener, HotVoiceLiveContract$View {
    /**
     * Also stored in the inherited mAdapter; it is kept here with its own type so header views can
     * be counted and added.
     */
    private HeaderAndFooterWrapper headerAndFooterWrapper;
    /**
     * Created in initView; the lifecycle and pager callbacks dereference it directly, so initView
     * must run before them.
     */
    private BannerGenerateUtils    bannerGenerateUtils;

    @Override
    protected void initView(Bundle mSavedInstanceState) {
        super.initView(mSavedInstanceState);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        HotSingleLiveAdapter hotVoiceLiveAdapter = new HotSingleLiveAdapter( presenter, mDataList);
        // mAdapter points at the wrapper, not the inner adapter, so the list shows any header plus
        // the hot items.
        mAdapter = headerAndFooterWrapper = new HeaderAndFooterWrapper(hotVoiceLiveAdapter);
        bannerGenerateUtils = new BannerGenerateUtils();
        // This fragment is passed in each listener role it implements.
        bannerGenerateUtils.generateBannerHeader(getContext(), this, this,this);
        recyclerView.setAdapter(mAdapter);
    }


    @Override protected void initEmptyView(CommonEmptyView emptyView) {
        if (emptyView != null) {
            // A tips listener is registered so that tapping the link text reaches onTipClick.
            emptyView.setlinkTextClick(getString(R.string.vocie_live_hot_empty_notice), 12, 14);
            emptyView.setOnTipsClickListener(this);
        }
    }

    @Override public void onTipClick() {
        startFragment(VideoSetFragment.class);
    }

    @Override public void onResume() {
        super.onResume();
        bannerGenerateUtils.startAutoScroll();
    }

    @Override public void onPause() {
        super.onPause();
        bannerGenerateUtils.stopAutoScroll();
    }

    /**
     * A fragment shown or hidden inside its parent gets this call without onPause or onResume, so
     * auto-scroll is toggled here as well.
     */
    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            bannerGenerateUtils.stopAutoScroll();
        }else {
            bannerGenerateUtils.startAutoScroll();
        }
    }


    //----------------------------------------- banner显示 监听 -------------------------------------------------------------
    @Override
    public void onAddBanner(View headerView) {
        // Adds the banner only while no header exists, so repeated callbacks never stack duplicate
        // banners above the list.
        if (headerAndFooterWrapper.getHeadersCount() == 0) {
            headerAndFooterWrapper.addHeaderView(headerView);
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
        // Keeps the dot indicator in step with the page the pager has selected.
        bannerGenerateUtils.setBannerDotLayoutViewSelection(position);
    }

    @Override
    public void onPageClick(AutoScrollViewPager pager, int position) {
        bannerGenerateUtils.onPageClick(this,position,this);
    }

}
