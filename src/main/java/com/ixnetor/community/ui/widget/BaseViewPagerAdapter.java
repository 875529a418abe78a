/*
 * Pager adapter over a fixed list of ready-made views: each page is the view at that index, added
 * to the pager when instantiated and removed when destroyed. The view itself is the page key, so
 * isViewFromObject compares by identity.
 */
package com.ixnetor.community.ui.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaseViewPagerAdapter extends PagerAdapter {

    private List<View> views;

    public BaseViewPagerAdapter(List<View> views) {
        // Keeps the caller's list rather than a copy, so later setViews calls append to that same
        // list.
        this.views = views;
    }

    public BaseViewPagerAdapter() {
        views = new ArrayList<>();
    }

    public void setViews(View...views){
        // Appends in the order given and does not call notifyDataSetChanged.
        Collections.addAll(this.views, views);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the very view it added.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

}
