/*
 * A Chronometer that keeps all three base constructors and changes only the visibility it reports
 * to the superclass.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Chronometer;

/**
 * Each constructor passes straight to Chronometer, so inflation from XML and styles behave as in
 * the base class.
 */
public class TimeChronometer extends Chronometer {

	public TimeChronometer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public TimeChronometer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TimeChronometer(Context context) {
		super(context);
	}

	/**
	 * 始终按可见处理,窗口被遮挡或隐藏时计时也不会停止
	 */
	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		// The base class gets the constant instead of the real value, so it keeps treating the
		// window as shown.
		super.onWindowVisibilityChanged(View.VISIBLE);
	}
}
