/*
 * Abstract binding for the "name verification approved" screen. It exposes the title bar, picture,
 * state text and success text as public final fields so callers can reach these views directly
 * after inflation.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class ViewVerifyNameApproveSuccessBinding extends ViewDataBinding {
  // views
  @NonNull
  public final com.ixnetor.community.ui.widget.YZTitleBar yzTitle;
  @NonNull
  public final com.ixnetor.common.ui.widget.YzImageView yzimgPicture;
  @NonNull
  public final com.ixnetor.community.ui.widget.YzTextView yztvApproveState;
  @NonNull
  public final com.ixnetor.community.ui.widget.YzTextView yztvApproveSuccess;

  /**
   * Subclasses must pass views in this parameter order: title bar, picture, then three text views.
   * The three text views share one type, so swapping them compiles without error but binds the
   * wrong views.
   */
  protected ViewVerifyNameApproveSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
    , com.ixnetor.community.ui.widget.YZTitleBar yzTitle
    , com.ixnetor.common.ui.widget.YzImageView yzimgPicture
    , com.ixnetor.community.ui.widget.YzTextView yztvApproveState
    , com.ixnetor.community.ui.widget.YzTextView yztvApproveStateDetails
    , com.ixnetor.community.ui.widget.YzTextView yztvApproveSuccess
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.yzTitle = yzTitle;
    this.yzimgPicture = yzimgPicture;
    this.yztvApproveState = yztvApproveState;
    this.yztvApproveSuccess = yztvApproveSuccess;
  }
}
