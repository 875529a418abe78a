/*
 * Supplies text for a wheel picker from a list of integers. A year, month or day suffix is
 * appended, chosen by the type given at construction. The list is provided later through setData,
 * and until then the wheel reports zero items.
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

public class DateWheelAdapter extends AbstractWheelTextAdapter
{
    private int type;
    private List<Integer> data;

    public DateWheelAdapter(Context context,int type)
    {
        super(context);
        this.type = type;
    }

    @Override
    protected CharSequence getItemText(int index)
    {
        // Type 0 gives the year suffix, 1 the month suffix, and any other value the day suffix.
        // For example, type 1 with the value 7 yields "7月".
        if(type == 0)
        {
            return String.valueOf(data.get(index)) + "年";
        }else if(type == 1)
        {
            return String.valueOf(data.get(index)) + "月";
        }else
        {
            return String.valueOf(data.get(index)) + "日";
        }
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

    /**
     * Only the reference is stored and nothing is redrawn here, so a new list appears when the
     * wheel next asks for its items.
     */
    public void setData(List<Integer> data)
    {
        this.data = data;
    }
}
