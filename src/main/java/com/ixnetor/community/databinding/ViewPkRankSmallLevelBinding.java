/*
 * Holds final references to the views of the small rank-level layout. The constructor hands the
 * binding component, root and local field count to ViewDataBinding and copies view arguments into
 * the same-named fields. ViewPkRankSmallLevelBindingImpl supplies them from its mapBindings array,
 * so this parameter list and the casts there must stay in step.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class ViewPkRankSmallLevelBinding extends ViewDataBinding {
    /**
     * imgDefaultStar1 to imgDefaultStar5 come from slots 13, 10, 16, 7 and 19 of the Impl's array.
     * Star 4's views are mapped first because slots follow layout order.
     */
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView imgDefaultStar1;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView imgDefaultStar2;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView imgDefaultStar3;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView imgDefaultStar4;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView imgDefaultStar5;
    /**
     * Slot 2, right after fl_con in slot 1.
     */
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView imgPiagam;
    /**
     * imgStar1 to imgStar5 come from slots 14, 11, 17, 8 and 20, each one past the imgDefaultStar
     * with the same number.
     */
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView imgStar1;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView imgStar2;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView imgStar3;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView imgStar4;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView imgStar5;
    /**
     * Slot 21, the highest, which is why the Impl's array has 22 entries.
     */
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView levelName;
    /**
     * Slot 3. Slot 4 (tv_king_star) follows it.
     */
    @NonNull
    public final android.widget.LinearLayout llStarKing;
    /**
     * rlStar1 to rlStar5 come from slots 12, 9, 15, 6 and 18.
     */
    @NonNull
    public final android.widget.RelativeLayout rlStar1;
    @NonNull
    public final android.widget.RelativeLayout rlStar2;
    @NonNull
    public final android.widget.RelativeLayout rlStar3;
    @NonNull
    public final android.widget.RelativeLayout rlStar4;
    @NonNull
    public final android.widget.RelativeLayout rlStar5;


    /**
     * Parameter order is fixed by the Impl's super call. Inserting a parameter shifts every
     * argument after it, and neighbours of the same type, such as the run of YzImageView
     * arguments, would then bind the wrong view without any compile error.
     */
    protected ViewPkRankSmallLevelBinding(Object _bindingComponent
                                        , View _root
                                        , int _localFieldCount
                                        , android.widget.FrameLayout flCon
                                        , com.ixnetor.common.ui.widget.YzImageView imgDefaultStar1
                                        , com.ixnetor.common.ui.widget.YzImageView imgDefaultStar2
                                        , com.ixnetor.common.ui.widget.YzImageView imgDefaultStar3
                                        , com.ixnetor.common.ui.widget.YzImageView imgDefaultStar4
                                        , com.ixnetor.common.ui.widget.YzImageView imgDefaultStar5
                                        , com.ixnetor.common.ui.widget.YzImageView imgPiagam
                                        , com.ixnetor.common.ui.widget.YzImageView imgStar1
                                        , com.ixnetor.common.ui.widget.YzImageView imgStar2
                                        , com.ixnetor.common.ui.widget.YzImageView imgStar3
                                        , com.ixnetor.common.ui.widget.YzImageView imgStar4
                                        , com.ixnetor.common.ui.widget.YzImageView imgStar5
                                        , com.ixnetor.community.ui.widget.YzTextView levelName
                                        , android.widget.LinearLayout llStarKing
                                        , android.widget.LinearLayout rlLevel
                                        , android.widget.RelativeLayout rlStar1
                                        , android.widget.RelativeLayout rlStar2
                                        , android.widget.RelativeLayout rlStar3
                                        , android.widget.RelativeLayout rlStar4
                                        , android.widget.RelativeLayout rlStar5
                                        , com.ixnetor.community.ui.widget.YzTextView kingStar
    ) {
        // Passes the local field count through to ViewDataBinding; the Impl sets it to 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgDefaultStar1 = imgDefaultStar1;
        this.imgDefaultStar2 = imgDefaultStar2;
        this.imgDefaultStar3 = imgDefaultStar3;
        this.imgDefaultStar4 = imgDefaultStar4;
        this.imgDefaultStar5 = imgDefaultStar5;
        this.imgPiagam = imgPiagam;
        this.imgStar1 = imgStar1;
        this.imgStar2 = imgStar2;
        this.imgStar3 = imgStar3;
        this.imgStar4 = imgStar4;
        this.imgStar5 = imgStar5;
        this.levelName = levelName;
        this.llStarKing = llStarKing;
        this.rlStar1 = rlStar1;
        this.rlStar2 = rlStar2;
        this.rlStar3 = rlStar3;
        this.rlStar4 = rlStar4;
        this.rlStar5 = rlStar5;
    }
}
