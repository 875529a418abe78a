/*
 * A BaseCustomView subclass with no content of its own: initView adds nothing, and onLayout only
 * delegates to the superclass.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

public class LivePanelAnchorView extends BaseCustomView {
	public LivePanelAnchorView(@NonNull Context context) {
		super(context);
	}

	public LivePanelAnchorView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}
}
