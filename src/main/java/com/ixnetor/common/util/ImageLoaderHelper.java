/*
 * Loads images into views, mostly through Glide, with Fresco used for SimpleDraweeView. One shared
 * instance is created by init from a Config and fetched with getInstance, which throws until init
 * has run; the constructor also scales the three shared size fields to the screen width. The many
 * showBigImage, showMiddleImage, showSmallImage and showFixImage overloads fill in defaults and
 * end in showThumb. showThumb picks a lifecycle owner for the request, may attach handleBitmap's
 * listener, then hands the request to setGlideRequest for transforms, size, placeholder, animation
 * and caching. An empty URL falls back to showLocalThumb with a circle placeholder resource, and
 * bitmap callbacks are built on a two-thread pool and delivered on the main thread.
 */
package com.ixnetor.common.util;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.animation.ViewPropertyAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.IBitmapListener;
import com.ixnetor.common.base.IImageHost;
import com.ixnetor.common.ui.glidetransform.GlideCircleTransform;
import com.ixnetor.common.ui.glidetransform.GlideRoundTransform;
import com.ixnetor.common.ui.widget.YzImageView;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Most methods are instance methods, so callers normally reach them through getInstance after
 * init; showGifImage with the isMemory flag is static and needs no instance.
 */
public class ImageLoaderHelper {


    /**
     * Compared with the resource type name of animId in setGlideRequest. A match means the id is
     * an animator XML, which is inflated and started on the view; any other id goes to Glide's
     * animate(int).
     */
    public static final String PROPERTY_ANIMATION_TYPE = "animator";

    /**
     * Minimum side in pixels for small images. The constructor raises it to an eighth of the
     * screen width when that is larger, e.g. a 1080 px wide screen gives 1080 / 8 = 135. The field
     * is public and static, so later requests use the raised value.
     */
    public static int sizeSmall = 100;

    /**
     * Minimum side for medium images, raised to a quarter of the screen width, e.g. 1080 / 4 =
     * 270.
     */
    public static int sizeMiddle = 200;

    /**
     * Minimum side for large images, raised to 80% of the screen width, e.g. (int) (1080 * 0.8f) =
     * 864.
     */
    public static int sizeLarge = 400;

    /**
     * If a URL contains this substring, or GIRL_ICON, showThumb replaces the URL with null before
     * it builds the request.
     */
    public static String BOY_ICON = "boy";

    public static String GIRL_ICON = "girl";

    /**
     * Set by init. Each init call replaces the instance and runs the size scaling again; Math.max
     * keeps the current value when it is larger, so the sizes never shrink.
     */
    private static ImageLoaderHelper instance;

    /**
     * Placeholder resource used by the overloads that take no placeholder argument, and by
     * showImageNormal(String, ImageView).
     */
    private int defaultPlaceHolder;

    /**
     * Circle placeholder used when a circular view, or the empty-URL path in showThumb, has no
     * circle holder of its own (getOtherCircleHolder returns -1).
     */
    private int defaultPlaceHolderCircle;

    /**
     * Shared Handler on the main looper, created lazily by getHandler. handleBitmap posts every
     * listener callback through it so they run on the UI thread.
     */
    private static Handler handler;

    /**
     * Two worker threads run the drawable-to-bitmap conversion in handleBitmap. At most two
     * conversions run at once; the rest wait in the queue.
     */
    static ExecutorService executorService = Executors.newFixedThreadPool(2);

    private ImageLoaderHelper(Config config) {
        // If reading the screen width from BaseApplication.context throws, the exception is
        // printed and the sizes stay as they were. The placeholders below are still copied from
        // config.
        try {
            int screenWidth = ScreenUtils.getScreenWidth(BaseApplication.context);
            sizeMiddle = Math.max(screenWidth / 4, sizeMiddle);
            sizeSmall = Math.max(screenWidth / 8, sizeSmall);
            sizeLarge = Math.max((int) (screenWidth * 0.8f), sizeLarge);
        } catch (Exception e) {
            e.printStackTrace();
        }
        defaultPlaceHolderCircle = config.defaultPlaceHolderCircle;
        defaultPlaceHolder = config.defaultPlaceHolder;
    }

    /**
     * Must be called before getInstance. Every call builds a new instance from the given config.
     */
    public static void init(Config config) {
        instance = new ImageLoaderHelper(config);
    }

    /**
     * Never creates an instance itself; it throws RuntimeException until init has run.
     */
    public static ImageLoaderHelper getInstance() {
        if (instance == null)
            throw new RuntimeException("must init first");
        else return instance;
    }

    /**
     * Fluent holder for the two default placeholder resource ids. A field that is never set stays
     * 0.
     */
    public static class Config {

        /// 默认placeHolder
        private int defaultPlaceHolder;

        /// 默认圆形 placeHolder
        private int defaultPlaceHolderCircle;

        /**
         * Returns this, so calls can be chained before the Config is passed to init.
         */
        public Config defaultPlaceHolder(int defaultPlaceHolder) {
            this.defaultPlaceHolder = defaultPlaceHolder;
            return this;
        }

