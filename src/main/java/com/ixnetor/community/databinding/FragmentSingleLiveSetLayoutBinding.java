/*
 * Exposes a settings screen's title bar and five SingleLiveSettingItem rows (a priority row plus a
 * switch row and a price row each for voice and video) as public final fields on a
 * ViewDataBinding. The constructor forwards the binding component, root and local field count to
 * the base and stores each view argument in the field of the same name.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.ixnetor.community.ui.widget.SingleLiveSettingItem;
import com.ixnetor.community.ui.widget.YZTitleBar;

public abstract class FragmentSingleLiveSetLayoutBinding extends ViewDataBinding {

    public final SingleLiveSettingItem prioritySet;
    public final SingleLiveSettingItem videoLiveItemSwitch;
    public final SingleLiveSettingItem videoLivePrice;
    public final SingleLiveSettingItem voiceLiveItemSwitch;
    public final SingleLiveSettingItem voiceLivePrice;
    public final YZTitleBar yzTitleBar;

    /**
     * Five parameters share the type SingleLiveSettingItem, so passing videoLivePrice where
     * voiceLivePrice belongs compiles without complaint and wires the field to the wrong row;
     * callers must keep this exact order.
     */
    protected FragmentSingleLiveSetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SingleLiveSettingItem prioritySet, SingleLiveSettingItem videoLiveItemSwitch, SingleLiveSettingItem videoLivePrice, SingleLiveSettingItem voiceLiveItemSwitch,
            SingleLiveSettingItem voiceLivePrice, YZTitleBar yzTitleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.prioritySet = prioritySet;
        this.videoLiveItemSwitch = videoLiveItemSwitch;
        this.videoLivePrice = videoLivePrice;
        this.voiceLiveItemSwitch = voiceLiveItemSwitch;
        this.voiceLivePrice = voiceLivePrice;
        this.yzTitleBar = yzTitleBar;
    }

}
