/*
 * Lists the users from a room hongbao detail. Each row shows the amount with the "粉钻" unit
 * appended, the nickname colored by level, a level icon and a face image. Rows come only from
 * addGetterUser, which appends to a list the adapter owns and redraws everything.
 */
package com.ixnetor.community.ui.biz.live.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespRoomHongbaoDetail;
import com.ixnetor.community.ui.widget.RichBgWithIconView;
import com.ixnetor.community.util.LevelManagerUtils;
import com.ixnetor.community.util.UiTool;

import java.util.ArrayList;
import java.util.List;

public class RoomHongbaoGetterUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<RespRoomHongbaoDetail.GetterUser> getterUsers = new ArrayList<>();

    /**
     * A null list is ignored. A non-null list is appended, so passing the same users twice shows
     * them twice, and notifyDataSetChanged rebinds every row.
     */
    public void addGetterUser(List<RespRoomHongbaoDetail.GetterUser> getterUsers) {
        if (getterUsers != null) {
            this.getterUsers.addAll(getterUsers);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_hongbao_detail, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        // Child views are looked up once here and stored on the holder, because its constructor
        // leaves them unset, so holders must come from this method before binding.
        holder.chengzuan_count = (TextView) view.findViewById(R.id.tv_chengzuan_count);
        holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
        holder.faceview = (RichBgWithIconView) view.findViewById(R.id.faceview);
        holder.yz_imageview = (YzImageView) view.findViewById(R.id.yz_imageview);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RespRoomHongbaoDetail.GetterUser getterUser = getterUsers.get(position);
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // The count and unit are joined as text, so num 50 gives "50粉钻".
        viewHolder.chengzuan_count.setText(getterUser.num + "粉钻");
        viewHolder.tv_name.setText(getterUser.nickname);
        viewHolder.tv_name.setTextColor(LevelManagerUtils.getInstance().getColorByLevel(getterUser.level, true));
        viewHolder.faceview.setLevelIconByLevel(getterUser.level);
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(getterUser.face), viewHolder.yz_imageview);
    }

    @Override
    public int getItemCount() {
        return getterUsers.size();
    }

    /**
     * Plain holder of four child views, which onCreateViewHolder fills in.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {

        TextView chengzuan_count;
        TextView tv_name;
        YzImageView yz_imageview;
        RichBgWithIconView faceview;

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
