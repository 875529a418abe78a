/*
 * Holds final references to the views of a rank-level layout, so callers can reach them directly.
 * The constructor looks up nothing itself. It passes the binding component, root and local field
 * count to ViewDataBinding and stores each view argument in the field of the same name.
 * ViewPkRankLevelBindingImpl must therefore supply every view, already cast, in exactly this
 * parameter order.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

//bigLevelName等都是layout文件中带id的控件，可以直接获取
public abstract class ViewPkRankLevelBinding extends ViewDataBinding {
    /**
     * Comes from slot 23 (big_level_name), the highest slot in ViewPkRankLevelBindingImpl's array.
     */
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView bigLevelName;
    /**
     * imgDefaultStar1 to imgDefaultStar5 come from slots 11, 8, 14, 5 and 17. Slots follow layout
     * order, not star number, so star 4 is mapped before star 2.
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
     * imgStar1 to imgStar5 come from slots 12, 9, 15, 6 and 18, each one slot after the
     * imgDefaultStar with the same number.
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
     * Slot 2, directly after rlWebp in slot 1.
     */
    @NonNull
    public final com.ixnetor.community.ui.widget.WebpAnimationView ivPicture;
    /**
     * kingStar is slot 21, between star (slot 20) and levelProtect (slot 22).
     */
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView kingStar;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView levelProtect;
    /**
     * Slot 19, which comes just before star and kingStar.
     */
    @NonNull
    public final android.widget.RelativeLayout rlKingStar;
    /**
     * Slot 3. Unlike the other rl fields, it is typed as a LinearLayout, and the cast in the Impl
     * must match.
     */
    @NonNull
    public final android.widget.LinearLayout rlLevel;
    /**
     * Slot 0, the root view handed to the constructor rather than a child found by id. The Impl
     * clears its plain tag and then tags it as the binding's root.
     */
    @NonNull
    public final android.widget.RelativeLayout rlParent;
    /**
     * rlStar1 to rlStar5 come from slots 10, 7, 13, 4 and 16.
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
     * Slot 1, the first id-bearing view after the root.
     */
    @NonNull
    public final android.widget.RelativeLayout rlWebp;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView star;


    protected ViewPkRankLevelBinding(Object _bindingComponent
                                        , View _root
                                        , int _localFieldCount
                                        , com.ixnetor.community.ui.widget.YzTextView bigLevelName
                                        , com.ixnetor.common.ui.widget.YzImageView imgDefaultStar1
                                        , com.ixnetor.common.ui.widget.YzImageView imgDefaultStar2
                                        , com.ixnetor.common.ui.widget.YzImageView imgDefaultStar3
                                        , com.ixnetor.common.ui.widget.YzImageView imgDefaultStar4
                                        , com.ixnetor.common.ui.widget.YzImageView imgDefaultStar5
                                        , com.ixnetor.common.ui.widget.YzImageView imgStar1
                                        , com.ixnetor.common.ui.widget.YzImageView imgStar2
                                        , com.ixnetor.common.ui.widget.YzImageView imgStar3
                                        , com.ixnetor.common.ui.widget.YzImageView imgStar4
                                        , com.ixnetor.common.ui.widget.YzImageView imgStar5
                                        , com.ixnetor.community.ui.widget.WebpAnimationView ivPicture
                                        , com.ixnetor.community.ui.widget.YzTextView kingStar
                                        , com.ixnetor.common.ui.widget.YzImageView levelProtect
                                        , android.widget.RelativeLayout rlKingStar
                                        , android.widget.LinearLayout rlLevel
                                        , android.widget.RelativeLayout rlParent
                                        , android.widget.RelativeLayout rlStar1
                                        , android.widget.RelativeLayout rlStar2
                                        , android.widget.RelativeLayout rlStar3
                                        , android.widget.RelativeLayout rlStar4
                                        , android.widget.RelativeLayout rlStar5
                                        , android.widget.RelativeLayout rlWebp
                                        , com.ixnetor.common.ui.widget.YzImageView star
    ) {
        // The local field count goes straight to ViewDataBinding. The Impl passes 0 because it
        // observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        // These only copy references. The fields are final, so this is the one place they are set,
        // and a view cannot be swapped later.
        this.bigLevelName = bigLevelName;
        this.imgDefaultStar1 = imgDefaultStar1;
        this.imgDefaultStar2 = imgDefaultStar2;
        this.imgDefaultStar3 = imgDefaultStar3;
        this.imgDefaultStar4 = imgDefaultStar4;
        this.imgDefaultStar5 = imgDefaultStar5;
        this.imgStar1 = imgStar1;
        this.imgStar2 = imgStar2;
        this.imgStar3 = imgStar3;
        this.imgStar4 = imgStar4;
        this.imgStar5 = imgStar5;
        this.ivPicture = ivPicture;
        this.kingStar = kingStar;
        this.levelProtect = levelProtect;
        this.rlKingStar = rlKingStar;
        this.rlLevel = rlLevel;
        this.rlParent = rlParent;
        this.rlStar1 = rlStar1;
        this.rlStar2 = rlStar2;
        this.rlStar3 = rlStar3;
        this.rlStar4 = rlStar4;
        this.rlStar5 = rlStar5;
        this.rlWebp = rlWebp;
        this.star = star;
    }
}