        public Config defaultCirclePlaceHolder(int defaultPlaceHolderCircle) {
            this.defaultPlaceHolderCircle = defaultPlaceHolderCircle;
            return this;
        }
    }


    /**
     * When true, showThumb, handleBitmap, showLocalThumb, loadImageView and setGlideRequest return
     * at once without starting a request. It starts as false.
     */
    private boolean testHeap = false;

    /**
     * Synchronized on the instance, so that with the single shared instance, calls that race from
     * the executor's workers create only one main-looper Handler.
     */
    final synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }


    /***
     * 显示大图,至少80%屏幕宽度
     * @param largeImageUrl 通常imageUrl
     * @param imageView
     */
    public void showBigImage(String largeImageUrl, YzImageView imageView) {
        // Uses the default placeholder, with no host and no animation.
        showBigImage(null, largeImageUrl, imageView, defaultPlaceHolder);
    }

    public void showBigImage(String largeImageUrl, YzImageView imageView, int placeHolder, IBitmapListener listener) {
        // Requests a sizeLarge square. Because the listener is non-null, showThumb attaches
        // handleBitmap, but with both bitmap flags false the listener only gets onUiThreadFinish
        // and onFail.
        showThumb(null, largeImageUrl, imageView, sizeLarge, sizeLarge, placeHolder, listener, -1, false, false, -1);
    }

    public void showBigImage(String largeImageUrl, YzImageView imageView, int placeHolderResId) {
        showBigImage(null, largeImageUrl, imageView, placeHolderResId);
    }


    public void showBigImage(String largeImageUrl, YzImageView imageView, int placeHolderResId, int animator) {
        // Calls go through getInstance instead of this. Both refer to the object that init
        // created.
        getInstance().showBigImage(null, largeImageUrl, imageView, placeHolderResId, animator);
    }

    public void showBigImage(@NonNull IImageHost host, String largeImageUrl, YzImageView imageView, int placeHolderResId) {
        // An animation id of -1 means no animation is applied.
        showBigImage(host, largeImageUrl, imageView, placeHolderResId, -1);
    }

    public void showBigImage(IImageHost host, String largeImageUrl, YzImageView imageView, int placeHolderResId, int animator) {
        // The large-image overloads without a listener end here. They request sizeLarge by
        // sizeLarge with no bitmap callbacks.
        showThumb(host, largeImageUrl, imageView, sizeLarge, sizeLarge, placeHolderResId, null, -1, false, false, animator);
    }

    /***
     * 显示中图,至少25%屏幕宽度
     * @param middleImageUrl 通常imageUrl
     * @param imageView
     */

    public void showMiddleImage(String middleImageUrl, YzImageView imageView) {
        // The medium-image overloads mirror the large ones. They add no host, the default
        // placeholder and no animation, then end in showThumb with sizeMiddle on both sides.
        showMiddleImage(null, middleImageUrl, imageView, defaultPlaceHolder);
    }

    public void showMiddleImage(String middleImageUrl, YzImageView imageView, IBitmapListener listener) {
        // A non-null listener here makes showThumb attach handleBitmap for the load.
        showMiddleImage(null, middleImageUrl, imageView, defaultPlaceHolder, listener);
    }

    public void showMiddleImage(String middleImageUrl, YzImageView imageView, int placeHolderResId) {
        showMiddleImage(null, middleImageUrl, imageView, placeHolderResId);
    }

    public void showMiddleImage(String middleImageUrl, YzImageView imageView, int placeHolderResId, int animId) {
        // Goes through the singleton, like the large-image variant that takes an animation.
        getInstance().showMiddleImage(null, middleImageUrl, imageView, placeHolderResId, animId);
    }

    public void showMiddleImage(String middleImageUrl, YzImageView imageView, int placeHolderResId, IBitmapListener listener) {
        showMiddleImage(null, middleImageUrl, imageView, placeHolderResId, listener);
    }

    public void showMiddleImage(IImageHost host, String middleImageUrl, YzImageView imageView, int placeHolderResId) {
        showMiddleImage(host, middleImageUrl, imageView, placeHolderResId, -1);
    }

    public void showMiddleImage(IImageHost host, String middleImageUrl, YzImageView imageView, int placeHolderResId,
                                IBitmapListener background) {
        // The background argument is an IBitmapListener. It becomes showThumb's bitmap listener,
        // so handleBitmap runs when it is non-null.
        showMiddleImage(host, middleImageUrl, imageView, placeHolderResId, -1, background);
    }

    public void showMiddleImage(IImageHost host, String middleImageUrl, YzImageView imageView, int placeHolderResId, int animId,
                                IBitmapListener background) {
        // A sizeMiddle square, e.g. 270 x 270 on a 1080 px screen, with no blur and no
        // original-bitmap delivery.
        showThumb(host, middleImageUrl, imageView, sizeMiddle, sizeMiddle, placeHolderResId, background, -1, false, false, animId);
    }

    public void showMiddleImage(IImageHost host, String middleImageUrl, YzImageView imageView, int placeHolderResId, int animId) {
        // The same as the overload above, but with no listener, so no handleBitmap.
        showThumb(host, middleImageUrl, imageView, sizeMiddle, sizeMiddle, placeHolderResId, null, -1, false, false, animId);
    }


    /***
     * 显示小图，缩略图, 至少12.5%屏幕宽度
     * @param smallImageUrl 通常ThumbUrl
     * @param imageView
     */
    public void showSmallImage(String smallImageUrl, YzImageView imageView) {
        // The small-image overloads fill in the default placeholder, a null host and -1 for the
        // animation, in any combination.
        showSmallImage(smallImageUrl, imageView, defaultPlaceHolder);
    }

    public void showSmallImage(String smallImageUrl, YzImageView imageView, IBitmapListener listener) {
        showSmallImage(smallImageUrl, imageView, defaultPlaceHolder, listener);
    }

    public void showSmallImage(String smallImageUrl, YzImageView imageView, int placeHolderResId, IBitmapListener listener) {
        showSmallImage(null, smallImageUrl, imageView, placeHolderResId, listener);
    }

    public void showSmallImage(String smallImageUrl, YzImageView imageView, int placeHolderResId) {
        showSmallImage(null, smallImageUrl, imageView, placeHolderResId);
    }

    public void showSmallImage(String smallImageUrl, YzImageView imageView, int placeHolderResId, int animId) {
        // Goes through the singleton, like the other variants that take an animation id.
        getInstance().showSmallImage(null, smallImageUrl, imageView, placeHolderResId, animId);
    }

    public void showSmallImage(IImageHost host, String smallImageUrl, YzImageView imageView) {
        showSmallImage(host, smallImageUrl, imageView, defaultPlaceHolder);
    }

    public void showSmallImage(IImageHost host, String smallImageUrl, YzImageView imageView, int placeHolderResId) {
        showSmallImage(host, smallImageUrl, imageView, placeHolderResId, -1);
    }

    public void showSmallImage(IImageHost host, String smallImageUrl, YzImageView imageView, int placeHolderResId, int animId) {
        // A null listener means showThumb does not call handleBitmap.
        showSmallImage(host, smallImageUrl, imageView, placeHolderResId, animId, null);
    }

    public void showSmallImage(IImageHost host, String smallImageUrl, YzImageView imageView, int placeHolderResId,
                               IBitmapListener background) {
        showSmallImage(host, smallImageUrl, imageView, placeHolderResId, -1, background);
    }

    public void showSmallImage(IImageHost host, String smallImageUrl, YzImageView imageView, int placeHolderResId, int animId,
                               IBitmapListener background) {
        // A sizeSmall square, e.g. 135 x 135 on a 1080 px screen. The listener only gets
        // onUiThreadFinish and onFail, because both bitmap flags are false.
        showThumb(host, smallImageUrl, imageView, sizeSmall, sizeSmall, placeHolderResId, background, -1, false, false, animId);
    }

    /***
     * 显示固定大小图片
     * @param fixImageUrl
     * @param imageView 显示图像
     * @param fixWight 宽度
     * @param fixHeight 高度
     */

    public void showFixImage(String fixImageUrl, YzImageView imageView, int fixWight, int fixHeight) {
        // The fixed-size overloads pass the caller's width and height straight through. A -1 on
        // either side turns off Glide's override in setGlideRequest.
        showFixImage(fixImageUrl,imageView,fixWight,fixHeight,defaultPlaceHolder);
    }

    public void showFixImage(String fixImageUrl, YzImageView imageView, int fixWight, int fixHeight, int placeHolderResId) {
        // A null host means the owner is chosen from the view's context in showThumb.
        showFixImage(null, fixImageUrl, imageView, fixWight, fixHeight, placeHolderResId);
    }


    public void showFixImage(String fixImageUrl, YzImageView imageView, int fixWight, int fixHeight, int placeHolderResId,int anim) {
        // Goes through the singleton with the given animation, no listener and no bitmap flags.
        getInstance().showThumb(null, fixImageUrl, imageView, fixWight, fixHeight, placeHolderResId, null, -1, false, false,anim);
    }



    public void showFixImage(String fixImageUrl, YzImageView imageView, int fixWight, int fixHeight, int placeHolderResId,
                             IBitmapListener listener) {
        // Passes blurRadius -1 and getBlurBitmap false. Two overloads further down,
        // getOriginalBitmap is forced to true, so this listener receives the original bitmap.
        showFixImage(fixImageUrl, imageView, fixWight, fixHeight, placeHolderResId, listener, -1, false);
    }

    public void showFixImage(IImageHost host, String fixImageUrl, YzImageView imageView, int fixWight, int fixHeight, int placeHolderResId) {
        // No listener and both flags false, so showThumb skips handleBitmap.
        showFixImage(host, fixImageUrl, imageView, fixWight, fixHeight, placeHolderResId, null, -1, false, false);
    }

    public void showFixImage(IImageHost host, String fixImageUrl, YzImageView imageView, int fixWight, int fixHeight, int placeHolderResId,
                             IBitmapListener listener,
                             boolean getOriginalBitmap, boolean getBlurBitmap) {
        // The caller chooses both flags; the blur radius is -1.
        showFixImage(host, fixImageUrl, imageView, fixWight, fixHeight, placeHolderResId, listener, -1, getOriginalBitmap, getBlurBitmap);
    }


    public void showFixImage(String fixImageUrl, YzImageView imageView, int fixWight, int fixHeight, int placeHolderResId,
                             IBitmapListener listener, int blurRadius,
                             boolean getBlurBitmap) {
        // Adds a null host and continues to the overload that turns on original-bitmap delivery.
        showFixImage(null, fixImageUrl, imageView, fixWight, fixHeight, placeHolderResId, listener, blurRadius, getBlurBitmap);
    }

    public void showFixImage(IImageHost host, String fixImageUrl, YzImageView imageView, int fixWight, int fixHeight, int placeHolderResId,
                             IBitmapListener listener, int blurRadius,
                             boolean getBlurBitmap) {
        // Forces getOriginalBitmap to true. A listener on this path gets the converted bitmap
        // unless hostFinished reports the host destroyed by the time it is delivered.
        showFixImage(host, fixImageUrl, imageView, fixWight, fixHeight, placeHolderResId, listener, blurRadius, true, getBlurBitmap);
    }

    public void showFixImage(IImageHost host, String fixImageUrl, YzImageView imageView, int fixWight, int fixHeight, int placeHolderResId,
                             IBitmapListener listener, int blurRadius,
                             boolean getOriginalBitmap, boolean getBlurBitmap) {
        // Passes no animation (-1). The fixed width and height become Glide's override size.
        showThumb(host, fixImageUrl, imageView, fixWight, fixHeight, placeHolderResId, listener, blurRadius, getOriginalBitmap, getBlurBitmap, -1);
    }


    public void showGifImage(YzImageView imageView, String gifUrl, boolean isFromNetwork, int placeHolderResId) {
        // Reorders the arguments for the static overload. isFromNetwork becomes isMemory there, so
        // true loads the URL as a GIF and false as a bitmap.
        showGifImage(imageView, gifUrl, placeHolderResId, isFromNetwork);
    }

    /***
     * 显示Gif动态图
     * @param imageView 显示的imageView
     * @param url 要显示的图片url
     * @param placeHolderId 默认图
     * @param isMemory 为true时按Gif加载，否则按Bitmap加载
     */

    public static void showGifImage(YzImageView imageView, String url, int placeHolderId, boolean isMemory) {
        // The request is tied to the view's context, so its lifecycle follows whatever that
        // context is.
        DrawableTypeRequest<String> request = Glide.with(imageView.getContext()).load(url);
        if (isMemory) request.asGif();
        else {
            // For the bitmap case: the placeholder is applied unless it is -1, only the source
            // data is cached on disk, and the method returns early, so DefaultRequest is never
            // attached.
            BitmapTypeRequest<String> bitmapRequest = request.asBitmap();
            if (placeHolderId != -1)
                bitmapRequest.placeholder(placeHolderId);
            bitmapRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            bitmapRequest.into(imageView);
            return;
        }

        // -1 means no placeholder.
        if (placeHolderId != -1)
            request.placeholder(placeHolderId);

        // DefaultRequest stamps the view with this URL, then sets the result itself, so an
        // out-of-date load that finishes later is discarded.
        request.listener(new DefaultRequest(url, imageView));
        // Only the source data is cached on disk, the same as the bitmap case above.
        request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        request.into(imageView);
    }

    public void pause(Context context) {
        // Pauses the requests of the Glide request manager for this context. resume with the same
        // context restarts them.
        Glide.with(context).pauseRequests();
    }

    public void resume(Context context) {
        Glide.with(context).resumeRequests();
    }


    /***
     * 显示Gif动态图
     * @param imageView 显示的imageView
     * @param url 要显示的图片url
     * @param placeHolderId 默认图
     * @param listener 显示结果回调
     */
    public void showGifImage(YzImageView imageView, String url, int placeHolderId, RequestListener listener) {

        // Unlike the static overload, this one caches both source and transformed data (ALL) and
        // attaches no DefaultRequest.
        DrawableTypeRequest<String> request = Glide.with(imageView.getContext()).load(url);
        request.asGif();
        request.diskCacheStrategy(DiskCacheStrategy.ALL);

        // A null listener leaves Glide's default handling in place.
        if (listener != null)
            request.listener(listener);

        if (placeHolderId != -1)
            request.placeholder(placeHolderId);

        // Glide puts the result into the view itself, because no DefaultRequest is attached.
        request.into(imageView);
    }


    public void showThumb(IImageHost host, String imageURL, YzImageView yzImageView, int fixWidth, int fixHeight, int placeHolderId,
                          final IBitmapListener bitmapListener, int backgroundBlurRadius, boolean receiveOri, boolean receiveBlurred, int animId) {
        // All the show* overloads meet here. Nothing loads while testHeap is set.
        if (testHeap)
            return;
        // An empty URL, a null URL, or the literal text "null" in any letter case goes to the
        // local placeholder path in the else branch.
        if (!TextUtils.isEmpty(imageURL) && !"null".equalsIgnoreCase(imageURL)) {
            if (imageURL.contains(BOY_ICON) || imageURL.contains(GIRL_ICON)) {/* 不支持映射头像 */
                // The URL becomes null but stays on this branch, so Glide is given a null model
                // instead of the local placeholder path.
                imageURL = null;
            }
            DrawableTypeRequest<String> request = null;
            // With no host, the view's context picks the owner. An Activity is used only while it
            // is still in BaseApplication's activity stack; otherwise request stays null and
            // nothing loads. Any other context is used directly.
            if (host == null) {
                // Without a host, a null view ends the call before anything loads.
                if (yzImageView == null)
                    return;
                if (yzImageView.getContext() instanceof Activity) {
                    Activity activity = (Activity) yzImageView.getContext();
                    if (BaseApplication.getActivityStacks().contains(activity))
                        request = Glide.with(activity).load(imageURL);
                } else request = Glide.with(yzImageView.getContext()).load(imageURL);
            } else if (host.getHostType() == 1) {
                // Host type 1 is cast to Activity and type 2 to a support Fragment, so Glide
                // follows that lifecycle. Any other type leaves request null and nothing loads.
                request = Glide.with((Activity) host).load(imageURL);
            } else if (host.getHostType() == 2) {
                request = Glide.with((Fragment) host).load(imageURL);
            }
            if (request != null) {
                // The listener must be attached before setGlideRequest calls into(), because
                // into() starts the load.
                if (receiveOri || receiveBlurred || bitmapListener != null) {
                    handleBitmap(host, bitmapListener, backgroundBlurRadius, receiveOri, receiveBlurred, request);

                }
                setGlideRequest(request, yzImageView, fixWidth, fixHeight, placeHolderId, animId);
            }
            // Logs the URL as it was passed to Glide, which is null in the marker case.
            LogUtils.debug("ImageLoaderHelper : " + imageURL);
        } else {
            // Shows a local resource instead: the view's own circle holder if it is not -1,
            // otherwise defaultPlaceHolderCircle, at the same fixed size. This path reads from
            // yzImageView, so it needs a non-null view.
            showLocalThumb(host, Integer.valueOf(yzImageView.getOtherCircleHolder() != -1 ? yzImageView.getOtherCircleHolder() : defaultPlaceHolderCircle), yzImageView, fixWidth, fixHeight);
        }
    }


    /**
     * handleBitmap's posted bitmap callbacks check this when they run, so a host destroyed during
     * decoding gets no bitmap.
     */
    public boolean hostFinished(IImageHost host) {
        if (host == null)//有可能host为null这种情况下需要加载防止没有加载出图片
            return false;
        else {
            return host.hasDestroy();
        }
    }

    /**
     * Wraps the caller's listener in a Glide RequestListener. Both of its callbacks return false,
     * so Glide still puts the drawable into the view (or handles the error) while the listener
     * gets its own copies.
     */
    private void handleBitmap(IImageHost host, IBitmapListener listener, int backgroundBlurRadius, boolean receiveOri, boolean receiveBlurred, DrawableTypeRequest<String> request) {
        if (testHeap)
            return;
        request.listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                // Called on Glide's failure path. Returning false leaves the error display to
                // Glide.
                listener.onFail(e);
                return false;
            }

            @Override
            public boolean onResourceReady(final GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                if (resource != null) {
                    // The conversion runs on executorService so drawableToBitmap stays off the
                    // main thread. Each delivery is posted back through getHandler.
                    executorService.execute(new Runnable() {
                        @Override
                        public void run() {
                            // onUiThreadFinish is posted before any conversion and does not check
                            // hostFinished, so it fires even for a destroyed host.
                            getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onUiThreadFinish(resource);
                                }
                            });
                            if (receiveOri || receiveBlurred) {
                                // One ARGB_4444 bitmap is built, and that same instance goes to
                                // both getOriginalBitmap and getBlurBitmap.
                                final Bitmap bm = ImageUtil.drawableToBitmap(resource, Bitmap.Config.ARGB_4444);
                                if (receiveOri) {
                                    getHandler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The host is checked when the callback runs on the
                                            // main thread, not when it is posted.
                                            if (!hostFinished(host))
                                                listener.getOriginalBitmap(bm);
                                        }
                                    });
                                }
                                if (receiveBlurred) {
                                    getHandler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (!hostFinished(host))//有可能host为null这种情况下需要加载防止没有加载出图片
                                                listener.getBlurBitmap(bm);
                                        }
                                    });
                                }
                            }
                        }
                    });
                }
                // false lets Glide go on and set the resource into the target as usual.
                return false;
            }
        });
    }

    /**
     * Stops a reused view from showing a stale GIF. The constructor stamps the view with its URL
     * under a fixed tag key, and onResourceReady drops any result whose URL no longer matches that
     * tag.
     */
    private static class DefaultRequest implements RequestListener<String, GlideDrawable> {

        private String url;
        private ImageView imageView;

        public DefaultRequest(String url, ImageView view) {
            super();
            this.url = url;
            this.imageView = view;
            // A later DefaultRequest on the same view overwrites this tag, which makes the earlier
            // request's result stale.
            imageView.setTag(67108864, url);
        }

        @Override
        public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
            // false hands the failure back to Glide's own error handling.
            return false;
        }

        @Override
        public boolean onResourceReady(GlideDrawable drawable, String s, Target<GlideDrawable> glideDrawableTarget, boolean b,
                                       boolean b1) {
            // Returning true tells Glide the result was handled, so a stale result never reaches
            // the view.
            if (!imageView.getTag(67108864).equals(url))
                return true;
            // Glide's GIF is rebuilt from its raw bytes into a pl.droidsonroids GifDrawable and
            // started. On IOException the trace is printed and the view keeps its current content.
            if (drawable instanceof GifDrawable) {
                try {//GifDrawable
                    final byte[] data = ((GifDrawable) drawable).getData();
                    final pl.droidsonroids.gif.GifDrawable gif = new pl.droidsonroids.gif.GifDrawable(data);
                    imageView.setImageDrawable(gif);
                    gif.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                // Any other drawable is set directly. Returning true below stops Glide from
                // setting it a second time.
                imageView.setImageDrawable(drawable);
            }

            return true;
        }
    }


    /**
     * Picks a loader by the view's class, tested in this order: YzImageView loads the GIF through
     * Glide, SimpleDraweeView through Fresco with autoplay. Any other ImageView is left as it is.
     */
    public void loadGifImage(final ImageView mAlterImageView, String url, int placeHolderId, RequestListener listener) {
        if (mAlterImageView instanceof YzImageView) {
            Context context = mAlterImageView.getContext();
            // A BaseActivity that reports itself destroyed gets no request.
            if (context instanceof BaseActivity) {
                if (((BaseActivity) context).isDestroy())
                    return;
            }

            DrawableTypeRequest<String> request = Glide.with(mAlterImageView.getContext()).load(url);
            request.asGif();
            // Caches only source data on disk. The listener and placeholder are optional (null or
            // -1).
            request.diskCacheStrategy(DiskCacheStrategy.SOURCE);

            if (listener != null)
                request.listener(listener);

            if (placeHolderId != -1)
                request.placeholder(placeHolderId);

            request.into(mAlterImageView);
        } else if (mAlterImageView instanceof SimpleDraweeView) {

            // The controller is built from the raw URL string, and animations start by themselves
            // once loaded.
            AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder().setUri(url).setAutoPlayAnimations(true).build();
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) mAlterImageView;
            simpleDraweeView.setController(draweeController);
            // The placeholder goes on the view's existing hierarchy after the controller is set;
            // -1 skips it.
            if (placeHolderId != -1) {
                GenericDraweeHierarchy generic = simpleDraweeView.getHierarchy();
                generic.setPlaceholderImage(placeHolderId);
            }
        }

    }

    public void showImageNormal(String url, ImageView view) {
        // Uses the view's own context and defaultPlaceHolder, which is 0 if Config never set it.
        // That sends the load down the bitmap branch of the next method.
        showImageNormal(view.getContext(), url, defaultPlaceHolder, view);
    }


    public void showImageNormal(Context context, String url, int placeHolder, ImageView view) {
        // Skips loading into a BaseActivity that reports itself destroyed.
        if (context instanceof BaseActivity) {
            if (((BaseActivity) context).isDestroy())
                return;
        }
        // A positive placeholder uses the drawable request with that placeholder. 0 or a negative
        // value, including -1, decodes an ARGB_8888 bitmap with no placeholder. Both cache ALL.
        if (placeHolder > 0) {
            DrawableRequestBuilder builder = Glide.with(context).load(url);
            builder.placeholder(placeHolder);
            builder.diskCacheStrategy(DiskCacheStrategy.ALL);
            builder.into(view);
        } else {
            BitmapRequestBuilder builder = Glide.with(context).load(url).asBitmap();
            builder.format(DecodeFormat.PREFER_ARGB_8888);
            builder.diskCacheStrategy(DiskCacheStrategy.ALL);
            builder.into(view);
        }
    }

    /**
     * Parses url with Uri.parse and autoplays animations, so both local-file and resource URIs
     * work as long as Fresco accepts the scheme.
     */
    public void showLocalGifByFresco(SimpleDraweeView imageView, String url) {
        AbstractDraweeController draweeController =
                Fresco.newDraweeControllerBuilder()
                        .setAutoPlayAnimations(true)
                        .setUri(Uri.parse(url))
                        .build();
        imageView.setController(draweeController);
    }


    public void showLocalThumb(IImageHost host, Integer resId, YzImageView yzImageView, int fixWidth, int fixHeight) {
        if (testHeap)
            return;
        // Picks the owner the same way as showThumb. Without a host, yzImageView is used at once,
        // so it must not be null.
        DrawableTypeRequest<Integer> request = null;
        if (host == null) {
            if (yzImageView.getContext() instanceof Activity) {
                Activity activity = (Activity) yzImageView.getContext();
                if (BaseApplication.getActivityStacks().contains(activity))
                    request = Glide.with(activity).load(resId);
            } else request = Glide.with(yzImageView.getContext()).load(resId);
        } else if (host.getHostType() == 1) {
            request = Glide.with((Activity) host).load(resId);
        } else if (host.getHostType() == 2) {
            request = Glide.with((Fragment) host).load(resId);
        }
        if (request != null) {
            // -1 on either side keeps Glide's default size.
            if (fixWidth != -1 && fixHeight != -1)
                request.override(fixWidth, fixHeight);
            // Circular or rounded views load a center-cropped bitmap and wrap it in a
            // RoundedBitmapDrawable. When both are set, circle wins over corner radius.
            if (yzImageView.isAsCircle() || yzImageView.getRoundRadius() > 0) {
                BitmapTypeRequest bitmapTypeRequest = request.asBitmap();
                bitmapTypeRequest.centerCrop();
                bitmapTypeRequest.into(new BitmapImageViewTarget(yzImageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Runs when the bitmap is ready, replacing Glide's plain bitmap with the
                        // shaped drawable built from the view's resources.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(yzImageView.getContext().getResources(), resource);
                        if (yzImageView.isAsCircle())
                            circularBitmapDrawable.setCircular(true);
                        else circularBitmapDrawable.setCornerRadius(yzImageView.getRoundRadius());
                        yzImageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
            } else
                request.into(yzImageView);
        }
    }

    public void showLocalThumb(Integer resId, YzImageView yzImageView, int fixWidth, int fixHeight) {
        // Same as above with a null host, so the owner comes from the view's context.
        showLocalThumb(null, resId, yzImageView, fixWidth, fixHeight);
    }


    public void loadImageView(final Context context, final String url, SimpleTarget<?> simpleTarget) {
        // -1 for the placeholder and size means no placeholder and no override.
        loadImageView(context, url, -1, simpleTarget, -1, -1);
    }

    /**
     * 用在非ImageView上的图片加载处理
     */
    public void loadImageView(final Context context, final String url, int placeHolder, SimpleTarget<?> simpleTarget, int width,
                              int height) {
        // For targets that are not ImageViews, e.g. a background or a custom drawing surface, via
        // a SimpleTarget.
        if (testHeap)
            return;
        DrawableTypeRequest<String> request = Glide.with(context).load(url);
        // The placeholder is applied when it is not -1; the size override only when both sides
        // differ from -1.
        if (placeHolder != -1)
            request.placeholder(placeHolder);
        if (width != -1 && height != -1)
            request.override(width, height);
        request.diskCacheStrategy(DiskCacheStrategy.ALL);
        // The raw cast accepts a target of any type, but Glide delivers its drawable type here, so
        // the target must accept that.
        request.into((SimpleTarget) simpleTarget);
    }

    /***
     * 统一处理glide属性相关
     * @param request
     * @param yzImageView
     * @param fixWidth
     * @param fixHeight
     * @param placeHolderId
     * @param animId
     */
    private void setGlideRequest(DrawableTypeRequest request, YzImageView yzImageView, int fixWidth, int fixHeight, int placeHolderId,
                                 int animId) {
        if (testHeap)
            return;
        // With the CENTER_CROP scale type, CenterCrop runs first and the circle or round shape is
        // cut from the cropped result. Otherwise only the shape transform runs. Circle wins over
        // round radius in both branches.
        if ((yzImageView.isAsCircle() || yzImageView.getRoundRadius() > 0)
                && yzImageView.getActualImageScaleType() == ImageView.ScaleType.CENTER_CROP) {
            if (yzImageView.isAsCircle())
                request.transform(new CenterCrop(yzImageView.getContext()), new GlideCircleTransform(yzImageView.getContext()));
            else
                request.transform(new CenterCrop(yzImageView.getContext()), new GlideRoundTransform(yzImageView.getContext(),
                        yzImageView.getRoundRadius()));
        } else {
            if (yzImageView.isAsCircle())
                request.transform(new GlideCircleTransform(yzImageView.getContext()));
            else if (yzImageView.getRoundRadius() > 0) {
                request.transform(new GlideRoundTransform(yzImageView.getContext(), yzImageView.getRoundRadius()));
            }
        }
        // -1 on either side keeps Glide's default size, e.g. 270 x 270 from showMiddleImage is
        // applied but (-1, 400) is not.
        if (fixWidth != -1 && fixHeight != -1)
            request.override(fixWidth, fixHeight);
        // A circular view always gets its own circle holder or defaultPlaceHolderCircle, and
        // ignores placeHolderId. Other views use placeHolderId. When placeHolderId is -1, the
        // view's getPlaceholderImage decides: -1 sets nothing, any other value gives the circle
        // holder for circular views or that image for the rest.
        if (placeHolderId != -1) {
            if (yzImageView.isAsCircle()) {
                request.placeholder(yzImageView.getOtherCircleHolder() != -1 ? yzImageView.getOtherCircleHolder() : defaultPlaceHolderCircle);
            } else {
                request.placeholder(placeHolderId);
            }
        } else {
            if (yzImageView.getPlaceholderImage() != -1) {
                if (yzImageView.isAsCircle()) {
                    request.placeholder(yzImageView.getOtherCircleHolder() != -1 ? yzImageView.getOtherCircleHolder() :
                            defaultPlaceHolderCircle);
                } else {
                    request.placeholder(yzImageView.getPlaceholderImage());
                }
            }
        }
        if (animId != -1) {
            // e.g. an id from the animator resource folder has the type name "animator" and is
            // played as an Animator on the view. Any other type is handed to Glide's animate(int).
            if (StringUtils.equals(yzImageView.getContext().getResources().getResourceTypeName(animId), PROPERTY_ANIMATION_TYPE)) {
                request.animate(new ViewPropertyAnimation.Animator() {
                    @Override
                    public void animate(View view) {
                        // Inflated again on each animate call, so each run starts its own Animator
                        // on the target view.
                        Animator animator = AnimatorInflater.loadAnimator(yzImageView.getContext(), animId);
                        animator.setTarget(view);
                        animator.start();
                    }
                });
            } else {
                request.animate(animId);
            }
        }
        // The helper's own image loads cache both source and transformed results.
        request.diskCacheStrategy(DiskCacheStrategy.ALL);
        // into() starts the load, so every setting must be made on the request before this line.
        request.into(yzImageView);
    }

    public Bitmap Bytes2Bimap(byte[] b) {
        // An empty array gives null. decodeByteArray also gives null when the bytes cannot be
        // decoded, so callers may receive null.
        if (b.length != 0) {
            return BitmapFactory.decodeByteArray(b, 0, b.length);
        }
        return null;
    }

    //获取Bitmap but glide
    public void getBitmapWithoutImageView(final Context context, final String url, int width, int height,
                                          boolean asCircle, int round, int placeHolderId, final IBitmapListener bitmapListener) {
        // Circle wins over round, and round -1 means no shape; either shape is applied after a
        // CenterCrop. Only getOriginalBitmap and onFail are called, never onUiThreadFinish or
        // getBlurBitmap.
        BitmapTypeRequest<String> request = Glide.with(context).load(url).asBitmap();
        if (asCircle) {
            request.transform(new CenterCrop(context),
                    new GlideCircleTransform(context));
        } else if (round != -1) {
            request.transform(new CenterCrop(context),
                    new GlideRoundTransform(context, round));
        }
        if (width != -1 && height != -1)
            request.override(width, height);
        if (placeHolderId != -1) {
            request.placeholder(placeHolderId);
        }
        request.diskCacheStrategy(DiskCacheStrategy.ALL);
        request.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap,
                                        GlideAnimation<? super Bitmap> arg1) {
                bitmapListener.getOriginalBitmap(bitmap);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                bitmapListener.onFail(e);
            }
        });
    }

    //获取Gif but glide
    public void getGifWithoutImageView(final Context context, final String url, int width, int height,
                                       boolean asCircle, int round, int placeHolderId, final IBitmapListener bitmapListener) {
        // A negative size falls back to 100 for the target, e.g. width -1 gives 100 while 0 is
        // kept as it is.
        int squareWidth = width < 0 ? 100 : width;
        int squareHeight = height < 0 ? 100 : height;
        // Fetches the GIF's raw bytes rather than a drawable, decodes them with Bytes2Bimap, and
        // gives the listener one Bitmap, or null if the bytes are empty or cannot be decoded.
        Glide
                .with(context)
                .load(url)
                .asGif()
                .toBytes()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new SimpleTarget<byte[]>(squareWidth, squareHeight) {
                    @Override
                    public void onResourceReady(byte[] bytes, GlideAnimation<? super byte[]> glideAnimation) {
                        // bytes.toString() logs the array's type and identity hash, not its
                        // contents.
                        LogUtils.debug("devuser DrawPersonalGifSurfaceView bitmap onResourceReady:" + bytes.toString());
                        Bitmap bitmap = Bytes2Bimap(bytes);
                        bitmapListener.getOriginalBitmap(bitmap);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // Failures are logged and passed to bitmapListener.
                        LogUtils.debug("devuser DrawPersonalGifSurfaceView bitmap onLoadFailed:" + e.getMessage());
                        bitmapListener.onFail(e);
                    }
                });
    }


    /**
     * An IBitmapListener that does nothing, so callers override only the callbacks they need, or
     * pass it when a listener is required but no result is wanted.
     */
    public static class SimpleBitmapListener implements IBitmapListener {

        @Override
        public void getOriginalBitmap(Bitmap resource) {

        }

        @Override
        public void getBlurBitmap(Bitmap res) {

        }

        @Override
        public void onUiThreadFinish(Drawable resource) {

        }

        @Override
        public void onFail(Exception e) {

        }
    }

}
