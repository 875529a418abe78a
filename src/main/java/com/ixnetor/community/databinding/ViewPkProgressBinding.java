/*
 * Holds final references to eight views of a PK progress layout: two result icons, two devotion
 * lists, two point labels and two progress views. A subclass supplies these views to the
 * constructor, which passes localFieldCount to ViewDataBinding and then stores each reference.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ViewPkProgressBinding extends ViewDataBinding {

    public final android.widget.ImageView ivLeftResult;
    public final android.widget.ImageView ivRightResult;
    public final android.support.v7.widget.RecyclerView recyclerViewDevotionRight;
    public final android.support.v7.widget.RecyclerView recyclerViewLeftDevotion;
    public final android.widget.TextView tvLeftPoints;
    public final android.widget.TextView tvRightPoints;
    public final android.view.View vLeftProgress;
    public final android.view.View vRightProgress;

    /**
     * The parameter order must match the order in which the subclass passes views; each view is
     * stored as given, with no lookup or check here.
     */
    protected ViewPkProgressBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView ivLeftResult
            , android.widget.ImageView ivRightResult
            , android.support.v7.widget.RecyclerView recyclerViewDevotionRight
            , android.support.v7.widget.RecyclerView recyclerViewLeftDevotion
            , android.widget.TextView tvLeftPoints
            , android.widget.TextView tvRightPoints
            , android.view.View vLeftProgress
            , android.view.View vRightProgress
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivLeftResult = ivLeftResult;
        this.ivRightResult = ivRightResult;
        this.recyclerViewDevotionRight = recyclerViewDevotionRight;
        this.recyclerViewLeftDevotion = recyclerViewLeftDevotion;
        this.tvLeftPoints = tvLeftPoints;
        this.tvRightPoints = tvRightPoints;
        this.vLeftProgress = vLeftProgress;
        this.vRightProgress = vRightProgress;
    }
}
