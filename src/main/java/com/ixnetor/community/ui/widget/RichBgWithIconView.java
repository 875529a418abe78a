/*
 * Draws a background shape with two image views stacked in its bottom-right corner: a level icon
 * and a second icon filled from a drawable id or from a level. Icon sizes and margins come from
 * XML attributes and are scaled from a base width when not given; when the view is built in code,
 * fixed pixel sizes are used. Each setter clears one icon before filling the other, and level
 * artwork and colours are looked up through LevelManagerUtils. onLayout raises the level icon
 * after every layout pass.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.util.LevelManagerUtils;

public class RichBgWithIconView extends RelativeLayout {

    private YzImageView yivgfIcon;
    private YzImageView yivLevelIcon;

    /**
     * Base width comes from the attribute at index 0, defaulting to 40. It is only set when
     * attributes are present.
     */
    private int                         width;
    private RelativeLayout.LayoutParams iconLayoutParam;
    private RelativeLayout.LayoutParams iconGfLayoutParam;


    public RichBgWithIconView(Context context) {
        super(context);
        initView(context, null);
    }

    public RichBgWithIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }


    private void initView(Context context, AttributeSet attrs) {
        setBackgroundResource(R.drawable.shape_rich_bg_with_icon);
        yivLevelIcon = new YzImageView(getContext());
        yivgfIcon = new YzImageView(getContext());

        // -1 marks a value the XML did not give. The reads below take indices 5, 2, 4 and 3 for
        // icon width, icon height, right margin and bottom margin.
        int iconWidth = -1;
        int iconHeight = -1;
        int margin_right = -1;
        int margin_bottom = -1;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RichBgWithIconView);
            width = (int) typedArray.getDimension(0, 40);

            iconWidth = (int) typedArray.getDimension(5, -1);
            iconHeight = (int) typedArray.getDimension(2, -1);
            margin_right = (int) typedArray.getDimension(4, -1);
            margin_bottom = (int) typedArray.getDimension(3, -1);
            typedArray.recycle();

            // Example: width 100 gives a 35 px square level icon and a 28 px square second icon.
            int iconWidthDefault = (int) (width * 0.35);
            int iconGfWidthDefault = (int) (width * 0.28);

            iconWidth = iconWidth != -1 ? iconWidth : iconWidthDefault;
            iconHeight = iconHeight != -1 ? iconHeight : iconWidthDefault;
            iconLayoutParam = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
            if (margin_right != -1) {
                iconLayoutParam.rightMargin = margin_right;
            }
            if (margin_bottom != -1) {
                iconLayoutParam.bottomMargin = margin_bottom;
            }
            // The second icon's size comes only from the base width; no attribute overrides it.
            iconGfLayoutParam = new RelativeLayout.LayoutParams(iconGfWidthDefault, iconGfWidthDefault);
        } else {
            // Without attributes these are raw pixel sizes, not scaled for screen density.
            iconLayoutParam = new RelativeLayout.LayoutParams(40, 40);
            iconGfLayoutParam = new RelativeLayout.LayoutParams(20, 20);
        }

        iconLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        iconLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The level icon is added first, so by insertion order the second icon draws over it until
        // bringToFront reorders them.
        addView(yivLevelIcon, iconLayoutParam);
        iconGfLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        iconGfLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        addView(yivgfIcon, iconGfLayoutParam);

    }

    /**
     * Clears the second icon and recolours the whole view for the level, passing false to
     * LevelManagerUtils. Level 0 shows a transparent drawable in place of level artwork.
     */
    public void setFaceBgAndLevelIconByLevel(int level) {
        if (yivgfIcon == null || yivLevelIcon == null) {
            return;
        }
        yivgfIcon.setImageResource(0);
        LevelManagerUtils.getInstance().updateLevelUiColor(level, this, false);
        if (level == 0) {
            yivLevelIcon.setImageResource(R.drawable.transparent_bg);
        } else {
            LevelManagerUtils.getInstance().updateLevelUiIcon(level, yivLevelIcon);
        }
    }

    public void setIconRes(int drawableId) {
        if (yivgfIcon == null || yivLevelIcon == null) {
            return;
        }
        // The level icon is emptied so that only the given drawable shows, raised above its
        // sibling.
        yivLevelIcon.setImageResource(0);
        yivgfIcon.setImageResource(drawableId);
        yivgfIcon.bringToFront();
    }

    /**
     * Puts the level artwork into the second, smaller icon and empties the level icon.
     */
    public void setIconResByLevel(int level) {
        if (yivgfIcon == null || yivLevelIcon == null) {
            return;
        }
        yivLevelIcon.setImageResource(0);
        yivgfIcon.setImageResource(0);
        LevelManagerUtils.getInstance().updateLevelUiIcon(level, yivgfIcon);
        yivgfIcon.bringToFront();
    }

    /**
     * Same as setFaceBgAndLevelIconByLevel but without recolouring the background.
     */
    public void setLevelIconByLevel(int level) {
        if (yivgfIcon == null || yivLevelIcon == null) {
            return;
        }
        yivgfIcon.setImageResource(0);
        if (level == 0) {
            yivLevelIcon.setImageResource(R.drawable.transparent_bg);
        } else {
            LevelManagerUtils.getInstance().updateLevelUiIcon(level, yivLevelIcon);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (yivLevelIcon == null) {
            return;
        }
        // This runs after every layout, so the level icon ends up on top again, even after a
        // setter brought the second icon forward.
        yivLevelIcon.bringToFront();
    }

}
