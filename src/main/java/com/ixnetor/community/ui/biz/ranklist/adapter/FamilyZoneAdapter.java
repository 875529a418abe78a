/*
 * Lists a family's weekly member ranking in a ListView adapter and ends it with a filler footer,
 * so a short list still fills most of the screen. When there is data, rows 0 to size-1 are rank
 * items and one extra last row is the footer. When there is none, a single empty-state view is
 * shown. Item heights are measured as rows are first drawn and summed until they reach the fill
 * target, and the footer takes whatever height is left. changeData swaps the list and resets the
 * measurements.
 */
package com.ixnetor.community.ui.biz.ranklist.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespFamilyMemberWeekRankListBean;
import com.ixnetor.community.ui.widget.CommonEmptyView;
import com.ixnetor.community.ui.widget.FamilyZoneCharmRankListItem;
import com.ixnetor.community.ui.widget.FillingEmptyView;

import java.util.ArrayList;
import java.util.List;

public class FamilyZoneAdapter extends BaseAdapter {

    private List<RespFamilyMemberWeekRankListBean.DataEntity> dataList = new ArrayList<>();
    private Context mContext;
    private int fillScreenHeight = 0;//填充满屏幕高度
    private int itemTotalHeight;
    /**
     * Maps a position to its measured height, so each row adds to itemTotalHeight only once, even
     * when getView runs for it again.
     */
    private SparseIntArray itemHeights = new SparseIntArray();
    private FillingEmptyView fillingEmptyView;

    public FamilyZoneAdapter(List<RespFamilyMemberWeekRankListBean.DataEntity> dataList, Context mContext) {
        this.dataList = dataList;
        this.mContext = mContext;
        // The fill target is seven eighths of the screen height in integer arithmetic: a 1920 px
        // screen gives 1920 - 240 = 1680.
        fillScreenHeight = ScreenUtils.getScreenHeight(mContext) - ScreenUtils.getScreenHeight(mContext) / 8;
        itemTotalHeight = 0;
    }


    public void changeData(List<RespFamilyMemberWeekRankListBean.DataEntity> list) {
        this.dataList = list;
        itemTotalHeight = 0;
        // The sum and the per-position heights belong to the old list, so both are cleared before
        // the redraw.
        itemHeights.clear();
        notifyDataSetChanged();
    }


    @Override
    public int getViewTypeCount() {
        return 2;
    }


    @Override
    public int getCount() {
        // One more than the list size to make room for the footer row, or 1 for the empty-state
        // view when the list is null or empty.
        return !CollectionsUtils.isEmpty(dataList) ? dataList.size() + 1 : 1;
    }


    @Override
    public Object getItem(int position) {
        return CollectionsUtils.isEmpty(dataList) ? null : dataList.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int itemType = getItemViewType(position);
        switch (itemType) {
            case 1:
                if (position < dataList.size()) {
                    RespFamilyMemberWeekRankListBean.DataEntity data = dataList.get(position);
                    // Footer and item rows share type 1, so a recycled view may be the filler and
                    // must be replaced, not cast.
                    if (convertView == null || !(convertView instanceof FamilyZoneCharmRankListItem)) {
                        convertView = new FamilyZoneCharmRankListItem(mContext);
                    }
                    ((FamilyZoneCharmRankListItem) convertView).initItemContent(data, position + 1);
                    // Measuring stops once the sum reaches the target, because from then on the
                    // footer has zero height anyway.
                    if (itemTotalHeight < fillScreenHeight && itemHeights.indexOfKey(position) < 0) {
                        // Passing 0 for both specs means UNSPECIFIED, so the row reports its
                        // natural height.
                        convertView.measure(0, 0);
                        //计算高度
                        itemHeights.put(position, convertView.getMeasuredHeight());
                        itemTotalHeight = itemTotalHeight + convertView.getMeasuredHeight();
                    }
                } else {//填充页脚
                    fillingEmptyView = new FillingEmptyView(mContext);
                    // Example: with a 1680 px target and four measured rows of 300 px (1200 px in
                    // all), the footer is 480 px tall. Once the rows add up to 1680 px or more, it
                    // gets height 0.
                    AbsListView.LayoutParams layoutParams = itemTotalHeight >= fillScreenHeight ?
                            new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0) :
                            new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, fillScreenHeight - itemTotalHeight);
                    fillingEmptyView.setLayoutParams(layoutParams);
                    convertView = fillingEmptyView;

                }
                break;
            case 0:
                CommonEmptyView emptyView = new CommonEmptyView(mContext);
                convertView = emptyView;
                emptyView.setEmptyTip(ResourceUtils.getString(R.string.no_family_member));
                // The empty-state view takes the full fill height, because there are no rows to
                // subtract.
                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, fillScreenHeight);
                convertView.setLayoutParams(layoutParams);
                break;
            default:
                break;
        }

        return convertView;
    }


    @Override
    public int getItemViewType(int position) {
        if (CollectionsUtils.isEmpty(dataList)) {
            return 0;
        }
        return 1;
    }

}
