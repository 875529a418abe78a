/*
 * Draws a circular progress ring. First comes a translucent white band, then an orange arc
 * covering progress percent of the circle, starting at twelve o'clock and running clockwise. The
 * arc is a filled pie sector drawn into an offscreen bitmap, and DST_OUT then punches out its
 * centre so only a band of progressWidth remains. The geometry is a square of progress_act_width
 * at the view's origin.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixnetor.community.R;

public class SimpleCircleProgressBar extends View {
	private int progress = 50;
    private int progressWidth;
    private int shadowWidth ;
    private PorterDuffXfermode cutProgressMode;
	private Paint paint;
	private RectF rectF;
	public SimpleCircleProgressBar(Context context) {
		super(context);
		init();
	}

	public SimpleCircleProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * Stores the value and redraws. The sweep is computed with integer division, so 33 gives 33 *
	 * 360 / 100 = 118 degrees.
	 */
	public void setProgress(int p) {
		this.progress = p;
		invalidate();
	}

	private void init(){
        progressWidth = getResources().getDimensionPixelSize(R.dimen.progress_width);
        shadowWidth = progressWidth * 1;
        paint = new Paint();

		int size = getResources().getDimensionPixelSize(R.dimen.progress_act_width);
        rectF = new RectF(0,0,size, size);

        paint.setAntiAlias(true);
        cutProgressMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawShadow(canvas);
		drawCircleProgress(canvas);
	}

	private void drawCircleProgress(Canvas canvas){
		// Drawing into a separate bitmap means the DST_OUT cut removes only the sector's own
		// pixels, not the shadow already on the view canvas.
		Bitmap strokeBitmap = Bitmap.createBitmap((int)rectF.width(), (int)rectF.height(), Bitmap.Config.ARGB_8888);
		Canvas strokeCanvas = new Canvas(strokeBitmap);

		//画圆弧
		drawArc(strokeCanvas);

		//裁剪掉进度
		cutArcBeProgress(strokeCanvas);

		canvas.drawBitmap(strokeBitmap, 0, 0, null);
	}

	//画橙色圆弧
	private void drawArc(Canvas canvas){
		paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#FF6600"));
		canvas.drawArc(rectF, -90, progress * 360 / 100, true, paint);
	}

	//裁剪掉圆内一圈圆
	private void cutArcBeProgress(Canvas canvas){
		paint.setXfermode(cutProgressMode);
		canvas.drawCircle(rectF.centerX(), rectF.centerY(), rectF.width()/2 - progressWidth, paint);
		// The paint is shared by all three drawing steps, so the transfer mode is cleared here and
		// each step sets its own style and colour.
		paint.setXfermode(null);
	}

	//画半透明边框
	private void drawShadow(Canvas canvas){
		paint.setStyle(Paint.Style.STROKE);
		// Draws shadowWidth + 1 stroke circles one pixel apart, starting from the inner radius of
		// the orange band. With shadowWidth equal to progressWidth, they fill the band's area
		// behind the arc.
		for (int i=0; i<=shadowWidth; i++) {
            paint.setColor(Color. parseColor( "#64FFFFFF" ));
			canvas.drawCircle(rectF.centerX(), rectF.centerY(), rectF.width()/2 - progressWidth + i, paint);
		}
	}

}
