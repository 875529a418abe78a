/*
 * Exposes the search ImageButton, two MagicIndicators and a TabArrowIndicatorView of a home page
 * layout as public final fields on a ViewDataBinding. The constructor forwards the binding
 * component, root and local field count to the base, then stores four of its view arguments in the
 * same-named fields.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixnetor.community.ui.widget.TabArrowIndicatorView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentSingleliveHomepageLayoutBinding extends ViewDataBinding {

    public final ImageButton ibHomeSearchFriend;
    /**
     * Both indicators share the type MagicIndicator, so the constructor's third and fourth
     * parameters must arrive in the order magicIndicator1, magicIndicator2, or the two fields end
     * up swapped without any error.
     */
    public final MagicIndicator magicIndicator1;
    public final MagicIndicator magicIndicator2;
    public final TabArrowIndicatorView tabArrowIndicatorView;

    protected FragmentSingleliveHomepageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout rootLayout, ImageButton ibHomeSearchFriend, MagicIndicator magicIndicator1, MagicIndicator magicIndicator2, RelativeLayout layoutTabContainer,
            LinearLayout layoutIndicatorContainer, TabArrowIndicatorView tabArrowIndicatorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibHomeSearchFriend = ibHomeSearchFriend;
        this.magicIndicator1 = magicIndicator1;
        this.magicIndicator2 = magicIndicator2;
        this.tabArrowIndicatorView = tabArrowIndicatorView;
    }

}
