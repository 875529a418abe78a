/*
 * Shows a centred horizontal row of page-indicator dots, one per page, and highlights one of them.
 * initDot rebuilds the row and marks the first dot selected. selectDot then moves the highlight.
 * Both work on the same dot list, so selectDot has no effect until initDot has filled it.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;

import java.util.ArrayList;
import java.util.List;

public class HomePageBannerDotLayoutView extends LinearLayout {
    /**
     * Field initializers run after the LinearLayout constructor has returned, so getContext()
     * already gives the view's context here.
     */
    private final int DOT_HORIZONTAL_SPACING = DensityUtil.dip2px(getContext(), 10);
    private final int DOT_SIZE = DensityUtil.dip2px(getContext(), 5);//dot 大小
    private List<ImageView> mDotViewList = new ArrayList<>();

    public HomePageBannerDotLayoutView(Context context) {
        this(context, null);
    }

    public HomePageBannerDotLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

    }

    public void initDot(int vpSize) {
        // A count of 0 or 1 returns before anything is cleared, so dots from an earlier call stay
        // on screen.
        if (vpSize <= 1) {
            return;
        }
        removeAllViews();
        mDotViewList.clear();
        // One params object is shared by every dot, so each dot gets the same 10dp left margin,
        // the first one included.
        LinearLayout.LayoutParams dotLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dotLayoutParams.setMargins(DOT_HORIZONTAL_SPACING, 0, 0, 0);
        for (int i = 0; i < vpSize; i++) {
            ImageView viewDot = new YzImageView(getContext());
            if (i == 0) {
                viewDot.setImageResource(R.drawable.shape_circle_dot_white_selected);
            } else {
                viewDot.setImageResource(R.drawable.shape_circle_dot_white_unselected);
            }
            mDotViewList.add(viewDot);
            addView(viewDot, dotLayoutParams);
        }
    }

    public void selectDot(int index) {
        // An index past the last dot is ignored. A negative index passes this check, matches no
        // dot and leaves every dot unselected.
        if (index >= mDotViewList.size()) {
            return;
        }
        for (int i = 0; i < mDotViewList.size(); i++) {
            ImageView imageView = mDotViewList.get(i);
            if (i == index) {
                imageView.setImageResource(R.drawable.shape_circle_dot_white_selected);
            } else {
                imageView.setImageResource(R.drawable.shape_circle_dot_white_unselected);
            }
        }
    }
}
