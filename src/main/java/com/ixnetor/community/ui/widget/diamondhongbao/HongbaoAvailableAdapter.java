/*
 * Adapter that feeds the red-packet list with one programmatically created
 * DiamondHongbaoListItemView per holder. Each bind passes the shared callback to the row and hands
 * it the bean at that position. A global packet from the room the presenter is already in is first
 * turned into a normal one, so clicking it grabs the packet instead of offering to switch rooms.
 */
package com.ixnetor.community.ui.widget.diamondhongbao;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.community.entity.net.RespHongbaoList;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract$BaseLivePresent;

public class HongbaoAvailableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final ToGetHongbaoCallback mCallback;
    private final RespHongbaoList mHongbaoList;
    private final BaseLiveContract$BaseLivePresent mPresent;

    public HongbaoAvailableAdapter(Context context, ToGetHongbaoCallback callback, RespHongbaoList list, BaseLiveContract$BaseLivePresent present) {
        mContext = context;
        mCallback = callback;
        mHongbaoList = list;
        mPresent = present;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is built in code rather than inflated, so viewType is ignored and every row has
        // the same type.
        DiamondHongbaoListItemView itemView = new DiamondHongbaoListItemView(mContext);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DiamondHongbaoListItemView itemView = (DiamondHongbaoListItemView) holder.itemView;
        itemView.setCallBack(mCallback);
        RespHongbaoList.ListBean listBean = mHongbaoList.list.get(position);
        // For example, with a current room id of 1001, a bean with rtype 2 and room 1001 becomes
        // rtype 1. The bean is changed in place, so the change stays in the shared list after
        // binding.
        if (listBean.rtype == 2 && mPresent.getRoomId() == listBean.room) {
            listBean.rtype = 1;
        }
        itemView.setItemBean(listBean);
    }

    @Override
    public int getItemCount() {
        // Null-safe count: a null response, null list or empty list gives 0 rows.
        return mHongbaoList == null || mHongbaoList.list == null || mHongbaoList.list.isEmpty() ? 0 : mHongbaoList.list.size();
    }


    /**
     * Plain holder; rows are reached through holder.itemView, and no child views are cached.
     */
    private static class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
