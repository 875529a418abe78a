/*
 * Points the base Lottie gift playback at the motianlun asset folder: its images directory and its
 * data.json.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.helper;

import com.airbnb.lottie.LottieAnimationView;

public class FerrisWheelGiftAnimation extends AbstractLottieGiftAnimation {

   public FerrisWheelGiftAnimation(LottieAnimationView giftLottieAnimationView) {
      super(giftLottieAnimationView);
   }

   @Override
   public String getImageDirAssetsPath() {
      return "gift_effect/lottie_gift/motianlun/images/";
   }

   @Override
   public String getJsonAssetsJsonPath() {
      return "gift_effect/lottie_gift/motianlun/data.json";
   }
}
