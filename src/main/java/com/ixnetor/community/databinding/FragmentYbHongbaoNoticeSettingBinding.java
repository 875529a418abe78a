/*
 * Exposes the single image view of its layout as a final field, set once by the protected
 * constructor from the view a generated subclass casts out of its bindings array.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the red packet notice settings page.
 */
public abstract class FragmentYbHongbaoNoticeSettingBinding extends ViewDataBinding {
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView yzivMsgNoDisturbing;

    protected FragmentYbHongbaoNoticeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixnetor.common.ui.widget.YzImageView yzivMsgNoDisturbing
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.yzivMsgNoDisturbing = yzivMsgNoDisturbing;
    }
}
