/*
 * Abstract binding base that holds a FrameLayout, a RoomLuckDrawListView and the bindings of three
 * included layouts, all as public final fields.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

import com.ixnetor.community.ui.widget.RoomLuckDrawListView;

public abstract class FragmentDrawPrizeAreasBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fyBg;

  @NonNull
  public final FragmentDrawPrizeStoreLayoutBinding ilStore;

  @NonNull
  public final FragmentDrawPrizeManyResultLayoutBinding manyResult;

  @NonNull
  public final FragmentDrawPrizeSingleResultLayoutBinding singleResult;

  @NonNull
  public final RoomLuckDrawListView viewRoomLuckAwardList;

  protected FragmentDrawPrizeAreasBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fyBg, FragmentDrawPrizeStoreLayoutBinding ilStore,
      FragmentDrawPrizeManyResultLayoutBinding manyResult,
      FragmentDrawPrizeSingleResultLayoutBinding singleResult,
      RoomLuckDrawListView viewRoomLuckAwardList) {
    // The base must exist before setContainedBinding can be called on it.
    super(_bindingComponent, _root, _localFieldCount);
    this.fyBg = fyBg;
    this.ilStore = ilStore;
    // Registers this binding as the container of the included one. A rebind that the included
    // binding requests is then routed through this binding.
    setContainedBinding(this.ilStore);
    this.manyResult = manyResult;
    setContainedBinding(this.manyResult);
    this.singleResult = singleResult;
    setContainedBinding(this.singleResult);
    this.viewRoomLuckAwardList = viewRoomLuckAwardList;
  }
}
