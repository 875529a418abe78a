/*
 * Abstract base for the level-update layout binding: its constructor takes five views and passes
 * only the component, the root and the local field count on to ViewDataBinding.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ViewUpdateLevelLayoutBinding extends ViewDataBinding {

  protected ViewUpdateLevelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
    , com.ixnetor.community.ui.widget.YzTextView currentLevel
    , com.ixnetor.community.ui.widget.YzTextView currentLevelTips
    , android.widget.RelativeLayout levelBarLayout
    , com.ixnetor.community.ui.widget.YzTextView nextLevelHour
    , com.ixnetor.common.ui.widget.YzImageView updateLevelImageview
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
