/*
 * Shifts x left by the full anchor-minus-content width and moves y up by the anchor's height.
 */
package com.ixnetor.community.ui.biz.chat.location;

import android.view.View;

/**
 * 在anchor的顶部右对齐显示
 */
public class TopRightLocation implements ICalculateLocation {
	@Override
	public int[] calculate(int[] location, View contentView, View anchor) {
		int[] x_y = new int[2];
		// Anchor 200 and content 80 wide give 120; a content wider than the anchor makes this
		// negative and moves x right.
		int x = anchor.getWidth() - contentView.getWidth();
		x_y[0] = location[0] - x;
		x_y[1] = location[1] - anchor.getHeight();
		return x_y;
	}
}
