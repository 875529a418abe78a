/*
 * Holds the choose-city layout's recycler view for callers and declares no bound variables. The
 * constructor also receives the search view and title bar but keeps only the recycler view.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.HFRecyclerView;
import com.ixnetor.community.ui.widget.YZTitleBar;

public abstract class FragmentChooseCityBinding extends ViewDataBinding {
  @NonNull
  public final HFRecyclerView recyclerview;

  protected FragmentChooseCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HFRecyclerView recyclerview, RelativeLayout searchView, YZTitleBar yzTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
  }
}
