/*
 * Renders a list of strings as bottom pop-up rows, creating a new TextView for each position.
 * Every row gets the same white, centred, padded style and 11dp side margins. Only the drawable
 * and bottom margin change with position. The last row always takes the cancel style, and the row
 * before it closes the main group with a 4dp gap. The first row gets its own first-item drawable
 * when it is not one of the last two rows.
 */
package com.ixnetor.community.ui.biz.zone.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;

import java.util.List;

public class CommonListPopAdapter extends BaseAdapter
{
    private Context mContext;
    private List<String> itemTexts;

    public CommonListPopAdapter(Context mContext,List<String> itemTexts)
    {
        this.mContext = mContext;
        this.itemTexts = itemTexts;
    }

    @Override
    public int getCount()
    {
        return itemTexts == null?0 : itemTexts.size();
    }

    @Override
    public Object getItem(int position)
    {
        // A null list yields an empty string here, while getCount reports zero for the same case.
        return itemTexts == null?"" : itemTexts.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position,View convertView,ViewGroup parent)
    {
        TextView itemTextView = new TextView(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = DensityUtil.dipToPx(mContext,0.5f);
        params.leftMargin = DensityUtil.dipToPx(mContext,11f);
        params.rightMargin = DensityUtil.dipToPx(mContext,11f);
        itemTextView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        itemTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().getDimensionPixelSize(R.dimen.size_big_17sp));
        itemTextView.setText(itemTexts.get(position));
        itemTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        itemTextView.setPadding(0,DensityUtil.dipToPx(mContext,12f),0,DensityUtil.dipToPx(mContext,12f));

        // With 2 items, position 0 is size - 2 and size is 2, so both rows take the cancel
        // drawable and the 9dp bottom margin. With 4 items, position 3 is cancel, 2 is last-item,
        // 0 is first-item, and 1 keeps the plain white background. This test must come before the
        // position == 0 branch so that, in a two-item list, the first row gets the cancel style.
        if(position == itemTexts.size() - 1 || (position == itemTexts.size() - 2 && itemTexts.size() == 2))
        {
            params.bottomMargin = DensityUtil.dipToPx(mContext,9f);
            itemTextView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_bottom_popup_cancel_item));
        }else if(position == itemTexts.size() - 2)
        {
            // A 4dp bottom margin on this row, not a top margin on the cancel row, makes the gap
            // before the cancel row.
            params.bottomMargin = DensityUtil.dipToPx(mContext,4f);
            itemTextView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_bottom_popup_last_item));
        }else if(position == 0)
        {
            itemTextView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_bottom_popup_first_item));
        }
        itemTextView.setLayoutParams(params);
        return itemTextView;
    }
}
