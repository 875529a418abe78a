/*
 * Abstract base for the video-verification item binding; its constructor takes two image views and
 * two layouts but passes only the component, root and field count to ViewDataBinding.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ViewVideoVerifyItemBinding extends ViewDataBinding {

  protected ViewVideoVerifyItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    , com.ixnetor.common.ui.widget.YzImageView imgPlay
    , com.ixnetor.common.ui.widget.YzImageView imgVideoPlay
    , android.widget.LinearLayout lyAddVideo
    , android.widget.RelativeLayout rlVideoPlay
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
