/*
 * Abstract binding for the invitation income page that exposes the fragment container and the
 * title bar as public final fields, each assigned once by the constructor from views the Impl
 * looks up by id.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the invitation income ranking page: title bar and the ranking fragment's container.
 */
public abstract class FragmentInvitationIncomeMainPageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flFragmentContainer;
    @NonNull
    public final com.ixnetor.community.ui.widget.YZTitleBar yzTitleBar;

    /**
     * flFragmentContainer comes from slot 1 and yzTitleBar from slot 2 of the Impl's binding
     * array.
     */
    protected FragmentInvitationIncomeMainPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flFragmentContainer
        , com.ixnetor.community.ui.widget.YZTitleBar yzTitleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flFragmentContainer = flFragmentContainer;
        this.yzTitleBar = yzTitleBar;
    }
}
