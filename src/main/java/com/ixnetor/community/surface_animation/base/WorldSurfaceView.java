/*
 * Transparent SurfaceView that renders sprites, an optional shader pass, particles and one
 * animation set off the UI thread. A buffer thread waits until the surface exists. Each loop then
 * runs the animation, draws everything into a pooled off-screen bitmap and queues it. A draw
 * thread takes each bitmap, copies it to the surface shifted by offsetY, returns it to the pool
 * and sleeps out the rest of spf. The threads start in surfaceCreated and stop when the view is
 * detached.
 */
package com.ixnetor.community.surface_animation.base;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ixnetor.community.surface_animation.animations.Animation;
import com.ixnetor.community.surface_animation.animations.AnimationSet;
import com.ixnetor.community.surface_animation.decorator.ShaderDecorator;
import com.ixnetor.community.surface_animation.utils.BitmapCache;
import com.ixnetor.community.surface_animation.utils.LogUtils;
import com.ixnetor.community.surface_animation.utils.ScreenUtils;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

public class WorldSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
	public List<DObject> sprites;

	private IParticalesGenerator particalesGenerator;// 产生粒子的类接口
	private ShaderDecorator shaderDecorator;
	private Matrix matrix;

	private int canvasWidth;// surfaceView实际宽
	private int canvasHeight;// surfaceView实际高
	/** 屏幕的帧数 */
	private static int fps = 48;
	/** 每一帧的时间ms */
	private static int spf;// spf * fps = 1000
	/**
	 * Both threads loop while this holds; stopThread clears it and then joins them.
	 */
	private volatile boolean running;// 线程标识
	/** 是否已经开始一轮显示 */
	private volatile boolean started;
	/**
	 * Monitor that the buffer thread waits on until surfaceCreated notifies it.
	 */
	private Object lock = new Object();
	private BufferThread bufferThread;
	private DrawThread drawThread;
	private static Context context;
	private SurfaceHolder holder;
	/**
	 * 可能由于surfaceview不是满屏，因此会有一个offsetY，需+
	 */
	private int offsetY;

	/**
	 * Also used as the monitor that keeps setSurfaceAnimation from swapping animations in the
	 * middle of a buffer-thread tick.
	 */
	private AnimationSet animationSet = new AnimationSet();// 设置动画，一个时间只有一个动画

	private class DrawItem {
		/**
		 * Each item owns a full-size ARGB_8888 frame buffer and a canvas bound to it, sized from
		 * the measured view.
		 */
		private Bitmap bitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
		private Canvas canvas = new Canvas(bitmap);

		public DrawItem() {
			this.canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
		}

		/**
		 * Rebuilds the buffer only when it is missing or recycled; a live bitmap is reused as it
		 * is.
		 */
		public void resetWhenRecycled() {
			if (bitmap == null || bitmap.isRecycled()) {
				bitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
				canvas.setBitmap(bitmap);
			}
		}
	}

	/**
	 * Capacity 3 caps how many frames are rendered ahead; put blocks the buffer thread when the
	 * draw thread falls behind.
	 */
	private LinkedBlockingQueue<DrawItem> drawQueue = new LinkedBlockingQueue<WorldSurfaceView.DrawItem>(3);
	private ObjectPool<DrawItem> drawItemPool = new ObjectPool<DrawItem>() {
		@Override
		protected DrawItem create() {
			return new DrawItem();
		}
	};

	private class BufferThread extends Thread {
		private Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);

		public BufferThread() {
			paint.setAntiAlias(true);
		}

		public void run() {
			// Loops until surfaceCreated has set started, waiting on lock between checks.
			while (running) {
				if (started) {
					break;
				}
				synchronized (lock) {
					try {
						lock.wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
			while (running) {
				DrawItem item = drawItemPool.alloc();
				item.resetWhenRecycled();
				Canvas canvas = item.canvas;
				Bitmap bitmap = item.bitmap;

				// 先运行动画，修改对象属性
				synchronized (animationSet) {
					// Only an unfinished set is run, so its end listener fires once here per
					// animation.
					if (!animationSet.isAnimationEnd()) {
						animationSet.runAnimation();
					}
				}
				Iterator<DObject> iterator = null;
				List<DObject> currentParticals = null;
				if (particalesGenerator != null) {
					currentParticals = particalesGenerator.generateParticales();
				}
				// 绘制
				canvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);
				for (DObject object : sprites) {
					object.draw(canvas, matrix, paint);
				}
				// The shader pass runs after the sprites and receives the frame's own bitmap;
				// particles are drawn after it, on top.
				if (shaderDecorator != null) {
					matrix.reset();
					shaderDecorator.draw(canvas, paint, bitmap, matrix);
				}

				if (currentParticals != null) {
					iterator = currentParticals.iterator();
					while (iterator.hasNext()) {
						iterator.next().draw(canvas, matrix, paint);
					}
				}
				try {
					// Blocks while three frames are already queued.
					drawQueue.put(item);// 放到一个队列中，绘制线程去取
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private class DrawThread extends Thread {
		public void run() {
			while (running) {
				long start;
				try {
					DrawItem item = drawQueue.take();
					if (item == null) {
						continue;
					}
					start = SystemClock.uptimeMillis();
					// lockCanvas can return null while no surface is available; the frame is then
					// skipped but still returned to the pool.
					Canvas canvas = holder.lockCanvas();
					if (canvas != null) {
						try {
							canvas.save();
							canvas.translate(0, offsetY);
							// The surface is translucent, so old pixels are cleared before the
							// frame, which may itself be partly transparent, is copied.
							canvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);
							canvas.drawBitmap(item.bitmap, 0, 0, null);
							canvas.restore();
						} finally {
							try {
								holder.unlockCanvasAndPost(canvas);
							} catch (Exception e) {
								LogUtils.debug(e.toString());
							}
						}
					}
					// 回收Bitmap
					drawItemPool.release(item);

					// uptimeMillis counts wall time, so blocking inside lockCanvas is also
					// subtracted. With spf 20, 6 ms of work sleeps 14.
					long frameTime = SystemClock.uptimeMillis() - start;
					if (frameTime < spf) {// 必须将当前帧执行完整
						try {
							Thread.sleep(spf - frameTime);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
		}
	}

	public static Context getSurfaceContext() {
		return context;
	}

	public WorldSurfaceView(Context context) {
		super(context);
		init(context);

	}

	public WorldSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public WorldSurfaceView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(final Context context) {
		WorldSurfaceView.context = context.getApplicationContext();
		// With fps 48: 1 / 48 * 1000 = 20.83, truncated to 20 ms.
		spf = (int) (1.0f / fps * 1000);

		holder = getHolder();
		holder.addCallback(this);
	    // Together with the translucent format, this lets cleared pixels show the window content
	    // behind the surface.
	    setZOrderOnTop(true);// necessary
		holder.setFormat(PixelFormat.TRANSLUCENT);
		sprites = new CopyOnWriteArrayList<DObject>();

		PorterDuffXfermode xfermode = new PorterDuffXfermode(Mode.CLEAR);

		int statusBarHeight = ScreenUtils.getStatusBarHeight(context);

		matrix = new Matrix();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Only the first measurement is kept, so later size changes do not resize frame buffers.
		if (canvasWidth == 0) {
			canvasWidth = getMeasuredWidth();
			canvasHeight = getMeasuredHeight();
		}
	}

	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		LogUtils.debug("WorldSurfaceView onConfigurationChanged");
	}

	public int getCanvasWidth() {
		return canvasWidth;
	}

	public int getCanvasHeight() {
		return canvasHeight;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stopThread();
	}

	public void setSurfaceAnimation(Animation animation) {
		// A null animation just leaves the set empty, which stops the animation step in the buffer
		// thread.
		synchronized (animationSet) {
			animationSet.clear();
			if (animation != null) {
				animationSet.playTogether(animation);
			}
		}
	}

	/**
	 * 设置粒子效果产生器
	 * 
	 * @param particalesGenerator
	 */
	public void setParticalesGenerator(IParticalesGenerator particalesGenerator) {
		this.particalesGenerator = particalesGenerator;
	}

	private synchronized void startThread() {
		// Starts a fresh pair of threads unless both are already running; stopThread is called
		// first so no old pair survives.
		if (!running || drawThread == null || bufferThread == null) {
			stopThread();
			running = true;
			bufferThread = new BufferThread();
			bufferThread.start();
			drawThread = new DrawThread();
			drawThread.start();
		}
	}

	private synchronized void stopThread() {
		running = false;
		try {
			if (bufferThread != null) {
				bufferThread.interrupt();
				// interrupt wakes a thread blocked in wait, put, take or sleep; its loop then sees
				// running false and exits, so join returns.
				bufferThread.join();
				bufferThread = null;
			}
			if (drawThread != null) {
				drawThread.interrupt();
				drawThread.join();
				drawThread = null;
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// Queued frames are dropped rather than released; the pool creates new items when it runs
		// empty.
		drawQueue.clear();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Set before the threads start, so the buffer thread skips its wait on this run.
		started = true;
		startThread();
		// start receiving render requests
		synchronized (lock) {
			lock.notify();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		Rect rect = holder.getSurfaceFrame();
		LogUtils.debug("surfaceframe rect-->>" + rect);
		// Surface frame height minus measured height, for example 1920 - 1800 = 120, which shifts
		// every frame down 120 px.
		offsetY = rect.height() - canvasHeight;
		LogUtils.debug("offsetY-->>" + offsetY);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Only the shared bitmap cache is emptied; the threads keep running until the view is
		// detached.
		BitmapCache.getInstance().evictAll();
	}

	/**
	 * 设置贴图缓冲精灵列表
	 * 
	 * @param sprites
	 */
	public void setSprites(List<DObject> sprites) {
		// The sprites are copied into this view's copy-on-write list, so later changes to the
		// caller's list are not seen, and the buffer thread can iterate the list while it is being
		// replaced.
		this.sprites.clear();
		this.sprites.addAll(sprites);
	}

	public static int getFps() {
		return fps;
	}

	public static int getSpf() {
		return spf;
	}

	public void setShaderDecorator(ShaderDecorator shaderDecorator) {
		this.shaderDecorator = shaderDecorator;
	}

}
