/*
 * Lets the EditText with id edit_notice scroll its own text while sitting inside a scrolling
 * parent. As long as its content can scroll, each touch asks the parent not to intercept touch
 * events, and ACTION_UP lifts that request again. canVerticalScroll decides this by comparing the
 * scroll offset with content height minus visible height.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.ixnetor.community.R;

public class ScrollEditText extends EditText implements View.OnTouchListener {
	public ScrollEditText(Context context) {
		super(context);
		this.init();
	}

	public ScrollEditText(Context context, AttributeSet attr) {
		super(context, attr);
		this.init();
	}

	private void init() {
		this.setOnTouchListener(this);
	}

	public boolean onTouch(View v, MotionEvent event) {
		// Only the instance whose id is edit_notice gets this treatment; others keep the default
		// touch handling.
		if (v.getId() == R.id.edit_notice) {
			if (canVerticalScroll(this)) {
				// 说明当前View内部可以滚动
				// 不允许父View截取TouchContainerView的TouchEvent事件
				v.getParent().requestDisallowInterceptTouchEvent(true);
			}
			if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
				// 当前事件是UP事件
				// 允许父View截取TouchContainerView的TouchEvent事件
				v.getParent().requestDisallowInterceptTouchEvent(false);
			}
		}
		// Returning false lets EditText still handle the event itself, so cursor placement and
		// text scrolling keep working.
		return false;
	}

	/**
	 * getLayout() must already exist, so this is only meaningful after the text has been laid out.
	 */
	public static boolean canVerticalScroll(EditText editText) {
		// 滚动的距离
		int scrollY = editText.getScrollY();
		// 控件内容的总高度
		int scrollRange = editText.getLayout().getHeight();
		// 控件实际显示的高度
		int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();

		// 控件内容总高度与实际显示高度的差值
		int scrollDifference = scrollRange - scrollExtent;

		if (scrollDifference == 0) {
			return false;
		}
		// True when scrolled down at all or not yet at the bottom; for content 500 px in a 300 px
		// area the difference is 200, so scrollY 0 gives 0 < 199, true.
		return (scrollY > 0) || (scrollY < scrollDifference - 1);
	}
}
