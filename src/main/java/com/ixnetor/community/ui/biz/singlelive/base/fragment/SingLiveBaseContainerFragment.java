/*
 * Hosts a pager of single-live list pages under a tab strip whose titles come from string
 * resources. initView has the subclass fill mFragmentList through initFragment, builds the pager
 * adapter from that list and the titles, and then binds a MagicIndicator navigator to the pager.
 * The indicator is either injected by the parent through setMagicIndicator or fetched from the
 * parent home page. Selecting a page tells that page to show its title bar, and returning from
 * friend search with request code 1004 jumps back to the first page.
 */
package com.ixnetor.community.ui.biz.singlelive.base.fragment;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentSingleLiveBaseContainerLayoutBinding;
import com.ixnetor.community.helper.BDLocationManager;
import com.ixnetor.community.ui.biz.friend.fragment.SearchFriendFragment;
import com.ixnetor.community.ui.biz.livelist.adapter.FragmentVpAdapter;
import com.ixnetor.community.ui.biz.livelist.listener.GetLocationCallBack;
import com.ixnetor.community.ui.biz.singlelive.videolive.fragment.VideoLiveBaseContainerFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public abstract class SingLiveBaseContainerFragment extends YzBaseFragment<FragmentSingleLiveBaseContainerLayoutBinding, NullModel, NullPresenter> implements ViewPager.OnPageChangeListener {
    private ViewPager                 mFragmentVp;
    /**
     * Titles are resolved once, when the fragment object is built. The adapter and the tab strip
     * pair them with pages by index, so their order must match the order in which initFragment
     * adds pages.
     */
    private final String[]            TITLE        = {ResourceUtils.getString(R.string.hot_live),
            ResourceUtils.getString(R.string.same_city),
            ResourceUtils.getString(R.string.newest),
            ResourceUtils.getString(R.string.care_about)};
    /**
     * Filled by initFragment before the adapter is created; onPageSelected indexes it by pager
     * position, so it needs one entry per page.
     */
    protected     List<SingleLiveBaseFragment> mFragmentList = new ArrayList<>();
    /**
     * May be set by the parent before initView; if it is still null there, restoreMagicIndicator
     * looks it up on the parent.
     */
    private       MagicIndicator    magicIndicator;
    private       FragmentVpAdapter<SingleLiveBaseFragment> mFragmentAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_live_base_container_layout;
    }

    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);

        mFragmentVp = binding.fragmentVp;
        // Must run before the adapter is built, because the adapter is handed this list.
        initFragment();
        mFragmentAdapter = new FragmentVpAdapter<>(fragmentManager, mFragmentList, TITLE);
        mFragmentVp.setAdapter(mFragmentAdapter);
        mFragmentVp.addOnPageChangeListener(this);
        magicIndicator = binding.magicIndicator;
        initMagicIndicator();
        binding.ibHomeSearchFriend.setOnClickListener(view -> searchFriend());
        binding.backBtn.setOnClickListener(view -> finish());

        BDLocationManager.getInstance().startLocation(new GetLocationCallBack(), this);
    }

    protected abstract void initFragment();

    /**
     * Takes effect only if called before initView, since initMagicIndicator reads the field only
     * once, during initView.
     */
    public void setMagicIndicator(MagicIndicator magicIndicator) {
        this.magicIndicator = magicIndicator;
    }

    /**
     * Builds a navigator in adjust mode so the titles spread over the strip width. It makes one
     * colour-transition title per entry in TITLE and an image-based wrap indicator.
     */
    private void initMagicIndicator() {
        final List<String> titleList = Arrays.asList(TITLE);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResColor(R.color.black3));
                colorTransitionPagerTitleView.setSelectedColor(getResColor(R.color.white));
                // The padding is converted from 0 dp, so each title gets no padding on any side.
                int dp10 = DensityUtil.dip2px(getContext(), 0);
                colorTransitionPagerTitleView.setViewPadding(dp10, dp10, dp10, dp10);
                colorTransitionPagerTitleView.setText(titleList.get(index));
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                // Tapping a title moves the pager to the same index, and ViewPagerHelper.bind
                // below keeps the strip in step when the user swipes.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mFragmentVp.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_singlelive_indicator_90));
                return indicator;
            }
        });
        if (getParentFragment() instanceof SingleLiveHomePageFragment) {
            LogUtils.debug("-----SingleLiveHomePageFragment------ = " + ((SingleLiveHomePageFragment) getParentFragment()).getMagicIndicator1());
        }
        LogUtils.debug("-----SingleLiveHomePageFragment------1 = " + magicIndicator);
        // Falls back to the parent's strip. If the parent is not SingleLiveHomePageFragment, the
        // field stays null, so setNavigator below needs that parent.
        if (magicIndicator == null) {
            restoreMagicIndicator();
        }
        magicIndicator.setNavigator(commonNavigator);

        ViewPagerHelper.bind(magicIndicator, mFragmentVp);
    }

    /**
     * Gives the video container the parent's first strip and any other container the second,
     * matching the order in which the home page creates them.
     */
    private void restoreMagicIndicator() {
        if (getParentFragment() instanceof SingleLiveHomePageFragment) {
            SingleLiveHomePageFragment singleLiveHomePageFragment = (SingleLiveHomePageFragment) getParentFragment();
            if (this instanceof VideoLiveBaseContainerFragment) {
                magicIndicator = singleLiveHomePageFragment.getMagicIndicator1();
            } else {
                magicIndicator = singleLiveHomePageFragment.getMagicIndicator2();
            }
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Selects page 0, which carries the first title.
     */
    public void goHotLive() {
        mFragmentVp.setCurrentItem(0);
    }

    /**
     * i is the newly selected position; the page at that index is asked to show its title bar.
     */
    @Override
    public void onPageSelected(int i) {
        mFragmentList.get(i).showTitleNavigationBar();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, FragmentIntent data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // 1004 is the request code used by searchFriend, so coming back from search resets the
        // pager to the first tab.
        if (requestCode == 1004) {
            goHotLive();
        }
    }

    /**
     * Opens friend search with type 4096 and request code 1004; onFragmentResult handles the
     * result.
     */
    public void searchFriend() {
        FragmentIntent intent = new FragmentIntent(SearchFriendFragment.class);
        intent.putInt("searchFriendType", 4096);
        startFragmentForResult(intent, 1004);
    }
}
