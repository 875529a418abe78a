/*
 * Holds final references to five views of the PK result layout, receiving them as constructor
 * arguments and passing the binding component, root and local field count on to ViewDataBinding.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class ViewPkResultBinding extends ViewDataBinding {
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView imgWinningStreak;
    /**
     * Slot 1 in ViewPkResultBindingImpl's array. It is typed as RKRankLevelBigView, so the cast
     * there must match that view in the layout.
     */
    @NonNull
    public final com.ixnetor.community.ui.widget.RKRankLevelBigView pkLevel;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView pkResult;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView tvWinningStreak;
    /**
     * Slot 2, a ConstraintLayout child separate from the RelativeLayout root.
     */
    @NonNull
    public final android.support.constraint.ConstraintLayout victoryOrFail;


    protected ViewPkResultBinding(Object _bindingComponent
                                        , View _root
                                        , int _localFieldCount
                                        , com.ixnetor.common.ui.widget.YzImageView imgWinningStreak
                                        , com.ixnetor.community.ui.widget.RKRankLevelBigView pkLevel
                                        , com.ixnetor.common.ui.widget.YzImageView pkResult
                                        , com.ixnetor.community.ui.widget.YzTextView tvWinningStreak
                                        , android.support.constraint.ConstraintLayout victoryOrFail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgWinningStreak = imgWinningStreak;
        this.pkLevel = pkLevel;
        this.pkResult = pkResult;
        this.tvWinningStreak = tvWinningStreak;
        this.victoryOrFail = victoryOrFail;
    }
}
