/*
 * Decodes pictures from files, resources and streams, transforms bitmaps and writes them out as
 * image files. A bounds-only decode (inJustDecodeBounds) feeds calculateInSampleSize, so a large
 * picture is read at a reduced size. compressPicture chains that decode with rotateBitmapByDegree
 * and a JPEG write. No transform writes into the bitmap it is given, and rotateBitmapByDegree
 * hands back its input when no turn is needed. The gallery part turns a picked uri into a file
 * path by querying the media DATA column through the content resolver.
 */
package com.ixnetor.common.util;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;

import com.ixnetor.common.base.BaseApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * 图片解码、变换、压缩与保存
 */
public class ImageUtil {

    /** Pictures are decoded at most this large on their long side before compression. */
    private static final int COMPRESS_MAX_SIDE = 2048;

    // ---------------------------------------------------------------- decode

    public static Bitmap decodeBitmapFromFile(String path) {
        // Full-size decode with default options; BitmapFactory gives null when the file is missing
        // or does not decode.
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Decoded at a power-of-two sample size that keeps it at least reqWidth x reqHeight.
     */
    public static Bitmap decodeBitmapFromFile(String path, int reqWidth, int reqHeight) {
        // ARGB_8888 keeps four bytes per pixel with full alpha.
        return decodeBitmapFromFile(path, reqWidth, reqHeight, Bitmap.Config.ARGB_8888);
    }

    public static Bitmap decodeBitmapFromFile(String path, int reqWidth, int reqHeight, Bitmap.Config config) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size into outWidth and outHeight and allocates no pixels,
        // so the sample size can be worked out before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // Must be reset, or the second decode would again return no bitmap.
        options.inJustDecodeBounds = false;
        // inPreferredConfig is a preference that the decoder may not follow.
        options.inPreferredConfig = config;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Same two-pass decode as decodeBitmapFromFile, for a drawable resource; decodeResource may
     * also scale by the resource's density.
     */
    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * Decodes an image made for the given screen density (e.g. 320 for xhdpi) scaled to the
     * density of this screen, as a resource of that density would be.
     */
    public static Bitmap decodeBitmapFromStream(Resources res, InputStream in, int density) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDensity = density;
        // With inDensity 320 on a 480 dpi screen, a 100 px wide image decodes 150 px wide.
        options.inTargetDensity = res.getDisplayMetrics().densityDpi;
        options.inScaled = true;
        // The stream is read but not closed here, so the caller still owns it.
        return BitmapFactory.decodeStream(in, null, options);
    }

