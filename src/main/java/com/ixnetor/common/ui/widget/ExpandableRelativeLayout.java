/*
 * A RelativeLayout whose measured height is held at fixHeight while collapsed and grows to its
 * full content height when expanded; expandOrShrink, or onClick once this view is registered as a
 * click listener, toggles the state and requests a new layout. Every measure pass tells the size
 * listener whether the content is taller than fixHeight, so callers can show an expand control
 * only when it is needed.
 */
package com.ixnetor.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.common.util.DensityUtil;

/**
 * 折叠时高度固定为fixHeight，点击后展开显示全部内容
 * 
 */
public class ExpandableRelativeLayout extends RelativeLayout implements View.OnClickListener {

	private boolean expanded;
	/**
	 * The 22dp default is converted to pixels, the unit that onMeasure compares against.
	 */
	private int fixHeight = DensityUtil.dip2px(getContext(), 22);// 折叠后的自定义高度
	private int dynamicHeight;
	private OnSizeChangeListener onSizeChangeListener;

	public ExpandableRelativeLayout(Context context) {
		this(context, null);
	}

	public ExpandableRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Unlike shrink, this does not request a layout, so the new height applies only at the next
	 * measure pass.
	 */
	public void setFixHeight(int fixHeight) {
		this.fixHeight = fixHeight;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (onSizeChangeListener != null) {
			onSizeChangeListener.onSizeChange(getMeasuredHeight() > fixHeight);
		}
		// Example with fixHeight 44px: content measuring 120px gives 44 collapsed and 120
		// expanded; content measuring 30px gives 44 in both states, because the height never drops
		// below fixHeight.
		dynamicHeight = expanded ? Math.max(fixHeight, getMeasuredHeight()) : fixHeight;
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), dynamicHeight);
	}

	public void shrink(int fixHeight) {
		this.fixHeight = fixHeight;
		requestLayout();
	}

	public void expandOrShrink() {
		expanded = !expanded;
		requestLayout();
	}

	public boolean isExpanded() {
		return expanded;
	}

	@Override
	public void onClick(View v) {
		expandOrShrink();
	}

	public void setOnSizeChangeListener(OnSizeChangeListener onSizeChangeListener) {
		this.onSizeChangeListener = onSizeChangeListener;
	}

	public interface OnSizeChangeListener {
		void onSizeChange(boolean overflow);
	}
}
