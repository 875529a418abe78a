/*
 * Plays a Lottie gift effect on the given view; subclasses supply the image asset folder and the
 * animation JSON path. show installs an image delegate that reads each image from that folder
 * through LocalImageCache and registers this object as the animator listener. It then takes the
 * composition from CompositionLruCache, or loads it from assets and caches it. The view turns
 * visible when playback starts. On end, or on cancel, the listener is detached, completion is
 * reported and the view is hidden.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.helper;

import android.animation.Animator;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.OnCompositionLoadedListener;
import com.ixnetor.community.helper.CompositionLruCache;
import com.ixnetor.community.helper.LocalImageCache;
import com.ixnetor.community.surface_animation.animations.GiftAnimation;
import com.ixnetor.community.surface_animation.animations.IGiftAnimation;

public abstract class AbstractLottieGiftAnimation implements IGiftAnimation, Animator.AnimatorListener {

   protected LottieAnimationView lottieAnimationView;
   protected LocalImageCache localImageCache = LocalImageCache.getInstance();
   protected GiftAnimation.OnAnimationCompleteListener onAnimationCompleteListener;

   public AbstractLottieGiftAnimation(LottieAnimationView giftLottieAnimationView) {
      this.lottieAnimationView = giftLottieAnimationView;
   }

   @Override
   public void show(Rect fromRect) {
      // The asset file name is appended directly, so getImageDirAssetsPath must end with "/".
      lottieAnimationView.setImageAssetDelegate(lottieImageAsset -> localImageCache.getAssetsBitmap(getImageDirAssetsPath() + lottieImageAsset.getFileName(), lottieAnimationView.getContext()));
      lottieAnimationView.addAnimatorListener(this);
      // Keyed by the concrete subclass's simple name, so every instance of one effect reuses one
      // parsed composition.
      LottieComposition lottieComposition = CompositionLruCache.getInstance().get(this.getClass().getSimpleName());
      if (lottieComposition == null) {
         // Asynchronous load; a null result plays nothing and is not cached.
         LottieComposition.Factory.fromAssetFileName(lottieAnimationView.getContext(), getJsonAssetsJsonPath(), new OnCompositionLoadedListener() {
            @Override
            public void onCompositionLoaded(@Nullable LottieComposition composition) {
               if (composition != null) {
                  lottieAnimationView.setComposition(composition);
                  lottieAnimationView.playAnimation();
                  CompositionLruCache.getInstance().put(AbstractLottieGiftAnimation.this.getClass().getSimpleName(), composition);
               }
            }
         });

      } else {
         lottieAnimationView.setComposition(lottieComposition);
         lottieAnimationView.playAnimation();
      }
   }

   @Override
   public void setOnAnimationCompleteListener(GiftAnimation.OnAnimationCompleteListener onGiftComplete) {
      onAnimationCompleteListener = onGiftComplete;
   }


   /**
    * Acts only when a completion listener is set. Detaching first means end callbacks raised by
    * cancelAnimation do not reach this object, so onComplete is reported once, here.
    */
   @Override
   public void cancel() {
      if (onAnimationCompleteListener != null) {
         lottieAnimationView.removeAnimatorListener(this);
         onAnimationCompleteListener.onComplete();
         lottieAnimationView.cancelAnimation();
         lottieAnimationView.setVisibility(View.GONE);
      }
   }

   @Override
   public void onAnimationStart(Animator animation) {
      lottieAnimationView.setVisibility(View.VISIBLE);
   }

   /**
    * show adds this listener on every call, so removing it here keeps repeated shows from stacking
    * duplicates.
    */
   @Override
   public void onAnimationEnd(Animator animation) {
      lottieAnimationView.removeAnimatorListener(this);
      if (onAnimationCompleteListener != null) {
         onAnimationCompleteListener.onComplete();
      }
      lottieAnimationView.setVisibility(View.GONE);
   }

   @Override
   public void onAnimationCancel(Animator animation) {

   }

   @Override
   public void onAnimationRepeat(Animator animation) {

   }

   abstract public String getImageDirAssetsPath();

   abstract public String getJsonAssetsJsonPath();

   @Override
   public boolean noSurfaceViewGift() {
      return true;
   }
}
