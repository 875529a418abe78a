/*
 * Returns a new x/y pair from the anchor's location: x minus half the anchor-minus-content width,
 * y plus the anchor's height.
 */
package com.ixnetor.community.ui.biz.chat.location;

import android.view.View;

/**
 * 在anchor的底部居中显示
 */
public class BottomCenterLocation implements ICalculateLocation {
	@Override
	public int[] calculate(int[] location, View contentView, View anchor) {
		int[] x_y = new int[2];
		// Integer division truncates: widths 201 and 100 give 50, so a location x of 300 becomes
		// 250.
		int x = (anchor.getWidth() - contentView.getWidth()) / 2;
		x_y[0] = location[0] - x;
		x_y[1] = location[1] + anchor.getHeight();
		return x_y;
	}
}
