// Stand-in for ImageCropView (com.naver.android.helloyako.imagecrop.view): shows a picture file and crops
// the centred part of it that has the set aspect ratio (no pan or zoom gestures).
package com.naver.android.helloyako.imagecrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageCropView extends ImageView {
    private static final int MAX_SIDE = 2048;

    private Bitmap bitmap;
    private int aspectX = 1;
    private int aspectY = 1;

    public ImageCropView(Context context) {
        super(context);
    }

    public ImageCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageCropView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setImageFilePath(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        bitmap = BitmapFactory.decodeFile(path, options);
        setScaleType(ScaleType.CENTER_CROP);
        setImageBitmap(bitmap);
    }

    public void setAspectRatio(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
    }

    public boolean isChangingScale() {
        return false;
    }

    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = width;
        int cropHeight = width * aspectY / aspectX;
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = height * aspectX / aspectY;
        }
        return Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
    }
}
