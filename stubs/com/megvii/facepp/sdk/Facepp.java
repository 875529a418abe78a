// Stand-in for the face detector SDK (com.megvii.facepp.sdk.Facepp, native, obfuscated member names kept).
// No detector model runs off a device: it keeps its config and finds no faces.
package com.megvii.facepp.sdk;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;

public class Facepp {

    /** A detected face: c confidence, g bounds, h landmarks. */
    public static class a {
        public float c;
        public Rect g;
        public PointF[] h;
    }

    /** Detector config: a min face size, b rotation, c interval, d mode. */
    public static class b {
        public int a;
        public int b;
        public int c;
        public int d;
    }

    private b config = new b();

    /** Loads the model; returns an error text, null when ready. */
    public String a(Context context, byte[] model) {
        return null;
    }

    public b a() {
        return config;
    }

    public void a(b config) {
        this.config = config;
    }

    public a[] a(byte[] image, int width, int height, int format) {
        return new a[0];
    }

    /** Fills the face's landmarks (pointCount of them). */
    public void a(a face, int pointCount) {
        if (face.h == null) {
            face.h = new PointF[pointCount];
            for (int i = 0; i < pointCount; i++) face.h[i] = new PointF();
        }
    }

    public void b() {
    }
}