    /**
     * Doubles the sample size while halving once more still leaves both sides at least the
     * requested size. Example: a 4000 x 3000 picture asked for 1024 x 1024 tries 2 (2000 x 1500,
     * kept), then 4 (1000 x 750, too small), and returns 2. A zero or negative request returns 1,
     * which means a full-size decode.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (reqWidth <= 0 || reqHeight <= 0) {
            return inSampleSize;
        }
        while (height / (inSampleSize * 2) >= reqHeight && width / (inSampleSize * 2) >= reqWidth) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    // ---------------------------------------------------------------- drawables

    public static Bitmap drawableToBitmap(Drawable drawable) {
        return drawableToBitmap(drawable, Bitmap.Config.ARGB_8888);
    }

    /**
     * The bitmap of a BitmapDrawable, else the drawable drawn at its own size.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, Bitmap.Config config) {
        // A BitmapDrawable hands back its own bitmap, not a copy, so changing or recycling the
        // result also touches the drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size report -1, which the next method turns into a 1 x 1
        // bitmap.
        return drawableToBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), config);
    }

    /**
     * The drawable drawn into a new width x height bitmap (at least 1 x 1).
     */
    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height, Bitmap.Config config) {
        // Bitmap.createBitmap throws on a zero or negative side, hence the floor of 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), config);
        Canvas canvas = new Canvas(bitmap);
        // The bounds are copied so they can be put back after drawing, because the drawable may be
        // shown elsewhere with those bounds.
        Rect oldBounds = new Rect(drawable.getBounds());
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        drawable.setBounds(oldBounds);
        return bitmap;
    }

    /**
     * What the view shows, drawn into a bitmap of its size.
     */
    public static Bitmap convertViewToBitmap(View view) {
        // A view that has not been laid out yet has width and height 0, which gives only a 1 x 1
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    // ---------------------------------------------------------------- transforms

    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        // Each side is scaled on its own, so the aspect ratio is not kept: 200 x 100 zoomed to 100
        // x 100 scales x by 0.5 and y by 1.0.
        Matrix matrix = new Matrix();
        matrix.postScale((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        // Any multiple of 360 returns the same bitmap, not a copy; negative multiples count too,
        // since -360 % 360 is 0.
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // createBitmap with a matrix sizes the result to the rotated bounds, so 90 or 270 degrees
        // swaps width and height.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The bitmap turned upright by the orientation recorded in the EXIF data of the file at path.
     */
    public static Bitmap rotateBitmapByExif(String path, Bitmap bitmap) {
        return rotateBitmapByDegree(bitmap, getBitmapRotationByExif(path));
    }

    /**
     * The clockwise turn (0, 90, 180 or 270) that the EXIF data of the picture asks for.
     */
    public static int getBitmapRotationByExif(String path) {
        try {
            // A missing or unreadable file throws IOException and gives 0.
            ExifInterface exif = new ExifInterface(path);
            // A missing tag counts as normal; mirrored and transposed orientations fall to the
            // default and give 0.
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * Draws the rounded rectangle as a mask, then draws the bitmap with SRC_IN, so only pixels
     * inside the mask are kept and the corners are left transparent. radius is in pixels on both
     * axes, and 0 gives square corners.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int radius) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Paint's default color is opaque black; only its alpha matters to SRC_IN.
        canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * A darkened copy (a 30% black layer over it), for backgrounds that text is drawn on.
     */
    public static Bitmap getAlphaBitmap(Bitmap bitmap) {
        // A mutable copy is needed because a Canvas cannot draw on an immutable bitmap.
        Bitmap output = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // Alpha 77 of 255 is about 30%; drawColor blends the layer over the picture.
        new Canvas(output).drawColor(Color.argb(77, 0, 0, 0));
        return output;
    }

    /**
     * A blurred copy: three passes of a box blur of the given radius (in pixels) each way.
     */
    public static Bitmap getBlurBitmap(Context context, Bitmap bitmap, int radius) {
        Bitmap output = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int w = output.getWidth();
        int h = output.getHeight();
        // Two w x h int arrays are held at once, about 8 MB each for a 1080 x 1920 picture.
        int[] pixels = new int[w * h];
        int[] buffer = new int[w * h];
        output.getPixels(pixels, 0, w, 0, 0, w, h);
        // Each pass blurs rows from pixels into buffer, then columns from buffer back into pixels,
        // so pixels holds the result after every pass. Reading and writing one array would mix
        // blurred values into the running sums.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, w, h, radius, true);
            boxBlur(buffer, pixels, w, h, radius, false);
        }
        output.setPixels(pixels, 0, w, 0, 0, w, h);
        return output;
    }

    /**
     * Blurs every row (horizontal) or every column with a running sum. The 2r + 1 pixel window is
     * summed once per line; then each step adds the pixel entering and drops the one leaving, so a
     * line costs the same whatever r is. clamp repeats edge pixels past either end, and with r 0
     * the line is copied unchanged.
     */
    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            int a = 0, red = 0, g = 0, b = 0;
            for (int i = -r; i <= r; i++) {
                int p = in[index(line, clamp(i, length), w, horizontal)];
                // >>> keeps alpha in 0 to 255, while >> would carry the sign bit of an opaque
                // pixel into a negative value.
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            int size = 2 * r + 1;
            for (int i = 0; i < length; i++) {
                // Each channel is the window average, truncated: a red sum of 1000 over size 7
                // gives 142.
                out[index(line, i, w, horizontal)] = ((a / size) << 24) | ((red / size) << 16) | ((g / size) << 8) | (b / size);
                // pOut, at i - r, leaves the window when it moves to i + 1, and pIn, at i + r + 1,
                // enters it.
                int pOut = in[index(line, clamp(i - r, length), w, horizontal)];
                int pIn = in[index(line, clamp(i + r + 1, length), w, horizontal)];
                a += (pIn >>> 24) - (pOut >>> 24);
                red += ((pIn >> 16) & 0xff) - ((pOut >> 16) & 0xff);
                g += ((pIn >> 8) & 0xff) - ((pOut >> 8) & 0xff);
                b += (pIn & 0xff) - (pOut & 0xff);
            }
        }
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        return horizontal ? line * w + i : i * w + line;
    }

    /**
     * With length 10, -2 becomes 0 and 11 becomes 9, repeating the edge pixels.
     */
    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    /**
     * The scale at which a picture fills the width of the screen.
     */
    public static float getInitImageScale(Context context, Bitmap bitmap) {
        // A 1080 px screen and a 540 px wide bitmap give 2.0; pictures wider than the screen give
        // less than 1.
        return (float) ScreenUtils.getScreenWidth(context) / bitmap.getWidth();
    }

    public static float getInitImageScale(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Only the size was read; a file that does not decode leaves outWidth not above 0 and
        // gives scale 1.
        return options.outWidth > 0 ? (float) ScreenUtils.getScreenWidth(context) / options.outWidth : 1f;
    }

    // ---------------------------------------------------------------- compress and save

    /**
     * A JPEG copy of the picture at the given quality in the app's cache folder; returns its path.
     */
    public static String compressPicture(File file, int quality) throws FileNotFoundException {
        // Uses the cache folder of BaseApplication.context, which must already be set.
        return compressPicture(file, BaseApplication.context.getCacheDir().getAbsolutePath(), quality, 0);
    }

    /**
     * A JPEG copy of the picture at the given quality in outDir; returns its path.
     */
    public static String compressPicture(File file, String outDir, int quality) throws FileNotFoundException {
        return compressPicture(file, outDir, quality, 0);
    }

    /**
     * Like compressPicture(file, outDir, quality), the copy turned clockwise by rotation degrees.
     */
    public static String compressPicture(File file, String outDir, int quality, int rotation) throws FileNotFoundException {
        // Checked first, so a missing file is told apart from one that exists but does not decode.
        if (!file.exists()) {
            throw new FileNotFoundException(file.getAbsolutePath());
        }
        // Asks for at least 1024 x 1024, so a 4000 x 3000 photo decodes at 2000 x 1500 and a 1500
        // x 1000 one at full size.
        Bitmap bitmap = decodeBitmapFromFile(file.getAbsolutePath(), COMPRESS_MAX_SIDE / 2, COMPRESS_MAX_SIDE / 2);
        if (bitmap == null) {
            throw new FileNotFoundException("not a picture: " + file.getAbsolutePath());
        }
        bitmap = rotateBitmapByDegree(bitmap, rotation);
        File dir = new File(outDir);
        // The result is not checked; if the folder cannot be made, the FileOutputStream below
        // throws FileNotFoundException.
        dir.mkdirs();
        // Named by the current time in milliseconds.
        File out = new File(dir, System.currentTimeMillis() + ".jpg");
        OutputStream stream = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        } finally {
            // Closes the stream even when compress throws.
            closeQuietly(stream);
        }
        return out.getAbsolutePath();
    }

    /**
     * Returns what Bitmap.compress returns, or false when the file cannot be opened, since
     * FileNotFoundException is an IOException. An existing file of that name is overwritten.
     */
    public static boolean saveBitmap2file(Bitmap.CompressFormat format, Bitmap bitmap, String fileName, String dirPath, int quality) {
        File dir = new File(dirPath);
        dir.mkdirs();
        OutputStream stream = null;
        try {
            stream = new FileOutputStream(new File(dir, fileName));
            return bitmap.compress(format, quality, stream);
        } catch (IOException e) {
            LogUtils.e("ImageUtil cannot save " + fileName, e);
            return false;
        } finally {
            // Runs after the return value is taken, so the stream is closed on every path; a
            // stream that never opened stays null and is skipped.
            closeQuietly(stream);
        }
    }

    /**
     * Saved as PNG or WEBP when the file name says so, else as JPEG.
     */
    public static boolean saveBitmap(String dirPath, String fileName, Bitmap bitmap, int quality) {
        // Locale.US makes the lowercasing the same on every device, so PHOTO.PNG is saved as PNG.
        String name = fileName.toLowerCase(Locale.US);
        // PNG is lossless, so quality has no effect on it.
        Bitmap.CompressFormat format = name.endsWith(".png") ? Bitmap.CompressFormat.PNG
                : name.endsWith(".webp") ? Bitmap.CompressFormat.WEBP : Bitmap.CompressFormat.JPEG;
        return saveBitmap2file(format, bitmap, fileName, dirPath, quality);
    }

    /**
     * Saves the picture as a JPEG in dirPath and tells the media scanner, so the gallery shows it.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap, String dirPath) {
        String fileName = System.currentTimeMillis() + ".jpg";
        if (!saveBitmap2file(Bitmap.CompressFormat.JPEG, bitmap, fileName, dirPath, 100)) {
            return false;
        }
        // Runs only after a successful save; the scanner then adds the file to the media store.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(dirPath, fileName))));
        return true;
    }

    private static void closeQuietly(OutputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    // ---------------------------------------------------------------- gallery

    /**
     * The file path of a picture picked from the gallery (a file, media or document uri), or null
     * when it has none.
     */
    @SuppressLint("NewApi")
    public static String getImagePathFromSystemPhotoUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file uri already carries the path.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Document uris from the system picker carry an id whose form depends on the provider, so
        // each known authority is handled on its own.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.providers.media.documents".equals(authority)) {
                // The part after the first ':' is the row id, so image:42 gives 42; without a ':',
                // indexOf returns -1 and the whole id is used.
                String id = documentId.substring(documentId.indexOf(':') + 1);
                return queryDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{id});
            }
            if ("com.android.providers.downloads.documents".equals(authority)) {
                Uri contentUri;
                try {
                    // A download id is read as a row number, and a non-numeric id gives null.
                    contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                            Long.parseLong(documentId));
                } catch (NumberFormatException e) {
                    return null;
                }
                return queryDataColumn(context, contentUri, null, null);
            }
            // Document uris from other providers give null.
            return null;
        }
        // Any other uri, such as a plain content uri, is queried as it is.
        return queryDataColumn(context, uri, null, null);
    }

    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor and also accepts the null cursor that query may
        // return.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (RuntimeException e) {
            LogUtils.e("ImageUtil cannot read " + uri, e);
        }
        return null;
    }
}
