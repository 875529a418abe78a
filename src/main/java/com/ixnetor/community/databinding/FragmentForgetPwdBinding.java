/*
 * Exposes eight views of the forgotten-password layout as final fields: text buttons, edit fields
 * and image views. The subclass in this package finds them in one pass over the layout and passes
 * them to the protected constructor. Every field is therefore assigned exactly once, and code
 * holding the binding reads the views directly.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the forgotten-password screen; it holds no bindable variables.
 */
public abstract class FragmentForgetPwdBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnConfirm;
    @NonNull
    public final android.widget.TextView btnGetSmsCode;
    @NonNull
    public final com.ixnetor.community.ui.widget.CenterEditText edtPassword;
    @NonNull
    public final com.ixnetor.community.ui.widget.CenterEditText edtPassword2;
    @NonNull
    public final com.ixnetor.community.ui.widget.CenterEditText edtPhoneNumber;
    @NonNull
    public final android.widget.EditText edtSmsCode;
    @NonNull
    public final android.widget.ImageView ivSeePwd;
    @NonNull
    public final android.widget.ImageView ivSeePwd2;

    /**
     * Parameter order matches bindings slots 1 to 8 in the subclass, which lists the ids in
     * alphabetical order. Reordering a parameter here requires the same change to the casts there,
     * or a view lands in the wrong field or a cast fails.
     */
    protected FragmentForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnConfirm
        , android.widget.TextView btnGetSmsCode
        , com.ixnetor.community.ui.widget.CenterEditText edtPassword
        , com.ixnetor.community.ui.widget.CenterEditText edtPassword2
        , com.ixnetor.community.ui.widget.CenterEditText edtPhoneNumber
        , android.widget.EditText edtSmsCode
        , android.widget.ImageView ivSeePwd
        , android.widget.ImageView ivSeePwd2
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.btnGetSmsCode = btnGetSmsCode;
        this.edtPassword = edtPassword;
        this.edtPassword2 = edtPassword2;
        this.edtPhoneNumber = edtPhoneNumber;
        this.edtSmsCode = edtSmsCode;
        this.ivSeePwd = ivSeePwd;
        this.ivSeePwd2 = ivSeePwd2;
    }
}
