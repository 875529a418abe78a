/*
 * Base binding for the phone-number registration layout. It holds final references to three
 * CenterEditText inputs, two YzImageView views, several YzTextView views and the title bar, each
 * assigned once by the protected constructor. Subclasses must pass views in the constructor's
 * parameter order, which is alphabetical by name rather than layout order.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.ui.widget.CenterEditText;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class FragmentRegisterInputPhoneBinding extends ViewDataBinding {

    @NonNull
    public final CenterEditText edtPhoneCode;
    @NonNull
    public final CenterEditText edtPhoneNumber;
    @NonNull
    public final CenterEditText edtPhonePsd;
    @NonNull
    public final YzTextView jumpToLogin;
    @NonNull
    public final YzImageView pwdSee;
    @NonNull
    public final YzImageView titleBg;
    @NonNull
    public final YzTextView tvGetsmscode;
    @NonNull
    public final YzTextView tvLicense;
    @NonNull
    public final YzTextView tvNext;
    @NonNull
    public final YzTextView tvProtocolTips;
    @NonNull
    public final YZTitleBar yzTitleBar;

    /**
     * Parameters are positional: swapping two of the same type, such as edtPhoneCode and
     * edtPhoneNumber, still compiles but binds the wrong view.
     */
    protected FragmentRegisterInputPhoneBinding(Object bindingComponent, View root, int localFieldCount
            , CenterEditText edtPhoneCode
            , CenterEditText edtPhoneNumber
            , CenterEditText edtPhonePsd
            , YzTextView jumpToLogin
            , YzImageView pwdSee
            , YzImageView titleBg
            , YzTextView tvCode
            , YzTextView tvCountTips
            , YzTextView tvGetsmscode
            , YzTextView tvLicense
            , YzTextView tvNext
            , YzTextView tvPhone
            , YzTextView tvProtocolTips
            , YzTextView tvPsd
            , YZTitleBar yzTitleBar
    ) {
        // localFieldCount goes to ViewDataBinding unchanged; the concrete subclass passes 0.
        super(bindingComponent, root, localFieldCount);
        this.edtPhoneCode = edtPhoneCode;
        this.edtPhoneNumber = edtPhoneNumber;
        this.edtPhonePsd = edtPhonePsd;
        this.jumpToLogin = jumpToLogin;
        this.pwdSee = pwdSee;
        this.titleBg = titleBg;
        this.tvGetsmscode = tvGetsmscode;
        this.tvLicense = tvLicense;
        this.tvNext = tvNext;
        this.tvProtocolTips = tvProtocolTips;
        this.yzTitleBar = yzTitleBar;
    }
}
