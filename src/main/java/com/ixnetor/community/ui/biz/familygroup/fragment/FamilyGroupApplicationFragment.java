/*
 * Hosts the join and exit application lists as two tabs over a view pager. The adapter builds each
 * page lazily with FamilyGroupApplicationPagerFragment.get, passing 1 for the join tab and 2 for
 * the exit tab, and keeps each page in a field. The tab layout is then bound to the pager and its
 * tabs are labelled.
 */
package com.ixnetor.community.ui.biz.familygroup.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentFamilyGroupApplicationBinding;

/**
 * 申请加入,退出家族
 */

public class FamilyGroupApplicationFragment extends YzBaseFragment<FragmentFamilyGroupApplicationBinding, NullModel, NullPresenter> {
    private FamilyGroupApplicationPagerFragment joinApplicationPagerFragment;
    private FamilyGroupApplicationPagerFragment exitApplicationPagerFragment;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_family_group_application;
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initViewPager();
    }
    public static void start(BaseView activity) {
        activity.startFragment(FamilyGroupApplicationFragment.class);
    }
    private void initViewPager() {
        binding.vpApplication.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                // Positions 0 and 1 each create their page once and return the cached instance on
                // later calls; any other position returns null, and a getCount of 2 keeps such
                // positions from being requested.
                switch (position) {
                case 0:
                    if (joinApplicationPagerFragment == null) {
                        joinApplicationPagerFragment = FamilyGroupApplicationPagerFragment.get(1);
                    }
                    return joinApplicationPagerFragment;
                case 1:
                    if (exitApplicationPagerFragment == null) {
                        exitApplicationPagerFragment = FamilyGroupApplicationPagerFragment.get(2);
                    }
                    return exitApplicationPagerFragment;
                default:
                    break;
                }
                return null;
            }
            @Override
            public int getCount() {
                return 2;
            }
        });
        // Tabs exist only after setupWithViewPager builds them from the adapter, so the labels are
        // set afterwards; indexes 0 and 1 match the join and exit pages.
        binding.tablayout.setupWithViewPager(binding.vpApplication);
        binding.tablayout.getTabAt(0).setText(R.string.join);
        binding.tablayout.getTabAt(1).setText(R.string.exit);
    }
}
