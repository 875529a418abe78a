/*
 * Lets the user place copies of a gift image by dragging a finger over a transparent, top-layered
 * surface, then packs those positions for sending on a scale of 1000 units per screen width.
 * setData loads and scales the image, which also sets the spacing between copies. onTouchEvent
 * appends points to mDiyGiftModelList on the UI thread. A background DrawThread wakes every 50 ms
 * and redraws every point whenever isNeedDraw is set; because the list is copy-on-write, that loop
 * walks a snapshot while touches append. getPersonalGif converts the points once per cycle, and
 * reset wipes the surface, the list and that cached result.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.PersonalGifBean;
import com.ixnetor.community.entity.hotdata.ResourceGiftBean;
import com.ixnetor.community.util.UiTool;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/*
 * 个性礼物绘制：手指滑动时按固定间隔记录坐标点，并在 SurfaceView 上绘制礼物图片
 * */
public class DrawPersonalGifSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
	private Paint mPaint;
	private int mDownX;//touch_down时的x
	private int mDownY;//touch_down时的y
	private DrawThread mDrawThread;
	private int mLastX;//上一个触点的X
	private int mLastY;//上一个触点的Y
	/**
	 * Starts at 4dp and is recomputed in initBitmap as 4dp plus the larger bitmap side, so centred
	 * copies spaced this far apart do not overlap; it is also the minimum finger travel before a
	 * new point is recorded.
	 */
	private int mItemInterval = DensityUtil.dip2px(getContext(), 4);//每个绘制条目的间隔
	/**
	 * Each entry is a two-element list indexed by X_ZERO and Y_ONE, in view pixels. onTouchEvent
	 * checks MAX_DRAW once per event, so a single move that injects several points can leave the
	 * list above the cap.
	 */
	CopyOnWriteArrayList<List<Integer>> mDiyGiftModelList = new CopyOnWriteArrayList<>();// 元素：{{x，y},{x，y},{x，y},{x，y}}，注：元素是有先后顺序的
	private Context mContext;
	/**
	 * Shared by DrawThread and reset, each of which locks the holder's canvas into it and posts it
	 * back.
	 */
	Canvas canvas = null;
	/**
	 * Read by DrawThread to decide whether to lock the canvas; touches, surfaceCreated and setData
	 * (through reset) set it, and drawSomething clears it.
	 */
	public boolean isNeedDraw = true;
	public boolean isContinuous = false;//按下 位置 是否还在 滑动
	private DrawListener mDrawListener;//绘制了多少个点的回调
	private static final int MAX_DRAW = 100;//绘制最大数量的点数
	private static final String TAG = "luobo";
	private Bitmap mBitmap;
	private PersonalGifBean mPersonalGif;
	public static final int SCREEN_WIDTH_PART_1000 = 1000;// 手机屏幕宽度分成1000份
	/**
	 * Screen width in pixels divided by 1000, for example 1.08 on a 1080 px wide screen; it stays
	 * 0 until initBitmap runs after an image has loaded.
	 */
	private float screenRatio;// 手机屏幕尺寸转1000份的换算比例（发送以1000分成的坐标点）
	public static final int X_ZERO = 0;  // 个性礼物 坐标
	public static final int Y_ONE = 1;  // 个性礼物 坐标
	public static final int PICTURE_HALF = 2;  // 个性礼物 画的动态图片的宽，半值
	public static final String PICTURE_GIF_TYPE_1 = ".gif";  // 个性礼物 画的动态图片的规则
	public static final String PICTURE_GIF_TYPE_2 = ".Gif";  // 个性礼物 画的动态图片的规则
	public static final int PICTURE_DEFAULT_HEIGHT = DensityUtil.dip2px(30);  // 个性礼物 画的图片的高（动态、静态图片都缩放到该值）

	public DrawPersonalGifSurfaceView(Context context) {
		this(context, null);
	}

	public DrawPersonalGifSurfaceView(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}

	public DrawPersonalGifSurfaceView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs,defStyle);
		mContext = context;
		init();
	}

	private void init() {
		mPersonalGif=new PersonalGifBean();
		initPaint();
		initSurfaceView();
	}

	private void initSurfaceView() {
		getHolder().addCallback(this);
		setFocusable(true);
		setFocusableInTouchMode(true);
		this.setKeepScreenOn(true);
		setZOrderOnTop(true);
		getHolder().setFormat(PixelFormat.TRANSLUCENT);//设置surfaceview背景透明
	}

	private void initBitmap() {
		if(mBitmap!=null) {
			 screenRatio = (float) (1.0 * ScreenUtils.getScreenWidth(getContext()) / SCREEN_WIDTH_PART_1000);// 手机屏幕转1000份的换算比例
			mItemInterval = DensityUtil.dip2px(getContext(), 4);
			// Example: at density 2 with a 120x60 px scaled bitmap, the interval is 8 + 120 = 128
			// px.
			mItemInterval += Math.max(mBitmap.getWidth(), mBitmap.getHeight());
		}
	}

	private void initPaint() {
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setColor(mContext.getResources().getColor(R.color.colorAccent));
		mPaint.setStyle(Paint.Style.STROKE);// 空心
		mPaint.setStrokeWidth(3.0f);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Log.e(TAG, "surfaceCreated");
		// A thread is started only when none exists; surfaceDestroyed nulls the field, so a
		// recreated surface gets a fresh thread.
		if (mDrawThread == null) {
			startDraw();
		}
		isNeedDraw = true;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
							   int height) {
		Log.e(TAG,"surfaceChanged");
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.e(TAG, "surfaceDestroyed");
		if (mDrawThread != null) {
			// The loop exits on its next check of mRunning; this method does not wait for it.
			mDrawThread.mRunning = false;
			mDrawThread = null;
		}

	}

	public void startDraw() {
		mDrawThread = new DrawThread();
		new Thread(mDrawThread).start();
	}

	private void drawSomething(Canvas canvas) {
		// An empty list or a missing bitmap returns before isNeedDraw is cleared, so the loop
		// keeps locking and posting the canvas every 50 ms.
		if (mDiyGiftModelList.size() == 0) {
			return;
		}
		if (mBitmap == null) {
			return;
		}
		// Cleared before drawing, so the loop stops locking the canvas until a touch, reset or
		// surfaceCreated sets the flag again, including while this draw is in progress.
		isNeedDraw = false;
		// The surface is not cleared here: each pass repaints every point over what is already
		// drawn, and only reset wipes it.
		for (List<Integer> next : mDiyGiftModelList) {// 以每个点为中心画图片
			if (next != null) {
				// Half the bitmap size is subtracted so the image is centred on the point; the
				// integer division drops an odd pixel.
				canvas.drawBitmap(mBitmap, next.get(X_ZERO) - mBitmap.getWidth() / PICTURE_HALF, next.get(Y_ONE) - mBitmap.getHeight() / PICTURE_HALF, mPaint);
				Log.e(TAG,"luobo 个性礼物 绘制(绘制)x: " +next.get(X_ZERO)  + ", y: " + next.get(Y_ONE));
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While the image from setData is still loading, touches only show a toast.
		if(mBitmap==null){
			ToastUtils.show(ResourceUtils.getString(R.string.tips_gift_resource_downloading));
			return true;
		}
		if(mDiyGiftModelList.size()>=MAX_DRAW){
			return true;
		}
		//上下超出范围，或离左上右下边缘不足半个间隔，都不作处理
		if (event.getY() < 0){
			isContinuous=false;//如果位置不在范围内，isContinuous 要且必须重置为false
			return true;
		}else if(event.getY() > getHeight()){
			isContinuous=false;//如果位置不在范围内，isContinuous 要且必须重置为false
			return true;
		}if (event.getX() < mItemInterval / 2){
			return true;
		} else if(event.getY()< mItemInterval / 2) {
			return true;
		} else if(getWidth()-event.getX() < mItemInterval / 2) {
			return true;
		}else if(getHeight()-event.getY() < mItemInterval / 2) {
			return true;
		}
		//将下面的代码正常执行，以上的任何一个判断都不能满足，才会执行
		Log.e(TAG, "--------------------moveX:" + event.getX() + ", moveY:" + event.getY());
		int action = event.getAction();// 点击类型
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			Log.e(TAG, "--------------------ACTION_DOWN ");
			// isContinuous stays true until ACTION_UP or until the finger leaves the view
			// vertically; while it is false, ACTION_MOVE records raw positions instead of evenly
			// spaced ones.
			isContinuous = true;// 特殊情况，且是位置判断以外，默认为 true移动
			List<Integer> diyGiftModel = new ArrayList<>();
			mDownX = (int) event.getX();
			mDownY = (int) event.getY();
			mLastX = mDownX;
			mLastY = mDownY;
			diyGiftModel.add(X_ZERO, mLastX);
			diyGiftModel.add(Y_ONE, mLastY);
			mDiyGiftModelList.add(diyGiftModel);
			if(isContinuous){
				if(mDrawListener!=null){
					mDrawListener.drawNumber(mDiyGiftModelList.size());
				}
			}
			isNeedDraw = true;
			// Consuming DOWN is what lets this view receive the following MOVE and UP events.
			return true;
		case MotionEvent.ACTION_MOVE:
			Log.e(TAG, "--------------------ACTION_MOVE ");
			int moveX = (int) event.getX();
			int moveY = (int) event.getY();
			// Measured from the last recorded point, not from the previous event, so a slow drag
			// accumulates until a full interval has been covered.
			int distance = (int) Math.sqrt(Math.pow(moveX - mLastX, 2) + Math.pow(moveY - mLastY, 2));
			if (distance >= mItemInterval) {// 移动距离达到最小间隔才添加点
				if (isContinuous) {
					// distance / mItemInterval is integer division, so adding 0.5 and truncating
					// gives the floor. For example, distance 300 with interval 128 gives 2 + 0.5,
					// which is 2 points.
					double value = (distance / mItemInterval + 0.5);
					int injectionCount = (int) value;//移动距离是最小间隔的整数倍数
					Log.e(TAG, "--------------------倍数 " + injectionCount);
					if (injectionCount == 1) {
						diyGiftModel = new ArrayList<>();
						// The point is placed exactly one interval along the direction of travel,
						// not at the finger: from (100,100) to a finger at (250,100), with
						// distance 150 and interval 128, it lands at (228,100).
						moveX = (int) ((float) (1.0 * (moveX - mLastX) / distance) * mItemInterval + mLastX);
						moveY = (int) ((float) (1.0 * (moveY - mLastY) / distance) * mItemInterval + mLastY);
						diyGiftModel.add(X_ZERO, moveX);
						diyGiftModel.add(Y_ONE, moveY);
						mDiyGiftModelList.add(diyGiftModel);
						mLastX = moveX;
						mLastY = moveY;
					} else {
						int differX = moveX - mLastX;
						int differY = moveY - mLastY;
						// Points are added at 1..n intervals along the line. mLastX/Y then move
						// only to the last added point, so the rest of the travel carries over.
						// From (0,0) to a finger at (300,0) with interval 128, this adds (128,0)
						// and (256,0).
						for (int i = 1; i <= injectionCount; i++) {
							diyGiftModel = new ArrayList<>();
							float ratioX = (float) (1.0 * differX / distance);
							int x1 = (int) (ratioX * (mItemInterval * i) + mLastX);
							int y1 = (int) ((float) (1.0 * differY / distance) * (mItemInterval * i) + mLastY);
							diyGiftModel.add(X_ZERO, x1);
							diyGiftModel.add(Y_ONE, y1);
							mDiyGiftModelList.add(diyGiftModel);
							Log.e(TAG, "--------------------中间添加绘制点 " +
									"x1:" + x1 + ", y1:" + y1 +
									", 第 " + i + " 个点," +
									"差值X：" + differX + "， 差值y:" + differY + "," +
									"图片宽：" + mItemInterval + "," +
									"mLastX:" + mLastX +
									", mLastY:" +mLastY +
									", distance移动距离:" + distance +
									",(differX / distance):" +  ratioX +
									", (reference * i):" + (mItemInterval * i) +
									",(differX / distance) * (reference * i):" + (differX / distance) * (mItemInterval * i)
							);
						}
						mLastX = mDiyGiftModelList.get(mDiyGiftModelList.size()-1).get(X_ZERO);
						mLastY = mDiyGiftModelList.get(mDiyGiftModelList.size()-1).get(Y_ONE);
					}
				} else {
					// Reached when the finger left the view vertically and came back without a new
					// DOWN; the raw position is recorded, still only once it is at least one
					// interval away.
					diyGiftModel = new ArrayList<>();
					diyGiftModel.add(X_ZERO, moveX);
					diyGiftModel.add(Y_ONE, moveY);
					mDiyGiftModelList.add(diyGiftModel);
					mLastX = moveX;
					mLastY = moveY;
				}
				if(mDrawListener!=null){
					mDrawListener.drawNumber(mDiyGiftModelList.size());
				}
				isNeedDraw = true;
				// This refreshes only the View itself; the surface picks up the new points when
				// DrawThread next sees isNeedDraw.
				postInvalidate();// 刷新画面,使线条流畅
			}
			break;
		case MotionEvent.ACTION_UP:
			Log.e(TAG, "--------------------ACTION_UP ");
			isContinuous = false;
			break;
		case MotionEvent.ACTION_CANCEL:
			Log.e(TAG, "--------------------ACTION_CANCEL ");
			break;
		}
		// MOVE, UP and CANCEL return whatever SurfaceView's default handling returns.
		return super.onTouchEvent(event);
	}

	/**
	 * 重置相关变量/ 缓存
	 */
	public void reset() {
		try {
			//周期重置
			alreadyGetPersonalGifData=false;
			// The wipe, the clear and the listener call happen only when points exist; an empty
			// list leaves the surface untouched. In both cases the flag above makes the next
			// getPersonalGif rebuild its result.
			if (mDiyGiftModelList!=null){
				if (mDiyGiftModelList.size() > 0) {
					//绘制空白，相当于重置这一步操作
					for (int i = 0; i < 4; i++) {
						// Filling with transparent in SRC mode replaces pixels instead of blending
						// over them; this is done four times, and a null canvas (no surface yet)
						// is skipped.
						canvas = this.getHolder().lockCanvas(null);
						if (canvas != null) {
							canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.SRC);    // 用透明色覆盖整个画布
							this.getHolder().unlockCanvasAndPost(canvas);
						}
					}
					mDiyGiftModelList.clear();
					if(mDrawListener!=null) {
						mDrawListener.drawNumber(0);
					}
					postInvalidate();
				}
			}
		}catch (Exception e){
			LogUtils.debug("luobo DrawPersonalGifSurfaceView reset:"+e.getMessage());
		}
	}

	/**
	 * 设置绘制点数的回调
	 * @param drawListener
	 */
	public DrawPersonalGifSurfaceView setDrawListener(DrawListener drawListener) {
		this.mDrawListener = drawListener;
		return this;
	}

	boolean alreadyGetPersonalGifData=false;
	/**
	 * 取得要发送的点集合，坐标统一换算为屏宽1000份的比例值
	 * @return
	 */
	public PersonalGifBean getPersonalGif(){
		// Until reset clears the flag, the first result is returned again, so points added after
		// the first call in a cycle are not included.
		if(alreadyGetPersonalGifData){
			return mPersonalGif;
		}
		alreadyGetPersonalGifData=true;
		if(mPersonalGif!=null) {
			if(mPersonalGif.getList()!=null){
				mPersonalGif.getList().clear();
			}
		}
		// View height in the same 1000-per-screen-width units: a 1200 px tall view on a 1080 px
		// wide screen gives 1111.
		int sendHeight= (int)(1.0*getHeight()/(1.0*ScreenUtils.getScreenWidth(getContext()))*SCREEN_WIDTH_PART_1000);// 高按上面的比例分成各单位
		ArrayList<List<Integer>> pointList = new ArrayList<>();// (1)
		List<Integer> size = new ArrayList<>();// 换算后的宽、高（2）
		mPersonalGif.setList(pointList);
		if(mPersonalGif.getList()!=null) {
			// With no points the result holds an empty list, and any size set by an earlier call
			// is left in place.
			if(mDiyGiftModelList!=null&&mDiyGiftModelList.size()>0) {
				//复制(1)
				for (List<Integer> point : mDiyGiftModelList) {
					// Each point is copied so the scaling below leaves mDiyGiftModelList, which is
					// still drawn, in pixels.
					mPersonalGif.getList().add(new ArrayList<Integer>(point));
				}
				LogUtils.debug("luobo 个性礼物 发送出去的个性礼物（转化前）："+mPersonalGif.getList()+", 转之前的高度："+getHeight());
				for(List<Integer> model:mPersonalGif.getList()) {
					// Dividing by screenRatio turns x = 540 px on a 1080 px screen (ratio 1.08)
					// into 500.
					model.set(X_ZERO, (int) (1.0 * model.get(X_ZERO) / (screenRatio * 1.0)));
					model.set(Y_ONE, (int) (1.0 * model.get(Y_ONE) / (screenRatio * 1.0)));
				}
				Log.e(TAG,"-----------转换后：" +mPersonalGif.getList());
				//复制(2)
				size.add(X_ZERO,SCREEN_WIDTH_PART_1000);// 重新分成这么多份
				size.add(Y_ONE,sendHeight);// 按屏幕比例换算的高
				mPersonalGif.setSize(size);
				Log.e(TAG,"-----------屏幕 发送：" +"高："+getHeight()+", 宽:"+ScreenUtils.getScreenWidth(getContext()) +", 转换后 高："+sendHeight+", 宽 ："+SCREEN_WIDTH_PART_1000);
			}
		}
		LogUtils.debug("luobo 个性礼物 发送时的比例："+screenRatio);
		return mPersonalGif;
	}

	public void setData(ResourceGiftBean giftData) {
		if(giftData!=null) {
			// reset and the null bitmap together make touches show the loading toast until the new
			// image arrives.
			reset();
			mBitmap = null;
			LogUtils.debug("luobo DrawPersonalGifSurfaceView setData 图片地址:" + UiTool.getSrcPic(giftData.icon));
			// Icon paths containing .gif or .Gif go through the GIF loader; all other paths load
			// as a plain bitmap.
			if(giftData.icon.contains(PICTURE_GIF_TYPE_1)||giftData.icon.contains(PICTURE_GIF_TYPE_2)) {
				ImageLoaderHelper.getInstance().getGifWithoutImageView(getContext(), UiTool.getSrcPic(giftData.icon), 100, 100, false, -1, -1, new ImageLoaderHelper.SimpleBitmapListener() {

					@Override
					public void getOriginalBitmap(Bitmap bitmap) {
						super.getOriginalBitmap(bitmap);
						LogUtils.debug("luobo DrawPersonalGifSurfaceView bitmap gif:" + bitmap.toString());
						// cutDownBitmap must run first, because initBitmap reads the scaled
						// mBitmap to size the spacing.
						cutDownBitmap(bitmap);
						initBitmap();
					}
				});
			}else {
				ImageLoaderHelper.getInstance().getBitmapWithoutImageView(getContext(), UiTool.getSrcPic(giftData.icon), -1, -1, false, -1, -1, new ImageLoaderHelper.SimpleBitmapListener() {
					public void getOriginalBitmap(Bitmap bitmap) {
						super.getOriginalBitmap(bitmap);
						LogUtils.debug("luobo DrawPersonalGifSurfaceView bitmap normal:" + bitmap.toString());
						cutDownBitmap(bitmap);
						initBitmap();
					}
				});
			}
		}
	}

	private void cutDownBitmap(Bitmap bitmap) {
		if (bitmap != null) {
			LogUtils.debug("luobo DrawPersonalGifSurfaceView bitmap 压缩前:"  +  (bitmap.getByteCount() / 1024) + "KB, 宽度为: " + bitmap.getWidth() + "高度为: " + bitmap.getHeight());
			// Scales to PICTURE_DEFAULT_HEIGHT and keeps the aspect ratio: a 200x100 bitmap with a
			// 60 px target becomes 120x60.
			mBitmap = Bitmap.createScaledBitmap(bitmap, (int) (1.0 * PICTURE_DEFAULT_HEIGHT / ((1.0 * bitmap.getHeight() / bitmap.getWidth()))), PICTURE_DEFAULT_HEIGHT, true);
			LogUtils.debug("luobo DrawPersonalGifSurfaceView bitmap 压缩后:"  +  (mBitmap.getByteCount() / 1024) + "KB, 宽度为: " + mBitmap.getWidth() + "高度为: " + mBitmap.getHeight());
		}
	}

	/**
	 * Loop: sleep 50 ms, then if isNeedDraw is set, lock the whole canvas, draw every point and
	 * post it. After an exception, a canvas that was locked is still posted.
	 */
	public class DrawThread implements Runnable {
		/**
		 * volatile so the stop request from surfaceDestroyed on the UI thread is seen by this
		 * loop.
		 */
		private volatile boolean mRunning = true;

		@Override
		public void run() {
			while (mRunning) {
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if (isNeedDraw) {
					try {
						canvas = getHolder().lockCanvas();
						if (canvas != null) {
							drawSomething(canvas);
							getHolder().unlockCanvasAndPost(canvas);
						}
					} catch (Exception e) {
						e.printStackTrace();
						if(canvas != null) {
							getHolder().unlockCanvasAndPost(canvas);
						}
					}
				}
			}
		}

	}

	/**
	 * 接口回调
	 * 绘制了多少个点
	 *
	 */
	public interface DrawListener{
		/**
		 * Receives the current point count after each added point or batch of points, and 0 from
		 * reset.
		 */
		void drawNumber(int number);

	}
}
