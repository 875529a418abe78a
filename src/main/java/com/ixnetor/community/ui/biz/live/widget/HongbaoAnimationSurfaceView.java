/*
 * Draws particle frames on a transparent SurfaceView layered above the window. start launches a
 * DrawThread that loops while running is true. On each pass, when started is set and the surface
 * is valid, it locks the canvas, clears it, draws every DObject the generator returns, posts the
 * frame and sleeps to pad the frame to spf milliseconds. surfaceCreated and surfaceDestroyed flip
 * started so drawing pauses while no surface exists, and stop clears both flags so the loop ends.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.surface_animation.base.DObject;
import com.ixnetor.community.surface_animation.base.IParticalesGenerator;

public class HongbaoAnimationSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * running keeps the draw loop alive, while started gates drawing. start and surfaceCreated set
     * started, and stop and surfaceDestroyed clear it.
     */
    private boolean running = true;
    private SurfaceHolder holder;
    private DrawThread drawThread;
    private IParticalesGenerator particalesGenerator;
    private boolean started;
    /**
     * Target frame length in milliseconds, roughly 41 frames per second.
     */
    private static int spf = 24;


    public HongbaoAnimationSurfaceView(Context context) {
        super(context);
        init();
    }

    public HongbaoAnimationSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void start() {
        running = true;
        started = true;
        // Interrupting the previous thread while it sleeps throws InterruptedException into its
        // outer catch, which ends that thread's loop before the new thread takes over.
        if (null != drawThread)
            drawThread.interrupt();
        drawThread = new DrawThread();
        drawThread.start();
    }

    public void stop() {
        running = false;
        started = false;
    }

    public void setParticalesGenerator(
            IParticalesGenerator particalesGenerator) {
        this.particalesGenerator = particalesGenerator;
    }

    private void init() {
        holder = getHolder();
        holder.addCallback(this);
        // Z order on top, together with the translucent pixel format, lets the cleared areas show
        // the views beneath.
        setZOrderOnTop(true);

        holder.setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        started = true;
        LogUtils.i("HongbaoAnimationSurfaceView---surfaceCreated");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        started = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private class DrawThread extends Thread {
        private Matrix matrix = new Matrix();
        private Paint paint = new Paint();

        public DrawThread() {
        }

        @Override
        public void run() {
            try {
                while (running) {
                    if (started && holder.getSurface().isValid()) {
                        Canvas canvas = holder.lockCanvas();
                        long allTime = SystemClock.currentThreadTimeMillis();
                        if (canvas != null) {
                            try {
                                // CLEAR mode wipes the previous frame to fully transparent before
                                // the new particles are drawn.
                                canvas.drawColor(Color.TRANSPARENT,
                                        PorterDuff.Mode.CLEAR);
                                if (particalesGenerator != null) {
                                    // The generator is asked for a list on every frame, so it
                                    // supplies each frame's state; with no generator set, the
                                    // frames stay empty and transparent.
                                    for (DObject ptl : particalesGenerator.generateParticales()) {
                                        ptl.draw(canvas, matrix, paint);
                                    }
                                }
                                canvas.save();
                                canvas.restore();
                            } finally {
                                try {
                                    // Posting sits in finally so the canvas is released even if a
                                    // particle draw throws; a failure while posting is only
                                    // logged.
                                    holder.unlockCanvasAndPost(canvas);
                                } catch (Exception e) {
                                    LogUtils.debug(e.toString());
                                }
                            }
                        }
                        long t1 = SystemClock.currentThreadTimeMillis();
                        // If drawing took 10 ms, the thread sleeps 24 - 10 = 14 ms; a frame that
                        // took 24 ms or more gets no sleep.
                        if (t1 - allTime < spf) {
                            Thread.sleep(spf - (t1 - allTime));
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception, an interrupt included, ends this thread, and start must be called
                // again to resume drawing.
                LogUtils.e("画粒子发生错误");
                e.printStackTrace();
            }
        }

    }


}
