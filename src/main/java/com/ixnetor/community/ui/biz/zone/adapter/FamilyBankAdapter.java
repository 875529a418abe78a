/*
 * Feeds a wheel picker with bank names taken directly from the list passed to the constructor.
 * Each name is drawn as a single black, centred line at the 20sp size, ending in an ellipsis when
 * it is too long. A null list gives an empty wheel.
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

public class FamilyBankAdapter extends AbstractWheelTextAdapter
{
    private List<String> mBank;

    public FamilyBankAdapter(Context context,List<String> mBank)
    {
        super(context);
        this.mBank = mBank;
    }

    @Override
    protected CharSequence getItemText(int index)
    {
        // A null list gives null text, which agrees with the zero count that getItemsCount returns
        // in that case.
        if(mBank != null)
        {
            return mBank.get(index);
        }
        return null;
    }

    @Override
    public int getItemsCount()
    {
        return mBank==null?0:mBank.size();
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
