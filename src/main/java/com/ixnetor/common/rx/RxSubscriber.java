/*
 * Observer base that hands each subscription's Disposable to the given RxManage; with a null
 * RxManage, onSubscribe does nothing.
 */
package com.ixnetor.common.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class RxSubscriber<T> implements Observer<T> {
  
  private RxManage mRxManage;
  
  public RxSubscriber(RxManage rxManage) {
    if (null == rxManage) {
      return;
    }
    mRxManage = rxManage;
  }
  
  @Override
  public void onSubscribe(Disposable d) {
    if (null != mRxManage) {
      mRxManage.add(d);
    }
  }
}
