/*
 * Merges cached and network deliveries into onRequestAndCache with a flag, and records their order
 * in mNetSpeedFlag.
 */
package com.ixnetor.common.rx;

public abstract class RxNetCacheCallbackSubscriber<T> extends RxCallbackSubscriber<T> {
  private String mNetSpeedFlag = "";
  private String mCachStr = "Cache";
  private String mNetStr = "Net";
  
  public abstract void onRequestAndCache(boolean isCached, T requestBean);
  
  @Override
  public void onSuccess(T requestBean) {
    mNetSpeedFlag += mNetStr;
    onRequestAndCache(false, requestBean);
  }
  
  @Override
  public void onCached(T requestBean) {
    mNetSpeedFlag += mCachStr;
    onRequestAndCache(true, requestBean);
  }
  
  protected boolean isNetBeforeCache() {
    // Network first gives "NetCache", which is true; cache first gives "CacheNet", which is false.
    // Before any delivery the empty flag gives false.
    if (mNetSpeedFlag.startsWith(mNetStr)) {
      return true;
    } else {
      return false;
    }
  }
}
