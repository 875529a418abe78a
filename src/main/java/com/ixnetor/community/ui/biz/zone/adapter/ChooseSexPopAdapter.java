/*
 * Builds the rows of a bottom pop-up list from a list of strings, creating a new TextView for
 * every position instead of reusing convertView. Each row is a white, horizontally centred line of
 * text with 12dp vertical padding and 11dp side margins. The second-to-last row takes the drawable
 * that closes the main group. The last row is set apart as the cancel row, with a wider top gap
 * and a bottom margin. The list is held by reference, so changes to it appear the next time the
 * rows are laid out.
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

public class ChooseSexPopAdapter extends BaseAdapter
{
    private Context mContext;
    private List<String> itemTextList;

    public ChooseSexPopAdapter(Context mContext,List<String> itemTextList)
    {
        this.mContext = mContext;
        this.itemTextList = itemTextList;
    }

    @Override
    public int getCount()
    {
        // A null list counts as empty, so the pop-up shows no rows.
        return itemTextList == null?0 : itemTextList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return itemTextList == null?null : itemTextList.get(position);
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
        itemTextView.setText(itemTextList.get(position));
        itemTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        itemTextView.setPadding(0,DensityUtil.dipToPx(mContext,12f),0,DensityUtil.dipToPx(mContext,12f));
        // With three items, position 1 matches this test and position 2 matches the next one. With
        // one item, size - 2 is -1, so no position matches here and that single row gets only the
        // cancel styling.
        if(position == itemTextList.size() - 2)
        {
            itemTextView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_bottom_popup_last_item));
        }
        if(position == itemTextList.size() - 1)
        {
            // The 4dp top margin replaces the 0.5dp one set above, which opens a gap between the
            // cancel row and the rows before it.
            params.topMargin = DensityUtil.dipToPx(mContext,4f);
            params.bottomMargin = DensityUtil.dipToPx(mContext,9f);
            itemTextView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_bottom_popup_cancel_item));
        }
        itemTextView.setLayoutParams(params);
        return itemTextView;
    }
}
