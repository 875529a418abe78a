/*
 * Callback that sorts each value into a cached, failed or successful outcome and then calls
 * onComplete. Any exception thrown by those callbacks is routed to onError.
 */
package com.ixnetor.common.rx;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;

public abstract class RxCallbackSubscriber<T> extends NetRxCallback<T> {
  
  /**
   * Replaces the parent's error consumer through getErrorConsumer. It calls only onException, so
   * stream errors that reach it do not trigger onComplete.
   */
  private ErrorConsumer<Throwable> mErrorConsumer = new ErrorConsumer<Throwable>() {
    @Override
    public void exception(Throwable e) {
      super.exception(e);
      onException(e);
    }
    
    @Override
    public void errorDetail(String error) {
      
    }
  };
  
  public ErrorConsumer<Throwable> getErrorConsumer() {
    return mErrorConsumer;
  }
  
  public abstract void onSuccess(T t);
  
  public void onFailed(int code, String msg) {
    LogUtils.debug("请求失败了 code:" + code + ", msg:" + msg);
  }
  
  public void toastDetail(int code, String msg) {
    ToastUtils.show(getDetail(code, msg));
  }
  
  public String getDetail(int code, String msg) {
    // An empty msg falls back to a generic server-error text with the code appended.
    return StringUtils.isEmpty(msg) ? "服务器发生错误" + code : msg;
  }
  
  public void onException(Throwable e) {
  
  }
  
  public final void onError(Throwable e) {
    LogUtils.e(e + " RxCallbackSubscriber");
    onException(e);
    onComplete();
  }
  
  public void onCached(T t) {
    
  }
  
  @Override
  public void onComplete() {
  
  }
  
  @Override
  public void accept(T t) {
    try {
      LogUtils.debug("-----------RxCallbackSubscriber onNext-------------");
      // A cached BaseBean goes to onCached. A fresh BaseBean goes to onSuccess when
      // httpRequestSuccess holds, and otherwise to onFailed(code, msg) and then onFialed. Any
      // other type counts as success.
      if ((t instanceof BaseBean) && ((BaseBean) t).isCached) {
        LogUtils.debug("从缓存中取得数据");
        onCached(t);
      } else {
        LogUtils.debug("从网络取得数据");
        if (t instanceof BaseBean) {
          BaseBean baseEntity = (BaseBean) t;
          if (baseEntity.httpRequestSuccess()) {
            onSuccess(t);
          } else {
            onFailed(baseEntity.code, baseEntity.msg);
            onFialed(t);
          }
        } else {
          onSuccess(t);
        }
      }
      onComplete();
    } catch (Exception e) {
      // If onComplete itself threw, onError calls it a second time.
      onError(e);
      e.printStackTrace();
    }
  }
  
  public void onFialed(T t) {
  
  }
}
