/*
 * Observer whose errors all end in onFail with a message: an RxException's own msg, otherwise
 * getMessage(). Errors fed through mErrorConsumer take the same path via onError.
 */
package com.ixnetor.common.rx;

public class RxCommonSubscriber<T> extends RxSubscriber<T> {
  
  public RxCommonSubscriber(RxManage rxManage) {
    super(rxManage);
  }
  
  public void onFail(String error) {
  
  }
  
  @Override
  public void onNext(T t) {
  
  }
  
  @Override
  public final void onError(Throwable e) {
    if (e instanceof RxException) {
      onFail(((RxException) e).getMsg());
    } else {
      // getMessage() may be null, so onFail can receive null.
      onFail(e.getMessage());
    }
  }
  
  @Override
  public void onComplete() {
  
  }
  
  public ErrorConsumer<Throwable> mErrorConsumer = new ErrorConsumer<Throwable>() {
    @Override
    public void exception(Throwable e) {
      super.exception(e);
      onError(e);
    }
    
    @Override
    public void errorDetail(String error) {
    
    }
  };
}
