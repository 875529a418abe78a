/*
 * Error handler that prints the stack trace and calls the exception hook for every error. Then,
 * only for an RxException, it logs the message and passes it to errorDetail.
 */
package com.ixnetor.common.rx;

import com.ixnetor.common.util.LogUtils;

import io.reactivex.functions.Consumer;

public abstract class ErrorConsumer<T extends Throwable> implements Consumer<T> {
  
  public abstract void errorDetail(String error);
  
  @Override
  public void accept(T e) throws Exception {
    e.printStackTrace();
    exception(e);
    if (e instanceof RxException) {
      RxException exception = (RxException) e;
      LogUtils.debug("--- ErrorConsumer --- = " + exception.getMsg());
      errorDetail(exception.getMsg());
    }
  }
  
  public void exception(Throwable e) {
  
  }
  
}
