/*
 * Declares the single view of a hot-live appointment item, a HotLiveAppointmentView that callers
 * reach through itemRoomkies; the layout binds no variables.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.ixnetor.community.ui.biz.livelist.view.HotLiveAppointmentView;

public abstract class ItemHotLiveAppointementRecyclerviewBinding extends ViewDataBinding {
    // 直播 视图
    @NonNull
    public final HotLiveAppointmentView itemRoomkies;


    protected ItemHotLiveAppointementRecyclerviewBinding(Object _bindingComponent, View _root,
                                                         int _localFieldCount, HotLiveAppointmentView itemRoomkies) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemRoomkies = itemRoomkies;
    }

}
