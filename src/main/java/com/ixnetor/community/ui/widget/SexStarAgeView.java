/*
 * Composite row that inflates one layout and drives five child TextViews: sex/age, constellation,
 * a hot-deep label and value, and a belonging bar. Both constructors call init first, because
 * every setter writes to the child fields it fills. Only the XML constructor then reads styled
 * attributes and pushes them through the same public setters callers use later. Visibility is
 * decided in two places: the show flags in the constructor, and setConstellation, which hides or
 * shows the constellation according to its text.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;
import com.ixnetor.community.constant.CommonConstants;
import com.ixnetor.community.util.ViewUtils;

/**
 * 显示性别年龄、星座、热度和所属吧的组合控件
 */
public class SexStarAgeView extends LinearLayout {

    private TextView tv_sex_age;
    private TextView tv_constellation;
    private TextView tv_hot_deep_description, tv_hot_deep;
    private TextView tv_belong_bar;

    public SexStarAgeView(Context context) {
        super(context);
        init(context);
    }

    public SexStarAgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        // The indices passed to the getters below are positions in the R.styleable.SexStarAgeView
        // array, so reordering that array changes which attribute each one reads.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SexStarAgeView);
        String ageText = typedArray.getString(1);
        String constellationText = typedArray.getString(6);
        // The default is 9sp turned into pixels by DensityUtil.sp2px, and setTextSize applies the
        // value in pixel units to all five children.
        float textSize = typedArray.getDimensionPixelSize(8, DensityUtil.sp2px(context,9));
        int ageTextColor = typedArray.getInt(2, Color.WHITE);
        int consteTextColor = typedArray.getInt(7, Color.WHITE);
        // -1 means no sex is set, and setSexDrawable itself ignores any negative value.
        int sexDrawable = typedArray.getInt(0, -1);

        boolean showHotDeep = typedArray.getBoolean(3, false);
        boolean showBelongBar = typedArray.getBoolean(4, false);
        boolean showSexAge = typedArray.getBoolean(5, true);

        if (showHotDeep) {
            tv_hot_deep_description.setVisibility(View.VISIBLE);
            tv_hot_deep.setVisibility(View.VISIBLE);
        } else {
            tv_hot_deep_description.setVisibility(View.GONE);
            tv_hot_deep.setVisibility(View.GONE);
        }

        if (showBelongBar) {
            tv_belong_bar.setVisibility(View.VISIBLE);
        } else {
            tv_belong_bar.setVisibility(View.GONE);
        }
        // Hiding sex/age also hides the constellation, but showing it leaves the constellation's
        // visibility to setConstellation.
        if (showSexAge) {
            tv_sex_age.setVisibility(View.VISIBLE);
        } else {
            tv_sex_age.setVisibility(View.GONE);
            tv_constellation.setVisibility(View.GONE);
        }


        // Empty or missing text leaves the layout's own age text in place.
        if (!TextUtils.isEmpty(ageText)) {
            setAge(ageText);
        }
        if (!TextUtils.isEmpty(constellationText)) {
            setConstellation(constellationText);
        }
        setTextSize(textSize);
        if (ageTextColor != -1) {
            setAgeTextColor(ageTextColor);
        }
        if (consteTextColor != -1) {
            setConstellationTextColor(consteTextColor);
        }
        if (sexDrawable != -1) {
            setSexDrawable(sexDrawable);
        }
        typedArray.recycle();
        // This runs after every attribute above, so the constellation ends hidden with text 未知
        // even when constellationText was set; setConstellation or setAgeAndConstellationText has
        // to be called to show one.
        setConstellation(null);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_sex_star_age, this);
        tv_sex_age = (TextView) findViewById(R.id.tv_sex_age);
        tv_constellation = (TextView) findViewById(R.id.tv_constellation);
        tv_hot_deep = (TextView) findViewById(R.id.hot_deep);
        tv_hot_deep_description = (TextView) findViewById(R.id.tv_hot_deep_description);
        tv_belong_bar = (TextView) findViewById(R.id.tv_belong_bar);
    }

    public void setAgeAndConstellationText(String age, String constellation) {
        setAge(age);
        setConstellation(constellation);
    }

    public void setAge(String age) {
        tv_sex_age.setText(age);
    }

    /**
     * Converts the number to decimal text, so 23 shows as "23".
     */
    public void setAge(int age) {
        setAge(String.valueOf(age));
    }

    /**
     * Empty or null text hides the view and sets 未知; any other text, 未知 included, shows the view
     * with that text, so "天秤座" is shown as is and "" is hidden.
     */
    public void setConstellation(String constellation) {
        if (TextUtils.isEmpty(constellation)) {
            tv_constellation.setVisibility(View.GONE);
        } else {
            tv_constellation.setVisibility(View.VISIBLE);
        }
        if("未知".equals(constellation)) {
            tv_constellation.setText("未知");
        } else if (TextUtils.isEmpty(constellation)) {
            tv_constellation.setText("未知");
        } else {
            tv_constellation.setText(constellation);
        }
    }

    /**
     * 隐藏星座文字
     */
    public void hideConstellation() {
        tv_constellation.setVisibility(GONE);
    }

    public void setBelongBar(String belongBar) {
        tv_belong_bar.setText(belongBar);
    }

    /**
     * Sizes are taken as pixels, not sp, so pass a pixel value such as one from
     * getDimensionPixelSize.
     */
    public void setTextSize(float textSize) {
        tv_sex_age.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tv_constellation.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tv_belong_bar.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tv_hot_deep.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tv_hot_deep_description.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setAgeTextColor(int color) {
        tv_sex_age.setTextColor(color);
    }

    public void setConstellationTextColor(int color) {
        tv_constellation.setTextColor(color);
    }

    /**
     * Negative values are ignored; other values go through CommonConstants.Sex.fromInt, and boy or
     * girl picks the matching left icon and rounded background.
     */
    public void setSexDrawable(int constantsSex) {
        if (constantsSex < 0) {
            return;
        }
        // These stay -1 when fromInt gives neither boy nor girl, and are still passed on below.
        int drawableRes = -1;
        int bgRes = -1;
        switch (CommonConstants.Sex.fromInt(constantsSex)) {
            case boy:
                drawableRes = R.mipmap.icon_sex_boy;
                bgRes = R.drawable.shape_sex_boy_bg_round_rect;
                break;
            case girl:
                drawableRes = R.mipmap.icon_sex_girl;
                bgRes = R.drawable.shape_sex_girl_bg_round_rect;
                break;
        }
        ViewUtils.setDrawableLeft(tv_sex_age, drawableRes);
        tv_sex_age.setBackgroundResource(bgRes);
    }

    public void setHotDeep(int hotDeep) {
        // The number is shown as plain decimal text, so 120 appears as "120".
        if (tv_hot_deep != null) {
            tv_hot_deep.setText(hotDeep + "");
        }
    }
}
