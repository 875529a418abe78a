/*
 * Declares typed view handles for a layout with a pull-to-zoom scroll area, a title bar and
 * several YzTextView items. It holds nine final view references, each handed in once through the
 * protected constructor and never reassigned, plus an abstract setter for an OtherZonePageFragment
 * variable. A concrete subclass fills these references from the array of views found in the
 * inflated tree and decides what the setter does.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.ui.biz.zone.fragment.OtherZonePageFragment;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class FragmentOtherZonePageBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomInfo;
    @NonNull
    public final YzTextView careAbout;
    @NonNull
    public final YzTextView llSub;
    @NonNull
    public final RelativeLayout rootRl;
    @NonNull
    public final LinearLayout statusBarHeight;
    @NonNull
    public final YzImageView topBg;
    @NonNull
    public final YzTextView zoneChatIv;
    @NonNull
    public final PullToZoomScrollViewEx zoneScrollbar;
    @NonNull
    public final YZTitleBar zoneTitleBar;

    /**
     * The first three arguments go unchanged to ViewDataBinding, and the rest are stored in the
     * fields of the same names. A subclass must pass the views in exactly this parameter order,
     * which differs from the slot order of its lookup array.
     */
    protected FragmentOtherZonePageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout bottomInfo, YzTextView careAbout, YzTextView llSub
        , RelativeLayout rootRl, LinearLayout statusBarHeight, YzImageView topBg
        , YzTextView zoneChatIv, PullToZoomScrollViewEx zoneScrollbar, YZTitleBar zoneTitleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomInfo = bottomInfo;
        this.careAbout = careAbout;
        this.llSub = llSub;
        this.rootRl = rootRl;
        this.statusBarHeight = statusBarHeight;
        this.topBg = topBg;
        this.zoneChatIv = zoneChatIv;
        this.zoneScrollbar = zoneScrollbar;
        this.zoneTitleBar = zoneTitleBar;
    }

    public abstract void setViewModel(@Nullable OtherZonePageFragment viewModel);
}
