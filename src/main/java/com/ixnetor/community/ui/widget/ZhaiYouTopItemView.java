/*
 * Composite row that inflates a layout holding an icon and a label, then configures them from XML
 * attributes. The constructor inflates first so parseAttrs can write into the views it found.
 * parseAttrs walks only the attributes actually present and applies background colour, icon, icon
 * visibility, label text and text colour. getIconImage exposes the icon view to callers.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.community.R;

/**
 * 立即领取zhaiyou顶部item
 */

public class ZhaiYouTopItemView extends LinearLayout {
    private ImageView mIconImage;
    /**
     * Stays true unless the visibility attribute is present in XML.
     */
    private boolean isShowIcon = true;
    private TextView mItemName;
    private LinearLayout linearLayout;


    public ZhaiYouTopItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        // Must follow initView, because the attribute handlers write into the views it looks up.
        parseAttrs(context, attrs);
    }

    public ZhaiYouTopItemView(Context context) {
        this(context, null);
    }


    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_zhaiyou_top_item_view, this, true);
        mIconImage = (ImageView) view.findViewById(R.id.icon_iv);
        mItemName = (TextView) view.findViewById(R.id.item_name);

        linearLayout = (LinearLayout) view.findViewById(R.id.ll_top_view);

    }

    private void parseAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZhaiYouTopItemView);
        int itemCount = typedArray.getIndexCount();
        // getIndexCount counts only attributes that were set, so unset ones keep whatever the
        // inflated layout defines.
        for (int i = 0; i < itemCount; i++) {
            // indices within R.styleable.ZhaiYouTopItemView
            int item = typedArray.getIndex(i);
            switch (item) {
                case 0: {//设置背景颜色
                    // A colour given as a literal rather than a resource reference has no resource
                    // id, so getResourceId returns the default 0 and the background is left
                    // unchanged.
                    int colorId = typedArray.getResourceId(item, 0);
                    if (colorId != 0) {
                        linearLayout.setBackgroundColor(getResources().getColor(colorId));
                    }
                }
                break;
                case 1: {//左边的图标
                    int iconId = typedArray.getResourceId(item, 0);
                    if (iconId != 0) {
                        mIconImage.setImageResource(iconId);
                    }
                }
                break;
                case 2: {//是否显示图标
                    // Defaults to true; false uses GONE, so the icon takes no space and the label
                    // shifts over.
                    isShowIcon = typedArray.getBoolean(item, true);
                    mIconImage.setVisibility(isShowIcon ? VISIBLE : GONE);
                }
                break;
                case 3: {//item名字
                    String itemName = typedArray.getString(item);
                    mItemName.setText(itemName);
                }
                break;
                case 4: {//文字颜色
                    int textColor = typedArray.getResourceId(item, 0);
                    if (textColor != 0) {
                        // The resource id is resolved to an actual colour value here; as with the
                        // background, literal colours are skipped.
                        mItemName.setTextColor(getResources().getColor(textColor));
                    }
                }
                break;
            }

        }
        // The TypedArray is returned to the system for reuse and is not read after this.
        typedArray.recycle();
    }


    public View getIconImage() {
        return mIconImage;
    }

}
