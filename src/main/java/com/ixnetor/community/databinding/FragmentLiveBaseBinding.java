/*
 * Holds the live screen's root FrameLayout and its display-view RelativeLayout as public final
 * fields. A subclass sets them once from views it has already located.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public abstract class FragmentLiveBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout liveRoot;
    @NonNull
    public final RelativeLayout rlDisplayViewContainer;

    /**
     * localFieldCount goes to ViewDataBinding unchanged. The two views are stored in the order
     * they are passed.
     */
    protected FragmentLiveBaseBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout liveRoot
        , RelativeLayout rlDisplayViewContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.liveRoot = liveRoot;
        this.rlDisplayViewContainer = rlDisplayViewContainer;
    }
}
