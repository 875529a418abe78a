// Stand-in for the native decoder of android-gif-drawable 1.2.15 (pl.droidsonroids.gif.GifInfoHandle),
// which is a JNI library that can't load on the JVM. Every GIF opened here fails as one the decoder
// can't open (GifIOException), which the library's callers take as an IOException: nothing is drawn.
package pl.droidsonroids.gif;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

final class GifInfoHandle {
    GifInfoHandle(FileDescriptor fd) throws GifIOException {
        throw unopened();
    }

    GifInfoHandle(byte[] bytes) throws GifIOException {
        throw unopened();
    }

    GifInfoHandle(ByteBuffer buffer) throws GifIOException {
        throw unopened();
    }

    GifInfoHandle(String path) throws GifIOException {
        throw unopened();
    }

    GifInfoHandle(InputStream stream) throws GifIOException {
        throw unopened();
    }

    GifInfoHandle(AssetFileDescriptor afd) throws IOException {
        throw unopened();
    }

    static GifInfoHandle openUri(ContentResolver resolver, Uri uri) throws IOException {
        throw unopened();
    }

    private static GifIOException unopened() {
        return new GifIOException(GifError.OPEN_FAILED.getErrorCode(), "no GIF decoder on the JVM");
    }
}
