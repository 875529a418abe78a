/*
 * An image view that can force a preset square size through a custom XML attribute: the value read
 * at inflation selects the preset, and onMeasure writes that size into the layout params before
 * measuring.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.R;

public class FaceImageView extends YzImageView {
	private int faceSize;

	public FaceImageView(Context context) {
		super(context);
	}

	public FaceImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	private void init(AttributeSet attrs) {
		TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.FaceImageView);
		// Reads styleable index 0 as an integer, -1 when absent; the one-argument constructor
		// skips this and leaves faceSize at 0.
		faceSize = array.getInt(0, -1);
		array.recycle();
	}
	@Override
	public void setImageURI(Uri uri) {
		super.setImageURI(uri);
	}

	/**
	 * @see android.view.View#measure(int, int)
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		ViewGroup.LayoutParams layoutParams = getLayoutParams();
		if (layoutParams == null) {
			LogUtils.i("layoutParams == null");
			return;
		}
		// Only the value 1 changes the size, to 60dp by 60dp; 0, -1 and any other value measure
		// with the existing params.
		if (faceSize != 0) {
			switch (faceSize) {
				case 1:
					layoutParams.height = DensityUtil.dip2px(getContext(), 60);
					layoutParams.width = DensityUtil.dip2px(getContext(), 60);
					break;
			}
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	public void setSex(int sex){
	}
	
}
