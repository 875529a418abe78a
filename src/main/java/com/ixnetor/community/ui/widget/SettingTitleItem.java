/*
 * Section header row for a settings screen. It inflates a title layout and, when XML attributes
 * are given, sets the title from styleable index 2. It hides the top or bottom divider when index
 * 0 or 1 is false. Both dividers stay visible by default and when no attributes are given.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixnetor.community.R;

public class SettingTitleItem extends FrameLayout {

	public SettingTitleItem(Context context) {
		this(context, null);
	}

	public SettingTitleItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		LayoutInflater.from(context).inflate(R.layout.view_setting_title_item, this);

		TextView tv_setting_title_text = (TextView) findViewById(R.id.tv_setting_title_text);

		View view_top_line = findViewById(R.id.view_top_line);
		View view_bottom_line = findViewById(R.id.view_bottom_line);

		if (attrs != null) {
			// Index 0 is the top line flag, 1 the bottom line flag and 2 the title text, in the
			// SettingTitleItem styleable order.
			TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SettingTitleItem);
			String title_text = ta.getString(2);
			boolean is_show_top_line = ta.getBoolean(0, true);
			boolean is_show_bottom_line = ta.getBoolean(1, true);

			tv_setting_title_text.setText(title_text);

			if (!is_show_bottom_line) {
				view_bottom_line.setVisibility(View.GONE);
			}
			if (!is_show_top_line) {
				view_top_line.setVisibility(View.GONE);
			}

			ta.recycle();
		}
	}

}
