/*
 * Once new text is set, every GifImageSpan in it gets this view as its drawable's callback, and
 * each drawable that is Animatable is started. The drawable's invalidations then redraw this view,
 * and its scheduled frames run on this view's message queue.
 */
package com.ixnetor.community.ui.widget.gifspantextview;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose GifImageSpans animate: each span's drawable calls back into this view, which
 * redraws, and the animations start with the text.
 */
public class GifSpanTextView extends TextView implements Drawable.Callback {

    public GifSpanTextView(Context context) {
        super(context);
    }

    public GifSpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifSpanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Read back from the view, because the text TextView keeps can be a different object from
        // the argument, and only spans on what it keeps matter.
        CharSequence shown = getText();
        if (shown instanceof Spanned) {
            for (GifImageSpan span : ((Spanned) shown).getSpans(0, shown.length(), GifImageSpan.class)) {
                Drawable drawable = span.getDrawable();
                drawable.setCallback(this);
                if (drawable instanceof Animatable) {
                    ((Animatable) drawable).start();
                }
            }
        }
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        // The whole view is redrawn, not just the span's area.
        invalidate();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        // Turns the absolute uptime into a delay: a time 100 ms ahead posts with a 100 ms delay.
        postDelayed(what, when - SystemClock.uptimeMillis());
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        removeCallbacks(what);
    }
}
