/*
 * Base type for the live settings layout. Its constructor receives both the title bar and the
 * viewBigEyesSlimFace setting item, and only the setting item is kept as a public field.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.ixnetor.community.ui.widget.SettingItem;

public abstract class FragmentLiveSettingsBinding extends ViewDataBinding {
    @NonNull
    public final SettingItem viewBigEyesSlimFace;

    protected FragmentLiveSettingsBinding(Object bindingComponent, View root, int localFieldCount
        , com.ixnetor.community.ui.widget.YZTitleBar titleBar
        , com.ixnetor.community.ui.widget.SettingItem viewBigEyesSlimFace
    ) {
        super(bindingComponent, root, localFieldCount);
        this.viewBigEyesSlimFace = viewBigEyesSlimFace;
    }
}
