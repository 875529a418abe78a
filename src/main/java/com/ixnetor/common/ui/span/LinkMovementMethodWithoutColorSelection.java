/*
 * Handles touches on a TextView's clickable spans itself. ACTION_DOWN records the span under the
 * finger and, for a LongClickSpan, posts a runnable after the system long-press timeout. ACTION_UP
 * clicks only when the same span is still under the finger and that runnable has not fired. The
 * pressed span, the long-click flag and the pending runnable carry over from one event to the
 * next, so an instance follows one gesture at a time. Touches that hit no span go on to
 * LinkMovementMethod.
 */
package com.ixnetor.common.ui.span;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

/**
 * Routes taps on clickable spans to them like LinkMovementMethod, without selecting (and so
 * colouring) the touched link; a long press on a LongClickSpan goes to its longClick instead.
 */
public class LinkMovementMethodWithoutColorSelection extends LinkMovementMethod {

    /**
     * Span found on ACTION_DOWN; null between gestures or when the touch began off every span.
     */
    private ClickableSpan pressedSpan;
    /**
     * Set by the long-press runnable so that the following ACTION_UP does not also click.
     */
    private boolean longClicked;
    /**
     * Pending long-press runnable; removed on every down, up and cancel.
     */
    private Runnable longPress;

    @Override
    public boolean onTouchEvent(final TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Drops a runnable left from an earlier gesture so it cannot fire during this one.
            cancelLongPress(widget);
            pressedSpan = findSpan(widget, buffer, event);
            longClicked = false;
            if (pressedSpan instanceof LongClickSpan) {
                final LongClickSpan span = (LongClickSpan) pressedSpan;
                longPress = new Runnable() {
                    @Override
                    public void run() {
                        longClicked = true;
                        span.longClick(widget);
                    }
                };
                widget.postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
            }
            // Returning true when a span was hit skips the superclass's handling of the down.
            return pressedSpan != null || super.onTouchEvent(widget, buffer, event);
        }
        if (action == MotionEvent.ACTION_UP) {
            cancelLongPress(widget);
            ClickableSpan span = findSpan(widget, buffer, event);
            // Read before pressedSpan is reset, so the up of a gesture that began on a span is
            // consumed even if the finger slid off it.
            boolean handled = pressedSpan != null;
            // Example: down on span A and up on span B does nothing; down and up on A after the
            // timeout does nothing either, since longClick already ran.
            if (span != null && span == pressedSpan && !longClicked) {
                span.onClick(widget);
            }
            pressedSpan = null;
            return handled || super.onTouchEvent(widget, buffer, event);
        }
        if (action == MotionEvent.ACTION_CANCEL) {
            cancelLongPress(widget);
            pressedSpan = null;
        }
        // Moves and any other actions are consumed while a span is pressed, so the superclass sees
        // none of that gesture.
        return pressedSpan != null || super.onTouchEvent(widget, buffer, event);
    }

    private void cancelLongPress(TextView widget) {
        if (longPress != null) {
            widget.removeCallbacks(longPress);
            longPress = null;
        }
    }

    private static ClickableSpan findSpan(TextView widget, Spannable buffer, MotionEvent event) {
        // Touch point to layout coordinates: minus the padding, plus the scroll offset.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        if (layout == null) {
            return null;
        }
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
        // When several spans cover the offset, the first returned wins.
        return spans.length == 0 ? null : spans[0];
    }
}
