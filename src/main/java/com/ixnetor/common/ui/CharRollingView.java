/*
 * setText starts a 0-to-1 animator when a laid-out view gets a different text. onDraw reads the
 * animator's progress and draws the old text moving up and out while the new text comes up from
 * below. Once progress reaches 1, TextView's own drawing takes over again.
 */
package com.ixnetor.common.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Views whose characters roll when their text changes.
 */
public class CharRollingView {

    /**
     * A TextView whose text rolls up, the old text out at the top and the new one in from the
     * bottom, when it is set to a different text.
     */
    public static class TickerView extends TextView {

        private static final long ROLL_DURATION = 300;

        private CharSequence previousText;
        /**
         * 1 means no roll is running, so onDraw draws normally.
         */
        private float progress = 1f;
        private ValueAnimator animator;

        public TickerView(Context context) {
            super(context);
        }

        public TickerView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public void setText(CharSequence text, BufferType type) {
            CharSequence old = getText();
            super.setText(text, type);
            // A null old text, an equal text or a view with width 0 takes the new text without a
            // roll.
            if (old == null || TextUtils.equals(old, text) || getWidth() == 0) {
                return;
            }
            previousText = old;
            if (animator != null) {
                // A roll still running is cancelled; the text shown before this call becomes the
                // one rolling out.
                animator.cancel();
            }
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(ROLL_DURATION);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    progress = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            // Reset before start, so the next frame already draws the roll.
            progress = 0f;
            animator.start();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (progress >= 1f || previousText == null) {
                super.onDraw(canvas);
                return;
            }
            // Example: height 60 and progress 0.25 give offset 15. The old line is drawn 15 px
            // above its baseline and the new one 45 px below; at progress 1 the new line sits in
            // place.
            float offset = progress * getHeight();
            canvas.save();
            // Keeps both moving lines inside the view's bounds.
            canvas.clipRect(0, 0, getWidth(), getHeight());
            drawLine(canvas, previousText, -offset);
            drawLine(canvas, getText(), getHeight() - offset);
            canvas.restore();
        }

        private void drawLine(Canvas canvas, CharSequence text, float dy) {
            TextPaint paint = getPaint();
            paint.setColor(getCurrentTextColor());
            String line = text.toString();
            // Only one line is drawn, placed by left, centre or right gravity.
            float available = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
            float width = paint.measureText(line);
            int gravity = getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
            float x = getCompoundPaddingLeft();
            if (gravity == Gravity.CENTER_HORIZONTAL) {
                // Example: available 200 and text width 120 give x = left padding + 40.
                x += (available - width) / 2;
            } else if (gravity == Gravity.RIGHT || gravity == Gravity.END) {
                x += available - width;
            }
            canvas.drawText(line, x, getBaseline() + dy, paint);
        }
    }
}
