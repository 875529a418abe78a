/*
 * Shows guard entries in a RecyclerView, where each row is a ViewGuardItem built with the hosting
 * dialog fragment's activity. A shared flag decides whether rows show the rank-hide setting. The
 * flag is pushed to the row both when it is created and on every bind, so recycled rows follow its
 * current value. Checkbox changes are written back into the list's entries as a 1 or 0 hide flag.
 */
package com.ixnetor.community.ui.biz.zone.adapter;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.GuardDataListEntity;
import com.ixnetor.community.ui.widget.ViewGuardItem;

import java.util.List;

public class GuardAdapter extends RecyclerView.Adapter<GuardAdapter.ItemViewHolder> {

    private BaseView baseView;
    private List<GuardDataListEntity.DataEntity> dataList;
    private DialogFragment dialogFragment;


    /**
     * The flag is read only when rows are created or bound, so changing it through the setter does
     * not alter rows on screen until they are bound again.
     */
    private boolean showRankHideSetting = false;

    public GuardAdapter(BaseView baseView, List<GuardDataListEntity.DataEntity> dataList, DialogFragment dialogFragment) {
        this.baseView = baseView;
        this.dataList = dataList;
        this.dialogFragment = dialogFragment;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewGuardItem view = new ViewGuardItem(dialogFragment.getActivity(), dialogFragment, baseView);
        view.setShowRankHideSetting(showRankHideSetting);
        view.setCheckBoxChangeListener(new ViewGuardItem.CheckBoxChangeListener() {
            @Override
            public void changeListener(boolean isChecked, int position) {
                // The caller's list is changed in place. Ticking a box stores 1 and clearing it
                // stores 0, so checking row 2 sets entry 2's hide flag to 1.
                dataList.get(position).setHideTemporary(isChecked ? 1 : 0);
            }
        });
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int i) {
        ViewGuardItem viewGuardItem = (ViewGuardItem) itemViewHolder.itemView;
        viewGuardItem.setShowRankHideSetting(showRankHideSetting);
        viewGuardItem.setData(dataList.get(i), i);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return dataList == null || dataList.isEmpty() ? 0 : dataList.size();
    }

    public void setShowRankHideSetting(boolean showRankHideSetting) {
        this.showRankHideSetting = showRankHideSetting;
    }

    public boolean isShowRankHideSetting() {
        return showRankHideSetting;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
