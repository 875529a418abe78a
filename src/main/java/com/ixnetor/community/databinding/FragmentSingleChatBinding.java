/*
 * Holds typed references to the views of a one-to-one chat screen, including three nested bindings
 * for the top, main and bottom sections. A subclass finds the views and passes them to the
 * protected constructor, which stores them in final fields. Each nested binding is also registered
 * as contained in this one. A SingleChatFragment can be attached as a bindable value through
 * setViewModel, which a subclass implements.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hyphenate.easeui.widget.EaseChatExtendMenu;
import com.ixnetor.community.ui.widget.RecordTipsView;
import com.ixnetor.community.ui.widget.SelectableLayout;

public abstract class FragmentSingleChatBinding extends ViewDataBinding {
    /**
     * Uses the fully qualified type because the field has the same simple name as its class.
     */
    @NonNull
    public final com.hyphenate.easeui.widget.EaseVoiceRecorderView EaseVoiceRecorderView;
    /**
     * A nested binding for an included layout rather than a plain view; its own fields reach the
     * views inside.
     */
    @NonNull
    public final LayoutChatBottomBinding bottomLayout;
    @NonNull
    public final ImageButton btnExpression;
    @NonNull
    public final EaseChatExtendMenu extendMenu;
    @NonNull
    public final FrameLayout extendMenuContainer;
    @NonNull
    public final LayoutChatTopBinding headLayout;
    @NonNull
    public final ImageView iconRecallAudio;
    @NonNull
    public final ImageView ivIconRecord;
    @NonNull
    public final SelectableLayout llSelectable;
    @NonNull
    public final LayoutChatMainBinding mainLayout;
    @NonNull
    public final RecordTipsView recallTvTips;
    @NonNull
    public final RelativeLayout rlRecallTvTips;
    @NonNull
    public final ImageButton tvEmoj;
    @Bindable
    protected com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment mViewModel;

    /**
     * Parameters are passed in this order by a subclass. Several share a type, such as the two
     * ImageButtons and the two FrameLayouts, so a swap compiles but wires the wrong view.
     */
    protected FragmentSingleChatBinding(Object bindingComponent, View root, int localFieldCount,
                                        com.hyphenate.easeui.widget.EaseVoiceRecorderView EaseVoiceRecorderView, LayoutChatBottomBinding bottomLayout
            , ImageButton btnExpression, FrameLayout extendMenuContainerView,
                                        EaseChatExtendMenu extendMenu, FrameLayout extendMenuContainer,
                                        LayoutChatTopBinding headLayout, ImageView iconRecallAudio, ImageView ivIconRecord,
                                        View spacerView, SelectableLayout llSelectable, LayoutChatMainBinding mainLayout,
                                        RecordTipsView recallTvTips, RelativeLayout rlRecallTvTips, ImageButton tvEmoj) {
        super(bindingComponent, root, localFieldCount);
        this.EaseVoiceRecorderView = EaseVoiceRecorderView;
        this.bottomLayout = bottomLayout;
        // Registers the included layout's binding as a child, so its rebind requests go through
        // this binding and run with it rather than on their own.
        setContainedBinding(this.bottomLayout);
        this.btnExpression = btnExpression;
        this.extendMenu = extendMenu;
        this.extendMenuContainer = extendMenuContainer;
        this.headLayout = headLayout;
        // The same registration for the top section's binding.
        setContainedBinding(this.headLayout);
        this.iconRecallAudio = iconRecallAudio;
        this.ivIconRecord = ivIconRecord;
        this.llSelectable = llSelectable;
        this.mainLayout = mainLayout;
        // The same registration for the main section's binding; all three nested bindings must be
        // registered this way.
        setContainedBinding(this.mainLayout);
        this.recallTvTips = recallTvTips;
        this.rlRecallTvTips = rlRecallTvTips;
        this.tvEmoj = tvEmoj;
    }

    /**
     * Takes the fragment itself as the view model; may be null.
     */
    public abstract void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment viewModel);
}
