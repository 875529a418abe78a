/*
 * Holds fixed references to a layout's edit field, image, linear container, list, relative panel,
 * two text views and title bar. There are no bindable variables, so the class only keeps views
 * handed in at construction.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.ui.widget.CenterEditText;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class FragmentBuyDiamondBinding extends ViewDataBinding {
  /**
   * Every field is final and set once in the constructor, so a binding's views cannot be swapped
   * later.
   */
  @NonNull
  public final CenterEditText editPayReferrer;

  @NonNull
  public final YzImageView imgService;

  @NonNull
  public final LinearLayout linearReferrerRecharge;

  @NonNull
  public final ListView lvBuyDiamondList;

  @NonNull
  public final RelativeLayout rlBuyDiamondTips;

  @NonNull
  public final YzTextView tvContactService;

  @NonNull
  public final YzTextView tvMyDiamondCount;

  @NonNull
  public final YZTitleBar yzTitleBar;

  /**
   * Views are passed in a fixed order after the base arguments. Each stored view is assigned to
   * the field of the same name.
   */
  protected FragmentBuyDiamondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CenterEditText editPayReferrer, YzImageView imgService, LinearLayout linearReferrerRecharge,
      ListView lvBuyDiamondList, RelativeLayout layout, RelativeLayout rlBuyDiamondTips,
      YzTextView tvContactService, YzTextView tvMyDiamondCount, YzTextView tvPayreferTips,
      YZTitleBar yzTitleBar) {
    // The base class receives the root and the local-field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.editPayReferrer = editPayReferrer;
    this.imgService = imgService;
    this.linearReferrerRecharge = linearReferrerRecharge;
    this.lvBuyDiamondList = lvBuyDiamondList;
    this.rlBuyDiamondTips = rlBuyDiamondTips;
    this.tvContactService = tvContactService;
    this.tvMyDiamondCount = tvMyDiamondCount;
    this.yzTitleBar = yzTitleBar;
  }
}
