/*
 * Base binding for the mobile verification layout. It exposes six views as final public fields:
 * the confirm text view, the SMS code button, the password, phone number and SMS code inputs, and
 * the image view ivSeePwd. No values are bound from variables.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the mobile verification screen.
 */
public abstract class VerifyMobileBinding extends ViewDataBinding {
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView btnConfirm;
    @NonNull
    public final android.widget.Button btnGetSmsCode;
    @NonNull
    public final com.ixnetor.community.ui.widget.CenterEditText edtPassword;
    @NonNull
    public final com.ixnetor.community.ui.widget.CenterEditText edtPhoneNumber;
    @NonNull
    public final android.widget.EditText edtSmsCode;
    @NonNull
    public final android.widget.ImageView ivSeePwd;

    /**
     * Parameter order matches slots 1 through 6 of the subclass's array. Changing the slot map
     * without this order would make the subclass casts fail at construction.
     */
    protected VerifyMobileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixnetor.community.ui.widget.YzTextView btnConfirm
        , android.widget.Button btnGetSmsCode
        , com.ixnetor.community.ui.widget.CenterEditText edtPassword
        , com.ixnetor.community.ui.widget.CenterEditText edtPhoneNumber
        , android.widget.EditText edtSmsCode
        , android.widget.ImageView ivSeePwd
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.btnGetSmsCode = btnGetSmsCode;
        this.edtPassword = edtPassword;
        this.edtPhoneNumber = edtPhoneNumber;
        this.edtSmsCode = edtSmsCode;
        this.ivSeePwd = ivSeePwd;
    }
}
