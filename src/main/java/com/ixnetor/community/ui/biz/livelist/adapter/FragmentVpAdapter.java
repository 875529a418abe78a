/*
 * Feeds a fixed list of fragments, and optionally matching tab titles, to a ViewPager through
 * FragmentPagerAdapter, which creates each fragment page on demand by position.
 */
package com.ixnetor.community.ui.biz.livelist.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentVpAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private List<T> mFragmentList = new ArrayList<>();
    private String[] mTitle;

    public FragmentVpAdapter(FragmentManager fm, List<T> fragments) {
        super(fm);
        // The list is kept by reference; with a null list the pager shows no pages.
        this.mFragmentList = fragments;
    }

    public FragmentVpAdapter(FragmentManager fm, List<T> fragments, String[] title) {
        super(fm);
        this.mFragmentList = fragments;
        this.mTitle = title;
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return (mFragmentList == null) ? null : mFragmentList.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are looked up by page position, so the array needs at least as many entries as
        // there are fragments.
        return mTitle == null ? null : mTitle[position];
    }
}
