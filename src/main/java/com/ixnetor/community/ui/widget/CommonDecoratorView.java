/*
 * Shows a left text, a centre text and a right text flanked by two decorator images, all inflated
 * from one layout in init. The attribute constructor then applies one XML text colour to all three
 * texts and sets optional left and right drawables. The one-argument constructor keeps the
 * layout's own values. setText fills all three texts from two strings.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.community.R;

public class CommonDecoratorView extends RelativeLayout {
	private TextView tvTextLeft, tvTextRight, tvTextCenter;
	private ImageView ivDecoratorLeft, ivDecoratorRight;

	public CommonDecoratorView(Context context) {
		super(context);
		init(context);
	}

	public CommonDecoratorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonDecoratorView);
		// Index 2 is the shared text colour; when it is absent, the left text's current default
		// colour is reapplied to all three texts.
		int color = typedArray.getColor(2, tvTextLeft.getTextColors().getDefaultColor());
		tvTextLeft.setTextColor(color);
		tvTextCenter.setTextColor(color);
		tvTextRight.setTextColor(color);
		if (typedArray.hasValue(0))
			ivDecoratorLeft.setImageDrawable(typedArray.getDrawable(0));
		if (typedArray.hasValue(1))
			ivDecoratorRight.setImageDrawable(typedArray.getDrawable(1));
		typedArray.recycle();
	}

	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.view_common_number_decorator, this);
		tvTextLeft = (TextView) findViewById(R.id.text_left);
		tvTextCenter = (TextView) findViewById(R.id.text_center);
		tvTextRight = (TextView) findViewById(R.id.text_right);
		ivDecoratorLeft = (ImageView) findViewById(R.id.iv_decorator_left);
		ivDecoratorRight = (ImageView) findViewById(R.id.iv_decorator_right);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public void setText(String textId, String textId2) {
		// The first '#' splits textId: "12#34" gives left "12" and right "34", "#x" leaves left
		// empty, and "ab#" leaves right empty. textId must contain '#', because indexOf otherwise
		// returns -1 and substring(0, -1) throws StringIndexOutOfBoundsException.
		int poundIndex = textId.indexOf("#");
		if (poundIndex == 0)
			tvTextLeft.setText("");
		else
			tvTextLeft.setText(textId.substring(0, textId.indexOf("#")));
		if ((textId.length() - 1) == poundIndex)
			tvTextRight.setText("");
		else
			tvTextRight.setText(textId.substring(textId.indexOf("#") + 1, textId.length()));
		tvTextCenter.setText(textId2);

	}

	public void setTextColor(int color) {
		tvTextLeft.setTextColor(color);
		tvTextRight.setTextColor(color);
		tvTextCenter.setTextColor(color);
	}
}
