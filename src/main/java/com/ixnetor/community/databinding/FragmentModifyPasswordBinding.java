/*
 * Holds typed references to the password-change screen's views: three CenterEditText inputs, two
 * ImageView toggles and a YZTitleBar. Each is set once by the constructor and is final afterwards.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

public abstract class FragmentModifyPasswordBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final com.ixnetor.community.ui.widget.CenterEditText edtNewPassword;
    @NonNull
    public final com.ixnetor.community.ui.widget.CenterEditText edtNewPassword2;
    @NonNull
    public final com.ixnetor.community.ui.widget.CenterEditText edtOldPassword;
    @NonNull
    public final ImageView ivSeeNewPwd;
    @NonNull
    public final ImageView ivSeeOldPwd;
    @NonNull
    public final com.ixnetor.community.ui.widget.YZTitleBar yzTitleBar;
    /**
     * Parameters come in field-name order, and FragmentModifyPasswordBindingImpl supplies them
     * from its mapped array: edtOldPassword comes from bindings[2] and edtNewPassword from
     * bindings[4]. The local field count goes straight to ViewDataBinding.
     */
    protected FragmentModifyPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixnetor.community.ui.widget.CenterEditText edtNewPassword
        , com.ixnetor.community.ui.widget.CenterEditText edtNewPassword2
        , com.ixnetor.community.ui.widget.CenterEditText edtOldPassword
        , ImageView ivSeeNewPwd
        , ImageView ivSeeOldPwd
        , com.ixnetor.community.ui.widget.YZTitleBar yzTitleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtNewPassword = edtNewPassword;
        this.edtNewPassword2 = edtNewPassword2;
        this.edtOldPassword = edtOldPassword;
        this.ivSeeNewPwd = ivSeeNewPwd;
        this.ivSeeOldPwd = ivSeeOldPwd;
        this.yzTitleBar = yzTitleBar;
    }

}
