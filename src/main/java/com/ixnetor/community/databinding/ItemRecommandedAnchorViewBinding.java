/*
 * Declares the abstract binding type for a layout with eight text and image views; its constructor
 * hands only the component, root and local field count to ViewDataBinding.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class ItemRecommandedAnchorViewBinding extends ViewDataBinding {
  protected ItemRecommandedAnchorViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, YzTextView addressTv, YzTextView ageTv, YzTextView anchorName,
      YzImageView anchorViewCoverFace, YzImageView clickIcon, YzImageView levelIcon,
      YzTextView nextAnchor, YzTextView sexTv) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
