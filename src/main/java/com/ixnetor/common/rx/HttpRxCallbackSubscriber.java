/*
 * Routes each value: a BaseBean goes to onCached or onSuccess according to its isCached flag, and
 * anything else goes to onFailed with an IOException. onComplete runs after every path.
 */
package com.ixnetor.common.rx;

import com.ixnetor.common.base.BaseBean;

import java.io.IOException;

public abstract class HttpRxCallbackSubscriber<T> extends NetRxCallback<T> {
  
  public abstract void onSuccess(T t);
  
  public void onCached(T t) {
  
  }
  
  @Override
  public final void accept(T t) throws Exception {
    if (t instanceof BaseBean) {
      if (((BaseBean) t).isCached) {
        onCached(t);
      } else {
        onSuccess(t);
      }
    } else {
      onFailed(new IOException("HttpRequestBean must to extends of BaseBean"));
    }
    onComplete();
  }
}
