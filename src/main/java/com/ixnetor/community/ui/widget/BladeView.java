/*
 * Vertical letter index bar that draws letters and reports the letter under a finger drag. When a
 * data list has been set it draws a search icon and those letters in 20dp rows centred vertically.
 * Otherwise it spreads the fixed A-Z and # labels over the full height. Drawing and touch share
 * the list and the chosen index, so a touch sets the index, redraws with it highlighted and
 * updates an optional overlay TextView, and lifting the finger clears both.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;

import java.util.ArrayList;
import java.util.List;

public class BladeView extends View {

	public static interface OnTouchingLetterChangedListener {
		/**
		 * 字母改变监听
		 *
		 * @param s
		 */
		void onTouchingLetterChanged(String s);
	}

	private OnTouchingLetterChangedListener onTouchingLetterChangedListener;

	/**
	 * Fallback labels, 27 in all, drawn only when no data list is set.
	 */
	public static String[] b = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
	// 选中
	private int choose = -1;
	private Paint paint = new Paint();
	private TextView mTextDialog;
	private int paintTextSize;
	List<String> list_letter = new ArrayList<>();
	public void setTextView(TextView mTextDialog) {
		this.mTextDialog = mTextDialog;
	}

	public BladeView(Context context) {
		super(context);
		init();
	}
	public BladeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	public BladeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	private void init(){
		paintTextSize = DensityUtil.sp2px(getContext(), 12);
	}
	@Override  
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {  
		super.onLayout(changed, left, top, right, bottom);  
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getHeight();// 获取对应高度
		int width = getWidth();
		int h;
		if(list_letter.size() > 0){
			h = DensityUtil.dip2px(20);
			Bitmap btmp = BitmapFactory.decodeResource(getResources(), R.mipmap.search_bar_icon_normal);
			// The block is centred as if it held size + 3 rows, and the icon sits 15dp above the
			// first row; for example, with a 1000px height, 40px rows and 10 letters, the top
			// offset is (1000 - 520) / 2 = 240 and the icon top is 210.
			canvas.drawBitmap(btmp, width / 3, (height-h*(list_letter.size()+3))/2 - DensityUtil.dip2px(15), new Paint());
			for (int i = 0; i < list_letter.size(); i++) {
				paint.setColor(ResourceUtils.getColor(R.color.black));
				paint.setAntiAlias(true);
				paint.setTextSize(paintTextSize);
				// 选中的状态
				if (i == choose) {
					paint.setColor(Color.parseColor("#3399ff"));
					paint.setFakeBoldText(true);
				}
				// x坐标等于中间-字符串宽度的一半.
				float xPos = width / 2 - paint.measureText(list_letter.get(i)) / 2;
				// Baseline of row i is one row lower than its top; with the numbers above, letter
				// 1 has its baseline at 40 + 40 + 240 = 320.
				float yPos = h * i + h + (height-h*(list_letter.size()+3))/2;
				canvas.drawText(list_letter.get(i), xPos, yPos, paint);
				// Resetting after each letter keeps the selected colour and bold from spilling
				// onto the next one, which is why the colour, antialiasing and size are set again
				// at the top of the loop.
				paint.reset();// 重置
			}
		}else {
			// Each of the 27 labels gets an equal slice; a 540px height gives 20px rows, with
			// baselines at 20, 40 and so on.
			h = height / b.length;
			for (int i = 0; i < b.length; i++) {
				paint.setColor(ResourceUtils.getColor(R.color.gray));
				paint.setAntiAlias(true);
				paint.setTextSize(paintTextSize);
				// 选中的状态
				if (i == choose) {
					paint.setColor(Color.parseColor("#3399ff"));
					paint.setFakeBoldText(true);
				}
				// x坐标等于中间-字符串宽度的一半.
				float xPos = width / 2 - paint.measureText(b[i]) / 2;
				float yPos = h * i + h;
				canvas.drawText(b[i], xPos, yPos, paint);
				paint.reset();// 重置
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		final float y = event.getY();// 点击y坐标
		final int oldChoose = choose;
		final OnTouchingLetterChangedListener listener = onTouchingLetterChangedListener;
		// Uses the same centred 20dp rows as the list drawing; with the earlier numbers, y = 300
		// gives (300 - 240) / 40 = 1.5, truncated to index 1.
		final int c = (int) ((y - ((getHeight() - (DensityUtil.dip2px(20) * (list_letter.size() + 3))) / 2)) / DensityUtil.dip2px(20));// 点击位置对应的字母下标
		switch (action) {
			// Down, move and every other action except up land here; the listener and overlay are
			// updated only when the index changes, a data list is set and the index lies inside
			// it.
			default:
				if (oldChoose != c) {
					if (list_letter.size() > 0) {
						if (c >= 0 && c < list_letter.size()) {
							if (listener != null) {
								listener.onTouchingLetterChanged(list_letter.get(c));
							}

							if (mTextDialog != null) {
								mTextDialog.setText(list_letter.get(c));
								mTextDialog.setVisibility(View.VISIBLE);
							}

							choose = c;
							invalidate();
						}
					}
				}
				break;
			
			case MotionEvent.ACTION_UP: 
				// Lifting the finger clears the highlight and hides the overlay, and the next
				// touch is reported again even on the same letter.
				choose = -1;
				invalidate();
				if (mTextDialog != null) {
					mTextDialog.setVisibility(View.INVISIBLE);
				}
				break;
		}
		// Always consuming the event keeps the whole gesture, moves included, coming to this view.
		return true;
	}

	public void setOnTouchingLetterChangedListener( OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
		this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
	}

    public void setDataList(List<String> list_letter){
		// Stores the caller's list, not a copy, so later changes to it show at the next redraw.
		this.list_letter = list_letter;
        invalidate();
    }
}
