/*
 * Base for consumer-style callbacks that pairs each callback with an ErrorConsumer for the
 * stream's errors.
 */
package com.ixnetor.common.rx;

import com.ixnetor.common.util.LogUtils;

import io.reactivex.functions.Consumer;

public abstract class NetRxCallback<T> implements Consumer<T> {
  
  /**
   * Its exception hook calls onFailed and then onComplete, so an error still ends with the
   * completion callback.
   */
  public ErrorConsumer<Throwable> mBaseErrorConsumer = new ErrorConsumer<Throwable>() {
    @Override
    public void exception(Throwable e) {
      super.exception(e);
      onFailed(e);
      onComplete();
    }
    
    @Override
    public void errorDetail(String error) {
      
    }
  };
  
  public ErrorConsumer<Throwable> getErrorConsumer() {
    return mBaseErrorConsumer;
  }
  
  public void onFailed(Throwable e) {
    e.printStackTrace();
    LogUtils.i("请求失败");
  }
  
  public void onComplete() {
  }
  
}
