/*
 * Adapter base that keeps its items in mData, creates the list on the first write, and reports its
 * size as the item count. Subclasses bind each position and pick its layout. The data methods only
 * change the list and call no notify method.
 */
package com.ixnetor.common.base;

import android.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public abstract class YzBaseBindingAdapter<T> extends BaseBindingAdapter {
  
  protected List<T> mData;
  
  public void clearData() {
    if (null != mData) {
      mData.clear();
    }
  }
  
  public void setData(List<T> list) {
    if (null == mData) {
      mData = new ArrayList<>();
    }
    // Clears then copies, so later changes to the caller's list do not show up here; a null list
    // makes addAll throw.
    mData.clear();
    mData.addAll(list);
  }
  
  public void addData(int i, T t) {
    if (null == mData) {
      mData = new ArrayList<>();
    }
    mData.add(i, t);
  }
  
  public void addData(T t) {
    if (null == mData) {
      mData = new ArrayList<>();
    }
    mData.add(t);
  }
  
  public void addData(int i, List<T> list) {
    if (null == mData) {
      mData = new ArrayList<>();
    }
    mData.addAll(i, list);
  }
  
  public void addData(List<T> list) {
    if (null == mData) {
      mData = new ArrayList<>();
    }
    mData.addAll(list);
  }
  
  public boolean removeData(T t) {
    return null != mData ? mData.remove(t) : false;
  }
  
  public boolean removeData(int i) {
    // True only when the removed element was non-null; an index outside 0..size-1 throws.
    return null != mData ? null != mData.remove(i) : false;
  }
  
  
  @Override
  public int getItemCount() {
    return null == mData ? 0 : mData.size();
  }
  
  @Override
  public abstract void onBindView(ViewDataBinding binding, int position);
  
  @Override
  public abstract int getItemLayoutId(int viewType);
}
