/*
 * Shows a filter option in the nearby list as a text label with an arrow icon. The label comes
 * from attribute index 0 when it is non-empty. setItemVisiable switches between two looks: orange
 * text with the arrow visible for the chosen item, and black text with the arrow hidden otherwise.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;

public class FilterNearByItem extends LinearLayout {
    public FilterNearByItem(Context context) {
        this(context, null);
    }

    private YzTextView yzTextView;
    private YzImageView yzImageView;

    public FilterNearByItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);

    }

    private void initView(Context context,AttributeSet attributeSet) {
        View root = LayoutInflater.from(context).inflate(R.layout
                .view_filter_nearby_item_layout, this, true);
        yzImageView = (YzImageView) root.findViewById(R.id.icon_arrow);
        yzTextView = (YzTextView) root.findViewById(R.id.content_tv);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.FilterNearByItem);
        String str = typedArray.getString(0);
        // An empty or missing attribute leaves the label text that the layout defines.
        if (!StringUtils.isEmpty(str)){
       yzTextView.setText(str);
        }
       typedArray.recycle();

    }
    /**
     * GONE rather than INVISIBLE, so an unselected item gives up the arrow's space.
     */
    public void setItemVisiable(boolean isVisianle){
       if (isVisianle){
           yzTextView.setTextColor(getResources().getColor(R.color.orange_text_color));
           yzImageView.setVisibility(VISIBLE);
       }else{
           yzTextView.setTextColor(getResources().getColor(R.color.black));
           yzImageView.setVisibility(GONE);
       }
    }
}
