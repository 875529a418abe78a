/*
 * Supplies a String array to a wheel picker. setItems swaps the array, and the wheel reads it
 * through getItemText and getItemsCount; a null array gives no rows.
 */
package com.ixnetor.community.ui.biz.zone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * Wheel适配器
 *
 */
public class RegionWheelAdapter extends AbstractWheelTextAdapter {

    private String[] items;

    public void setItems(String[] items) {
        this.items = items;
    }

    public RegionWheelAdapter(Context context) {
        super(context);

    }

    @Override
    protected CharSequence getItemText(int index) {

        // The index must stay below getItemsCount. A null array yields an empty string.
        return items == null ? "" : items[index];
    }

    @Override
    protected void configureTextView(TextView view) {
        // Every row is black, centered, size 18 in the default sp unit, and kept to one line with
        // an ellipsis at the end.
        view.setTextColor(0XFF000000);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(18);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setLines(1);
    }

    @Override
    public void notifyDataChangedEvent() {
        super.notifyDataChangedEvent();
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }


}
