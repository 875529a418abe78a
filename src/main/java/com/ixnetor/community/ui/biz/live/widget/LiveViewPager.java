/*
 * A ViewPager whose swipe interception can be switched off: when the anchor flag is set it never
 * intercepts touches, so its child views get every MotionEvent directly; otherwise the normal
 * ViewPager paging drag applies.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 重写ViewPager，主要为了解决Anchor情况下，需要可以直接接收MotionEvent，
 * 而in和Audience只需要滑动事件的处理
 */

public class LiveViewPager extends ViewPager {

	public LiveViewPager(Context context) {
		super(context);
	}

	public LiveViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Starts false, so the pager behaves like a plain ViewPager until setAnchor(true) is called.
	 */
	private boolean isAnchor;

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (isAnchor) {
			return false;
		} else {
			// An exception thrown by the base interception is swallowed and treated as "not
			// intercepting", which leaves the event with the child views.
			try {
				return super.onInterceptTouchEvent(ev);
			} catch (Exception e) {
				return false;
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	/**
	 * 设置是否为主播，方便拦截消息
	 * 
	 * @param anchor
	 */
	public void setAnchor(boolean anchor) {
		isAnchor = anchor;
	}
}
