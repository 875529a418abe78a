/*
 * Holds the bindable inputs of one PK invite item (an invite user bean, the PkInviteDialog it
 * belongs to and its position) together with final handles to the item's views. A subclass binds
 * the inputs to those views, and callers can reach the views directly through the public fields.
 * The views are fixed in the constructor and never reassigned.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.ixnetor.community.entity.biz.ui.UiPkInvitePkBean;
import com.ixnetor.community.ui.biz.live.widget.pk.PkInviteDialog;
import com.ixnetor.community.ui.widget.CircleTextView;
import com.ixnetor.community.ui.widget.FaceImageView;
import com.ixnetor.community.ui.widget.RichBgWithIconView;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class ItemPkInviteBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected UiPkInvitePkBean.UiInvitePkUserBean mBean;
    @Bindable
    protected PkInviteDialog mDialog;
    @Bindable
    protected Integer mPosition;
    @android.support.annotation.NonNull
    public final CircleTextView circleTvUserGrade;
    @android.support.annotation.NonNull
    public final FaceImageView headView;
    @android.support.annotation.NonNull
    public final RichBgWithIconView richBgWithIcon;
    @android.support.annotation.NonNull
    public final YzTextView text1;
    @android.support.annotation.NonNull
    public final YzTextView text2;
    /**
     * Typed as a plain View, so nothing here relies on it being a text or image widget.
     */
    @android.support.annotation.NonNull
    public final View vLine;
    @android.support.annotation.NonNull
    public final YzTextView yztvInvite;
    @android.support.annotation.NonNull
    public final YzTextView yztvName;

    protected ItemPkInviteBinding(Object bindingComponent, View root, int localFieldCount
            , CircleTextView circleTvUserGrade
            , FaceImageView headView
            , RichBgWithIconView richBgWithIcon
            , YzTextView text1
            , YzTextView text2
            , View vLine
            , YzTextView yztvInvite
            , YzTextView yztvName
    ) {
        // localFieldCount is handed to ViewDataBinding unchanged as the number of observed fields
        // the subclass tracks; each view argument is annotated non-null and stored as given.
        super(bindingComponent, root, localFieldCount);
        this.circleTvUserGrade = circleTvUserGrade;
        this.headView = headView;
        this.richBgWithIcon = richBgWithIcon;
        this.text1 = text1;
        this.text2 = text2;
        this.vLine = vLine;
        this.yztvInvite = yztvInvite;
        this.yztvName = yztvName;
    }

}
