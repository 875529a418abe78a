/*
 * Fills a red-packet detail screen from one RespHongbaoDetailList. Adapter position 0 is a summary
 * header built from the info block, and each later position shows one claim from list, offset by
 * one. getItemViewType maps position 0 to type 0 and the rest to type 1. onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder routes to setMsgView or setItemView. The
 * header appears only when the list holds at least one claim.
 */
package com.ixnetor.community.ui.biz.live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.room.RespHongbaoDetailList;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.UiTool;

/**
 * 获取到的红包详情列表Adapter
 */

public class HongbaoGetDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate both row layouts.
     */
    private Context mContext;
    /**
     * Single source for the header and the rows; several texts depend on comparing the size of
     * list with info.num.
     */
    private RespHongbaoDetailList mDetailList;

    public HongbaoGetDetailAdapter(Context context, RespHongbaoDetailList detailList) {
        this.mContext = context;
        this.mDetailList = detailList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = null;

        // getItemViewType returns only 0 or 1, so one of these branches always assigns the view.
        switch (viewType) {
            case 0:
                view = View.inflate(mContext, R.layout.view_hongbao_detail_msg, null);
                break;
            case 1:
                view = View.inflate(mContext, R.layout.view_hongbao_detail_item, null);
                break;
        }

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        int type = getItemViewType(position);

        switch (type) {
            case 0:
                setMsgView(itemView);
                break;
            case 1:
                setItemView(itemView, position);
                break;
        }

    }

    private void setMsgView(View itemView) {
        TextView ytvHongbaoFrowWho = (YzTextView) itemView.findViewById(R.id.ytv_hongbao_sender_name_msg);
        TextView ytvHongbaoCongratulation = (YzTextView) itemView.findViewById(R.id.ytv_hongbao_congratulation);
        TextView ytvHongbaoCountMsg = (YzTextView) itemView.findViewById(R.id.ytv_diamond_count_hint);
        YzImageView yivHongbaoSenderFace = (YzImageView) itemView.findViewById(R.id.yiv_hongbao_sender_avatar);

        ytvHongbaoFrowWho.setText(ResourceUtils.getString(R.string
                .nicknameroom_hongbao_from_who_text)
                .replace("#nickname", mDetailList.info.title));

        // info.getnum is the amount shown as received; zero selects a loss message that depends on
        // whether the claims fell short of info.num. Example: info.num 10 with 7 claims picks the
        // expired text, while 10 claims picks the all-claimed text. A nonzero getnum, say 5, is
        // substituted into the #count template instead.
        if (mDetailList.info.getnum == 0) {
            if (mDetailList.list.size() < mDetailList.info.num)
                ytvHongbaoCongratulation.setText(R.string
                        .room_hongbao_lost_by_expire);
            else ytvHongbaoCongratulation.setText(R.string.room_hongbao_lost_by_all_have_been_get);
        } else
            ytvHongbaoCongratulation.setText(ResourceUtils.getString(R.string
                    .room_hongbao_get_diamond_text)
                    .replace("#count", String.valueOf(mDetailList.info.getnum)));

        // Both the #sum and #diamond placeholders in one template string are filled from the info
        // block.
        ytvHongbaoCountMsg.setText(ResourceUtils.getString(R.string.room_hongbao_sum_detail)
                .replace("#sum", String.valueOf(mDetailList.info.num))
                .replace("#diamond", String.valueOf(mDetailList.info.diamond)));

        // The face URL passes through UiTool.getSrcPic before loading, and the circular
        // placeholder shows until the image arrives.
        ImageLoaderHelper.getInstance()
                .showSmallImage(UiTool.getSrcPic(mDetailList.info.face),
                        yivHongbaoSenderFace, R.mipmap.default_place_holder_circle);
    }

    private void setItemView(View itemView, int position) {
        // Position 0 is the header, so adapter position p maps to list index p - 1; position 1
        // reads the first claim.
        RespHongbaoDetailList.ListBean listBean = mDetailList.list.get(position - 1);

        YzImageView yivUserAvatar = (YzImageView) itemView.findViewById(R.id.yiv_user_avatar);
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(listBean.face),
                yivUserAvatar, R.mipmap.default_place_holder_circle);

        YzTextView ytvNickname = (YzTextView) itemView.findViewById(R.id.ytv_user_nickname);
        ytvNickname.setText(listBean.nickname);

        YzTextView ytvDiamondCount = (YzTextView) itemView.findViewById(R.id.ytv_diamond_get_count);
        ytvDiamondCount.setText(ResourceUtils.getString(R.string.room_hongbao_count_text)
                .replace("#count", String.valueOf(listBean.num)));

        TextView ytvLuckiestPerson = (YzTextView) itemView.findViewById(R.id.ytv_luckiest_hint);

        // 红包已被领完时，第一条显示运气王标记
        if(position == 1 && (mDetailList.list.size() == mDetailList.info.num)) {
            ytvLuckiestPerson.setVisibility(View.VISIBLE);
        } else ytvLuckiestPerson.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header. A null object, null list or empty list yields zero rows,
        // so the header is not drawn at all. Example: 3 claims give 4 rows.
        return mDetailList == null || mDetailList.list == null || mDetailList.list.isEmpty() ?
                0 : mDetailList.list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {

        if (position == 0) {
            return 0;
        } else return 1;
    }

    /**
     * Holds only the item view; children are looked up with findViewById on each bind.
     */
    private static class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
