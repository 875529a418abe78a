/*
 * Supplies the labels for a wheel picker from a list of integer weights. getItemsCount reports the
 * list size, getItemText turns each value into a string with a unit, and configureTextView styles
 * every row as one centred black line.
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

public class WeightWheelAdapter extends AbstractWheelTextAdapter {
    private List<Integer> data;

    public WeightWheelAdapter(Context context, List<Integer> data){
        super(context);
        this.data = data;
    }

    @Override
    protected CharSequence getItemText(int index) {
        if(data != null){
            int weight = data.get(index);
            // Values above 100 show the above-max string instead of a number, while exactly 100
            // still renders as "100" followed by the unit.
            if(weight > 100){
                return context.getString(R.string.above_max_weight);
            }
            return weight+context.getString(R.string.weight_unit);
        }
        // A null list yields no text, which matches the zero count from getItemsCount.
        return null;
    }

    @Override
    public int getItemsCount() {
        return data == null?0:data.size();
    }


    @Override
    protected void configureTextView(TextView view) {
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimensionPixelSize(R.dimen.size_bigger_20sp));
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setLines(1);
    }
}
