/*
 * An EditText subclass with no added behavior; both constructors just pass their arguments to
 * EditText.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class MyEditText extends EditText {
	public MyEditText(Context context) {
		super(context);
	}


	public MyEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
