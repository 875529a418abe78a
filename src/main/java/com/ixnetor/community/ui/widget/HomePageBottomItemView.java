/*
 * Inflates an icon-plus-text item layout into this RelativeLayout and fills both parts from XML
 * attributes. Getters expose the two inner views so callers can change them later.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;

public class HomePageBottomItemView extends RelativeLayout {
    //msg icon
    private ImageView mItemIcon;

    //msg content
    private TextView mItemContent;


    public HomePageBottomItemView(Context context) {
        this(context, null);
    }

    public HomePageBottomItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initView must run first, because parseAttr writes into the views that initView looks up.
        initView(context);
        parseAttr(context, attrs);
    }


    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_homepage_bottom_item, HomePageBottomItemView.this, true);
        mItemIcon = (ImageView) rootView.findViewById(R.id.item_icon);
        mItemContent = (TextView) rootView.findViewById(R.id.item_content);
    }

    private void parseAttr(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HomePageBottomItemView);
        // Indices 0 and 1 follow the attribute order of the HomePageBottomItemView styleable. A
        // missing icon reads as 0, which keeps the layout's own image.
        int src = typedArray.getResourceId(0, 0);
        if (src != 0) {
            mItemIcon.setImageResource(src);
        }
        String content = typedArray.getString(1);
        // A null or empty string leaves the layout's default text untouched.
        if (StringUtils.isNotEmpty(content)) {
            mItemContent.setText(content);
        }
        // recycle hands the array back to the framework, so no read may follow it.
        typedArray.recycle();
    }

    public ImageView getItemIcon() {
        return mItemIcon;
    }

    public TextView getmItemContent() {
        return mItemContent;
    }
}
