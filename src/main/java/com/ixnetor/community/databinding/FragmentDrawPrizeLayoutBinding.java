/*
 * Abstract binding base. Its constructor receives eleven views of the layout along with the
 * binding component, root and field count, and keeps two of them, ly and rlViewPager, as public
 * final fields for callers.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.ui.widget.ControlScrollViewPager;
import com.ixnetor.community.ui.widget.YzTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentDrawPrizeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ly;

  @NonNull
  public final RelativeLayout rlViewPager;

  protected FragmentDrawPrizeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, YzImageView ivLeft, LinearLayout ly, LinearLayout llMagicIndicator,
      LinearLayout llPager, MagicIndicator magicIndicator, RelativeLayout relativeLayout,
      RelativeLayout rl, RelativeLayout rlStore, RelativeLayout rlViewPager, YzTextView tvRight,
      ControlScrollViewPager viewPager) {
    // The base is constructed before the two final fields are each assigned once.
    super(_bindingComponent, _root, _localFieldCount);
    this.ly = ly;
    this.rlViewPager = rlViewPager;
  }
}
