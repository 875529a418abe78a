/*
 * Holds the title bar, the front, back and in-hand ID card image views and the submit text button
 * of the ID photo approval screen as public final fields. A subclass passes them in after
 * resolving the inflated layout.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class FragmentRealNameApproveIdPhotoBinding extends ViewDataBinding {
  @NonNull
  public final YZTitleBar yzTitleBar;

  @NonNull
  public final YzImageView yzivIdCardFront;

  @NonNull
  public final YzImageView yzivIdCardHand;

  @NonNull
  public final YzImageView yzivIdCardVerso;

  @NonNull
  public final YzTextView yztvApproveIdPhotoSubmit;

  protected FragmentRealNameApproveIdPhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, YZTitleBar yzTitleBar, YzImageView yzivIdCardFront,
      YzImageView yzivIdCardHand, YzImageView yzivIdCardVerso, YzTextView yztvApproveIdPhotoSubmit) {
    // The root view and the number of observed local fields are passed to ViewDataBinding, which
    // allocates one observer slot per local field.
    super(_bindingComponent, _root, _localFieldCount);
    this.yzTitleBar = yzTitleBar;
    this.yzivIdCardFront = yzivIdCardFront;
    this.yzivIdCardHand = yzivIdCardHand;
    this.yzivIdCardVerso = yzivIdCardVerso;
    this.yztvApproveIdPhotoSubmit = yztvApproveIdPhotoSubmit;
  }
}
