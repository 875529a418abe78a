/*
 * Inflates a row with a status icon, an arrow and an orange dot into itself, then styles them from
 * attributes: the arrow's visibility and an optional icon resource. setDotVisisble toggles the dot
 * afterwards.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnetor.community.R;

public class IxneTorStatusItemView extends RelativeLayout {
    private ImageView mArrow;
    private ImageView mStatusIcon;
    private ImageView mOrangeDot;

    public IxneTorStatusItemView(Context context) {
        this(context, null);
    }

    public IxneTorStatusItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initView must run before parseAttr, because parseAttr dereferences mArrow and
        // mStatusIcon.
        initView();
        parseAttr(context, attrs);
    }

    private void parseAttr(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.IxneTorStatusItemView);
        // The arrow is shown unless the attribute is explicitly false.
        boolean isCanClick = array.getBoolean(0, true);
        if (isCanClick) {
            mArrow.setVisibility(View.VISIBLE);
        } else {
            mArrow.setVisibility(View.GONE);
        }

        // A resource id of 0 means the attribute is unset, so the icon from the layout is kept.
        int statusIcon = array.getResourceId(1, 0);
        if (statusIcon != 0) {
            mStatusIcon.setImageResource(statusIcon);
        }

        array.recycle();
    }

    private void initView() {
        // With attachToRoot true the returned view is this layout, so the lookups search the
        // children just inflated.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_ixnetor_level_status_layout, this, true);
        mOrangeDot = (ImageView) inflate.findViewById(R.id.orange_dot);
        mArrow = (ImageView) inflate.findViewById(R.id.status_arrow);
        mStatusIcon = (ImageView) inflate.findViewById(R.id.status_icon);
    }

    public void setDotVisisble(boolean v) {
        if (v) {
            mOrangeDot.setVisibility(View.VISIBLE);
        } else {
            mOrangeDot.setVisibility(View.GONE);
        }
    }

}
