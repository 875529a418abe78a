/*
 * Base binding for the PK record dialog. It holds the bindable record bean and dialog that a
 * subclass binds, and exposes the back button, win-rate progress view, total-times text and
 * win-rate text to callers.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.entity.biz.ui.UiPkRecorderBean;
import com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog;
import com.ixnetor.community.ui.biz.live.widget.pk.PkWinOfRateProgressView;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class DialogPkRecorderBinding extends ViewDataBinding {
    @Bindable
    protected UiPkRecorderBean mBean;
    @Bindable
    protected BasePkDialog mDialog;
    @NonNull
    public final YzImageView ivBack;
    @NonNull
    public final PkWinOfRateProgressView winOfRate;
    @NonNull
    public final YzTextView yztvTotalTimes;
    @NonNull
    public final YzTextView yztvWinofrateStr;

    protected DialogPkRecorderBinding(Object bindingComponent, View root, int localFieldCount,
                                      YzImageView ivBack, RecyclerView recyclerViewRecorder, Group topContent, YzTextView tvTitle, TwinklingRefreshLayout twinklingRefreshLayout,
                                      View vLine, View vPktimes, PkWinOfRateProgressView winOfRate, YzTextView yztvTimesTitle, YzTextView yztvTotalTimes, YzTextView yztvWinofrateStr, YzTextView yztvWinofrateTitle) {
        // localFieldCount tells the parent how many observable inputs the subclass watches. The
        // view arguments arrive in the order the subclass casts them from its mapped array.
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.winOfRate = winOfRate;
        this.yztvTotalTimes = yztvTotalTimes;
        this.yztvWinofrateStr = yztvWinofrateStr;
    }
}
