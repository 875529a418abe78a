/*
 * Plays a personal gift animation from a bean of points drawn on a canvas of a given size. It gets
 * the gift picture from the Fresco disk cache or through ImageLoaderHelper, scales the picture to
 * a fixed height, and rescales the points to the screen width. toStarAnim then resizes this layout
 * to keep the bean's aspect ratio and hands the same points and bitmap to four item views. It
 * shows one of those views at a time, switching every 40 ms in a ping-pong order while a view
 * animation plays. The last received bean is kept so showPictureAgain can replay it, and stop
 * cancels the animation and hides the view.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.JsonUtils;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.PersonalGifBean;
import com.ixnetor.community.util.UiTool;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ShowPersonalGifView extends RelativeLayout {
    private static final String TAG = "luobo";
    /**
     * Current appear-and-disappear animation; starAnim cancels and replaces it, and stop cancels
     * and clears it.
     */
    Animation animationDisappear;
    private Context mContext;

    private ShowPersonalGifItemView mPersonOne;

    private ShowPersonalGifItemView mPersonTwo;

    private ShowPersonalGifItemView mPersonThree;

    private ShowPersonalGifItemView mPersonFour;

    /**
     * Copy of the bean handed to the four item views; its outer list is new but holds the same
     * point lists as the received bean, so the scaled coordinates are shared.
     */
    private PersonalGifBean mPersonalGif;

    /**
     * Last bean passed to showPicture and replayed by showPictureAgain; it is the same object that
     * toStarAnim rescales in place.
     */
    private PersonalGifBean mReceivePersonalGif;

    /**
     * Bean whose points were last rescaled to the screen width.
     */
    private PersonalGifBean mScaledPersonalGif;

    private Bitmap mBitmap;
    private Paint mPaint;
    private Canvas mCanvas;
    /**
     * Interval subscription that switches the visible item view; it is disposed before each new
     * one is made, so two timers never step currentIndex at once.
     */
    Disposable subscribe;
    /**
     * currentIndex names the item view to show on the next tick (0 to 3), and positive tells
     * whether the walk goes up or down. Together they give the order one, two, three, four, three,
     * two, one, two, and so on.
     */
    int currentIndex = 0;
    boolean positive = true;
    /**
     * Time of the previous tick, used only to log the gap between ticks.
     */
    long lasttime;

    private showPersonalGiftListenter mShowPersonalGiftListenter;

    public ShowPersonalGifView(Context context) {

        this(context, null);

    }

    public ShowPersonalGifView(Context context, AttributeSet attrs) {

        this(context, attrs, 0);

    }


    public ShowPersonalGifView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        mContext = context;

        // RelativeLayout is a ViewGroup, which skips its own drawing pass by default; this turns
        // that pass back on.
        setWillNotDraw(false);
        init();

    }


    private void init() {

        LayoutInflater.from(mContext).inflate(R.layout.view_draw_personal_gift_item_layout, this);

        mPersonOne = (ShowPersonalGifItemView) findViewById(R.id.person_one);

        mPersonTwo = (ShowPersonalGifItemView) findViewById(R.id.person_two);

        mPersonThree = (ShowPersonalGifItemView) findViewById(R.id.person_three);

        mPersonFour = (ShowPersonalGifItemView) findViewById(R.id.person_four);

        mPersonalGif = new PersonalGifBean();

        mReceivePersonalGif = new PersonalGifBean();

        initBitmap();
        initPaint();
    }


    private void initPaint() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(mContext.getResources().getColor(R.color.colorAccent));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3f);
    }

    /**
     * Last width scale computed in toStarAnim; in this code it is only read for logging.
     */
    private float screenRatio;

    private void initBitmap() {
    }


    @Override
    public void destroyDrawingCache() {

        super.destroyDrawingCache();

    }
    /**
     * Draws mBitmap once for each point of mPersonalGif. It returns early when the bean, canvas or
     * bitmap is missing or the point list is empty, and it skips null point entries. Each point
     * list must hold at least two entries, x then y.
     */
    private void drawSomething(Canvas canvas) {

        Log.e("luobo", "drawSomething");
        if (mPersonalGif == null || canvas == null || null == mBitmap) {

            return;
        }
        if (mPersonalGif != null && mPersonalGif.getList() != null) {
            if (mPersonalGif.getList().size() == 0) {
                return;
            }
        }
        for (List<Integer> list : mPersonalGif.getList()) {

            if (list == null) {

                continue;
            }

            // 以坐标点为图片中心绘制
            canvas.drawBitmap(mBitmap,
                    list.get(0) - mBitmap.getWidth() / 2,
                    list.get(1) - mBitmap.getHeight() / 2,
                    mPaint);
            Log.e("luobo", "luobo 个性礼物 绘制(接收)x: " + list.get(0) + ", y: " + list.get(1));
        }
    }

    /**
     * Remembers the bean, clears the old bitmap and tries the Fresco main disk cache under the key
     * made from UiTool.getSrcPic(url). A cache miss or a file that fails to decode falls back to
     * loadPictureByGlide. Either success path ends in cutDownBitmap, which starts the animation.
     * An exception thrown here is only logged, so nothing is shown, and a null bean is ignored.
     */
    public void showPicture(PersonalGifBean giftGif, String url) {
        if (giftGif == null) {
            return;
        }
        mReceivePersonalGif = giftGif;
        // Cleared so that a bitmap from an earlier gift is never paired with this bean's points.
        mBitmap = null;
        try {
            FileBinaryResource binaryResource = (FileBinaryResource) Fresco.getImagePipelineFactory().getMainFileCache().getResource(new SimpleCacheKey(UiTool.getSrcPic(url)));
            if (binaryResource == null || null == binaryResource.getFile()) {
                loadPictureByGlide(giftGif, url);//通过glide加载
                return;
            }
            ImageSource.uri(Uri.fromFile(binaryResource.getFile()));
            Bitmap bitmap = BitmapFactory.decodeFile(binaryResource.getFile().getPath());
            if (bitmap != null) {
                LogUtils.debug(TAG + " ShowPersonalGifView Fresco  bitmap size:" + bitmap.toString());
                // Set before scaling; cutDownBitmap then replaces it with the scaled copy.
                mBitmap = bitmap;
                cutDownBitmap(giftGif, bitmap);
                initBitmap();
            } else {
                loadPictureByGlide(giftGif, url);
                LogUtils.debug(TAG + " ShowPersonalGifView Fresco  bitmap null");
            }
        } catch (Exception e) {
            LogUtils.debug(TAG + " ShowPersonalGifView Fresco  Exception :" + e.getMessage());
        }
    }

    /**
     * 通过glide加载图片
     */
    private void loadPictureByGlide(final PersonalGifBean giftGif, String url) {
        // Picks the loader by a substring test on the url, so only ".gif" and ".Gif" count as
        // gifs. Gif requests pass 100, 100 as the first two size arguments, while other pictures
        // pass -1, -1. Both callbacks feed cutDownBitmap, which starts the animation once the
        // bitmap arrives. The url must be non-null.
        boolean isGif = false;
        if (url.contains(".gif") || url.contains(".Gif")) {//gif图的特殊处理
            isGif = true;
        }
        //仅加载bitmap不显示在ImageView上
        if (isGif) {
            ImageLoaderHelper.getInstance().getGifWithoutImageView(getContext(), UiTool.getSrcPic(url),
                    100, 100, false, -1, -1, new ImageLoaderHelper.SimpleBitmapListener() {
                        @Override
                        public void getOriginalBitmap(Bitmap bitmap) {
                            super.getOriginalBitmap(bitmap);
                            LogUtils.debug(TAG + " ShowPersonalGifView bitmap gif:" + bitmap.toString());
                            cutDownBitmap(giftGif, bitmap);
                            initBitmap();
                        }
                    });
        } else {
            ImageLoaderHelper.getInstance().getBitmapWithoutImageView(getContext(), UiTool.getSrcPic(url),
                    -1, -1, false, -1, -1, new ImageLoaderHelper.SimpleBitmapListener() {
                        @Override
                        public void getOriginalBitmap(Bitmap bitmap) {
                            super.getOriginalBitmap(bitmap);
                            LogUtils.debug(TAG + " ShowPersonalGifView bitmap normal:" + bitmap.toString());
                            cutDownBitmap(giftGif, bitmap);
                            initBitmap();
                        }
                    });
        }
    }

    /**
     * Replays the last received bean with the current mBitmap. Its points are not scaled a second
     * time, because toStarAnim remembers the bean it already scaled.
     */
    public void showPictureAgain() {
        toStarAnim(mReceivePersonalGif);
    }


    /**
     * Scales the bitmap to DrawPersonalGifSurfaceView.PICTURE_DEFAULT_HEIGHT pixels tall and sets
     * the width to keep the aspect ratio, then starts the animation. For a bitmap 200 wide and 100
     * tall, height over width is 0.5, so the width becomes twice the default height. A null bitmap
     * stops here without animating.
     */
    private void cutDownBitmap(PersonalGifBean giftGif, Bitmap bitmap) {
        if (null == bitmap) {
            return;
        }
        LogUtils.debug(TAG + " ShowPersonalGifView bitmap 压缩前:" + bitmap.getByteCount() / 1024 + "KB, " + "宽度为: " + bitmap.getWidth() + "高度为: " + bitmap.getHeight());
        int cutWidth = (int) ((DrawPersonalGifSurfaceView.PICTURE_DEFAULT_HEIGHT * 1.0) / ((1.0 * bitmap.getHeight()) / bitmap.getWidth())); // 按照设置的高度 设置 宽度
        int cutHeight = DrawPersonalGifSurfaceView.PICTURE_DEFAULT_HEIGHT;
        mBitmap = Bitmap.createScaledBitmap(bitmap, cutWidth, cutHeight, true);
        LogUtils.debug(TAG + " ShowPersonalGifView bitmap 压缩后:" + mBitmap.getByteCount() / 1024 + "KB, " + "宽度为: " + mBitmap.getWidth() + "高度为: " + mBitmap.getHeight());
        toStarAnim(giftGif);
    }

    /**
     * The bean's size list must hold width then height, and its point list must be non-null, since
     * both are read here even when the point list is empty.
     */
    private void toStarAnim(PersonalGifBean giftGif) {
        if (giftGif != null) {
            LogUtils.debug(TAG + " 个性礼物 展示的个性礼物数据转化前： " + JsonUtils.formatToJson(giftGif) + ", 转化前的高：" + String.valueOf
                    (giftGif.getSize().get(1)) + "转化前的宽：" + String.valueOf(giftGif.getSize().get(0)));
            if (giftGif != null && giftGif.getList() != null) {
                if (giftGif.getList().size() > 0) {
                    // The points were recorded on a canvas size[0] pixels wide. With a 1080 pixel
                    // screen and size [540, 960], the scale is 2.0, so point (100, 200) becomes
                    // (200, 400), truncated to int.
                    float scale = (float) (ScreenUtils.getScreenWidth(getContext()) * 1.0 / giftGif.getSize().get(0));
                    screenRatio = scale;
                    // The points are overwritten, not copied, so a bean whose points were already
                    // scaled is not scaled again.
                    if (giftGif != mScaledPersonalGif) {
                        for (int i = 0; i < giftGif.getList().size(); i++) {
                            giftGif.getList().get(i).set(0, (int) (giftGif.getList().get(i).get(0) * scale));
                            giftGif.getList().get(i).set(1, (int) (giftGif.getList().get(i).get(1) * scale));
                        }
                        mScaledPersonalGif = giftGif;
                    }
                    List<Integer> size = giftGif.getSize();
                    // For the example above this gives 1080 * 960 / 540 = 1920.
                    int height = (int) (ScreenUtils.getScreenWidth(getContext()) * (size.get(1) * 1.0 / size.get(0)));//保持原来的长宽比例,得到转化后的height
                    LogUtils.debug(TAG + " 个性礼物 展示的个性礼物数据转化后json： " + JsonUtils.formatToJson(giftGif) + ", 转化后的高：" + height + "收送时的比例：" + screenRatio);
                    Log.e(TAG, "height:" + height + ", width:" + ScreenUtils.getScreenWidth(getContext()));

                    // The view must already have layout params from a parent, since they are read
                    // and changed in place here.
                    ViewGroup.LayoutParams layoutParams = getLayoutParams();
                    layoutParams.height = height;
                    layoutParams.width = ScreenUtils.getScreenWidth(getContext());
                    setLayoutParams(layoutParams);
                    requestLayout();
                    // getHeight still reports the previous layout at this point; the new height
                    // only applies after the requested layout pass.
                    LogUtils.debug(TAG + " 个性礼物 展示的个性礼物" + " 实际展示区域 高：" + getHeight() + ", 宽:" + ScreenUtils.getScreenWidth(getContext()) + ", 转换前 高：" + size.get(1) + ", 宽 ：" + size.get(0) + ", 转后真实 高：" + height);
                }
            }
            if (null != mPersonalGif) {
                mPersonalGif = null;
            }
            // The old copy is dropped and a fresh one is built with a new outer list of the same
            // points.
            mPersonalGif = new PersonalGifBean();
            mPersonalGif.setList(new ArrayList<>());
            mPersonalGif.getList().addAll(giftGif.getList());
            // Each item view gets the same points, bitmap and paint, with a different last
            // argument for each.
            mPersonOne.setPictureData(mPersonalGif, mBitmap, mPaint, 8);
            mPersonTwo.setPictureData(mPersonalGif, mBitmap, mPaint, 4);
            mPersonThree.setPictureData(mPersonalGif, mBitmap, mPaint, -4);
            mPersonFour.setPictureData(mPersonalGif, mBitmap, mPaint, -8);
            if (null != subscribe && !subscribe.isDisposed()) {
                subscribe.dispose();
            }
            // Resetting the index and direction makes every run start from the first item view.
            currentIndex = 0;
            positive = true;
            // Runs 110 ticks 40 ms apart. The animation starts and the view becomes visible right
            // after subscribing, independent of the ticks.
            subscribe = ObservableWrapper.interval(40L, TimeUnit.MILLISECONDS)
                    .take(110L) //发射任务次数 40ms*110等于4.4秒
                    .compose(RxSchedulers.io_main())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            LogUtils.debug(TAG + " ShowPersonalGifView subscribe:" + aLong + ",  " + (System.currentTimeMillis() - lasttime));
                            lasttime = System.currentTimeMillis();
                            // At index 3 the direction turns down and at index 0 it turns up, so
                            // the end views show once per pass and the middle views twice.
                            if (currentIndex == 0) {
                                currentIndex++;
                                positive = true;
                                mPersonOne.setVisibility(VISIBLE);
                                mPersonTwo.setVisibility(INVISIBLE);
                                mPersonThree.setVisibility(INVISIBLE);
                                mPersonFour.setVisibility(INVISIBLE);
                            } else if (currentIndex == 1) {
                                if (positive) {
                                    currentIndex++;
                                } else {
                                    currentIndex--;
                                }
                                mPersonOne.setVisibility(INVISIBLE);
                                mPersonTwo.setVisibility(VISIBLE);
                                mPersonThree.setVisibility(INVISIBLE);
                                mPersonFour.setVisibility(INVISIBLE);
                            } else if (currentIndex == 2) {
                                if (positive) {
                                    currentIndex++;
                                } else {
                                    currentIndex--;
                                }
                                mPersonOne.setVisibility(INVISIBLE);
                                mPersonTwo.setVisibility(INVISIBLE);
                                mPersonThree.setVisibility(VISIBLE);
                                mPersonFour.setVisibility(INVISIBLE);
                            } else if (currentIndex == 3) {
                                currentIndex--;
                                positive = false;
                                mPersonOne.setVisibility(INVISIBLE);
                                mPersonTwo.setVisibility(INVISIBLE);
                                mPersonThree.setVisibility(INVISIBLE);
                                mPersonFour.setVisibility(VISIBLE);
                            }
                        }
                    });
            starAnim();
            setVisibility(VISIBLE);
        }

    }


    /**
     * Cancels any running animation, loads the appear-and-disappear animation and starts it on
     * this view; fillAfter keeps its final state after it ends. Its end is reported to the
     * registered listener, the only signal that the show has finished.
     */
    private void starAnim() {
        if (null != animationDisappear) {
            animationDisappear.cancel();
            animationDisappear = null;
        }
        animationDisappear = AnimationUtils.loadAnimation(mContext, R.anim.personal_gif_appear_and_disappear_anim);
        animationDisappear.setFillAfter(true);
        if (null != animationDisappear) {
            setAnimation(animationDisappear);
            startAnimation(animationDisappear);
        }

        animationDisappear.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (null != mShowPersonalGiftListenter) {
                    mShowPersonalGiftListenter.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void setShowPersonalGiftListenter(showPersonalGiftListenter showPersonalGiftListenter) {
        mShowPersonalGiftListenter = showPersonalGiftListenter;
    }

    public interface showPersonalGiftListenter {
        void onAnimationEnd();
    }

    /**
     * Cancels and clears the animation, then hides the view with GONE so that it takes no space in
     * the layout.
     */
    public void stop() {
        if (null != animationDisappear) {
            animationDisappear.cancel();
            animationDisappear = null;
            LogUtils.debug("luobo 直播间分发器 GiftEffectDispatcher 个性大礼物 stop");
        }
        setAnimation(null);
        setVisibility(GONE);
    }


}
