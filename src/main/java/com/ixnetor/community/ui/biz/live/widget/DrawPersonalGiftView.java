/*
 * Lets the user trace a path with a finger and stamps a scaled gift bitmap along it, with stamps
 * one item interval apart. The stamp centres are then exported in a frame that is 1000 units wide.
 * setData must supply the bitmap first: it takes the image from the Fresco disk cache or from
 * ImageLoaderHelper, scales it to a fixed height and derives the interval from it. While no bitmap
 * is set, touches are consumed and no points are added. onTouchEvent appends [x, y] centre pairs
 * to a shared list capped at 100, tells the DrawListener the new count and invalidates. onDraw
 * draws the bitmap centred on each pair, getPersonalGif copies and rescales the list, and reset
 * empties it.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.PersonalGifBean;
import com.ixnetor.community.entity.hotdata.ResourceGiftBean;
import com.ixnetor.community.util.UiTool;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DrawPersonalGiftView extends View {
    /**
     * Each entry is a two-element list holding a stamp's centre x at index 0 and y at index 1, in
     * view pixels. Because it is copy-on-write, the loop in drawSomething iterates over a
     * snapshot, and adds made during drawing do not raise ConcurrentModificationException.
     */
    CopyOnWriteArrayList<List<Integer>> mDiyGiftModelList = new CopyOnWriteArrayList<List<Integer>>();
    private Bitmap mBitmap;
    private Paint mPaint;
    /**
     * Holds the canvas from the most recent onDraw, so that reset can call restoreToCount on it.
     */
    Canvas canvas = null;
    /**
     * 手指点击屏幕时候的x坐标
     */
    private int mDownX;
    /**
     * 手指点击屏幕时候的y坐标
     */
    private int mDownY;
    /**
     * True only while successive touch events stay within 100 ms of one another after an
     * ACTION_DOWN. While it is true, moves interpolate evenly spaced stamps. Otherwise each move
     * stamps the raw touch point.
     */
    public boolean isContinuous = false;
    private Context mContext;
    private DrawListener mDrawListener;
    //上一个画点的坐标x
    private int mLastX;
    //上一个画点的坐标y
    private int mLastY;
    //item与item的间隔
    private int mItemInterval = DensityUtil.dip2px(getContext(), 1);
    /**
     * Screen width divided by 1000. getPersonalGif divides coordinates by this value, so a
     * 1080-pixel-wide screen gives 1.08.
     */
    private float screenRatio;
    public static final int PICTURE_DEFAULT_HEIGHT = DensityUtil.dip2px(35);

    public interface DrawListener {
        void drawNumber(int number);
    }

    public DrawPersonalGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    public DrawPersonalGiftView(Context context) {
        this(context, null);
    }

    public DrawPersonalGiftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        initPaint();
        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(getContext());
    }

    private void initBitmap() {
        if (mBitmap != null) {
            //图片大小相对于1000象素的屏幕
            screenRatio = (float) (ScreenUtils.getScreenWidth(getContext()) * 1.0 / 1000.0);
            //为了保持间隔相同
            mItemInterval = DensityUtil.dip2px(getContext(), 1);
            // For example, if 1dp is 3 px and the scaled bitmap is 210x105, the interval becomes
            // 213.
            mItemInterval = mItemInterval + Math.max(mBitmap.getWidth(), mBitmap.getHeight());
        }
    }


    private void initPaint() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(mContext.getResources().getColor(R.color.colorAccent));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;
        drawSomething(this.canvas);
    }

    /**
     * 在此画你想要画的东西
     */
    private void drawSomething(Canvas canvas) {
        // An empty list or a missing bitmap draws nothing, so clearPicture hides every stamp
        // without clearing the points.
        if (mDiyGiftModelList.size() == 0 || mBitmap == null) {
            return;
        }

        for (List<Integer> model : mDiyGiftModelList) {
            if (model == null) {
                continue;
            }
            LogUtils.debug("painter--------------------真实前的绘制了(绘制)x: " + model.get(0) + ", y: " + model.get(1));
            //因为x,y是图片的中间位置，绘图是从左上角开始画的，故减去x,y
            canvas.drawBitmap(mBitmap, model.get(0) - mBitmap.getWidth() / 2, model.get(1) - mBitmap.getHeight() / 2, mPaint);
            LogUtils.debug("painter--------------------真实绘制了(绘制)x: " + (model.get(0) - mBitmap.getWidth() / 2) + ", y: " + (model.get(1) - mBitmap.getHeight() / 2));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A gap of more than 100 ms since the previous event breaks continuity. The following
        // moves then add raw points instead of interpolating from the last stamp.
        if (System.currentTimeMillis() - clickTime > 100) {
            isContinuous = false;
        }
        clickTime = System.currentTimeMillis();
        if (mBitmap == null) {
            return true;
        }
        // Past 100 points, every event is consumed and ignored, including UP, so the last point is
        // not cleared in that case.
        if (mDiyGiftModelList.size() >= 100) {
            return true;
        } else {
            // A touch above or below the view ends the current stroke. The next move in range is
            // then placed at the raw touch point, because isContinuous is false.
            if (event.getY() < 0 || event.getY() > getHeight()) {
                clearLastPicturePosint();
                return true;
            }
            //不能在view边上添加个性礼物
            if (event.getX() < mItemInterval / 2) {
                return true;
            }
            if (event.getY() < mItemInterval / 2) {
                return true;
            }
            if (getWidth() - event.getX() < mItemInterval / 2) {
                return true;
            }
            if (getHeight() - event.getY() < mItemInterval / 2) {
                return true;
            }
        }

        /*
         * 第一次触摸的时候添加图片；
         * 移动时若与上一个画点的距离不小于间隔，则沿移动方向按间隔插补画点，
         * 插补个数为 距离 / 间隔 四舍五入
         */
        Log.e("painter", "painter onTouchEvent moveX:" + event.getX() + ", moveY:" + event.getY());
        final int action = event.getAction();

        List<Integer> model;
        int currentX, currentY;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                model = new ArrayList();
                mDownX = currentX = (int) event.getX();
                mDownY = currentY = (int) event.getY();
                mLastX = currentX;
                mLastY = currentY;
                model.add(0, currentX);
                model.add(1, currentY);
                // The first stamp goes exactly under the finger. Returning true keeps the view
                // receiving the MOVE events of this gesture.
                mDiyGiftModelList.add(model);
                if (mDrawListener != null) {
                    mDrawListener.drawNumber(mDiyGiftModelList.size());
                }
                isContinuous = true;
                LogUtils.debug("painter onTouchEvent ACTION_DOWN last x:" + mLastX + ", last y:" + mLastY + ", 添加的x:" + model.get(0) + ", 添加的y：" + model.get(1));
                //刷新
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                currentX = (int) event.getX();
                currentY = (int) event.getY();

                int const_distance = mItemInterval;
                // Straight-line distance from the last stamp, truncated to whole pixels. A move
                // shorter than one interval adds nothing and keeps the last stamp as the anchor.
                int distance = (int) Math.sqrt(Math.pow((double) (currentX - mLastX), 2) + Math.pow((double) (currentY - mLastY), 2));
                if (distance < const_distance) {
                    break;
                }
                if (isContinuous) {
                    // distance / const_distance is integer division, so the added 0.5 is cut off
                    // again by the cast and the count equals the whole number of intervals
                    // covered. Distance 100 with interval 40 gives 2. Because this branch needs
                    // distance >= interval, the count is at least 1.
                    int deulbe = (int) (distance / const_distance + 0.5);
                    LogUtils.debug("painter onTouchEvent 倍数 " + deulbe);
                    if (deulbe == 1) {
                        model = new ArrayList();
                        // Places the stamp exactly one interval from the last stamp along the unit
                        // direction, not at the finger. That keeps the spacing even when the
                        // finger overshoots.
                        int _X = (int) ((float) ((currentX - mLastX) * 1.0 / distance) * const_distance + mLastX);
                        int _Y = (int) ((float) ((currentY - mLastY) * 1.0 / distance) * const_distance + mLastY);
                        model.add(0, _X);
                        model.add(1, _Y);
                        mDiyGiftModelList.add(model);
                        mLastX = _X;
                        mLastY = _Y;
                        LogUtils.debug("painter onTouchEvent ACTION_MOVE 连续点 一张图 last x:" + mLastX + ", last y:" + mLastY + ", 添加的x:" + model.get(0) + ", 添加的y：" + model.get(1));
                    } else {
                        int differX = currentX - mLastX;
                        int differY = currentY - mLastY;
                        for (int i = 1; i <= deulbe; i++) {
                            //最大个数
                            if (mDiyGiftModelList.size() >= 100) {
                                break;
                            }
                            model = new ArrayList();
                            float ratioX = (float) (differX * 1.0 / distance);
                            // The i-th stamp lies i intervals along the direction from the last
                            // stamp. From (0,0) towards (100,0) with interval 40, this yields
                            // (40,0) and (80,0).
                            float reference = const_distance * i;
                            int mX = (int) (ratioX * reference + mLastX);
                            int mY = (int) ((float) (differY * 1.0 / distance) * reference + mLastY);

                            model.add(0, mX);
                            model.add(1, mY);
                            mDiyGiftModelList.add(model);
                            LogUtils.debug("painter onTouchEvent 中间添加绘制点 x1:" + mX + ", y1:" + mY + ", 第 " + i + " 个点,差值X：" + differX + "， 差值y:" + differY + ",图片宽：" + const_distance + ",mLastX:" + mLastX + ", mLastY:" + mLastY + ", distance移动距离:" + distance + ",(differX / distance):" + ratioX + ", (reference * i):" + (const_distance * i) + ",(differX / distance) * (reference * i):" + (differX / distance) * (const_distance * i));
                        }
                        //重新赋值为最后一个画点
                        mLastX = mDiyGiftModelList.get(mDiyGiftModelList.size() - 1).get(0);
                        mLastY = mDiyGiftModelList.get(mDiyGiftModelList.size() - 1).get(1);
                        LogUtils.debug("painter onTouchEvent ACTION_MOVE 连续点 多张图 last x:" + mLastX + ", last y:" + mLastY);
                    }
                } else {
                    model = new ArrayList();
                    model.add(0, currentX);
                    model.add(1, currentY);
                    // A stroke that is not continuous starts again at the raw touch point. The
                    // spacing rule then applies only from here onwards.
                    mDiyGiftModelList.add(model);
                    mLastX = currentX;
                    mLastY = currentY;
                    LogUtils.debug("painter onTouchEvent ACTION_MOVE last x:" + mLastX + ", last y:" + mLastY + ", 添加的x:" + model.get(0) + ", 添加的y：" + model.get(1));
                }
                if (mDrawListener != null) {
                    mDrawListener.drawNumber(mDiyGiftModelList.size());
                }
                //刷新
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                clearLastPicturePosint();
                LogUtils.debug("painter onTouchEvent ACTION_UP last x:" + mLastX + ", last y:" + mLastY);
                break;
            case MotionEvent.ACTION_CANCEL:
                clearLastPicturePosint();
                LogUtils.debug("painter onTouchEvent ACTION_CANCEL last x:" + mLastX + ", last y:" + mLastY);
                break;
            default:
                clearLastPicturePosint();
                LogUtils.debug("painter onTouchEvent default last x:" + mLastX + ", last y:" + mLastY);
                break;
        }
        // Only ACTION_DOWN, rejected touches and a full list return true directly. Every other
        // path returns whatever the base View decides.
        return super.onTouchEvent(event);
    }

    long clickTime;

    /**
     * Clearing isContinuous makes the next accepted move start a new run at the raw touch point
     * instead of interpolating from (0,0).
     */
    private void clearLastPicturePosint() {
        isContinuous = false;
        mLastX = 0;
        mLastY = 0;
    }

    /**
     * 清0
     */
    public void reset() {
        try {
            clearLastPicturePosint();
            // When there are no points it returns before notifying the listener, so the listener
            // is not sent 0 for an already empty view.
            if (mDiyGiftModelList == null || mDiyGiftModelList.size() <= 0) {
                return;
            }
            if (canvas != null) {
                this.canvas.restoreToCount(1);
            }
            mDiyGiftModelList.clear();
            if (mDrawListener != null) {
                mDrawListener.drawNumber(0);
            }
            invalidate();

        } catch (Exception ex) {
            LogUtils.debug("painter DrawPersonalGifSurfaceView reset:" + ex.getMessage());
        }
    }

    public DrawPersonalGiftView setDrawListener(DrawListener listener) {
        mDrawListener = listener;
        return this;
    }

    /**
     * Builds an export in the 1000-unit reference frame. Each point is copied into a new list
     * before scaling, so mDiyGiftModelList keeps its view-pixel values.
     */
    public PersonalGifBean getPersonalGif() {
        PersonalGifBean personalGifBean = new PersonalGifBean();
        if (personalGifBean.getList() != null) {
            personalGifBean.getList().clear();
        }
        //要转换成服务器传的 高
        int personalGifSendHuodongHeight = (int) ((getHeight() * 1.0) / ScreenUtils.getScreenWidth(getContext()) * 1000.0);
        List list = new ArrayList();
        List size = new ArrayList();
        personalGifBean.setList(list);
        //如果点数为0，不设置尺寸
        if (mDiyGiftModelList != null && mDiyGiftModelList.size() > 0) {
            for (int i = 0; i < mDiyGiftModelList.size(); i++) {
                list.add(i, new ArrayList());
                ((List) list.get(i)).addAll(mDiyGiftModelList.get(i));
            }
            LogUtils.debug("painter 个性礼物 发送出去的个性礼物（转化前）：" + personalGifBean.getList() + ", 转之前的高度：" + getHeight());

            for (List<Integer> model : personalGifBean.getList()) {
                // Divides by screenRatio, so with a ratio of 1.08 the point (540, 216) becomes
                // (500, 200).
                model.set(0, (int) ((model.get(0) * 1.0) / screenRatio));
                model.set(1, (int) ((model.get(1) * 1.0) / screenRatio));
            }
            LogUtils.debug("painter 个性礼物 转换后：" + personalGifBean.getList());
            size.add(0, 1000);
            size.add(1, personalGifSendHuodongHeight);
            // The size is set only when points exist, and is [1000, height in reference units].
            personalGifBean.setSize(size);
            LogUtils.debug("painter 个性礼物 发送出去的个性礼物（转化后）：" + "屏幕高：" + getHeight() + ", 宽:" + ScreenUtils.getScreenWidth(getContext()) + ", 转换后 高：" + personalGifSendHuodongHeight + ", 宽 ：" + size.get(0));
        }
        LogUtils.debug("painter 个性礼物 发送时的比例：" + screenRatio);
        return personalGifBean;
    }


    public void setData(ResourceGiftBean ftGift) {
        if (ftGift != null) {
            // The old bitmap is dropped and the points cleared before loading. While loading is in
            // progress, touches are ignored.
            mBitmap = null;
            reset();
            LogUtils.debug("painter DrawPersonalGifSurfaceView setData 图片地址:" + UiTool.getSrcPic(ftGift.icon));
            try {
                // Looks up the image in Fresco's main disk cache by its source URL. The cast
                // assumes that the cached resource is file-backed.
                FileBinaryResource resource = (FileBinaryResource) Fresco.getImagePipelineFactory().getMainFileCache().getResource(new SimpleCacheKey(UiTool.getSrcPic(ftGift.icon)));
                if (resource != null && resource.getFile() != null) {
                    ImageSource.uri(Uri.fromFile(resource.getFile()));
                } else {
                    loadPictureByGlide(ftGift);
                    LogUtils.debug("painter DrawPersonalGifSurfaceView Fresco  bitmap null");
                    return;
                }
                // A decode that fails falls back to the loader. An exception anywhere in this
                // block is only logged, and mBitmap stays null.
                Bitmap bitmap = BitmapFactory.decodeFile(resource.getFile().getPath());
                if (bitmap != null) {
                    LogUtils.debug("painter DrawPersonalGifSurfaceView Fresco  bitmap size:" + bitmap.toString());
                    mBitmap = bitmap;
                    cutDownBitmap(mBitmap);
                    initBitmap();
                } else {
                    loadPictureByGlide(ftGift);
                    LogUtils.debug("painter DrawPersonalGifSurfaceView Fresco  bitmap null");
                }

            } catch (Exception e) {
                LogUtils.debug("painter DrawPersonalGifSurfaceView Fresco  Exception :" +e.getMessage());
            }

        }
    }

    private void loadPictureByGlide(final ResourceGiftBean ftGift) {
        // The loader call is chosen by a case-sensitive substring match on the icon URL, checked
        // for two spellings of the GIF extension.
        if (ftGift.icon.contains(".gif") || ftGift.icon.contains(".Gif")) {
            ImageLoaderHelper.getInstance().getGifWithoutImageView(getContext(), UiTool.getSrcPic(ftGift.icon), 100, 100, false, -1, -1, new ImageLoaderHelper.SimpleBitmapListener() {
                @Override
                public void getOriginalBitmap(Bitmap bitmap) {
                    super.getOriginalBitmap(bitmap);
                    LogUtils.debug("painter DrawPersonalGifSurfaceView bitmap gif:" + bitmap.toString());
                    // cutDownBitmap replaces this with the scaled copy. After that, initBitmap
                    // recomputes the interval and screen ratio from the scaled size.
                    mBitmap = bitmap;
                    cutDownBitmap(mBitmap);
                    initBitmap();
                }
            });
        } else {
            ImageLoaderHelper.getInstance().getBitmapWithoutImageView(getContext(), UiTool.getSrcPic(ftGift.icon), -1,
                    -1, false, -1, -1, new ImageLoaderHelper.SimpleBitmapListener() {
                @Override
                public void getOriginalBitmap(Bitmap bitmap) {
                    super.getOriginalBitmap(bitmap);
                    LogUtils.debug("painter DrawPersonalGifSurfaceView bitmap normal:" + bitmap.toString());
                    // Here mBitmap is set only inside cutDownBitmap, from the scaled copy.
                    DrawPersonalGiftView.this.cutDownBitmap(bitmap);
                    initBitmap();
                }
            });
        }
    }

    public void clearPicture() {
        // The points are kept but are no longer drawn. New touches are consumed until setData
        // supplies another bitmap.
        mBitmap = null;
        LogUtils.debug("painter DrawPersonalGifSurfaceView clearPicture:");
    }

    private void cutDownBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            LogUtils.debug("painter DrawPersonalGifSurfaceView bitmap 压缩前:" + bitmap.getByteCount() / 1024 + "KB, 宽度为: " + bitmap.getWidth() + "高度为: " + bitmap.getHeight());
            // Scales to a fixed height while keeping the aspect ratio: width = height * w / h. A
            // 200x100 source at a target height of 105 px becomes 210x105.
            mBitmap = Bitmap.createScaledBitmap(bitmap, (int) ((PICTURE_DEFAULT_HEIGHT * 1.0) / ((bitmap.getHeight() * 1.0) / bitmap.getWidth())), PICTURE_DEFAULT_HEIGHT, true);
            LogUtils.debug("painter DrawPersonalGifSurfaceView bitmap 压缩后:" + mBitmap.getByteCount() / 1024 + "KB, 宽度为: " + mBitmap.getWidth() + "高度为: " + mBitmap.getHeight());
        }
    }

    //设置背景色
    public void setBitmapBGColor(Bitmap bitmap, int bgColor) {
        // Overwrites every pixel with bgColor, so the bitmap must be mutable, since
        // Bitmap.setPixel throws IllegalStateException on an immutable bitmap.
        for (int i = 0; i < bitmap.getWidth(); i++) {
            for (int j = 0; j < bitmap.getHeight(); j++) {
                bitmap.setPixel(i, j, bgColor);
            }
        }
    }

}
