/*
 * Holds the video layout's surface view and two included layouts, the recorder overlay and the
 * preview view, each with its own binding. All three are stored once through the protected
 * constructor.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;

public abstract class FragmentZoneVideoLayoutBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final com.ixnetor.community.databinding.LayoutRecorderVideoAboveViewBinding recorderAboveView;
  @NonNull
  public final com.ixnetor.community.databinding.LayoutRevideoPreviewViewBinding revideoPreviewView;
  @NonNull
  public final android.view.SurfaceView videoSurfaceview;
  
  protected FragmentZoneVideoLayoutBinding(Object bindingComponent, @NonNull android.view.View root, int localFieldCount
    , @NonNull com.ixnetor.community.databinding.LayoutRecorderVideoAboveViewBinding recorderAboveView
    , @NonNull com.ixnetor.community.databinding.LayoutRevideoPreviewViewBinding revideoPreviewView
    , @NonNull android.view.SurfaceView videoSurfaceview
  ) {
    super(bindingComponent, root, localFieldCount);
    this.recorderAboveView = recorderAboveView;
    // Each included binding is registered as a child right after it is assigned, so it is rebound
    // and given a lifecycle owner along with this binding.
    setContainedBinding(this.recorderAboveView);
    this.revideoPreviewView = revideoPreviewView;
    setContainedBinding(this.revideoPreviewView);
    this.videoSurfaceview = videoSurfaceview;
  }
}
