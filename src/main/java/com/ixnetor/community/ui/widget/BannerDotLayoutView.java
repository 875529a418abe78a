/*
 * Draws a row of page-indicator dots, one image per page, centred horizontally. initDot builds the
 * dots once with the first one selected, and selectDot then swaps drawables so only the dot at the
 * given position shows the selected shape. The list of dot views is the state both methods share,
 * so selectDot does nothing useful until initDot has run with a count of at least two.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;

import java.util.ArrayList;
import java.util.List;

public class BannerDotLayoutView extends LinearLayout {

    /**
     * Holds the dots in left-to-right order, so a dot's index here is the page position that
     * selectDot compares against.
     */
    private List<ImageView> mDotViewList;
    /**
     * Left margin between neighbouring dots, in pixels converted from 10dp with the view's own
     * context.
     */
    private final int DOT_HORIZONTAL_SPACING = DensityUtil.dip2px(getContext(),10);
    private final int DOT_SIZE = DensityUtil.dip2px(getContext(),5);

    public BannerDotLayoutView(Context context) {
        this(context, null);
    }

    public BannerDotLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDotViewList = new ArrayList<>();
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void initDot(int count) {
        // A single page or no page gets no indicator, so the list stays empty and every later
        // selectDot call returns early.
        if (count <= 1) {
            return;
        }
        // One LayoutParams object is shared by all dots, so each of them gets the same 10dp left
        // margin, the first dot included.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(DOT_HORIZONTAL_SPACING, 0, 0, 0);
        AppCompatImageView dotView;
        for (int i = 0; i < count; i++) {
            dotView = new YzImageView(getContext());
            // Page 0 starts selected so the row matches a pager that opens on its first page.
            if (i == 0) {
                dotView.setImageResource(R.drawable.shape_circle_dot_white_selected);
            } else {
                dotView.setImageResource(R.drawable.shape_circle_dot_white_unselected);
            }
            // Dots are appended, so a second initDot call adds more dots after the existing ones
            // rather than replacing them.
            mDotViewList.add(dotView);
            addView(dotView, params);
        }
    }

    public void selectDot(int position) {
        // Positions at or past the dot count are ignored; a negative position passes this check
        // but matches no index, so every dot turns unselected.
        if (position >= mDotViewList.size()) {
            return;
        }
        ImageView imageView;
        for (int i = 0; i < mDotViewList.size(); i++) {
            imageView = mDotViewList.get(i);
            if (i == position) {
                imageView.setImageResource(R.drawable.shape_circle_dot_white_selected);
            } else {
                imageView.setImageResource(R.drawable.shape_circle_dot_white_unselected);
            }
        }
    }

}
