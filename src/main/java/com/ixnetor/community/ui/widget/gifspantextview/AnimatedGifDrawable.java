/*
 * Decodes the GIF once and, on each draw, shows the frame for the time elapsed since construction,
 * looped over the movie's duration. After a draw it posts one delayed update on a shared
 * main-thread handler, and the updatePosted flag keeps at most one update waiting. The listener's
 * redraw calls draw again, which posts the next update, so frames keep coming only as long as the
 * host keeps drawing. A stream that cannot be decoded gives a drawable of size zero that draws
 * nothing.
 */
package com.ixnetor.community.ui.widget.gifspantextview;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Movie;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.InputStream;

/**
 * An animated GIF decoded from a stream, drawn at scale times its own size. While it is drawn it asks
 * its listener for a redraw every frame interval, so the host (a TextView holding it in a span) shows
 * the animation.
 */
public class AnimatedGifDrawable extends Drawable {

    public interface UpdateListener {
        void update();
    }

    private static final int FRAME_INTERVAL_MS = 80;
    /**
     * A single main-looper handler shared by every instance, so updates run on the UI thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final Movie movie;
    private final UpdateListener listener;
    private final float scale;
    /**
     * The animation's phase is counted from construction, not from the first draw.
     */
    private final long start = SystemClock.uptimeMillis();
    private boolean updatePosted;

    private final Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            // The flag is cleared before the listener runs, so the redraw it causes can post the
            // next update.
            updatePosted = false;
            if (listener != null) {
                listener.update();
            }
        }
    };

    public AnimatedGifDrawable(InputStream source, UpdateListener listener, float scale) {
        this.movie = Movie.decodeStream(source);
        this.listener = listener;
        this.scale = scale;
        // Bounds are set to the scaled size up front, so a span can measure the drawable before
        // anything else sizes it.
        setBounds(0, 0, getIntrinsicWidth(), getIntrinsicHeight());
    }

    @Override
    public int getIntrinsicWidth() {
        return movie == null ? 0 : (int) (movie.width() * scale);
    }

    @Override
    public int getIntrinsicHeight() {
        return movie == null ? 0 : (int) (movie.height() * scale);
    }

    @Override
    public void draw(Canvas canvas) {
        if (movie == null) return;
        int duration = movie.duration();
        // With a 1000 ms movie and 2350 ms elapsed, the frame at 350 ms is shown; a duration of 0
        // always shows the first frame.
        movie.setTime(duration > 0 ? (int) ((SystemClock.uptimeMillis() - start) % duration) : 0);
        canvas.save();
        canvas.translate(getBounds().left, getBounds().top);
        // Maps the movie onto the bounds; with bounds at the intrinsic size the factor is just
        // scale, for example 2.0.
        canvas.scale(getBounds().width() / (float) movie.width(), getBounds().height() / (float) movie.height());
        movie.draw(canvas, 0, 0);
        canvas.restore();
        // A still GIF (duration 0) posts no updates.
        if (duration > 0 && !updatePosted) {
            updatePosted = true;
            HANDLER.postDelayed(updateTask, FRAME_INTERVAL_MS);
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
