/*
 * Settings-style row with left and right texts, a right arrow, and long and short divider lines.
 * initView inflates them before the attribute loop reads them. Each attribute present in XML
 * overrides one child; absent ones keep the values from the layout file.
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

import com.ixnetor.community.R;

public class CommonListItem extends RelativeLayout {
	private View contentView;
	private TextView tvLeftText;
	private TextView tvRightText;
	private ImageView ivRightArrow;
	private View vLongLine;
	private View vShortLine;

	public CommonListItem(Context context) {
		this(context, null);
	}

	public CommonListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonListItem);
		// getIndexCount only covers attributes set in XML. The case numbers are positions in the
		// CommonListItem styleable array: 0/5 texts, 1/6 colours, 2/7 sizes, 4 arrow, 8 short
		// line, 3 long line.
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
				// Sizes are taken in pixels, so the fallback 14 means 14 px, not sp.
				int size = typedArray.getDimensionPixelSize(index, 14);
				tvLeftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
				break;
			case 7:
				int size2 = typedArray.getDimensionPixelSize(index, 14);
				tvRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size2);
				break;
			case 4:
				// false hides the view with GONE, so the row reflows without the view's space.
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
		// With a non-null root, View.inflate attaches the layout and returns that root, so
		// contentView is this view itself.
		contentView = View.inflate(context, R.layout.layout_my_zone_edit_info_item, this);
		tvLeftText = (TextView) contentView.findViewById(R.id.tv_left_text);
		tvRightText = (TextView) contentView.findViewById(R.id.tv_right_text);
		ivRightArrow = (ImageView) contentView.findViewById(R.id.iv_right_arrow);
		vShortLine = contentView.findViewById(R.id.v_short_line);
		vLongLine = contentView.findViewById(R.id.v_long_line);
	}

	public View getContentView() {
		return contentView;
	}

	public TextView getTvRightText() {
		return tvRightText;
	}
}
