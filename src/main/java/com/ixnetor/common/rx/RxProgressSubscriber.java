/*
 * Consumes Progress updates. One without data is reported to onProgress. One with data is
 * delivered to onSuccess and, when current equals total, is followed by onCompleted. Exceptions
 * from these callbacks, and stream errors passed through mErrorConsumer, both reach onError.
 */
package com.ixnetor.common.rx;

import io.reactivex.functions.Consumer;

public abstract class RxProgressSubscriber<T> implements Consumer<RxProgressSubscriber
    .Progress<T>> {
  
  public abstract void onProgress(long current, long total);
  
  public abstract void onSuccess(T t);
  
  public void onCompleted() {
  }
  
  public void onError(Throwable e) {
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
  
  @Override
  public final void accept(Progress<T> progress) throws Exception {
    try {
      if (progress.isOk()) {
        onSuccess(progress.getData());
        // Progress(100, 100, result) gives onSuccess then onCompleted; Progress(40, 100, result)
        // gives onSuccess only.
        if (progress.getCurrent() == progress.getTotal()) {
          onCompleted();
        }
      } else {
        onProgress(progress.getCurrent(), progress.getTotal());
      }
    } catch (Exception e) {
      onError(e);
      e.printStackTrace();
    }
  }
  
  /**
   * Mutable holder of a transfer position and an optional result. The no-argument constructor
   * gives 0, 0 and null, which accept reports as onProgress(0, 0).
   */
  public static class Progress<T> {
    
    private long current;
    private long total;
    private T data;
    
    public Progress(long current, long total, T data) {
      this.current = current;
      this.total = total;
      this.data = data;
    }
    
    public Progress() {
    }
    
    public long getCurrent() {
      return current;
    }
    
    public void setCurrent(long current) {
      this.current = current;
    }
    
    public long getTotal() {
      return total;
    }
    
    public void setTotal(long total) {
      this.total = total;
    }
    
    public T getData() {
      return data;
    }
    
    public void setData(T data) {
      this.data = data;
    }
    
    public boolean isOk() {
      // Only non-null data counts as done, so a null result is reported as progress.
      return null != data ? true : false;
    }
  }
}
