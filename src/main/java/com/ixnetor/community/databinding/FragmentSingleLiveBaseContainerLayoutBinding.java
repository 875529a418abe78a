/*
 * Holds references to the back button, ViewPager, search ImageButton and MagicIndicator of a
 * container layout that has a pager and an indicator, built on the Android data binding
 * ViewDataBinding base. The constructor hands the binding component, root and local field count to
 * the base, then stores four of its view arguments in public final fields.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentSingleLiveBaseContainerLayoutBinding extends ViewDataBinding {

    public final YzImageView backBtn;
    public final ViewPager fragmentVp;
    public final ImageButton ibHomeSearchFriend;
    public final MagicIndicator magicIndicator;

    protected FragmentSingleLiveBaseContainerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            YzImageView backBtn, ViewPager fragmentVp, ImageButton ibHomeSearchFriend, MagicIndicator magicIndicator, RelativeLayout singleLivePrivateTitlebar2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.fragmentVp = fragmentVp;
        this.ibHomeSearchFriend = ibHomeSearchFriend;
        this.magicIndicator = magicIndicator;
    }

}
