/*
 * Shows prices in a wheel picker, taking both the text and the color of each row from a
 * PrivateLivePriceSetHelperInter.
 */
package com.ixnetor.community.ui.biz.zone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.myinfo.inter.PrivateLivePriceSetHelperInter;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * Wheel适配器
 */
public class SingleLivePriceWheelAdapter extends AbstractWheelTextAdapter {
    /**
     * Shared state between two calls: getItemText stores the color of the index it was asked for,
     * and configureTextView applies the last stored color. The field starts as the black color
     * resource.
     */
    private int mTextColor = ResourceUtils.getColor(R.color.black);

    private PrivateLivePriceSetHelperInter mPricesHelper;

    public SingleLivePriceWheelAdapter(Context context, PrivateLivePriceSetHelperInter pricesHelper) {
        super(context);
        this.mPricesHelper = pricesHelper;
    }


    @Override
    protected CharSequence getItemText(int index) {
        // The color for this index is only kept in mTextColor. A row shows that color only if
        // configureTextView runs after this call for the same index.
        mTextColor = mPricesHelper.getPricesItemColor(index);
        return mPricesHelper.getPricesItemStr(index);
    }

    @Override
    public int getItemsCount() {
        // A null helper gives zero rows.
        return mPricesHelper == null ? 0 : mPricesHelper.getPricesListSize();
    }

    @Override
    protected void configureTextView(TextView view) {
        view.setTextColor(mTextColor);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.size_bigger_20sp));
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setLines(1);
    }
}
