/*
 * An empty FrameLayout that only forwards the two standard constructors and adds no behaviour.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FillingEmptyView extends FrameLayout {
	public FillingEmptyView(Context context) {
		super(context);
	}
	
	public FillingEmptyView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
