/*
 * Base binding for the phone-binding registration layout, holding the phone and SMS-code input
 * fields, the title bar, the get-SMS-code text and the confirm text as final references.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.ixnetor.community.ui.widget.CenterEditText;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class FragmentRegisterBindingPhoneBinding extends ViewDataBinding {

    @NonNull
    public final CenterEditText editPhoneNumber;
    @NonNull
    public final CenterEditText editSmsCode;
    @NonNull
    public final YZTitleBar yzTitleBar;
    @NonNull
    public final YzTextView yztvBindingConfirm;
    @NonNull
    public final YzTextView yztvGetSmsCode;

    /**
     * Each view is assigned exactly once here. The subclass must pass the views in this parameter
     * order, which differs from the layout id order it maps them in.
     */
    protected FragmentRegisterBindingPhoneBinding(Object bindingComponent, View root, int localFieldCount
            , CenterEditText editPhoneNumber
            , CenterEditText editSmsCode
            , YZTitleBar yzTitleBar
            , YzTextView yztvBindingConfirm
            , YzTextView yztvGetSmsCode
    ) {
        super(bindingComponent, root, localFieldCount);
        this.editPhoneNumber = editPhoneNumber;
        this.editSmsCode = editSmsCode;
        this.yzTitleBar = yzTitleBar;
        this.yztvBindingConfirm = yztvBindingConfirm;
        this.yztvGetSmsCode = yztvGetSmsCode;
    }
}
