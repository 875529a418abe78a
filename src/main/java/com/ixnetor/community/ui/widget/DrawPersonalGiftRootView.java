/*
 * A RelativeLayout whose constructors all end in the three-argument one, which stores the context
 * and creates a Paint; it overrides no layout, drawing or touch method.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class DrawPersonalGiftRootView extends RelativeLayout{
	private Canvas mCanvas;
	private Paint mPaint;
	
	private Context mContext;
	
	
	private int mLeft=0;
	private int mTop=0;
	private int mRight=0;
	private int mBottom=0;
	
	public DrawPersonalGiftRootView(Context context) {
		this(context, null);
	}
	public DrawPersonalGiftRootView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	public DrawPersonalGiftRootView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		mContext=context;
		mPaint = new Paint();
	}
	public void resetCutArea(int x1,int y1,int x2,int y2){
		
	}

}
