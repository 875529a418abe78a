/*
 * Base binding for a layout whose only view found by id is a FrameLayout; it exposes no views or
 * variables beyond what ViewDataBinding provides.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

public abstract class FragmentUserVerifyBinding extends ViewDataBinding {
  protected FragmentUserVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flRealNameApprove) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
