/*
 * Declares the preview layout's bottom bar, send text, view pager and title bar as fixed fields.
 * It also holds a bindable AlbumPreviewActivity, which concrete bindings store and react to
 * through setFragment.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.community.ui.biz.album.fragment.AlbumPreviewActivity;
import com.ixnetor.community.ui.widget.ViewPagerFixedView;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class FragmentAlbumPreviewBinding extends ViewDataBinding {
  /**
   * Subclasses read this in their binding pass and their listener callbacks. It starts out null.
   */
  @Bindable
  protected AlbumPreviewActivity mFragment;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final YzTextView tvSending;

  @NonNull
  public final ViewPagerFixedView viewPager;

  @NonNull
  public final YZTitleBar yzTitleBar;

  protected FragmentAlbumPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomView, YzTextView tvSending, ViewPagerFixedView viewPager,
      YZTitleBar yzTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.tvSending = tvSending;
    this.viewPager = viewPager;
    this.yzTitleBar = yzTitleBar;
  }

  /**
   * Null is accepted. The implementation then sets a null title, and its listeners do nothing.
   */
  public abstract void setFragment(@Nullable AlbumPreviewActivity fragment);
}
