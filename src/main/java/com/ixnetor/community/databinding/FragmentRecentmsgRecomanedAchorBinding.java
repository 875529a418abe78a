/*
 * Declares the base binding for the recent-messages recommendation layout, exposing its swipe card
 * container and title bar as final non-null view references that a subclass supplies once through
 * the protected constructor.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.flingCards.SwipeFlingAdapterView;

public abstract class FragmentRecentmsgRecomanedAchorBinding extends ViewDataBinding {

    @NonNull
    public final SwipeFlingAdapterView cardContainer;
    @NonNull
    public final YZTitleBar yzTitleBar;

    protected FragmentRecentmsgRecomanedAchorBinding(Object bindingComponent, View root, int localFieldCount
            , SwipeFlingAdapterView cardContainer
            , YZTitleBar yzTitleBar
    ) {
        // localFieldCount is forwarded unchanged to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.cardContainer = cardContainer;
        this.yzTitleBar = yzTitleBar;
    }
}
