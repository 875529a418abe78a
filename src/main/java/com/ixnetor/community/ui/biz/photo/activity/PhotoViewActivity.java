/*
 * Shows a full-size image passed in as a PhotoViewExtra extra. While the image loads, it shows a
 * cached blurred copy of the small image and an animated indicator, then swaps in the loaded,
 * rotated bitmap on a zoomable view. initView wires the gestures and buttons, and initData works
 * out bigImgUrl and starts the first load. loadBigImage runs the request, guarded by the shared
 * loading flag, and a retry view appears on failure. Once the image is shown, the download button
 * and the long-press popup (through saveImage) both save it via DownloadImage.
 */
package com.ixnetor.community.ui.biz.photo.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jakewharton.rxbinding.view.RxView;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.util.AndroidUrlUtils;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ActivityPhotoViewBinding;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.BlurImageCache;
import com.ixnetor.community.ui.widget.popupwindow.BigImagePopupWindow;
import com.ixnetor.community.util.StorageUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

import uk.co.senab.photoview.DefaultOnDoubleTapListener;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 大图预览界面
 */
public class PhotoViewActivity extends BaseActivity<ActivityPhotoViewBinding, NullModel, NullPresenter> implements BigImagePopupWindow.BigImageSaveListener {

    /**
     * Address the image is loaded and saved from; set only in initData, and left null when
     * send_receive_state is neither 0 nor 1.
     */
    private String bigImgUrl = null;
    private AnimationDrawable animationDrawable;
    /**
     * True while a request from loadBigImage is in flight; cleared in onResourceReady and
     * onLoadFailed, so a new load starts only after the previous one ends.
     */
    private boolean loading;
    private PhotoViewExtra extra;
    private BigImagePopupWindow bigImagePopupWindow;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // With no extra the method returns before anything below is set up, so no image is loaded
        // and no gestures or buttons are wired.
        extra = getIntent().getParcelableExtra("extra_photo_view");
        if (extra == null)
            return;
        bigImagePopupWindow = new BigImagePopupWindow(getContext());
        PhotoViewAttacher mAttacher = new PhotoViewAttacher(binding.ivOriginalPhoto);
        // A confirmed single tap closes the screen, while the default listener still handles
        // double-tap zoom.
        mAttacher.setOnDoubleTapListener(new DefaultOnDoubleTapListener(mAttacher) {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                PhotoViewActivity.this.finish();
                return super.onSingleTapConfirmed(e);
            }
        });
        mAttacher.setMaximumScale(8.0f);
        // The drawable set on imageDownload in the layout must be an AnimationDrawable, or this
        // cast throws ClassCastException; initData and the load callbacks start and stop it.
        animationDrawable = (AnimationDrawable) binding.imageDownload.getDrawable();
        initData();
        // throttleFirst passes the first click of each 300 ms window and drops the rest, e.g. taps
        // at 0 and 200 ms trigger one retry and a tap at 350 ms another; the loading flag also
        // ignores taps while a request runs.
        RxView.clicks(binding.reReceivePic).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        loadBigImage();
                    }
                });
        binding.ivDownloadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bigImgUrl != null)
                    DownloadImage();
            }
        });
        // Opens the save popup with this activity as its listener, so choosing save there comes
        // back through saveImage; returning true consumes the press.
        mAttacher.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                bigImagePopupWindow.setVideoOperateListener(PhotoViewActivity.this);
                bigImagePopupWindow.showPopupWindow();
                return true;
            }
        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bigImagePopupWindow != null)
            bigImagePopupWindow.setVideoOperateListener(null);

    }

    /**
     * Requests bigImgUrl again through the image loader, converts the result to a bitmap and saves
     * it into the current user's photo directory. A null directory or a false result from
     * saveImageToGallery shows the failure toast; an exception is only printed, with no toast.
     */
    public void DownloadImage() {
        ImageLoaderHelper.getInstance().loadImageView(getContext(), bigImgUrl, new SimpleTarget<Drawable>
                () {
            @Override
            public void onResourceReady(Drawable resource, GlideAnimation<? super Drawable>
                    glideAnimation) {
                try {
                    Bitmap mBitmap = ImageUtil.drawableToBitmap(resource);
                    File file = StorageUtils.getUserDir(AccountInfoUtils.getCurrentUid(), StorageUtils.DirType.DIR_TYPE_PHOTO);
                    if (file == null)
                        ToastUtils.show(ResourceUtils.getString(R.string.save_bigimage_fail));
                    else if (ImageUtil.saveImageToGallery(getContext(), mBitmap, file.getPath())) {
                        ToastUtils.show(ResourceUtils.getString(R.string.save_bigimage_success));
                    } else
                        ToastUtils.show(ResourceUtils.getString(R.string.save_bigimage_fail));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void initData() {
        // State 0 uses bigimgPath unchanged and starts the loading animation; state 1 passes it
        // through AndroidUrlUtils.getFileUrl without starting the animation.
        if (extra.send_receive_state == 0) {
            bigImgUrl = extra.bigimgPath;
            animationDrawable.start();
        } else if (1 == extra.send_receive_state) {
            bigImgUrl = AndroidUrlUtils.getFileUrl(extra.bigimgPath);
        }

        // The blurred preview comes only from the cache keyed by smallimgPath; on a miss
        // ivBlurPhoto keeps what the layout gives it.
        Bitmap bitmap = BlurImageCache.getInstance().get(extra.smallimgPath);
        if (bitmap != null) {
            binding.ivBlurPhoto.setImageBitmap(bitmap);
        }
        loadBigImage();
    }

    private void loadBigImage() {
        if (!loading) {
            loading = true;
            // onLoadStarted shows the indicator and hides retry; onResourceReady hides blur,
            // indicator and retry, then shows the image and the download button; onLoadFailed
            // shows retry. Both end callbacks stop the animation and reset loading.
            ImageLoaderHelper.getInstance().loadImageView(this, bigImgUrl, new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    LogUtils.debug("SimpleTarget onResourceReady");
                    binding.imageDownload.setVisibility(View.GONE);
                    binding.ivBlurPhoto.setVisibility(View.GONE);
                    binding.ivOriginalPhoto.setVisibility(View.VISIBLE);
                    binding.imageDownload.setBackgroundResource(0);
                    // The drawable is converted to a bitmap and turned by extra.rotation before
                    // display.
                    binding.ivOriginalPhoto.setImageBitmap(ImageUtil.rotateBitmapByDegree(ImageUtil.drawableToBitmap(resource), extra.rotation));
                    binding.reReceivePic.setVisibility(View.GONE);
                    animationDrawable.stop();
                    loading = false;
                    binding.ivDownloadImage.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadStarted(Drawable placeholder) {
                    super.onLoadStarted(placeholder);
                    LogUtils.debug("SimpleTarget onLoadStarted");
                    binding.imageDownload.setVisibility(View.VISIBLE);
                    binding.reReceivePic.setVisibility(View.GONE);
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    LogUtils.debug("SimpleTarget onLoadFailed");
                    binding.reReceivePic.setVisibility(View.VISIBLE);
                    binding.imageDownload.setVisibility(View.GONE);
                    animationDrawable.stop();
                    loading = false;
                }
            });
        }
    }


    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void saveImage() {
        DownloadImage();

    }

    /**
     * 大图预览参数
     */
    public static class PhotoViewExtra implements Parcelable {
        public static final Creator<PhotoViewExtra> CREATOR = new Creator<PhotoViewExtra>() {
            @Override
            public PhotoViewExtra createFromParcel(Parcel in) {
                return new PhotoViewExtra(in);
            }

            @Override
            public PhotoViewExtra[] newArray(int size) {
                return new PhotoViewExtra[size];
            }
        };
        public int send_receive_state;
        public String smallimgPath = ""; //小图路径
        public String bigimgPath = "";  //大图路径
        public String imgKey;
        public int rotation = 0;


        public PhotoViewExtra() {
        }

        /**
         * Reads fields in the order writeToParcel writes them (state, small path, big path, key,
         * rotation); a change to one side needs the same change on the other.
         */
        protected PhotoViewExtra(Parcel in) {
            send_receive_state = in.readInt();
            smallimgPath = in.readString();
            bigimgPath = in.readString();
            imgKey = in.readString();
            rotation = in.readInt();
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(send_receive_state);
            dest.writeString(smallimgPath);
            dest.writeString(bigimgPath);
            dest.writeString(imgKey);
            dest.writeInt(rotation);
        }


    }
}
