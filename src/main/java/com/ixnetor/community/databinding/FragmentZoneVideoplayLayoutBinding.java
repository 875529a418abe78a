/*
 * Holds the single public reference to a ViewPager, set once by a subclass and then fixed. The
 * count argument passes straight to the base class.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the zone video player: its pager of videos.
 */
public abstract class FragmentZoneVideoplayLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v4.view.ViewPager videoViewpager;

    protected FragmentZoneVideoplayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v4.view.ViewPager videoViewpager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoViewpager = videoViewpager;
    }
}
