/*
 * Holds six final view handles, a RelativeLayout and five YzImageView views, each assigned once in
 * the protected constructor from arguments a subclass supplies. The binding component, root and
 * local field count pass unchanged to ViewDataBinding. The subclass must supply the views in the
 * constructor's parameter order, which is not the slot order of its lookup array.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzImageView;

public abstract class FragmentPrivacySettingLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout blackList;
    @NonNull
    public final YzImageView ivHomepageMenuSound;
    @NonNull
    public final YzImageView ivLaunchSound;
    @NonNull
    public final YzImageView ivPerson;
    @NonNull
    public final YzImageView nearbyConfig;
    @NonNull
    public final YzImageView yivDisappearZhailevel;

    protected FragmentPrivacySettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout blackList, YzImageView ivHomepageMenuSound, YzImageView ivLaunchSound
        , YzImageView ivPerson, YzImageView nearbyConfig, YzImageView yivDisappearZhailevel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blackList = blackList;
        this.ivHomepageMenuSound = ivHomepageMenuSound;
        this.ivLaunchSound = ivLaunchSound;
        this.ivPerson = ivPerson;
        this.nearbyConfig = nearbyConfig;
        this.yivDisappearZhailevel = yivDisappearZhailevel;
    }
}
