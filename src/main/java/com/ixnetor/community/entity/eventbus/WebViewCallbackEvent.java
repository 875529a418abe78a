/*
 * Carries one int web event code, with two static codes, 0 and 1, defined for it.
 */
package com.ixnetor.community.entity.eventbus;

/**
 * WebViewFragment回调到activity的事件
 */
public class WebViewCallbackEvent {

  public static int CLOSE_CENTER_WEBVIEW_DIALOG = 0;

  public static int WEB_EVENT_FIRST_RECHARGE_SUCCESS = 1;

  public int webEvent;

  public WebViewCallbackEvent(int zhaiMallWebEvent) {
    this.webEvent = zhaiMallWebEvent;
  }
}
