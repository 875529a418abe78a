/*
 * Wraps a red-point badge layout and shows an unread count in its text view. Zero hides the count
 * while keeping its space, counts up to 99 appear as written, and larger ones appear as "99+".
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.community.R;

public class BottomBarView extends RelativeLayout {

	private TextView bar_num;

	public BottomBarView(Context context) {
		this(context, null);
	}

	public BottomBarView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BottomBarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(R.layout.red_point, this);
		bar_num = (TextView) findViewById(R.id.bar_num);
	}

	/**
	 * Same as setMessageCount, which stays private so zero is reached through clearMessage.
	 */
	public void showMessage(int num) {
		setMessageCount(num);
	}

	public void clearMessage() {
		setMessageCount(0);
	}

	public void setTexSize(int size) {
		// The int is passed to TextView.setTextSize, which treats it as scaled pixels.
		bar_num.setTextSize(size);
		invalidate();
	}
	private void setMessageCount(int num) {
		if (num == 0) {
			// INVISIBLE rather than GONE keeps the badge's layout size, so neighbouring views do
			// not move when the count clears.
			bar_num.setVisibility(INVISIBLE);
		} else {
			bar_num.setVisibility(VISIBLE);
			// Negative counts also take this branch and are shown as written, for example "-3".
			if (num <= 99) {
				bar_num.setText(num + "");
			} else {
				bar_num.setText("99+");
			}
		}
		invalidate();
	}
}
