/*
 * Abstract binding for the home page layout that exposes the title bar and the ViewPager, both
 * found by id, as public final fields. The Impl fills these fields, and the class declares no
 * bound variables.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the home page: its title bar and the pager of room lists.
 */
public abstract class FragmentHomePageRoomMainBinding extends ViewDataBinding {
    @NonNull
    public final com.ixnetor.community.ui.widget.HomeMainPageTitleBar viewHomePageHouseTitleBar;
    @NonNull
    public final android.support.v4.view.ViewPager vpHomepageHouse;

    /**
     * The views arrive in slot order from the Impl: the title bar from slot 1 and the pager from
     * slot 2.
     */
    protected FragmentHomePageRoomMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixnetor.community.ui.widget.HomeMainPageTitleBar viewHomePageHouseTitleBar
        , android.support.v4.view.ViewPager vpHomepageHouse
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewHomePageHouseTitleBar = viewHomePageHouseTitleBar;
        this.vpHomepageHouse = vpHomepageHouse;
    }
}
