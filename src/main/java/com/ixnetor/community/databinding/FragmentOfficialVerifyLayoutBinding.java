/*
 * Holds final references to two YzTextView buttons, set once in the constructor. Because they
 * share a type, swapping the two arguments would compile but mix them up.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the official verification page: the voice and video live buttons.
 */
public abstract class FragmentOfficialVerifyLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView videoLiveBtn;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView voiceLiveBtn;

    protected FragmentOfficialVerifyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixnetor.community.ui.widget.YzTextView videoLiveBtn
        , com.ixnetor.community.ui.widget.YzTextView voiceLiveBtn
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoLiveBtn = videoLiveBtn;
        this.voiceLiveBtn = voiceLiveBtn;
    }
}
