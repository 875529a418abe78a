/*
 * Holds the password page's three views as public final fields, so callers use the input, tips
 * text and title text directly instead of looking each one up by id.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the youth mode password page: its title, tips and password input.
 */
public abstract class FragmentOpenYouthModelBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etPassword;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView yztvTips;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView yztvTitle;

    /**
     * The implementation casts bindings slots 1, 2 and 3 into these parameters in this order, so
     * the parameter order must match the slot map.
     */
    protected FragmentOpenYouthModelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etPassword
        , com.ixnetor.community.ui.widget.YzTextView yztvTips
        , com.ixnetor.community.ui.widget.YzTextView yztvTitle
        ) {
        // The root view and component go to the parent unchanged. A local field count of 0 means
        // no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.etPassword = etPassword;
        this.yztvTips = yztvTips;
        this.yztvTitle = yztvTitle;
    }
}
