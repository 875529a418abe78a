/*
 * Pager adapter that serves a fixed list of fragments with one title per page. Both lists are read
 * at the same position, so titles needs at least as many entries as fragments.
 * FragmentPagerAdapter keeps the fragments it has created in the fragment manager and calls
 * getItem only for a page it has not added yet.
 */
package com.ixnetor.community.ui.biz.friend.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 消息、好友两页
 */
public class ZhaiRelatePagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles;

    public ZhaiRelatePagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
