/*
 * Shows a price over a background image and shrinks the price font, starting from 12 sp, until the
 * text fits a width read from a dimension resource.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;

/*
	抽奖控件
 */

public class StartLuckDrawView extends FrameLayout {
    /**
     * Static, so one value is shared by all instances and rewritten by each init.
     */
    private static int maxPriceTextWidth;
    private static int defaultTextSize = 12;
    private ImageView ivBg;
    private YzTextView tvPrice;

    public StartLuckDrawView(@NonNull Context context) {
        this(context, null);
    }

    public StartLuckDrawView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_start_luck_draw, this);
        tvPrice = (YzTextView) findViewById(R.id.tv_price);
        ivBg = (ImageView) findViewById(R.id.iv_bg);
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/schlbkb.ttf");
        tvPrice.setTypeface(typeface);
        maxPriceTextWidth = ResourceUtils.getDimensionPixelSize(R.dimen.width_18dp);
    }

    /**
     * Resetting to the default first lets a shorter price grow back after a longer one shrank the
     * font.
     */
    private void settingTextSize(int viewWitdh) {
        //先恢复默认的textSize大小
        tvPrice.setTextSize(defaultTextSize);
        //再根据view的宽度自适应
        int tempTextSize = getScaleTextSize(defaultTextSize, viewWitdh);
        tvPrice.setTextSize(tempTextSize);
    }

    /**
     * Measures the trimmed text at textSize sp and, while its width plus a 10 pixel margin reaches
     * viewWitdh, recurses with one sp less. With text 50 pixels wide at 12 sp and a width of 40,
     * 60 >= 40, so 11 sp is measured next, and so on until the width plus 10 falls below 40.
     * Widths of 10 or less return the size unchanged.
     */
    private int getScaleTextSize(int textSize, int viewWitdh) {

        Rect rect = new Rect();
        String str = tvPrice.getText().toString().trim();
        Paint paint = tvPrice.getPaint();
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                getResources().getDisplayMetrics()));
        paint.getTextBounds(str, 0, str.length(), rect);
        LogUtils.i("TextViewLength：" + "rect.width():" + rect.width() + "  textSize:" + textSize
                + "  width:" + viewWitdh);

        if ((rect.width() + 10) >= viewWitdh) {
            if ((viewWitdh - 10) > 0) {//预留一些余量
                textSize--;
                textSize = getScaleTextSize(textSize, viewWitdh);
            }
        }
        return textSize;
    }

    public void setPrice(int price) {
        tvPrice.setText(String.valueOf(price));
        settingTextSize(maxPriceTextWidth);
    }

    public void setBackgroundImg(int resId) {
        ivBg.setImageResource(resId);
    }
}
