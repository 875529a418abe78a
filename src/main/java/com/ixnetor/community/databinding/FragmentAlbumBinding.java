/*
 * Holds the album layout's view pager and title bar as fields fixed at construction, next to the
 * base ViewDataBinding state.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.ixnetor.community.ui.widget.ViewPagerFixedView;
import com.ixnetor.community.ui.widget.YZTitleBar;

public abstract class FragmentAlbumBinding extends ViewDataBinding {
  @NonNull
  public final ViewPagerFixedView zoneAlbumVp;

  @NonNull
  public final YZTitleBar zoneAlbumYzTitleBar;

  /**
   * The views arrive already looked up and cast. The base class takes the root and local-field
   * count before they are stored.
   */
  protected FragmentAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPagerFixedView zoneAlbumVp, YZTitleBar zoneAlbumYzTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zoneAlbumVp = zoneAlbumVp;
    this.zoneAlbumYzTitleBar = zoneAlbumYzTitleBar;
  }
}
