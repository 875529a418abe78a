/*
 * Data binding adapter that turns three optional layout attributes into one
 * ViewPager.OnPageChangeListener, forwarding page scroll, selection and scroll-state events to the
 * matching single-method interfaces declared here.
 */
package com.kelin.mvvmlight.bindingadapter.viewpager;

import android.databinding.BindingAdapter;
import android.support.v4.view.ViewPager;

public class ViewBindingAdapter {

    public interface OnPageScrolledListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
    }

    public interface OnPageSelectedListener {
        void onPageSelected(int position);
    }

    public interface OnPageScrollStateChangedListener {
        void onPageScrollStateChanged(int state);
    }

    /**
     * requireAll false lets a layout set any subset of the three attributes; unset ones arrive as
     * null, so each callback checks its listener before forwarding. A new listener is added to the
     * pager each time this runs.
     */
    @BindingAdapter(value = {"onPageScrolled", "onPageSelected", "onPageScrollStateChanged"}, requireAll = false)
    public static void addOnPageChangeListener(ViewPager viewPager,
                                               final OnPageScrolledListener onPageScrolledListener,
                                               final OnPageSelectedListener onPageSelectedListener,
                                               final OnPageScrollStateChangedListener onPageScrollStateChangedListener) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The pager's arguments pass through unchanged, so bound code sees the same
                // position and offset values.
                if (onPageScrolledListener != null) {
                    onPageScrolledListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (onPageSelectedListener != null) {
                    onPageSelectedListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageScrollStateChangedListener != null) {
                    onPageScrollStateChangedListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

}
