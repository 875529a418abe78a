/*
 * Feeds a list of strings to a wheel picker. Each string is drawn as black, centered, single-line
 * text whose size comes from the size_bigger_20sp dimension.
 */
package com.ixnetor.community.ui.biz.zone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.ixnetor.community.R;

import java.util.List;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * Wheel适配器
 * 
 *
 */
public class SalaryWheelAdapter extends AbstractWheelTextAdapter
{
	private List<String> data;
	
	public SalaryWheelAdapter(Context context, List<String> data) {
		super(context);
		this.data = data;
	}
	
	
	@Override
	protected CharSequence getItemText(int index) {
		// A null list gives null text, and getItemsCount reports 0 rows. The index must stay below
		// getItemsCount.
		if (data != null ) {
			return data.get(index);
		}
		return null;
	}

	@Override
	public int getItemsCount() {
		return data == null ? 0 : data.size();
	}
	
	@Override
	protected void configureTextView(TextView view) {
		view.setTextColor(0xFF000000);
		view.setGravity(Gravity.CENTER);
		// getDimensionPixelSize already returns pixels, so the COMPLEX_UNIT_PX unit keeps the size
		// from being scaled a second time.
		view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.size_bigger_20sp));
		view.setEllipsize(TextUtils.TruncateAt.END);
		view.setLines(1);
	}
}
