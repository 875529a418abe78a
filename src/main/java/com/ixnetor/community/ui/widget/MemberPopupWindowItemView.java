/*
 * A popup menu row made of a text label and an optional bottom divider, both styled from XML
 * attributes. The two-argument constructor inflates the row and then applies the attributes, in
 * that order, because parseAttrs writes into the views that initView finds. The one-argument
 * constructor inflates nothing, so both view fields stay null and the public setters, which check
 * for null, do nothing.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.community.R;

public class MemberPopupWindowItemView extends LinearLayout {

    private View mLine;
    private TextView mItemName;

    public MemberPopupWindowItemView(Context context)
    {
        super(context);
    }

    public MemberPopupWindowItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
        parseAttrs(context,attrs);
    }

    private void parseAttrs(Context context,AttributeSet attrs)
    {
        // Only attributes actually set in XML are visited, through getIndexCount and getIndex;
        // unset ones keep the inflated layout's defaults.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MemberPopupWindowItemView);
        final int indexCount = ta.getIndexCount();
        for(int i = 0; i < indexCount; ++i) {
            final int index = ta.getIndex(i);
            switch (index) {
                case R.styleable.MemberPopupWindowItemView_bottom_line_visible:
                    // A false value, whether given or defaulted, hides the divider as GONE and
                    // removes its space.
                    boolean isShowLine = ta.getBoolean(index, false);
                    if (isShowLine) {
                        mLine.setVisibility(View.VISIBLE);
                    } else {
                        mLine.setVisibility(View.GONE);
                    }
                    break;
                case R.styleable.MemberPopupWindowItemView_item_name_text:
                    String itemTextName = ta.getString(index);
                    if(null != itemTextName)
                    {
                        mItemName.setText(itemTextName);
                    }
                    break;
                case R.styleable.MemberPopupWindowItemView_item_name_text_color:
                    // A color of 0 is treated as unset and skipped, so a fully transparent color
                    // cannot be applied this way.
                    int itemTextColor = ta.getColor(index, 0);
                    if( 0 != itemTextColor)
                    {
                        mItemName.setTextColor(itemTextColor);
                    }
                    break;

                case R.styleable.MemberPopupWindowItemView_item_name_text_size:
                    // getDimension already yields pixels, so the size is applied in
                    // COMPLEX_UNIT_PX to avoid scaling it again. A size of 0 is skipped.
                    float itemTextSize = ta.getDimension(index, 0);
                    if(0 != Float.valueOf(itemTextSize))
                    {
                        mItemName.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, itemTextSize);
                    }

            }
        }
        ta.recycle();
    }

    private void initView(Context context)
    {
        // With attachToRoot true, inflate returns this view, so layout.findViewById searches the
        // inflated children.
        View layout = LayoutInflater.from(context).inflate(R.layout.view_member_popup_window_item_, this,true);
        mItemName = (TextView)layout.findViewById(R.id.item_name);
        mLine = layout.findViewById(R.id.line);
    }

    public void setItemTextColor(int itemTextColor)
    {
        if(null != mItemName)
        {
            mItemName.setTextColor(itemTextColor);
        }
    }

    public void setItemTextContent(String itemTextContent)
    {
        if(null != mItemName)
        {
            mItemName.setText(itemTextContent);
        }
    }
}
