/*
 * Shows one gift entry in a list: a gift image and a price label, with a focus flag that both
 * fades the row background in or out and starts or stops the gift's animation. setData tags the
 * gift image view with the icon key, then loads the image through ImageLoaderHelper with a
 * MyRequest listener. That listener sets the drawable only if the view's tag still equals the key.
 * setFocus may run before or after the load finishes: it drives whatever drawable is shown now,
 * and the listener re-reads focused when the image arrives.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.hotdata.ResourceGiftBean;
import com.ixnetor.community.util.UiTool;

/**
 * zhaiyou申请礼物列表 item
 */
public class ZhaiYouApplyGiftItemView extends FrameLayout {

    private LinearLayout llGiftItme;
    private YzImageView yzIvGift;
    private YzImageView yzivCurrencyType;
    private YzTextView yztvPrice;
    private Context context;
    /**
     * Selection state read by both playOrStopAnimation and MyRequest.onResourceReady, so the
     * animation follows it whichever of setFocus and image loading happens last.
     */
    private boolean focused;
    private ResourceGiftBean data;

    public ZhaiYouApplyGiftItemView(@NonNull Context context) {
        this(context, null);
    }

    public ZhaiYouApplyGiftItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_zhaiyou_apply_gift_item, this, true);

        llGiftItme = (LinearLayout) this.findViewById(R.id.ll_gift_item);
        yzIvGift = (YzImageView) this.findViewById(R.id.yziv_gift);
        yzivCurrencyType = (YzImageView) this.findViewById(R.id.yziv_currency_type);
        yztvPrice = (YzTextView) this.findViewById(R.id.yztv_price);
        // Starts unfocused so the row background is transparent (alpha 0) before any data is
        // bound.
        setFocus(false);
    }

    public void setData(ResourceGiftBean data) {
        this.data = data;
        // The tag records which icon this view currently expects; MyRequest compares against it so
        // a result from an earlier setData call is dropped.
        yzIvGift.setTag(data.icon);
        ImageLoaderHelper.getInstance().loadGifImage(yzIvGift, UiTool.getSrcPic(data.icon), R.mipmap
                .icon_gift_placehold, new MyRequest(data.icon, yzIvGift));
        // Concatenated with an empty string so the price is shown as text.
        yztvPrice.setText(data.getPrice() + "");
    }

    public void setFocus(boolean focus) {
        // After this, focused always equals focus; background and animation are reapplied even
        // when the value did not change.
        if (this.focused != focus) {
            this.focused = focus;
        }
        if (this.focused) {
            if (llGiftItme.getBackground() != null) {
                // mutate() gives this view its own drawable state, so changing alpha does not
                // alter other views sharing the same background resource; 255 is fully opaque and
                // 0 fully transparent.
                llGiftItme.getBackground().mutate().setAlpha(255);
            }
        } else {
            if (llGiftItme.getBackground() != null) {
                llGiftItme.getBackground().mutate().setAlpha(0);
            }
        }
        playOrStopAnimation();
    }

    /**
     * 播放或暂停动画
     */
    private void playOrStopAnimation() {
        // Only Glide drawables are started or stopped; any other drawable is left as it is.
        if (yzIvGift.getDrawable() instanceof GlideDrawable) {
            if (focused) {
                GlideDrawable drawable = (GlideDrawable) yzIvGift.getDrawable();
                if (drawable != null && !drawable.isRunning()) {
                    drawable.start();
                }
            } else {
                GlideDrawable drawable = (GlideDrawable) yzIvGift.getDrawable();
                if (drawable != null && drawable.isRunning()) {
                    drawable.stop();
                }
            }
        }
    }

    public ResourceGiftBean getData() {
        return data;
    }

    /**
     * Binds a load result to the view and url captured at request time, so late results can be
     * matched against the view's current tag.
     */
    private class MyRequest implements RequestListener<String, GlideDrawable> {
        private String url;
        private ImageView imageView;

        public MyRequest(String url, ImageView imageView) {
            this.url = url;
            this.imageView = imageView;
        }

        @Override
        public boolean onException(Exception e, String model, Target<GlideDrawable> target,
                                   boolean isFirstResource) {
            // Returning false leaves failure handling to Glide's default behaviour.
            return false;
        }

        @Override
        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable>
                target, boolean isFromMemoryCache, boolean isFirstResource) {
            // If the view was rebound to another icon after this request started, the tags differ
            // and the result is ignored.
            if (imageView.getTag().equals(url)) {
                if (resource instanceof GifDrawable) {
                    try {
                        GifDrawable glideDrawable = (GifDrawable) resource;
                        // Makes the GIF repeat endlessly instead of stopping after its encoded
                        // loop count.
                        glideDrawable.setLoopCount(GifDrawable.LOOP_FOREVER);
                        imageView.setImageDrawable(glideDrawable);
                        if (focused) {
                            if (!glideDrawable.isRunning()) {
                                glideDrawable.start();
                            }
                        } else {
                            if (glideDrawable.isRunning()) {
                                glideDrawable.stop();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.e("ChatGiftAdapter " + e);
                    }
                } else {
                    imageView.setImageDrawable(resource);
                }
            }
            // Returning true tells Glide the listener handled the result, so the target does not
            // set the drawable itself; that is why both branches set it here and a stale result
            // never shows.
            return true;
        }
    }
}
