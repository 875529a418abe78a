/*
 * Declares the view handles and the bindable click listener for a sliding content layout made of
 * bottom item views, a room button and several containers. The constructor receives every view
 * found in the layout but stores only some as fields; the fragment container, bottom bar, bottom
 * container and broadcast view are accepted as arguments only. The concrete setOnClickListener in
 * this document stores one listener and applies it to several of these views.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixnetor.community.ui.widget.HomePageBottomItemView;
import com.ixnetor.community.ui.widget.RoomHomepageBroadcastView;

public abstract class LayoutSlidingContentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout broadcastViewWrapper;
    @NonNull
    public final ImageView btnRoom;
    @NonNull
    public final HomePageBottomItemView careAboutBtn;
    @NonNull
    public final HomePageBottomItemView findBtn;
    @NonNull
    public final FrameLayout flYouthModelContainer;
    @NonNull
    public final HomePageBottomItemView layoutMyInfo;
    @NonNull
    public final RelativeLayout rlMainRoot;
    @NonNull
    public final HomePageBottomItemView zhaixinBtn;
    /**
     * Bindable listener, written by setOnClickListener and read during each binding pass.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * The parameter order must match the casts of the bindings array in the subclass constructor.
     * Reordering one side without the other would hand views to the wrong fields or fail the
     * casts.
     */
    protected LayoutSlidingContentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout broadcastViewWrapper, ImageView btnRoom, HomePageBottomItemView careAboutBtn, HomePageBottomItemView findBtn, FrameLayout flFragmentContainer, FrameLayout flYouthModelContainer, RelativeLayout homepageBottomBar, LinearLayout layoutBottomContainer, HomePageBottomItemView layoutMyInfo, RelativeLayout rlMainRoot, RoomHomepageBroadcastView roomHomepageBroadcastView, HomePageBottomItemView zhaixinBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.broadcastViewWrapper = broadcastViewWrapper;
        this.btnRoom = btnRoom;
        this.careAboutBtn = careAboutBtn;
        this.findBtn = findBtn;
        this.flYouthModelContainer = flYouthModelContainer;
        this.layoutMyInfo = layoutMyInfo;
        this.rlMainRoot = rlMainRoot;
        this.zhaixinBtn = zhaixinBtn;
    }

    /**
     * The implementation stores the listener, marks the binding dirty and schedules a rebind.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);
}
