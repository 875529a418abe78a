/*
 * Turns a list of heights into wheel-picker labels by appending a unit string to each value.
 * Labels are drawn as a single black, centred line with an ellipsis. Values over 200 are replaced
 * by a fixed above-maximum label instead of a number.
 */
package com.ixnetor.community.ui.biz.zone.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.ixnetor.community.R;

import java.util.List;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class HeightWheelAdapter extends AbstractWheelTextAdapter
{
    private List<Integer> data;

    public HeightWheelAdapter(Context context,List<Integer> data)
    {
        super(context);
        this.data = data;
    }

    @Override
    protected CharSequence getItemText(int index)
    {
        if(data != null)
        {
            int height = data.get(index);
            // The test is strictly greater than 200, so 200 shows as "200" followed by the unit,
            // while 201 shows the above-maximum label.
            if(height > 200)
            {
                return context.getString(R.string.above_max_height);
            }else
            {
                return height+context.getString(R.string.height_unit);
            }
        }
        // With a null list there is no text, which agrees with the zero count from getItemsCount.
        return null;
    }

    @Override
    public int getItemsCount()
    {
        return data == null?0 : data.size();
    }

    @Override
    protected void configureTextView(TextView view)
    {
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimensionPixelSize(R.dimen.size_bigger_20sp));
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setLines(1);
    }
}
