/*
 * Shows a family ranking in a RecyclerView whose first row is a top view supplied by the caller
 * and handed the whole list, followed by one detail row per later position. Position 0 is type 1,
 * and onCreateViewHolder maps it to that single top view; every other position is type 2, a new
 * CharmRichFamily2AfterView. setDataList only stores the list, so the caller must trigger a
 * refresh afterwards.
 */
package com.ixnetor.community.ui.biz.ranklist.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.community.entity.ranklist.FamilyRankListBean;
import com.ixnetor.community.ui.widget.BaseCommonItemView;
import com.ixnetor.community.ui.widget.rank_list.CharmRichFamily2AfterView;
import com.ixnetor.community.ui.widget.rank_list.FamilyListTopView;

import java.util.List;

public class FamilyRankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<FamilyRankListBean.FamilyGroupRankBean> dataList;
    private Context mContext;
    private FamilyListTopView familyListTop1View;

    public FamilyRankListAdapter(Context mContext, FamilyListTopView view) {
        this.mContext = mContext;
        this.familyListTop1View = view;
    }

    public void setDataList(List<FamilyRankListBean.FamilyGroupRankBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseCommonItemView itemView = null;
        switch (viewType) {
            case 1:
                // The same top-view instance is returned on every call, so the adapter only ever
                // has one top row.
                itemView = familyListTop1View;
                break;
            case 2:
                itemView = new CharmRichFamily2AfterView(mContext);
                break;
        }
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int viewType = holder.getItemViewType();
        switch (viewType) {
            case 1:
                boolean notEmpty = CollectionsUtils.isNotEmpty(dataList);
                familyListTop1View.setData(dataList);
                break;
            case 2:
                // Each detail row binds the entry at its own position, so position 1 shows index
                // 1. The entry at index 0 appears only through the list given to the top view.
                FamilyRankListBean.FamilyGroupRankBean bean = dataList.get(position);
                CharmRichFamily2AfterView richItemView = (CharmRichFamily2AfterView) holder.itemView;
                richItemView.setData(bean, position);
                break;
        }

    }

    @Override
    public int getItemCount() {
        // There is always at least one row, for the top view. A null, empty or single-entry list
        // gives a count of 1, while 6 entries give 6.
        return dataList != null && dataList.size() > 1 ? dataList.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        }
        return 2;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

}
