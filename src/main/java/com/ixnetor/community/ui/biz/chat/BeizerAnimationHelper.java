/*
 * Plays a burst of eighteen VolumePointView dots, in two groups of nine, that each travel from
 * near one view toward another. The first group starts to the left of the start view and the
 * second to its right, both at about its vertical centre. All dots head for the bottom-left corner
 * of the end view, and the second group's target is shifted 40 px right. Each dot is added to the
 * activity's decor view, started at once, and cleared from its own end callback. The caller's
 * listener is told only when anim10 ends.
 */
package com.ixnetor.community.ui.biz.chat;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.community.ui.biz.chat.widget.VolumePointView;

public class BeizerAnimationHelper {

    private Activity mActivity;
    private View mStartViewOne;
    private View mEndView;
    /**
     * Called once per startAnimation, from anim10's end callback; none of the other seventeen dots
     * calls it.
     */
    private OnSendMsgAnimationListener mOnSendMsgAnimationListener;

    /**
     * The views and activity are kept and read again on every startAnimation, so both views need
     * to be laid out and measured by then; unmeasured views report a size of 0.
     */
    public BeizerAnimationHelper(View startViewOne, View endView, Activity activity, OnSendMsgAnimationListener listener) {
        mActivity = activity;
        mStartViewOne = startViewOne;
        mEndView = endView;
        mOnSendMsgAnimationListener = listener;
    }

    /**
     * Each field holds the most recent dot of that slot and is read inside that dot's end
     * callback. A second startAnimation call reassigns all eighteen fields.
     */
    VolumePointView anim1, anim2, anim3, anim4, anim5, anim6, anim7, anim8, anim9, anim10, anim11, anim12, anim13, anim14, anim15, anim16, anim17, anim18;

    /**
     * Arguments per dot are radius, start angle, x and y offsets from the start point, two end
     * offsets, and an extra end x shift. The two end offsets are 0 for every dot; the extra shift
     * is 0 for the left group and 40 for the right.
     */
    public void startAnimation() {
        // Left group: x offsets grow from -10 to -185 while start angles fall from 210 to 0, in
        // steps of 20 and then 30. Radius peaks at 6 on anim5, where the upward y shift is also
        // largest at -6.
        anim1 = createVolumePointView(3, 210, -10, 0, 0, 0, 0, mStartViewOne,
                new VolumePointView.OnAnimationListener() {
                    @Override
                    public void animationEnd() {
                        // Each dot hands itself to clearAnimation through its field, which is
                        // assigned once the builder method returns.
                        anim1.clearAnimation(anim1);
                    }
                });
        anim2 = createVolumePointView(4, 190, -25, -2, 0, 0, 0, mStartViewOne,
                new VolumePointView.OnAnimationListener() {
                    @Override
                    public void animationEnd() {
                        anim2.clearAnimation(anim2);
                    }
                });
        anim3 = createVolumePointView(4, 170, -40, -3, 0, 0, 0, mStartViewOne,
                new VolumePointView.OnAnimationListener() {
                    @Override
                    public void animationEnd() {
                        anim3.clearAnimation(anim3);
                    }
                });
        anim4 = createVolumePointView(5, 150, -58, -4, 0, 0, 0, mStartViewOne,
                new VolumePointView.OnAnimationListener() {
                    @Override
                    public void animationEnd() {
                        anim4.clearAnimation(anim4);
                    }
                });
        anim5 = createVolumePointView(6, 120, -87, -6, 0, 0, 0, mStartViewOne,
                new VolumePointView.OnAnimationListener() {
                    @Override
                    public void animationEnd() {
                        anim5.clearAnimation(anim5);
                    }
                });
        anim6 = createVolumePointView(5, 90, -110, -4, 0, 0, 0, mStartViewOne,
                new VolumePointView.OnAnimationListener() {
                    @Override
                    public void animationEnd() {
                        anim6.clearAnimation(anim6);
                    }
                });
        anim7 = createVolumePointView(4, 60, -135, -3, 0, 0, 0, mStartViewOne,
                new VolumePointView.OnAnimationListener() {
                    @Override
                    public void animationEnd() {
                        anim7.clearAnimation(anim7);
                    }
                });
        anim8 = createVolumePointView(4, 30, -160, -1, 0, 0, 0, mStartViewOne,
                new VolumePointView.OnAnimationListener() {
                    @Override
                    public void animationEnd() {
                        anim8.clearAnimation(anim8);
                    }
                });
        anim9 = createVolumePointView(3, 0, -185, 0, 0, 0, 0, mStartViewOne,
                new VolumePointView.OnAnimationListener() {
                    @Override
                    public void animationEnd() {
                        anim9.clearAnimation(anim9);
                    }
                });


        // Right group: x offsets run from 0 to 185 with the same start angles as the left group.
        // Radii are 3, 3, 4, 4, 5, 6, 4, 4, 3 and the y shift peaks at -7 on anim15, so it is not
        // an exact mirror of the left group.
        anim10 = createVolumePointView3(3, 210, 0, 0, 0, 0, 40, mStartViewOne,
                new VolumePointView.OnAnimationListener() {
                    @Override
                    public void animationEnd() {
                        anim10.clearAnimation(anim10);
                        // Only this dot notifies the caller, so the listener fires when anim10
                        // finishes, not necessarily after every other dot has ended.
                        mOnSendMsgAnimationListener.animationEnd();
                    }
                });
        anim11 = createVolumePointView3(3, 190, 17, -2, 0, 0, 40, mStartViewOne,
                new VolumePointView.OnAnimationListener() {
                    @Override
                    public void animationEnd() {
                        anim11.clearAnimation(anim11);
                    }
                });
        anim12 = createVolumePointView3(4, 170, 34, -3, 0, 0, 40, mStartViewOne,
                new VolumePointView.OnAnimationListener() {
                    @Override
                    public void animationEnd() {
                        anim12.clearAnimation(anim12);
                    }
                });
        anim13 = createVolumePointView3(4, 150, 55, -4, 0, 0, 40, mStartViewOne,
                new VolumePointView.OnAnimationListener() {
                    @Override
                    public void animationEnd() {
                        anim13.clearAnimation(anim13);
                    }
                });
        anim14 = createVolumePointView3(5, 120, 80, -6, 0, 0, 40, mStartViewOne,
                new VolumePointView.OnAnimationListener() {
                    @Override
                    public void animationEnd() {
                        anim14.clearAnimation(anim14);
                    }
                });
        anim15 = createVolumePointView3(6, 90, 105, -7, 0, 0, 40, mStartViewOne,
                new VolumePointView.OnAnimationListener() {
                    @Override
                    public void animationEnd() {
                        anim15.clearAnimation(anim15);
                    }
                });
        anim16 = createVolumePointView3(4, 60, 135, -3, 0, 0, 40, mStartViewOne,
                new VolumePointView.OnAnimationListener() {
                    @Override
                    public void animationEnd() {
                        anim16.clearAnimation(anim16);
                    }
                });
        anim17 = createVolumePointView3(4, 30, 160, -1, 0, 0, 40, mStartViewOne,
                new VolumePointView.OnAnimationListener() {
                    @Override
                    public void animationEnd() {
                        anim17.clearAnimation(anim17);
                    }
                });
        anim18 = createVolumePointView3(3, 0, 185, 0, 0, 0, 40, mStartViewOne,
                new VolumePointView.OnAnimationListener() {
                    @Override
                    public void animationEnd() {
                        anim18.clearAnimation(anim18);
                    }
                });
    }


