/*
 * Holds final references to four text views of a rank-top-three layout: rank name, time, top
 * number and right-number text. It also declares a protected, @Bindable RankListEntity field that
 * starts null and is never assigned in this class, so setting it and handling null are left to
 * subclasses. The constructor passes the binding component, root and local field count to
 * ViewDataBinding before storing the views.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.ixnetor.community.entity.ranklist.RankListEntity;

public abstract class ViewRankTop3Binding extends ViewDataBinding {
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView ytvRankName;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView ytvRankTime;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView ytvRankTopNum;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView ytvRightNumText;
    // variables
    @Bindable//只有标记这个注释的变量才可以被绑定
    protected RankListEntity mListEntity;


    /**
     * Parameters are positional, so a subclass must pass the views in this exact order. Many
     * neighbours share the YzTextView type, so a swapped pair would compile and bind the wrong
     * view.
     */
    protected ViewRankTop3Binding(Object _bindingComponent
                                        , View _root
                                        , int _localFieldCount
                                        , com.ixnetor.community.ui.widget.CircleTextView circleTvUserGrade
                                        , com.ixnetor.community.ui.widget.RichBgWithIconView richBgWithIcon
                                        , com.ixnetor.common.ui.widget.YzImageView yivRankFace
                                        , com.ixnetor.common.ui.widget.YzImageView yivRankLeftIcon
                                        , com.ixnetor.community.ui.widget.YzTextView ytvRankName
                                        , com.ixnetor.community.ui.widget.YzTextView ytvRankTime
                                        , com.ixnetor.community.ui.widget.YzTextView ytvRankTopNum
                                        , com.ixnetor.community.ui.widget.YzTextView ytvRankTopText
                                        , com.ixnetor.community.ui.widget.YzTextView ytvRightNumText
                                        , com.ixnetor.community.ui.widget.YzTextView ytvRightTipText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ytvRankName = ytvRankName;
        this.ytvRankTime = ytvRankTime;
        this.ytvRankTopNum = ytvRankTopNum;
        this.ytvRightNumText = ytvRightNumText;
    }
}
