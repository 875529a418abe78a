/*
 * Holds the back icon, tab underline indicator and area label of the rank-list main page as public
 * final fields. A subclass resolves these views from the inflated layout and passes them to the
 * constructor, which forwards the root and the local field count to ViewDataBinding.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.ui.widget.TabUnderlineIndicatorView;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class FragmentRanklistMainPageBinding extends ViewDataBinding {
  @NonNull
  public final TabUnderlineIndicatorView tabArrowIndicatorView;

  @NonNull
  public final YzTextView ytvArea;

  @NonNull
  public final YzImageView yzivBack;

  protected FragmentRanklistMainPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flFragmentContainer,
      TabUnderlineIndicatorView tabArrowIndicatorView, YzTextView ytvArea, YzImageView yzivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabArrowIndicatorView = tabArrowIndicatorView;
    this.ytvArea = ytvArea;
    this.yzivBack = yzivBack;
  }
}
