package com.ixnetor.community.ui.biz.ranklist.adapter;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.ui.widget.BaseCommonItemView;
import com.ixnetor.community.ui.widget.rank_list.GuirenRankTop3View;
import com.ixnetor.community.ui.widget.rank_list.HeatRankItemView;

import java.util.List;

/**
 * Every position maps to type 1 (type 2 when isAnchor is set), so each row is a HeatRankItemView bound to the entry at the same
 * index.
 */
public class HeatDegreeDialogAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<T> dataList;
    private DialogFragment dialog;
    private Context context;
    private BaseView baseView;
    private boolean isAnchor;
    private GuirenRankTop3View guirenRankTop3View;

    public HeatDegreeDialogAdapter(Context context, List<T> dataList, BaseView baseView, boolean isAnchor, DialogFragment dialog) {
        this.context = context;
        this.dataList = dataList;
        this.baseView = baseView;
        this.isAnchor = isAnchor;
        this.dialog = dialog;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseCommonItemView itemView = null;
        switch (viewType) {
            case 0:
                guirenRankTop3View = new GuirenRankTop3View(dialog, baseView, 9);
                itemView = guirenRankTop3View;
                break;
            case 1:
            case 2:
                itemView = new HeatRankItemView(context, baseView, isAnchor);
                break;
        }
        // This reuses the package-visible holder class of GuirenRankListAdapter.
        return new GuirenRankListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                ((GuirenRankTop3View) holder.itemView).setData(dataList);
                break;
            case 1:
            case 2:
                T bean = dataList.get(position);
                ((HeatRankItemView) holder.itemView).setData(bean, position);
                break;
        }
    }


    @Override
    public int getItemCount() {
        // dataList must not be null, because it is not checked here.
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isAnchor ? 2 : 1;
    }

    /**
     * 刷新数据
     *
     * @param isAnchor
     * @param dataList
     */
    public void setData(boolean isAnchor, List<T> dataList) {
        // isAnchor is passed to HeatRankItemView only when the view is created. The view type follows
        // isAnchor, so rows are created again when it changes.
        this.isAnchor = isAnchor;
        this.dataList = dataList;
        notifyDataSetChanged();
    }
}
