/*
 * Same row shape as CommonListItem, inflated from a different layout but configured from the same
 * CommonListItem styleable with the same index mapping. It adds setRightContent and
 * getRightViewContent for writing and reading the right text.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;

public class CommonListItemView extends RelativeLayout {

	private View contentView;
	private TextView tvLeftText;
	private TextView tvRightText;
	private ImageView ivRightArrow;
	private View vLongLine;
	private View vShortLine;

	public CommonListItemView(Context context) {
		this(context, null);
	}

	public CommonListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
		// Reads R.styleable.CommonListItem, so XML for this view uses that styleable's attributes;
		// only attributes set in XML are visited.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonListItem);
		int count = typedArray.getIndexCount();
		for (int i = 0; i < count; i++) {
			int index = typedArray.getIndex(i);
			switch (index) {
			case 0:
				CharSequence charSequence = typedArray.getString(index);
				if (charSequence != null) {
					tvLeftText.setText(charSequence);
				}
				break;
			case 5:
				CharSequence charSequence2 = typedArray.getString(index);
				if (charSequence2 != null) {
					tvRightText.setText(charSequence2);
				}
				break;
			case 1:
				int color = typedArray.getColor(index, getResources().getColor(R.color.black));
				tvLeftText.setTextColor(color);
				break;
			case 6:
				int color2 = typedArray.getColor(index, getResources().getColor(R.color.black));
				tvRightText.setTextColor(color2);
				break;
			case 2:
				// Sizes are in pixels; the 14 fallback means 14 px.
				int size = typedArray.getDimensionPixelSize(index, 14);
				tvLeftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
				break;
			case 7:
				int size2 = typedArray.getDimensionPixelSize(index, 14);
				tvRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size2);
				break;
			case 4:
				// false uses GONE, so the arrow takes no space.
				boolean show = typedArray.getBoolean(index, false);
				if (show) {
					ivRightArrow.setVisibility(View.VISIBLE);
				} else {
					ivRightArrow.setVisibility(View.GONE);
				}
				break;
			case 8:
				boolean show2 = typedArray.getBoolean(index, false);
				if (show2) {
					vShortLine.setVisibility(View.VISIBLE);
				} else {
					vShortLine.setVisibility(View.GONE);
				}
				break;
			case 3:
				boolean show3 = typedArray.getBoolean(index, false);
				if (show3) {
					vLongLine.setVisibility(View.VISIBLE);
				} else {
					vLongLine.setVisibility(View.GONE);
				}
				break;
			}
		}
		typedArray.recycle();
	}

	private void initView(Context context) {
		// contentView is this view, since inflating into a non-null root returns that root.
		contentView = View.inflate(context,
				R.layout.view_my_zone_infoedit_item_layout, this);
		tvLeftText = (TextView) contentView.findViewById(R.id.tv_left_text);
		tvRightText = (TextView) contentView.findViewById(R.id.tv_right_text);
		ivRightArrow = (ImageView) contentView.findViewById(R.id.iv_right_arrow);
		vShortLine = contentView.findViewById(R.id.v_short_line);
		vLongLine = contentView.findViewById(R.id.v_long_line);
	}

	public View getContentView() {
		return contentView;
	}

	public void setRightContent(String content) {
		// Content that StringUtils.isNotEmpty rejects leaves the previous right text in place
		// rather than clearing it.
		if (StringUtils.isNotEmpty(content)) {
			tvRightText.setText(content);
		}
	}
	public String getRightViewContent() {
		if (tvRightText != null) {
			// tvRightText is assigned in initView during construction; if it is null, "" is
			// returned instead.
			return tvRightText.getText().toString();
		}
		return "";
	}

	public TextView getTvRightText() {
		return tvRightText;
	}
}
