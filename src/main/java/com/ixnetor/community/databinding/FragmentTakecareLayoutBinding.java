/*
 * Holds the two views of the followed page as public final fields: a FrameLayout container and a
 * YZTitleBar. A subclass finds them and passes them to the constructor.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the followed page: title bar and the list fragment's container.
 */
public abstract class FragmentTakecareLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout fragmentContainer;
    @NonNull
    public final com.ixnetor.community.ui.widget.YZTitleBar myZoneTitlebar;

    /**
     * The container comes first and the title bar second, matching slots 1 and 2 cast by the
     * subclass.
     */
    protected FragmentTakecareLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout fragmentContainer
        , com.ixnetor.community.ui.widget.YZTitleBar myZoneTitlebar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.myZoneTitlebar = myZoneTitlebar;
    }
}
