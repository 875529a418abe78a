// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, a fork of it), not served on Maven Central:
// the fork's line indicator filled with a left-to-right colour gradient.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;

public class LineGradientPagerIndicator extends LinePagerIndicator {

    private int[] gradientColors;

    public LineGradientPagerIndicator(Context context) {
        super(context);
    }

    public void setColors(int... colors) {
        gradientColors = colors;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (gradientColors != null && gradientColors.length > 1 && lineRect.width() > 0) {
            paint.setShader(new LinearGradient(lineRect.left, 0, lineRect.right, 0, gradientColors, null,
                    Shader.TileMode.CLAMP));
        } else if (gradientColors != null && gradientColors.length == 1) {
            paint.setShader(null);
            paint.setColor(gradientColors[0]);
        }
        super.onDraw(canvas);
    }
}
