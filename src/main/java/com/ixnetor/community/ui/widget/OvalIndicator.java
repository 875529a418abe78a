/*
 * Page indicator drawn as a horizontal row of dots. Dot size, spacing and background selector come
 * from XML attributes. indicate rebuilds the row for a page count, and onPageSelected moves the
 * selected state from the previous dot to the new one, so the selector drawable changes their
 * look. mLastSelected tracks the selected dot in the current row and is reset whenever the
 * children are removed, while mLastSelected_copy keeps the last position for getmLastSelected.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnetor.community.R;

public class OvalIndicator extends LinearLayout {
    private int mLastSelected = -1;
    /**
     * Not reset by removeAllViews, so it still reports the last position after clear or a rebuild.
     */
    private int mLastSelected_copy =-1;
    private int mOvalRadius;
    private int mOvalGap;
    private int mSelector;

    public OvalIndicator(Context context) {
        super(context);
        init();
    }

    public OvalIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
        parseAttribute(context, attrs);
    }

    private void init() {
        setOrientation(HORIZONTAL);
    }

    private void parseAttribute(Context context, AttributeSet attr) {
        TypedArray typedArray = context.obtainStyledAttributes(attr, R.styleable.OvalIndicator);
        // Only attributes actually set in XML are visited; any missing ones leave their fields at
        // 0.
        int length = typedArray.getIndexCount();
        for (int i = 0; i < length; i++) {
            int index = typedArray.getIndex(i);
            switch (index) {
                case 0:
                    mOvalGap = typedArray.getDimensionPixelOffset(index, 0);
                    break;
                case 1:
                    mOvalRadius = typedArray.getDimensionPixelOffset(index, 0);
                    break;
                case 2:
                    mSelector = typedArray.getResourceId(index, 0);
                    break;
            }
        }
        typedArray.recycle();
    }

    public void indicate(int size) {
        removeAllViews();
        for (int i = 0; i < size; i++) {
            View oval = new View(getContext());
            oval.setBackgroundResource(mSelector);
            // Each dot is a square of twice the radius, with the gap as a left margin on every dot
            // but the first; e.g. radius 4, gap 6 and 3 pages give three 8x8 dots, 36 px wide in
            // total.
            LayoutParams lp = new LayoutParams(mOvalRadius << 1, mOvalRadius << 1);
            if (i != 0) {
                lp.leftMargin = mOvalGap;
            }
            oval.setLayoutParams(lp);
            addView(oval);
        }
        // One page or none hides the row with INVISIBLE, which still keeps its space; after a
        // rebuild no dot is selected until onPageSelected runs.
        if (size < 2) {
            setVisibility(INVISIBLE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    public void onPageSelected(int position) {
        // Positions at or past the dot count are ignored; the position must not be negative.
        if (position < getChildCount()) {
            if (mLastSelected != -1) {
                getChildAt(mLastSelected).setSelected(false);
            }
            getChildAt(position).setSelected(true);
            mLastSelected = position;
            mLastSelected_copy = position;
        }
    }

    @Override
    public void removeAllViews() {
        // The old index would point at removed dots, so it is dropped along with them.
        mLastSelected = -1;
        super.removeAllViews();
    }

    public void clear() {
        removeAllViews();
    }

    public int getmLastSelected(){
        return mLastSelected_copy;
    }
}
