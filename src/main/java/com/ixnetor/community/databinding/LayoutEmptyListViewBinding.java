/*
 * Base binding for the empty-list layout. It exposes the YzTextView that shows the empty tips as a
 * public final field set by the constructor, and declares no view model variable.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.view.View;

  public abstract class LayoutEmptyListViewBinding extends android.databinding.ViewDataBinding  {

    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView ytvEmptyTips;
  protected LayoutEmptyListViewBinding(Object bindingComponent, View root, int localFieldCount
      , android.widget.ImageView ivEmptyIc
      , com.ixnetor.community.ui.widget.YzTextView ytvEmptyTips
      ) {
    super(bindingComponent, root, localFieldCount);
    this.ytvEmptyTips = ytvEmptyTips;
  }
}
