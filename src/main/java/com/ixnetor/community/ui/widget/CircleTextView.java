/*
 * Wraps a single inflated YzTextView shown as a bold square badge whose side is 1.7 times its text
 * size. initView reads the XML background colour and text size attributes once. setBackColor tints
 * the text view's GradientDrawable background, and setTextContent replaces its text.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnetor.community.R;

public class CircleTextView extends LinearLayout {
	private YzTextView yzTextView;

	public CircleTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	public CircleTextView(Context context) {
		this(context, null);
	}

	private void initView(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleTextView);
		// -1 marks "not set" for the text size; the background colour is applied only when set in XML.
		boolean hasBackColor = a.hasValue(0);
		int backColor = a.getColor(0, -1);
		int tixetSize = a.getDimensionPixelSize(1, -1);
		a.recycle();
		View root = LayoutInflater.from(getContext()).inflate(R.layout.view_circle_textview, this, true);
		yzTextView = (YzTextView) root.findViewById(R.id.circle_text_view);
		TextPaint paint = yzTextView.getPaint();
		float textSize = paint.getTextSize();
		if (tixetSize != -1) {
			textSize = tixetSize;
			yzTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		}
		paint.setFakeBoldText(true);// 文字加粗
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) yzTextView.getLayoutParams();
		// The layout params are changed in place before the first layout pass; for example, a 20
		// px text size gives a 34 px square.
		lp.width = lp.height = (int) (textSize * 1.7);
		if (hasBackColor) {
			setBackColor(backColor);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

	}

	public void setBackColor(int color) {
		// Assumes the background is a GradientDrawable; mutate gives this view its own drawable
		// state, so recolouring does not change other views built from the same resource.
		GradientDrawable drawable = (GradientDrawable) yzTextView.getBackground();
		if (drawable != null) {
			drawable.mutate();
			drawable.setColor(color);
		}
	}

	public void setTextContent(String num) {
		if (yzTextView != null) {
			// Concatenation turns a null argument into the text "null".
			yzTextView.setText("" + num);
		}
	}
}
