/*
 * Declares the binding contract for the photo-choosing screen. It holds final references to the
 * grid, the album list, the preview and send labels and the title bar, plus three bindable
 * variables that a concrete subclass fills through the abstract setters. The constructor hands the
 * binding component, root and local field count to ViewDataBinding and stores the views it is
 * given. Callers then set the two adapters and the view model before the bindings run.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ixnetor.community.ui.biz.photo.activity.ChoosePhotosActivity;
import com.ixnetor.community.ui.biz.photo.adapter.ChooseAlbumAdapter;
import com.ixnetor.community.ui.biz.photo.adapter.ChoosePhotosAdapter;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class ActivityChoosePhotosBinding extends ViewDataBinding {

  @NonNull
  public final GridView gridView;
  @NonNull
  public final ListView listView;
  @NonNull
  public final YzTextView tvPreview;
  @NonNull
  public final YzTextView tvSending;
  @NonNull
  public final YZTitleBar yzTitleBar;
  /**
   * The bound variables are protected so the subclass can read them when it rebinds or handles a
   * click; each is null until its setter runs.
   */
  @Bindable
  protected ChoosePhotosAdapter mPhotosAdapter;
  @Bindable
  protected ChooseAlbumAdapter mAlbumAdapter;
  @Bindable
  protected ChoosePhotosActivity mViewModel;

  protected ActivityChoosePhotosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomView, GridView gridView, ListView listView, YzTextView tvPreview,
      YzTextView tvSending, YZTitleBar yzTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridView = gridView;
    this.listView = listView;
    this.tvPreview = tvPreview;
    this.tvSending = tvSending;
    this.yzTitleBar = yzTitleBar;
  }

  public abstract void setPhotosAdapter(@Nullable ChoosePhotosAdapter photosAdapter);

  public abstract void setAlbumAdapter(@Nullable ChooseAlbumAdapter albumAdapter);

  public abstract void setViewModel(@Nullable ChoosePhotosActivity viewModel);
}
