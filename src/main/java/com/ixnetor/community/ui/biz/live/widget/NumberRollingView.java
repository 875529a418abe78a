/*
 * A row with an icon on each side of a rolling number display. The constructor inflates the
 * layout, applies a bundled asset font to the TickerView, and then reads optional left and right
 * icon resources from the NumberRollingView styleable. setCountText passes the text straight to
 * the ticker.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnetor.common.ui.CharRollingView.TickerView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;

public class NumberRollingView extends LinearLayout{

    private YzImageView mLeftIcon;
    private YzImageView mRightIcon;
    private TickerView mCountTv;


    public NumberRollingView(Context context) {
        // With null attributes no icon attribute is found, so both icons keep whatever the layout
        // sets.
        this(context, null);
    }

    public NumberRollingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_number_rolling_layout, this, true);
        mLeftIcon = (YzImageView) view.findViewById(R.id.left_icon);
        mRightIcon = (YzImageView) view.findViewById(R.id.right_icon);
        mCountTv = (TickerView) view.findViewById(R.id.count_tv);
        mCountTv.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/pkScoreProgressText.ttf"));
        parseAttr(context, attrs);
    }

    private void parseAttr(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NumberRollingView);
        // Indexes 0 and 1 are positions in the styleable array. A result of 0 means the attribute
        // is not set, and the layout's image is kept.
        int leftIcon = typedArray.getResourceId(0, 0);
        if (leftIcon != 0)
            mLeftIcon.setImageResource(leftIcon);
        int rightIcon = typedArray.getResourceId(1, 0);
        if (rightIcon != 0) {
            mRightIcon.setImageResource(rightIcon);
        }
        // Recycling returns the array for reuse, so all reads must come before this call.
        typedArray.recycle();
    }

    public void setCountText(String count){
        mCountTv.setText(count);
    }
}
