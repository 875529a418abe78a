/*
 * Shows a ranked list where each position binds the entry at the same index. The first three use
 * RankTop3ItemView and the rest use Rank4AfterView. getItemViewType decides the split,
 * onCreateViewHolder builds the matching view, and onBindViewHolder casts by the same type.
 * setDataList does not notify, so the caller must refresh afterwards.
 */
package com.ixnetor.community.ui.biz.ranklist.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.ui.widget.BaseCommonItemView;
import com.ixnetor.community.ui.widget.rank_list.Rank4AfterView;
import com.ixnetor.community.ui.widget.rank_list.RankTop3ItemView;

import java.util.ArrayList;
import java.util.List;

public class LiveWatchAdapter<T> extends RecyclerView.Adapter<LiveWatchAdapter.MyViewHolder> {

    private List<T> dataList = new ArrayList<>();
    private Context context;
    private BaseView baseView;

    public LiveWatchAdapter(Context context,BaseView baseView) {
        this.context = context;
        this.baseView = baseView;
    }

    /**
     * Takes a raw List, so the element type is not checked here. A null list gives a count of 0.
     */
    public void setDataList(List dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseCommonItemView itemView = null;
        switch (viewType) {
            case 0:
                itemView = new RankTop3ItemView(context,baseView);
                break;
            case 1:
                itemView = new Rank4AfterView(context,baseView);
                break;
        }
        return new MyViewHolder(itemView);

    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        // The entry is fetched before the type switch, so every position needs a matching list
        // index.
        T bean = dataList.get(position);
        switch (itemViewType) {
            case 0:
                ((RankTop3ItemView) holder.itemView).setData(bean, position);
                break;
            case 1:
                ((Rank4AfterView) holder.itemView).setData(bean, position);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: positions 0, 1 and 2 are type 0, and position 3 onward is type 1.
        if (position >= 0 && position <= 2) {
            return 0;
        } else {
            return 1;
        }
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

}
