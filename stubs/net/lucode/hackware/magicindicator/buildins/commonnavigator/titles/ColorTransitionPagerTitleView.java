// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, a fork of it), not served on Maven Central:
// a title whose colour (and, in the fork, text size in sp) moves between normal and selected as the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.util.TypedValue;

public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private float normalSize;
    private float selectSize;

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    public void setNormalSize(float normalSize) {
        this.normalSize = normalSize;
    }

    public void setSelectSize(float selectSize) {
        this.selectSize = selectSize;
    }

    private void show(float selectedFraction) {
        setTextColor((Integer) argbEvaluator.evaluate(selectedFraction, mNormalColor, mSelectedColor));
        if (normalSize > 0 && selectSize > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, normalSize + (selectSize - normalSize) * selectedFraction);
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        show(1);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        show(0);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        show(1 - leavePercent);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        show(enterPercent);
    }
}
