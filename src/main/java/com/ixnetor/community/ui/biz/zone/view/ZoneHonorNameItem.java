/*
 * One row of a selectable list: a text label, an arrow that marks the chosen row, and a bottom
 * divider. The label can come from an XML attribute at inflation or later from setContent.
 * setItemSelected and setBottomLineVisiable change the colours and visibility after that.
 */
package com.ixnetor.community.ui.biz.zone.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.YzTextView;

public class ZoneHonorNameItem extends LinearLayout{
    private YzImageView yzImageView;
    private YzTextView yzTextView;
    private View mBottomLine;

    public ZoneHonorNameItem(Context context) {
        this(context,null);
    }

    public ZoneHonorNameItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {

        LinearLayout inflate = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_zone_honor_name_item_layout, this, true);
        yzImageView = (YzImageView) inflate.findViewById(R.id.icon_arrow);
        yzTextView = (YzTextView) inflate.findViewById(R.id.content_tv);
        mBottomLine = inflate.findViewById(R.id.bottom_line);

        // Reads the first attribute of the FilterNearByItem styleable as the label, then recycles
        // the array straight away.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FilterNearByItem);
        String content = typedArray.getString(0);
        typedArray.recycle();
        
        // Empty text keeps whatever the layout already shows.
        if (!StringUtils.isEmpty(content)){
            yzTextView.setText(content);
        }

    }

    public void setContent(String content){
        // As at inflation, null or empty content leaves the current label untouched.
        if (!StringUtils.isEmpty(content)){
            yzTextView.setText(content);
        }
    }
    
    public void setItemSelected(boolean isSelected){
        // Selected rows get orange text and the arrow. Other rows get black text and no arrow, and
        // GONE frees the arrow's space.
        if (isSelected){
            yzTextView.setTextColor(getResources().getColor(R.color.orange_text_color));
            yzImageView.setVisibility(VISIBLE);
        }else {
            yzTextView.setTextColor(getResources().getColor(R.color.black));
            yzImageView.setVisibility(GONE);
        }
    }
    public void setBottomLineVisiable(boolean show){
     // The null check covers a layout that has no divider.
     if (null!=mBottomLine){
         if (show){
             mBottomLine.setVisibility(VISIBLE);
         }else {
             mBottomLine.setVisibility(GONE);
         }
     }
    }
    

    }
