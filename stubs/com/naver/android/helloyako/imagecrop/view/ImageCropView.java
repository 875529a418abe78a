// Stand-in for ImageCropView (com.naver.android.helloyako.imagecrop.view), not served on Maven Central: shows an
// image file under a fixed crop frame of a given aspect ratio; the image can be dragged and pinched, and
// getCroppedImage returns the part of the image inside the frame.
package com.naver.android.helloyako.imagecrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class ImageCropView extends ImageView {

    private static final int MAX_SIDE = 2048;

    private Bitmap bitmap;
    private int aspectX = 1, aspectY = 1;
    private final RectF cropRect = new RectF();
    private final Matrix imageMatrix = new Matrix();
    private float minScale = 1f;
    private float lastX, lastY;
    private boolean changingScale;
    private final Paint maskPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;

    public ImageCropView(Context context) {
        this(context, null);
    }

    public ImageCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        maskPaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                changingScale = true;
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = currentScale();
                float factor = Math.max(minScale / scale, Math.min(4 * minScale / scale, detector.getScaleFactor()));
                imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                changingScale = false;
            }
        });
    }

    public void setImageFilePath(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        bitmap = BitmapFactory.decodeFile(path, options);
        setImageBitmap(bitmap);
        resetMatrix();
    }

    public void setAspectRatio(int aspectRatioWidth, int aspectRatioHeight) {
        aspectX = aspectRatioWidth;
        aspectY = aspectRatioHeight;
        resetMatrix();
    }

    public boolean isChangingScale() {
        return changingScale;
    }

    public Bitmap getCroppedImage() {
        if (bitmap == null) return null;
        RectF src = new RectF();
        if (cropRect.isEmpty()) {
            float scale = Math.min(bitmap.getWidth() / (float) aspectX, bitmap.getHeight() / (float) aspectY);
            float w = aspectX * scale, h = aspectY * scale;
            src.set((bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, (bitmap.getWidth() + w) / 2,
                    (bitmap.getHeight() + h) / 2);
        } else {
            Matrix inverse = new Matrix();
            imageMatrix.invert(inverse);
            inverse.mapRect(src, cropRect);
        }
        int left = Math.max(0, Math.round(src.left));
        int top = Math.max(0, Math.round(src.top));
        int width = Math.max(1, Math.min(bitmap.getWidth() - left, Math.round(src.width())));
        int height = Math.max(1, Math.min(bitmap.getHeight() - top, Math.round(src.height())));
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetMatrix();
    }

    private void resetMatrix() {
        int w = getWidth(), h = getHeight();
        if (w == 0 || h == 0) return;
        float frame = Math.min(w * 0.9f / aspectX, h * 0.9f / aspectY);
        float cw = aspectX * frame, ch = aspectY * frame;
        cropRect.set((w - cw) / 2, (h - ch) / 2, (w + cw) / 2, (h + ch) / 2);
        imageMatrix.reset();
        if (bitmap != null) {
            minScale = Math.max(cw / bitmap.getWidth(), ch / bitmap.getHeight());
            imageMatrix.postScale(minScale, minScale);
            imageMatrix.postTranslate(cropRect.centerX() - bitmap.getWidth() * minScale / 2,
                    cropRect.centerY() - bitmap.getHeight() * minScale / 2);
        }
        applyMatrix();
    }

    private float currentScale() {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Keeps the crop frame covered by the image, then shows the matrix. */
    private void applyMatrix() {
        if (bitmap != null) {
            RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            imageMatrix.mapRect(image);
            float dx = 0, dy = 0;
            if (image.left > cropRect.left) dx = cropRect.left - image.left;
            else if (image.right < cropRect.right) dx = cropRect.right - image.right;
            if (image.top > cropRect.top) dy = cropRect.top - image.top;
            else if (image.bottom < cropRect.bottom) dy = cropRect.bottom - image.bottom;
            imageMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(imageMatrix);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    imageMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    applyMatrix();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropRect.isEmpty()) return;
        Path mask = new Path();
        mask.setFillType(Path.FillType.EVEN_ODD);
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mask.addRect(cropRect, Path.Direction.CW);
        canvas.drawPath(mask, maskPaint);
        canvas.drawRect(cropRect, framePaint);
    }
}
