/*
 * Draws hearts that rise and fade over the view. addBezierView, accepted only between start and
 * stop, records a start time, colour, size and four curve points for each heart. onDraw turns the
 * elapsed share of DURATION into a position on the cubic curve, an alpha and a scale. It drops
 * finished hearts and requests another frame while any remain. startPos sets the point each new
 * heart leaves from; hearts already in flight keep their own.
 */
package com.ixnetor.community.ui.biz.live.widget.bezierview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * 点赞飘心：每颗心从起点沿一条三阶贝塞尔曲线向上飘出并渐隐。type 1 为大心，0 为普通心
 */
public class BezierView extends View {
    private static final long DURATION = 3000;
    private static final int[] COLORS = {0xFFFF5A8C, 0xFFFF8A3D, 0xFFFFC93D, 0xFF7ED957, 0xFF4FC3F7, 0xFFB388FF};

    private final List<Heart> hearts = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path heartPath = new Path();
    private final Random random = new Random();
    /**
     * Given in view pixels.
     */
    private int[] startPos = new int[]{0, 0};
    private boolean running;

    public BezierView(Context context) {
        super(context);
    }

    public BezierView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static class Heart {
        long startTime;
        float[] xs = new float[4];
        float[] ys = new float[4];
        int color;
        float size;
    }

    public void setStartPos(int[] startPos) {
        this.startPos = startPos;
    }

    /**
     * Type 1 gives a 36 dp heart; any other type gives 24 dp.
     */
    public void addBezierView(int type) {
        if (!running) {
            return;
        }
        Heart heart = new Heart();
        heart.startTime = SystemClock.uptimeMillis();
        heart.color = COLORS[random.nextInt(COLORS.length)];
        float density = getResources().getDisplayMetrics().density;
        heart.size = (type == 1 ? 36 : 24) * density;
        // nextInt needs a positive bound, so a view not yet laid out (width 0) uses 1, and every
        // point then gets x 0.
        int width = Math.max(getWidth(), 1);
        heart.xs[0] = startPos[0];
        heart.ys[0] = startPos[1];
        heart.xs[1] = random.nextInt(width);
        // The control points sit at two thirds and one third of the start height and the end point
        // at the top, each with a random x, so each heart sways differently.
        heart.ys[1] = startPos[1] * 2 / 3f;
        heart.xs[2] = random.nextInt(width);
        heart.ys[2] = startPos[1] / 3f;
        heart.xs[3] = random.nextInt(width);
        heart.ys[3] = 0;
        hearts.add(heart);
        postInvalidateOnAnimation();
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
        clear();
    }

    public boolean isRunning() {
        return running;
    }

    public void clear() {
        hearts.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        Iterator<Heart> iterator = hearts.iterator();
        while (iterator.hasNext()) {
            Heart heart = iterator.next();
            // Fraction of the 3000 ms lifetime: at 1500 ms t is 0.5, the four points weigh 1/8,
            // 3/8, 3/8 and 1/8, and alpha is 127.
            float t = (now - heart.startTime) / (float) DURATION;
            if (t >= 1) {
                iterator.remove();
                continue;
            }
            float u = 1 - t;
            // Cubic Bezier in Bernstein form with u = 1 - t.
            float x = u * u * u * heart.xs[0] + 3 * u * u * t * heart.xs[1] + 3 * u * t * t * heart.xs[2] + t * t * t * heart.xs[3];
            float y = u * u * u * heart.ys[0] + 3 * u * u * t * heart.ys[1] + 3 * u * t * t * heart.ys[2] + t * t * t * heart.ys[3];
            paint.setColor(heart.color);
            paint.setAlpha((int) (255 * u));
            // The scale grows from half size to full size by t 0.125 (the first 375 ms), then
            // stays at full size.
            drawHeart(canvas, x, y, heart.size * Math.min(1f, 0.5f + t * 4));
        }
        // The redraw loop stops by itself once the last heart expires.
        if (!hearts.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }

    private void drawHeart(Canvas canvas, float cx, float cy, float size) {
        // Outline made of two curves, from the bottom tip at cy + h up to the notch at cy - 0.4h
        // and back; the same Path object is reused for every draw.
        float h = size / 2;
        heartPath.reset();
        heartPath.moveTo(cx, cy + h);
        heartPath.cubicTo(cx - size, cy, cx - h, cy - h * 1.4f, cx, cy - h * 0.4f);
        heartPath.cubicTo(cx + h, cy - h * 1.4f, cx + size, cy, cx, cy + h);
        heartPath.close();
        canvas.drawPath(heartPath, paint);
    }
}
