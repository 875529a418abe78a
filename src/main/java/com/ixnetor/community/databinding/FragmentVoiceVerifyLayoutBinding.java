/*
 * Holds the apply button of the voice live verification page as its one public final view field. A
 * subclass finds the button by id and passes it to the constructor.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the voice live verification page.
 */
public abstract class FragmentVoiceVerifyLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView applyBtn;

    protected FragmentVoiceVerifyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixnetor.community.ui.widget.YzTextView applyBtn
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyBtn = applyBtn;
    }
}
