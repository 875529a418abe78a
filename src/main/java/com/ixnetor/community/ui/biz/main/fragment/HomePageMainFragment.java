/*
 * Builds the home page screen as a title bar above a ViewPager whose pages come from a fragment
 * list. initView connects the two in both directions. Title bar tab clicks move the pager, and the
 * pager's page changes set the title bar's tab state. It also picks the open-house display from
 * the current room id and loads the user's avatar. It then subscribes to the event bus so that an
 * avatar edit reloads the avatar, and onDestroyView unsubscribes again.
 */
package com.ixnetor.community.ui.biz.main.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentHomePageRoomMainBinding;
import com.ixnetor.community.entity.eventbus.EditInfoEvent;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.ui.biz.livelist.fragment.LiveListContainerFragment;
import com.ixnetor.community.ui.biz.main.contract.HomePageRoomMainContract$View;
import com.ixnetor.community.ui.biz.main.model.HomePageRoomMainModel;
import com.ixnetor.community.ui.biz.main.presenter.HomePageRoomMainPresenter;
import com.ixnetor.community.ui.biz.startlive.createlive.StartStreamFragment;
import com.ixnetor.community.ui.widget.HomeMainPageTitleBar;
import com.ixnetor.community.util.UiTool;

import java.util.ArrayList;
import java.util.List;

public class HomePageMainFragment extends YzBaseFragment<FragmentHomePageRoomMainBinding, HomePageRoomMainModel, HomePageRoomMainPresenter> implements HomePageRoomMainContract$View{
    private HomeMainPageTitleBar mHomeMainPageTitleBar;
    /**
     * Filled in initView and read by the pager adapter, which treats a null list as zero pages.
     */
    private List<Fragment> mFragmentList;

    private ViewPager mViewPager;
    private YzImageView yzUserFace;
    /**
     * Room id read once in initView; a later room change is not reflected until initView runs
     * again.
     */
    private int roomdId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewPager=binding.vpHomepageHouse;
        mHomeMainPageTitleBar = binding.viewHomePageHouseTitleBar;
        yzUserFace = mHomeMainPageTitleBar.getUserfaceView();

        roomdId = AccountInfoUtils.getCurrentRoomId();
        // A value of -1 passes true to displayOpenHouse; any other id, for example 42, passes
        // false.
        if (roomdId==-1){
            mHomeMainPageTitleBar.displayOpenHouse(true);
        }else {
            mHomeMainPageTitleBar.displayOpenHouse(false);
        }

        // Only one page is added here, so the adapter's getCount returns 1.
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new LiveListContainerFragment());
        // Paired with unregisterEventBus in onDestroyView, so the subscription follows the view's
        // lifecycle.
        registerEventBus();
        mHomeMainPageTitleBar.setOnTitleBarClickListener(new OnTitleBarClickListener());
        mViewPager.addOnPageChangeListener(new OnPageChangeListener());
        // The child fragment manager nests the pages under this fragment rather than its activity.
        mViewPager.setAdapter(new HomePagePagerAdapter(getChildFragmentManager()));
        // Called after setAdapter, so the indicator receives a pager that already has its pages.
        mHomeMainPageTitleBar.setViewPagerForIndicator(mViewPager);
        setUserFace();

    }

    /**
     * Loads the current user's face into the title bar avatar at 38dp by 38dp with the circular
     * placeholder resource. It runs from initView and again from onEvent.
     */
    public void setUserFace(){
        ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(AccountInfoUtils.getCurrentUser().face)
                , yzUserFace
                , DensityUtil.dip2px(38), DensityUtil.dip2px(38)
                , R.mipmap.default_place_holder_circle);
    }


    @Subscribe
    public void onEvent(EditInfoEvent event) {

        // Only type 1 refreshes the avatar; the side menu also reloads on type 3.
        if (event.type == 1) {
           setUserFace();

        }
    }

    /**
     * Serves pages straight from mFragmentList; the null checks cover calls made before initView
     * fills the list.
     */
    class HomePagePagerAdapter extends FragmentPagerAdapter{


        public HomePagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragmentList!=null?mFragmentList.size():0;
        }

        @Override
        public Fragment getItem(int position) {
           // position must lie inside the list, because List.get throws for an index out of range.
           return mFragmentList!=null?mFragmentList.get(position):null;
        }
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterEventBus();
    }

    private class OnTitleBarClickListener implements HomeMainPageTitleBar.OnTitleBarClickListener {

        @Override
        public void userfaceClick() {
            // Acts only when nested inside MainFragment; hosted anywhere else, the avatar tap does
            // nothing.
            if (getParentFragment()!= null && getParentFragment() instanceof  MainFragment){
                 ((MainFragment)getParentFragment()).showOrHideSlidingMenu();
            }
        }

        /**
         * Tab clicks only move the pager; the title bar's own tab state is then updated through
         * onPageSelected.
         */
        @Override
        public void liveTabClick() {
            mViewPager.setCurrentItem(0);
        }

        @Override
        public void rankListTabClick() {
            mViewPager.setCurrentItem(1);
        }

        @Override
        public void liveClick() {
            StartStreamFragment.startNormalStreaming(HomePageMainFragment.this);
        }
    }

    private class OnPageChangeListener implements ViewPager.OnPageChangeListener {


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Position 0 maps to the city tab; any other position, for example 1, maps to the
            // world tab.
            if (position == 0) {
                mHomeMainPageTitleBar.changeToCityTab();
            } else {
                mHomeMainPageTitleBar.changeToWorldTab();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page_room_main;
    }
}