    // starts at the left edge of startView, vertically centred
    private VolumePointView createVolumePointView(int radius, int startAngle, int startXCutDis, int startYCutDis, int endXCutDis, int endYcutDis, int cutDis, View startView, VolumePointView.OnAnimationListener listener) {
        VolumePointView volumePointView = new VolumePointView(mActivity, radius, startAngle, listener);
        int[] lc = new int[2];
        startView.getLocationInWindow(lc);
        // Start y is half the measured height plus 4. For example, a 40 px tall start view at
        // window y 500 gives 500 + 20 + 4 = 524 before the per-dot y offset.
        int startViewH = startView.getMeasuredHeight() / 2 + 4;
        // For example, anim5 with lc[0] = 100 starts at x = 100 - 87 = 13 and, with the y above,
        // at y = 524 - 6 = 518.
        Point startPoint = new Point(lc[0] + startXCutDis, lc[1] + startViewH + startYCutDis);
        volumePointView.setStartPosition(startPoint);
        ((ViewGroup) mActivity.getWindow().getDecorView()).addView(volumePointView);

        int[] endLc = new int[2];
        mEndView.getLocationInWindow(endLc);
        // The end point is the end view's bottom-left corner in window coordinates plus the
        // offsets. For example, endLc[0] = 300 with cutDis 40 gives x = 340.
        Point endPoint = new Point(endLc[0] + endXCutDis + cutDis, endLc[1] + mEndView.getMeasuredHeight() + endYcutDis);
        volumePointView.setEndPosition(endPoint);
        // The animation starts only after both endpoints are set and the dot is attached to the
        // decor view.
        volumePointView.startBeizerAnimation();
        return volumePointView;
    }


    // starts at the right edge of startView, vertically centred
    private VolumePointView createVolumePointView3(int radius, int startAngle, int startXCutDis, int startYCutDis, int endXCutDis, int endYcutDis, int cutDis, View startView, VolumePointView.OnAnimationListener listener) {
        VolumePointView volumePointView = new VolumePointView(mActivity, radius, startAngle, listener);
        int[] lc = new int[2];
        startView.getLocationInWindow(lc);
        int startViewH = startView.getMeasuredHeight() / 2 + 4;
        // Width plus 4 puts the start just past the right edge. For example, width 80 at lc[0] =
        // 100 gives x = 184 before the offset, so anim18 starts at 184 + 185 = 369.
        int startViewW = startView.getMeasuredWidth() + 4;
        Point startPoint = new Point(lc[0] + startViewW + startXCutDis, lc[1] + startViewH + startYCutDis);
        volumePointView.setStartPosition(startPoint);
        ((ViewGroup) mActivity.getWindow().getDecorView()).addView(volumePointView);

        int[] endLc = new int[2];
        mEndView.getLocationInWindow(endLc);
        // Same end calculation as the left-hand builder; the right group passes cutDis 40, so its
        // dots land 40 px further right.
        Point endPoint = new Point(endLc[0] + endXCutDis + cutDis, endLc[1] + mEndView.getMeasuredHeight() + endYcutDis);
        volumePointView.setEndPosition(endPoint);
        volumePointView.startBeizerAnimation();
        return volumePointView;
    }

    /**
     * Implemented by whoever calls startAnimation; it is invoked only from anim10's end callback.
     */
    public interface OnSendMsgAnimationListener {
        void animationEnd();
    }
}
