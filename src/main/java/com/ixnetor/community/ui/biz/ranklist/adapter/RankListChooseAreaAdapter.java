/*
 * Lets the user pick one area from a list, with only one selected at a time. Each row shows the
 * province name in the entry's color and a tick when its Selected flag is set. A click clears
 * every flag, sets the clicked one, remembers its id and name, and redraws all rows. Callers read
 * the choice through getAreaId and getAreaName.
 */
package com.ixnetor.community.ui.biz.ranklist.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixnetor.community.R;
import com.ixnetor.community.entity.ranklist.RankListAreaBean;
import com.ixnetor.community.ui.widget.YzTextView;

import java.util.ArrayList;
import java.util.List;

public class RankListChooseAreaAdapter extends RecyclerView.Adapter<RankListChooseAreaAdapter.MyViewHolder> {

    private List<RankListAreaBean.RankListEntity> dataList = new ArrayList<>();
    private Context mContext;
    /**
     * These stay 0 and null until a row is clicked. Selected flags already set in the list are not
     * copied into these fields.
     */
    private int areaId;
    private String areaName;

    public RankListChooseAreaAdapter(Context mContext, List<RankListAreaBean.RankListEntity> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that RecyclerView can add the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_rank_list_area_choose_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        final RankListAreaBean.RankListEntity data = dataList.get(position);

        YzTextView areaTextView = (YzTextView) holder.itemView.findViewById(R.id.ytv_area);
        ImageView selectImageView = (ImageView) holder.itemView.findViewById(R.id.iv_select);
        areaTextView.setText(data.province);
        areaTextView.setTextColor(data.getColor(mContext));
        selectImageView.setVisibility(data.Selected ? View.VISIBLE : View.INVISIBLE);


        // A new listener is set on each bind, so it captures the entry now shown at this position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //初始化状态
                for (RankListAreaBean.RankListEntity data : dataList) {
                    data.Selected = false;
                }
                data.Selected = true;
                areaId = data.pid;
                areaName = data.province;
                // A full redraw is needed because the previously ticked row must lose its tick as
                // well.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public int getAreaId() {
        return areaId;
    }


    public String getAreaName() {
        return areaName;
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
