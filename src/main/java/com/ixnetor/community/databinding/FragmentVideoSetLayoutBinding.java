/*
 * Declares the views of a settings layout made of four SingleLiveSettingItem rows and a
 * YZTitleBar, with no bindable variables. The constructor stores each view passed in as a public
 * final field, which callers use to read and change the rows directly.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.ixnetor.community.ui.widget.SingleLiveSettingItem;
import com.ixnetor.community.ui.widget.YZTitleBar;

public abstract class FragmentVideoSetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SingleLiveSettingItem videoLiveItemSwitch;
  @NonNull
  public final SingleLiveSettingItem videoLivePrice;
  @NonNull
  public final SingleLiveSettingItem videoTotalTime;
  @NonNull
  public final SingleLiveSettingItem viewMatching;
  @NonNull
  public final YZTitleBar yzTitleBar;

  /**
   * The concrete subclass must pass the views in this parameter order; two swapped
   * SingleLiveSettingItem arguments would bind a field to the wrong row without any error.
   */
  protected FragmentVideoSetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SingleLiveSettingItem videoLiveItemSwitch, SingleLiveSettingItem videoLivePrice,
      SingleLiveSettingItem videoTotalTime, SingleLiveSettingItem viewMatching,
      YZTitleBar yzTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoLiveItemSwitch = videoLiveItemSwitch;
    this.videoLivePrice = videoLivePrice;
    this.videoTotalTime = videoTotalTime;
    this.viewMatching = viewMatching;
    this.yzTitleBar = yzTitleBar;
  }
}
