/*
 * Declares the album picker layout's views as fixed fields, plus three bindable inputs. The inputs
 * are the AlbumSelectActivity that receives clicks and supplies the title and list visibility, an
 * adapter for the ListView and an adapter for the RecyclerView. Concrete bindings set each input
 * through its own abstract setter.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ixnetor.community.ui.biz.album.adapter.AlbumImageGridAdapter;
import com.ixnetor.community.ui.biz.album.adapter.AlbumItemAdapter;
import com.ixnetor.community.ui.biz.album.fragment.AlbumSelectActivity;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class FragmentAlbumSelectBinding extends ViewDataBinding {
  /**
   * Subclasses read this in their binding pass and click callbacks. While it is null, clicks are
   * ignored.
   */
  @Bindable
  protected AlbumSelectActivity mFragment;

  /**
   * Each adapter is pushed to its view only when its own setter marks it dirty, independent of the
   * activity.
   */
  @Bindable
  protected AlbumItemAdapter mListAdapter;

  @Bindable
  protected AlbumImageGridAdapter mPhotosAdapters;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final RecyclerView recyclePicture;

  @NonNull
  public final YzTextView tvPreview;

  @NonNull
  public final YzTextView tvSending;

  @NonNull
  public final YZTitleBar yzTitleBar;

  protected FragmentAlbumSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomView, ListView listView, RecyclerView recyclePicture,
      YzTextView tvPreview, YzTextView tvSending, YZTitleBar yzTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.listView = listView;
    this.recyclePicture = recyclePicture;
    this.tvPreview = tvPreview;
    this.tvSending = tvSending;
    this.yzTitleBar = yzTitleBar;
  }

  public abstract void setFragment(@Nullable AlbumSelectActivity fragment);

  /**
   * A null adapter is passed through unchanged to the list view's adapter binding.
   */
  public abstract void setListAdapter(@Nullable AlbumItemAdapter listAdapter);

  public abstract void setPhotosAdapters(@Nullable AlbumImageGridAdapter photosAdapters);
}
