/*
 * Abstract binding that exposes one ViewZoneItem, myHonorName, as a public non-null field; the
 * constructor passes the component, root and local field count to ViewDataBinding and stores that
 * view.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.ixnetor.community.ui.widget.ViewZoneItem;
import com.ixnetor.community.ui.widget.YZTitleBar;

public abstract class FragmentAchievementBinding extends ViewDataBinding {
    @NonNull
    public final ViewZoneItem myHonorName;
    protected FragmentAchievementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewZoneItem liveWarehouse, ViewZoneItem myCombat, ViewZoneItem myFans
        , ViewZoneItem myHonorName, YZTitleBar yzTitleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myHonorName = myHonorName;
    }
}
