/*
 * RecyclerView adapter that shows gift entries, each as an icon and a count label.
 * setMyDrawPrizeBean replaces the whole list and refreshes all rows. MyViewHolder caches nothing,
 * so setNormalData looks up the row's views again on every bind. Inflation uses the context of the
 * BaseView passed to the constructor.
 */
package com.ixnetor.community.ui.biz.drawprize.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.hotdata.ResourceGiftBean;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.UiTool;

import java.util.ArrayList;
import java.util.List;

public class DrawPrizeBackpageAdapter extends android.support.v7.widget.RecyclerView.Adapter<android.support.v7.widget.RecyclerView.ViewHolder> {

    /**
     * Starts as an empty list so the count is 0 before any data is set. setMyDrawPrizeBean may
     * still store null, which getItemCount and getSomeListData both treat as empty.
     */
    private List<ResourceGiftBean> mDataList = new ArrayList<>();
    private BaseView mBaseView;

    public DrawPrizeBackpageAdapter(BaseView baseView){
        this.mBaseView = baseView;
    }

    public void setMyDrawPrizeBean(List<ResourceGiftBean> dataList){
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public android.support.v7.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching keeps the parent's layout params on the
        // item view; RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mBaseView.getContext()).inflate(R.layout.item_my_draw_prize,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder holder, int position) {
        ResourceGiftBean thisListData = getSomeListData(position);
        setNormalData(holder.itemView,position,thisListData);
    }

    @Override
    public int getItemCount() {
        if(mDataList!=null&&mDataList.size()>0){
            return mDataList.size();
        }else {
            return 0;
        }
    }

    private void setNormalData(View itemView,int position,ResourceGiftBean resourceGiftBean){
        // getSomeListData returns null for a null or empty list, and this guard skips such a bind.
        if(itemView != null && resourceGiftBean != null){
            YzImageView img_icon = (YzImageView) itemView.findViewById(R.id.img_icon);
            TextView tv_number = (YzTextView) itemView .findViewById(R.id.tv_number);
            ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(resourceGiftBean.icon),img_icon);
            // The count is followed by a fixed suffix, e.g. num 3 gives "3个".
            tv_number.setText(""+resourceGiftBean.num+"个");
        }
    }

    private ResourceGiftBean getSomeListData(int position){
        if(mDataList!=null&&mDataList.size()>0) {
            return mDataList.get(position);
        }else {
            return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so a holder is never reused
        // for a different position.
        switch (position){
            default:
                return position;
        }
    }

    static class MyViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder{

        public MyViewHolder(View itemView) {
            super(itemView);
        }

    }

}
