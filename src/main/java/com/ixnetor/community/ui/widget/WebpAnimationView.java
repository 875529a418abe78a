/*
 * Plays an animated image from a path or URI through Fresco, counts its loops, and reports start,
 * each loop, completion and errors to an optional listener. Each start call resets the loop count,
 * checks the path, sends onStart and builds a new controller. When Fresco delivers an
 * AnimatedDrawable2, the controller listener starts it and attaches a draw listener that detects
 * each loop end by a drop in frame number. When the count is reached, cancel stops the drawable,
 * may hide the view and sends onComplete. A count of -1 skips the draw listener, so playback runs
 * until stop is called.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.frame.FrameScheduler;
import com.facebook.imagepipeline.image.ImageInfo;
import com.ixnetor.common.rx.RxException;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.R;

import javax.annotation.Nullable;

/**
 * Des : 加载礼物动画的布局
 */
public class WebpAnimationView extends SimpleDraweeView {

    /**
     * Holds the last count passed to start(int), so a later start() or start(String) reuses it;
     * with XML attributes it starts at 1 when the attribute is absent, and at 0 when the view is
     * built in code.
     */
    private int replayCount = 0;//动画循环次数 -1 表示不计次数
    /**
     * Loops finished since the latest start(int); the draw listener raises it and compares it with
     * the requested count.
     */
    private int playCount = 0;
    private boolean isNeedToGone = true;//停止动画的 时候是否需要隐藏

    private OnGiftAnimationListener onGiftAnimationListener;
    private String giftResourcePath;//动画资源路径

    private DraweeController draweeController;

    private AnimatedDrawable2 animatedDrawable2;//fresco的动画类

    public WebpAnimationView(Context context) {
        super(context);
        init(context, null);
    }

    public WebpAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WebpAnimationView);
            replayCount = typedArray.getInteger(0, 1);
            typedArray.recycle();
        }
    }


    /**
     * An empty path reports onError here as soon as it is set. start(String, int) reports it only
     * once, in start(int).
     */
    public void setGiftResourcePath(String path) {
        this.giftResourcePath = path;
        if (TextUtils.isEmpty(path) && onGiftAnimationListener != null) {
            onGiftAnimationListener.onError(new RxException("sd card 出错"));
        }
    }

    /**
     * 使用无参数的 就 使用 xml 初始化 的数据
     */
    public void start() {
        start(replayCount);
    }

    public void start(int replayCount) {
        // Resetting here makes a restart count loops from zero even if the previous run was cut
        // short.
        playCount = 0;//重置播放次数
        this.replayCount = replayCount;
        if (TextUtils.isEmpty(giftResourcePath)) {
            LogUtils.i("请传入不为空的礼物文件地址");
            if (onGiftAnimationListener != null)
                onGiftAnimationListener.onError(new RxException("请传入不为空的礼物文件地址"));
            return;
        }
        if (onGiftAnimationListener != null) {
            onGiftAnimationListener.onStart();
        }
        // onStart is sent before Fresco begins loading the image.
        startAnimation(this.replayCount);
    }

    public void start(String giftResourcePath) {
        start(giftResourcePath, replayCount);
    }

    public void startWithoutCount(String giftResourcePath) {
        // -1 makes the controller listener attach no draw listener, so no loop is counted and
        // nothing stops playback on its own.
        start(giftResourcePath, -1);
    }

    public void start(String giftResourcePath, int replayCount) {
        this.giftResourcePath = giftResourcePath;
        start(replayCount);
    }

    public void stop() {
        cancel();
    }


    private void startAnimation(final int replayCount) {
        // Visibility is restored first because cancel may have set the view to GONE after an
        // earlier run.
        setVisibility(VISIBLE);
        if (TextUtils.isEmpty(giftResourcePath)) {
            LogUtils.e("sd card 出错");
            cancel();
            if (onGiftAnimationListener != null) {
                onGiftAnimationListener.onError(new RxException("sd card 出错"));
            }
            return;
        }
        // Each start builds a fresh controller, and each carries its own draw listener and frame
        // counter.
        draweeController = buildDraweeController(replayCount);
        setController(draweeController);
    }

    private DraweeController buildDraweeController(final int replayCount) {
        return Fresco.newDraweeControllerBuilder()
                .setUri(giftResourcePath)
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                        // Only this drawable type is started and tracked; a still image or other
                        // Animatable leaves animatedDrawable2 as it was.
                        if (null != anim && anim instanceof AnimatedDrawable2) {
                            anim.start();
                            AnimatedDrawable2 animatedDrawable = (AnimatedDrawable2) anim;
                            animatedDrawable2 = animatedDrawable;
                            setTag(animatedDrawable2);
                            // With -1 no draw listener is set, but animatedDrawable2 is still
                            // updated so isRunning() and stop() act on this drawable.
                            if (replayCount == -1) {
                                return;
                            }
                            animatedDrawable.setDrawListener(new AnimatedDrawable2.DrawListener() {
                                // Highest frame number seen in the current loop.
                                int cFrameNum = 0;

                                @Override
                                public void onDraw(AnimatedDrawable2 animatedDrawable, FrameScheduler frameScheduler,
                                                   int frameNum,
                                                   boolean b, boolean b2, long l, long l1,
                                                   long l2, long l3, long l4, long l5, long l6) {
                                    // Frame numbers rise through a loop and then restart low, so a
                                    // number below the last one seen marks a finished loop; with
                                    // replayCount 2, the first drop sets playCount to 1 and
                                    // playback goes on, and the second sets it to 2 and cancel
                                    // stops it.
                                    if (cFrameNum <= frameNum) {
                                        cFrameNum = frameNum;
                                    } else {
                                        replay();//帧号变小说明播放完了一遍
                                    }
                                }

                                private boolean replay() {
                                    playCount++;//动画重复播放次数+1
                                    //动画重复播放回调通知
                                    if (onGiftAnimationListener != null)
                                        onGiftAnimationListener.onRePlay(playCount);

                                    // A requested count of 0 or 1 both stop after the first loop,
                                    // because playCount is already 1 here.
                                    if (replayCount <= playCount) {//重复次数达到时
                                        cancel();//停止
                                        return true;
                                    }
                                    // Without this reset every low frame number of the next loop
                                    // would count as another loop end.
                                    cFrameNum = 0;//新一轮重新计帧
                                    return false;
                                }
                            });
                        }
                    }
                }).build();
    }

    public void setOnGiftAnimationListener(OnGiftAnimationListener onGiftAnimationListener) {
        this.onGiftAnimationListener = onGiftAnimationListener;
    }

    public boolean isRunning() {
        // Reflects the last drawable Fresco delivered; false before any has arrived.
        return animatedDrawable2 != null && animatedDrawable2.isRunning();
    }

    public void setNeedToGone(boolean needToGone) {
        isNeedToGone = needToGone;
    }

    /**
     * Runs both on a normal finish and on stop(). onComplete fires only after a drawable
     * was stored. The view hides only when isNeedToGone is set, which is true by default.
     */
    private void cancel() {
        if (animatedDrawable2 != null) animatedDrawable2.stop();
        if (isNeedToGone) setVisibility(GONE);
        if (onGiftAnimationListener != null && animatedDrawable2 != null)
            onGiftAnimationListener.onComplete();
    }

    public interface OnGiftAnimationListener {

        void onError(Throwable throwable);

        void onStart();

        void onComplete();

        void onRePlay(int counts);
    }
}
