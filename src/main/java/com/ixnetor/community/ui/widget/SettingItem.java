/*
 * Settings row with a left label, right text, right arrow, bottom divider and an optional switch
 * image in a right-hand container. init inflates the layout and reads the SettingItem styleable
 * attributes by index to decide which parts show, their text, and the label size and right text
 * color. getItemRightView then gives callers the first view in the right container, which is the
 * switch image when one was added.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.community.R;

public class SettingItem extends FrameLayout {

	private ImageView iv_right_arrow;
	private TextView tv_item_left_text;
	private TextView tv_item_right_text;
	private LinearLayout layout_right_content;
	private ImageView iv_right_switch;

	public SettingItem(Context context) {
		super(context, null);
	}

	public SettingItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		LayoutInflater.from(context).inflate(R.layout.view_setting_item, this);

		View view_bottom_line = findViewById(R.id.view_bottom_line);
		iv_right_arrow = (ImageView) findViewById(R.id.iv_right_arrow);
		tv_item_left_text = (TextView) findViewById(R.id.tv_item_left_text);
		// 右侧显示文字
		tv_item_right_text = (TextView) findViewById(R.id.tv_item_right_text);
		// 右侧显示其他控件，如开关按钮
		layout_right_content = (LinearLayout) findViewById(R.id.layout_right_content);
		if (attrs != null) {
			// The indices 0 to 6 are positions in the SettingItem styleable array; by default the
			// bottom line and arrow show and the switch does not.
			TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SettingItem);
			boolean isNeedBottomLine = ta.getBoolean(0, true);
			boolean isNeedRightArrow = ta.getBoolean(2, true);
			boolean isNeedRightSwitch = ta.getBoolean(1, false);

			String leftText = ta.getString(3);
			String rightText = ta.getString(4);

			// The size is read in pixels and the default is 15sp.
			float leftTextSize = ta.getDimension(6, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
					context.getResources().getDisplayMetrics()));
			// The right text color defaults to opaque black.
			int right_text_color = ta.getColor(5, 0xff000000);
			if (!isNeedBottomLine) {
				view_bottom_line.setVisibility(View.GONE);
			}
			if (!isNeedRightArrow) {
				iv_right_arrow.setVisibility(View.GONE);
				// Without the arrow, the right text's margins are cleared so it sits at the row's
				// edge; the cast relies on that text's parent in the layout being a LinearLayout.
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_item_right_text
						.getLayoutParams();
				layoutParams.setMargins(0, 0, 0, 0);
			}

			tv_item_left_text.setText(leftText);
			tv_item_right_text.setText(rightText);

			tv_item_left_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
			tv_item_right_text.setTextColor(right_text_color);

			if (isNeedRightSwitch) {
				// The switch replaces whatever the right container held; its selector drawable
				// changes look with the image view's own state.
				iv_right_switch = new ImageView(context);
				layout_right_content.removeAllViews();
				iv_right_switch.setImageResource(R.drawable.selector_switch_btn_orange);
				layout_right_content.addView(iv_right_switch);
			}

			// recycle hands the TypedArray back for reuse, so it must not be read after this.
			ta.recycle();
		}
	}

	/**
	 * 设置item右侧显示的文字
	 * @param text
	 */
	public void setItemRightText(String text) {
		tv_item_right_text.setText(text);
	}

	/**
	 * Returns null when the right container is empty, otherwise its first child.
	 */
	public View getItemRightView() {
		View rtnView = null;
		int childCount = layout_right_content.getChildCount();
		if (childCount > 0) {
			rtnView = layout_right_content.getChildAt(0);
		}
		return rtnView;
	}
}
