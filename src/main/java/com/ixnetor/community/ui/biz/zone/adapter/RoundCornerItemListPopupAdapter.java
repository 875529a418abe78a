/*
 * Builds the rows of a rounded-corner choice popup as plain TextViews created in code, one per
 * RoundCornerItemBean. Items arrive either by reference through setItemTextList or by copy through
 * setData. getView picks a background shape by position, so the first row, the second to last row
 * and the last row each get their own shape. The last row is also spaced apart as a separate
 * button. Text color comes from each bean's titleColor unless setItemTextColor has set a value for
 * all rows.
 */
package com.ixnetor.community.ui.biz.zone.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.zone.RoundCornerItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 带圆角的选择Dialog适配器
 *
 */
public class RoundCornerItemListPopupAdapter extends BaseAdapter {

    private Context mContext;
    private List<RoundCornerItemBean> itemDatas;
    /**
     * -1 means no override. Any other value goes to ResourceUtils.getColor and replaces every
     * row's titleColor.
     */
    private int textColor = -1;

    public RoundCornerItemListPopupAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setItemTextList(List<RoundCornerItemBean> itemTextList) {
        this.itemDatas = itemTextList;
    }

    /**
     * 设置数据
     *
     * @param itemDatas
     */
    public void setData(List<RoundCornerItemBean> itemDatas) {
        // When the input is empty, the current items are kept rather than cleared.
        if (CollectionsUtils.isEmpty(itemDatas)) {
            return;
        }
        if (this.itemDatas == null) {
            this.itemDatas = new ArrayList<>();
        }
        // Copies into the held list. If setItemTextList stored a caller's list, that list is
        // cleared and refilled as well.
        this.itemDatas.clear();
        this.itemDatas.addAll(itemDatas);
    }

    /**
     * 设置颜色
     *
     * @param textColor
     */
    public void setItemTextColor(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public int getCount() {
        return itemDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return itemDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is ignored and a fresh TextView is built on every call, so all of a row's
        // settings are made here from scratch.
        TextView itemTv = new TextView(mContext);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        lp.topMargin = DensityUtil.dipToPx(mContext, 0.5f);
        lp.leftMargin = DensityUtil.dipToPx(mContext, 11f);
        lp.rightMargin = DensityUtil.dipToPx(mContext, 11f);

        itemTv.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        itemTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.size_big_17sp));
        int  titleColor = itemDatas.get(position).getTitleColor();
        // A titleColor of 0 keeps the TextView's default color. Any other value is passed to
        // ResourceUtils.getColor.
        if(titleColor!=0){
            itemTv.setTextColor(ResourceUtils.getColor(titleColor));
        }
        itemTv.setText(itemDatas.get(position).getTitle());
        itemTv.setGravity(Gravity.CENTER_HORIZONTAL);
        itemTv.setPadding(0, DensityUtil.dipToPx(mContext, 12f), 0, DensityUtil.dipToPx(mContext, 12f));
        itemTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_center_popupr_item));

        // With one item, row 0 gets the cancel shape without the extra margins. With two items,
        // both rows get the cancel shape, and only row 1 gets the 6 and 9 dip margins. With four
        // items, row 0 gets the first shape, row 1 keeps the center shape, row 2 gets the
        // last-item shape and row 3 gets the cancel shape.
        if (position == 0) {// 第一个要剪去左右1Dip
            if (itemDatas.size() <= 2) {
                itemTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_bottom_popup_cancel_item));
            } else {
                itemTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_bottom_popup_first_item));
            }
        } else if (position == (itemDatas.size() - 2)) {// 倒数第二个
            itemTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_bottom_popup_last_item));// 漏出一个像素点作为分割线
        } else if (position == (itemDatas.size() - 1)) {// 最后一个要剪左右1Dip
            lp.topMargin = DensityUtil.dipToPx(mContext, 6f);
            lp.bottomMargin = DensityUtil.dipToPx(mContext, 9f);
            itemTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_bottom_popup_cancel_item));// 漏出一个像素点作为分割线
        }
        // The params are applied after the branches so the last row's changed margins take effect.
        itemTv.setLayoutParams(lp);

        if (textColor != -1) {// 默认是黑色字体
            itemTv.setTextColor(ResourceUtils.getColor(textColor));
        }
        return itemTv;
    }

    /**
     * 获取对应的视图数据
     *
     * @return
     */
    public RoundCornerItemBean getItemData(int position) {
        // A negative or out-of-range position, or an empty list, returns null instead of throwing,
        // unlike getItem.
        if (CollectionsUtils.isNotEmpty(itemDatas) && position >= 0 && position < itemDatas.size()) {
            return itemDatas.get(position);
        }
        return null;
    }
}
