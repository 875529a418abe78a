/*
 * Shows a ranking where the first three entries share one top row and every later entry gets a row
 * of its own. Position 0 is type 1: a new GuirenRankTop3View handed the full list. Later positions
 * are GuirenRank4AfterView rows that read the list two places further on. The adapter keeps the
 * most recently created top view, so startNotifyDataSetChanged can clear it after asking for a
 * redraw.
 */
package com.ixnetor.community.ui.biz.ranklist.adapter;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.ui.widget.BaseCommonItemView;
import com.ixnetor.community.ui.widget.rank_list.GuirenRank4AfterView;
import com.ixnetor.community.ui.widget.rank_list.GuirenRankTop3View;

import java.util.List;

public class GuirenRankListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<T> dataList;
    private DialogFragment dialogFragment;
    private BaseView baseView;
    private GuirenRankTop3View guirenRankTop3View;

    public GuirenRankListAdapter(DialogFragment dialogFragment, List<T> dataList, BaseView baseView) {
        dialogFragment.getContext();
        this.dialogFragment = dialogFragment;
        this.dataList = dataList;
        this.baseView = baseView;
    }

    /*
    * 总数据如果<=3，则有一个top3啊，如果>3，就有top3以及其它。
    * */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseCommonItemView itemView = null;
        switch (viewType) {
            case 1:
                // Each time a type-1 view is created it replaces the stored reference, so only the
                // latest top view is cleared later.
                guirenRankTop3View = new GuirenRankTop3View(dialogFragment, baseView, 8);
                itemView = guirenRankTop3View;
                break;
            case 2:
                itemView = new GuirenRank4AfterView(dialogFragment, baseView);
                break;
        }
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 1:
                ((GuirenRankTop3View) holder.itemView).setData(dataList);
                break;
            case 2:
                // Rows after the combined top row start at position 1, so adding 2 maps position 1
                // to index 3, the fourth entry.
                T bean = dataList.get(position + 2);
                ((GuirenRank4AfterView) holder.itemView).setData(bean, position);
                break;
        }
    }

     public void startNotifyDataSetChanged(){
        notifyDataSetChanged();
        // The reference stays null until the first top row has been created.
        if (guirenRankTop3View != null){
            guirenRankTop3View.clearData();
        }
     }

    @Override
    public int getItemCount() {
        if (dataList != null && !dataList.isEmpty()) {
            // Example: 10 entries give 10 - 2 = 8 rows, and the last one, position 7, binds index
            // 9. One to three entries give only the top row, and a null or empty list gives no
            // rows at all.
            return dataList.size() <= 3 ? 1 : dataList.size() - 2;//前三名合为一项，所以减2
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return 1;
        else
            return 2;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
