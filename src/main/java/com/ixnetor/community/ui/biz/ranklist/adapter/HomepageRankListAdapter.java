/*
 * Shows a ranking as one caller-supplied top view at position 0, handed the whole list, followed
 * by a HomepageRank4AfterView for each later position, bound to the entry at that index. The
 * public viewType field is read from the top view once, in the constructor, and passed to every
 * detail row on bind. setDataList only stores the list and leaves the refresh to the caller.
 */
package com.ixnetor.community.ui.biz.ranklist.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.community.ui.widget.BaseCommonItemView;
import com.ixnetor.community.ui.widget.rank_list.HomepageRank4AfterView;
import com.ixnetor.community.ui.widget.rank_list.RichCharmTopView;

import java.util.List;

public class HomepageRankListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds -1 until the constructor copies the top view's type.
     */
    public int viewType = -1;
    private List<T> dataList;
    private Context context;
    private RichCharmTopView rankListTopThreeView;

    public HomepageRankListAdapter(Context context, RichCharmTopView view) {
        this.context = context;
        this.rankListTopThreeView = view;
        viewType = rankListTopThreeView.getViewType();
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseCommonItemView itemView = null;
        switch (viewType) {
            case 1: {
                itemView = rankListTopThreeView;
                break;
            }
            case 2: {
                itemView = new HomepageRank4AfterView(context);
                break;
            }
        }
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This local variable shadows the field, so the field is reached below through
        // this.viewType.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 1:
                ((RichCharmTopView) holder.itemView).setData(dataList);
                break;
            case 2:
                T bean = dataList.get(position);
                HomepageRank4AfterView richItemView = ((HomepageRank4AfterView) holder.itemView);
                richItemView.setViewType(this.viewType);
                richItemView.setData(bean, position);
                // Only the last row hides its bottom line: with 5 entries, position 4 has none and
                // positions 1 to 3 keep it.
                richItemView.setBottomLineVisible(position >= dataList.size() - 1 ? false : true);
                break;
        }
    }


    @Override
    public int getItemCount() {
        // Never fewer than 1, so the top view is still bound, with a null list if none was set.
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
