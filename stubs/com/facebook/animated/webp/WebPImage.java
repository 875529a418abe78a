// Stand-in for Fresco 1.10.0's animated-webp decoder (com.facebook.animated.webp.WebPImage), which is libwebp through
// a JNI library that can't load on the JVM. It reads the WebP container itself: the canvas, the loop count, and each
// frame's place, duration, blending and disposal; a frame's picture is decoded by the platform (WebPFrame).
package com.facebook.animated.webp;

import com.facebook.imagepipeline.animated.base.AnimatedDrawableFrameInfo;
import com.facebook.imagepipeline.animated.base.AnimatedDrawableFrameInfo.BlendOperation;
import com.facebook.imagepipeline.animated.base.AnimatedDrawableFrameInfo.DisposalMethod;
import com.facebook.imagepipeline.animated.base.AnimatedImage;
import com.facebook.imagepipeline.animated.factory.AnimatedImageDecoder;
import com.facebook.imagepipeline.memory.NativeMemoryChunk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WebPImage implements AnimatedImage, AnimatedImageDecoder {
    private int width;
    private int height;
    private int loopCount;
    private int size;
    private final List<WebPFrame> frames = new ArrayList<>();

    public WebPImage() {
    }

    public static WebPImage create(byte[] bytes) {
        WebPImage image = new WebPImage();
        image.parse(bytes);
        return image;
    }

    public static WebPImage create(long nativePtr, int sizeInBytes) {
        return create(NativeMemoryChunk.bytesAt(nativePtr, sizeInBytes));
    }

    @Override
    public AnimatedImage decode(long nativePtr, int sizeInBytes) {
        return create(nativePtr, sizeInBytes);
    }

    /** RIFF "WEBP", then chunks (fourcc, little-endian size, data padded to even): VP8X, ANIM, one ANMF a frame. */
    private void parse(byte[] b) {
        if (b.length < 12 || b[0] != 'R' || b[1] != 'I' || b[2] != 'F' || b[3] != 'F' || b[8] != 'W' || b[11] != 'P') {
            throw new IllegalArgumentException("not a WebP file");
        }
        size = b.length;
        for (int at = 12; at + 8 <= b.length; ) {
            String fourcc = new String(b, at, 4);
            int length = (int) bits(b, at + 4, 4);
            int data = at + 8;
            if (fourcc.equals("VP8X")) {
                width = (int) bits(b, data + 4, 3) + 1;
                height = (int) bits(b, data + 7, 3) + 1;
            } else if (fourcc.equals("ANIM")) {
                loopCount = (int) bits(b, data + 4, 2);
            } else if (fourcc.equals("ANMF")) {
                int flags = b[data + 15];
                frames.add(new WebPFrame(still(b, data + 16, data + length),
                        2 * (int) bits(b, data, 3), 2 * (int) bits(b, data + 3, 3),
                        (int) bits(b, data + 6, 3) + 1, (int) bits(b, data + 9, 3) + 1,
                        (int) bits(b, data + 12, 3), (flags & 2) == 0, (flags & 1) != 0));
            }
            at = data + length + (length & 1);
        }
        if (frames.isEmpty()) {
            // a still picture: one frame, the whole file
            android.graphics.BitmapFactory.Options bounds = new android.graphics.BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            android.graphics.BitmapFactory.decodeByteArray(b, 0, b.length, bounds);
            width = bounds.outWidth;
            height = bounds.outHeight;
            frames.add(new WebPFrame(b, 0, 0, width, height, 0, false, false));
        }
    }

    /** A frame's chunks (ALPH and VP8, or VP8L) as a WebP file of its own, with an extended header. */
    private static byte[] still(byte[] b, int from, int to) {
        int w = 0;
        int h = 0;
        boolean alpha = false;
        for (int at = from; at + 8 <= to; ) {
            String fourcc = new String(b, at, 4);
            int length = (int) bits(b, at + 4, 4);
            if (fourcc.equals("ALPH")) {
                alpha = true;
            } else if (fourcc.equals("VP8L")) {
                long header = bits(b, at + 9, 4);
                w = (int) (header & 0x3fff) + 1;
                h = (int) (header >> 14 & 0x3fff) + 1;
                alpha = alpha || (header >> 28 & 1) != 0;
            } else if (fourcc.equals("VP8 ")) {
                w = (int) bits(b, at + 14, 2) & 0x3fff;
                h = (int) bits(b, at + 16, 2) & 0x3fff;
            }
            at += 8 + length + (length & 1);
        }
        byte[] out = new byte[30 + to - from];
        System.arraycopy("RIFF".getBytes(), 0, out, 0, 4);
        put(out, 4, out.length - 8, 4);
        System.arraycopy("WEBPVP8X".getBytes(), 0, out, 8, 8);
        put(out, 16, 10, 4);
        out[20] = (byte) (alpha ? 0x10 : 0);
        put(out, 24, w - 1, 3);
        put(out, 27, h - 1, 3);
        System.arraycopy(b, from, out, 30, to - from);
        return out;
    }

    private static long bits(byte[] b, int at, int count) {
        long value = 0;
        for (int i = count - 1; i >= 0; i--) {
            value = value << 8 | (b[at + i] & 0xff);
        }
        return value;
    }

    private static void put(byte[] b, int at, int value, int count) {
        for (int i = 0; i < count; i++) {
            b[at + i] = (byte) (value >> 8 * i);
        }
    }

    /**
     * Nothing is freed here because the frames hold Java arrays, unlike the library, which
     * releases its native decoder context.
     */
    @Override
    public void dispose() {
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getFrameCount() {
        return frames.size();
    }

    @Override
    public int getDuration() {
        return Arrays.stream(getFrameDurations()).sum();
    }

    @Override
    public int[] getFrameDurations() {
        return frames.stream().mapToInt(WebPFrame::getDurationMs).toArray();
    }

    @Override
    public int getLoopCount() {
        return loopCount;
    }

    /**
     * The same frame object comes back on every call, unlike the library, which makes a new native
     * frame each time for the caller to dispose.
     */
    @Override
    public WebPFrame getFrame(int frameNumber) {
        return frames.get(frameNumber);
    }

    @Override
    public int getSizeInBytes() {
        return size;
    }

    @Override
    public boolean doesRenderSupportScaling() {
        return true;
    }

    @Override
    public AnimatedDrawableFrameInfo getFrameInfo(int frameNumber) {
        WebPFrame frame = getFrame(frameNumber);
        return new AnimatedDrawableFrameInfo(frameNumber, frame.getXOffset(), frame.getYOffset(),
                frame.getWidth(), frame.getHeight(),
                frame.isBlendWithPreviousFrame() ? BlendOperation.BLEND_WITH_PREVIOUS : BlendOperation.NO_BLEND,
                frame.shouldDisposeToBackgroundColor() ? DisposalMethod.DISPOSE_TO_BACKGROUND : DisposalMethod.DISPOSE_DO_NOT);
    }
}
