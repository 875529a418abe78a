/*
 * Custom View that, while it holds a FaceInfo, runs its drawing steps in a fixed order: face,
 * eyes, nose, mouth, contour. Only drawFaces receives the Canvas. With no FaceInfo, onDraw draws
 * nothing beyond what the base View draws.
 */
package us.renbenix.facedetector.refactor;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import us.renbenix.facedetector.FaceInfo;

public class FaceResultView extends View {

    private FaceInfo faceInfo;

    public FaceResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (faceInfo == null) {
            return;
        }
        this.drawFaces(canvas);
        this.drawEyes();
        this.drawNose();
        this.drawMouth();
        this.drawContour();
    }

    private void drawMouth() {
    }

    private void drawContour() {
    }

    private void drawEyes() {
    }

    private void drawNose() {
    }

    private void drawFaces(Canvas canvas) {
    }
}
