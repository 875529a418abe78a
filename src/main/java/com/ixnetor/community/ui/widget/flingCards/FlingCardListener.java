/*
 * Lets the user drag one card by finger, measured in raw screen coordinates from the position the
 * card had when this listener was made, and tilts it toward the drag side. On release it throws
 * the card out to the left or right, treats a tiny movement as a click, or springs the card back.
 * A thrown card animates off screen, then the FlingListener hears which side it left by and
 * afterwards that it is gone. The exiting flag, set once a throw starts, makes every later touch
 * and throw a no-op.
 */
package com.ixnetor.community.ui.widget.flingCards;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.MotionEvent;
import android.view.View;

/**
 * Drags the top card of a SwipeFlingAdapterView with the finger, tilting it as it goes. Let go past
 * a quarter of the parent's width it flies out to that side; otherwise it springs back.
 */
public class FlingCardListener implements View.OnTouchListener {

    interface FlingListener {
        void onCardExited();

        void leftExit(Object dataObject);

        void rightExit(Object dataObject);

        void onScroll(float scrollProgressPercent);
    }

    private static final float MAX_ROTATION = 15f;
    private static final long EXIT_MS = 250;

    private final View card;
    private final Object dataObject;
    private final FlingListener listener;
    private final float originX;
    private final float originY;
    private final int parentWidth;
    private float downX, downY;
    private boolean exiting;

    FlingCardListener(View card, Object dataObject, int parentWidth, FlingListener listener) {
        this.card = card;
        this.dataObject = dataObject;
        this.parentWidth = parentWidth;
        this.listener = listener;
        this.originX = card.getX();
        this.originY = card.getY();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // While the card flies out, every touch is swallowed so it cannot be grabbed again
        // mid-animation.
        if (exiting) return true;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                // Keeps the parent from intercepting the rest of the gesture, so a scrolling
                // container cannot take over a horizontal drag.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                card.setX(originX + dx);
                card.setY(originY + event.getRawY() - downY);
                // Tilt grows with the drag: a drag of half the parent's width gives 7.5 degrees.
                card.setRotation(MAX_ROTATION * dx / parentWidth);
                // Progress is the drag over a quarter of the width, clamped to -1..1; with width
                // 400 a drag of 50 gives 0.5 and a drag of -150 gives -1.
                listener.onScroll(Math.max(-1, Math.min(1, dx / (parentWidth / 4f))));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Decided by where the card now is rather than by the last finger point; with
                // width 400 it must be more than 100 px from its origin to fly out.
                float moved = card.getX() - originX;
                if (moved < -parentWidth / 4f) {
                    selectLeft();
                } else if (moved > parentWidth / 4f) {
                    selectRight();
                } else if (Math.abs(event.getRawX() - downX) < 5 && Math.abs(event.getRawY() - downY) < 5) {
                    card.performClick();
                    resetCard();
                } else {
                    resetCard();
                }
                return true;
        }
        return false;
    }

    private void resetCard() {
        // Clearing the listener keeps an exit listener left on the view's animator from firing
        // when this return ends.
        card.animate().x(originX).y(originY).rotation(0).setDuration(200).setListener(null).start();
        listener.onScroll(0);
    }

    /** Flies the card out to the left, as if swiped. */
    public void selectLeft() {
        exit(true);
    }

    /** Flies the card out to the right, as if swiped. */
    public void selectRight() {
        exit(false);
    }

    private void exit(final boolean left) {
        if (exiting) return;
        exiting = true;
        // The target is a full parent width plus the card's own width beyond the origin, so the
        // card leaves completely; origin 20, parent 400 and card 360 give -740 on the left.
        float target = left ? originX - parentWidth - card.getWidth() : originX + parentWidth + card.getWidth();
        card.animate().x(target).rotation(left ? -MAX_ROTATION : MAX_ROTATION).setDuration(EXIT_MS)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The side is reported before onCardExited, which the adapter view uses to
                        // ask for the first item to be removed.
                        if (left) {
                            listener.leftExit(dataObject);
                        } else {
                            listener.rightExit(dataObject);
                        }
                        listener.onCardExited();
                    }
                }).start();
    }
}
