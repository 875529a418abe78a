/*
 * Keeps the anchor's x and moves y up by the anchor's height, returning a fresh array; contentView
 * is not read.
 */
package com.ixnetor.community.ui.biz.chat.location;

import android.view.View;

/**
 * 在anchor的顶部左对齐显示
 */
public class TopLeftLocation implements ICalculateLocation {
	@Override
	public int[] calculate(int[] location, View contentView, View anchor) {
		return new int[]{location[0], location[1] - anchor.getHeight()};
	}
}
