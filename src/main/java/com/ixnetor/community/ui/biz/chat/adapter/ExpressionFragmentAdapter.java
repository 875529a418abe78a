/*
 * Pages the chat expression panel by returning fragments from a supplied list in list order. The
 * page count is the list size, and the list is held by reference.
 */
package com.ixnetor.community.ui.biz.chat.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 聊天表情面板的各页
 */
public class ExpressionFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public ExpressionFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
