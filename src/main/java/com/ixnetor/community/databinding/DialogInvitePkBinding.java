/*
 * Base binding for the PK invite dialog. It keeps the bindable dialog and invite bean that a
 * subclass fills, and exposes the back button, records button and title views to callers.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.entity.biz.ui.UiPkInvitePkBean;
import com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class DialogInvitePkBinding extends ViewDataBinding {
    @Bindable
    protected BasePkDialog mDialog;
    @Bindable
    protected UiPkInvitePkBean mBean;
    @NonNull
    public final YzImageView ivBack;
    @NonNull
    public final YzTextView tvPkRecorders;
    @NonNull
    public final YzTextView tvTitle;

    protected DialogInvitePkBinding(Object bindingComponent, View root, int localFieldCount,
                                    YzImageView ivBack, RecyclerView recyclerViewPkList, YzTextView tvPkRecorders, YzTextView tvTitle,
                                    TwinklingRefreshLayout twinklingRefreshLayout, View vLine) {
        // localFieldCount sizes the slots the subclass uses to observe its inputs. The view
        // arguments arrive from the subclass's mapped binding array.
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.tvPkRecorders = tvPkRecorders;
        this.tvTitle = tvTitle;
    }
}
