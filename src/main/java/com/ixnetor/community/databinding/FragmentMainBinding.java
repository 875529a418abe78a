/*
 * Exposes the main fragment layout's SlidingMenu as one public final field, which a subclass sets
 * once in its constructor.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public abstract class FragmentMainBinding extends ViewDataBinding {
    @NonNull
    public final SlidingMenu slidingmenu;

    protected FragmentMainBinding(Object bindingComponent, View root, int localFieldCount
        , com.jeremyfeinstein.slidingmenu.lib.SlidingMenu slidingmenu
    ) {
        super(bindingComponent, root, localFieldCount);
        this.slidingmenu = slidingmenu;
    }
}
