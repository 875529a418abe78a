/*
 * Feeds a RecyclerView whose rows are all GuirenRank4AfterView items, each built from the dialog
 * fragment and BaseView given at construction. onCreateViewHolder ignores viewType and makes a
 * fresh row view, and onBindViewHolder hands the row its list item and position.
 */
package com.ixnetor.community.entity.adapter;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.ui.widget.rank_list.GuirenRank4AfterView;

import java.util.List;

public class SpreadDialogAdapter<T> extends RecyclerView.Adapter<SpreadDialogAdapter.MyViewHolder> {

    private List<T> dataList;
    private Context context;
    private BaseView view;
    private DialogFragment dialogFragment;

    public SpreadDialogAdapter(Context context, List<T> dataList, BaseView view,
            DialogFragment dialogFragment) {
        this.context = context;
        this.dataList = dataList;
        this.view = view;
        this.dialogFragment = dialogFragment;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GuirenRank4AfterView itemView = new GuirenRank4AfterView(dialogFragment, view);
        return new MyViewHolder(itemView);

    }

    /**
     * The cast holds because every holder this adapter creates wraps a GuirenRank4AfterView.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ((GuirenRank4AfterView) (holder.itemView)).setData(dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows instead of failing.
        return dataList == null ? 0 : dataList.size();
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }


}
