/*
 * Base binding for the password-input registration layout, exposing a plain Button and EditText
 * for the SMS code alongside a tips text and the title bar as final references set once by the
 * subclass.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class FragmentRegisterInputPasswordBinding extends ViewDataBinding {

    @NonNull
    public final Button btnGetSmsCode;
    @NonNull
    public final EditText edtSmsCode;
    @NonNull
    public final YzTextView tvNumberTips;
    @NonNull
    public final YZTitleBar yzTitleBar;

    protected FragmentRegisterInputPasswordBinding(Object bindingComponent, View root, int localFieldCount
            , Button btnGetSmsCode
            , EditText edtSmsCode
            , YzTextView tvNumberTips
            , YZTitleBar yzTitleBar
    ) {
        // The subclass passes 0 here, since no observable fields are tracked.
        super(bindingComponent, root, localFieldCount);
        this.btnGetSmsCode = btnGetSmsCode;
        this.edtSmsCode = edtSmsCode;
        this.tvNumberTips = tvNumberTips;
        this.yzTitleBar = yzTitleBar;
    }
}
