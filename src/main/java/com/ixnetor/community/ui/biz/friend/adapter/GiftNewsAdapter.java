/*
 * Lists gift notifications in a RecyclerView: each entry's nickname, level styling, subtitle, send
 * time and avatar are bound into a cached holder, and tapping a row opens the sender's zone. The
 * adapter keeps the caller's list by reference, so changes made to it show only after the caller
 * notifies the adapter.
 */
package com.ixnetor.community.ui.biz.friend.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.GiftNewsBean;
import com.ixnetor.community.ui.widget.CircleTextView;
import com.ixnetor.community.ui.widget.RichBgWithIconView;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.LevelManagerUtils;
import com.ixnetor.community.util.UiTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物通知
 */
public class GiftNewsAdapter extends RecyclerView.Adapter<GiftNewsAdapter.MyViewHolder> {
    private Context context;
    /**
     * The empty list assigned here is replaced by the constructor argument, which may be null.
     */
    private List<GiftNewsBean.ListEntity> list = new ArrayList<>();

    public GiftNewsAdapter(Context context, List<GiftNewsBean.ListEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_zhaixin_gift_news_item, parent, false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        GiftNewsBean.ListEntity item = list.get(position);
        holder.tvNickName.setText(item.nickname);
        // The nickname's colour follows the entry's level.
        LevelManagerUtils.getInstance().updateLevelUiColor(item.level, holder.tvNickName, true);
        holder.tvSubtitle.setText(item.getSubTitleText());
        holder.tvTime.setText(item.sendTime);
        // lev is shown as text inside the circle view.
        holder.cir_lev.setTextContent("" + item.lev);
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(item.face), holder.yivUserFace, R.mipmap.icon_placeholder_face);
        // Only the last row hides the short divider and shows the long one; with five entries that
        // is position 4. INVISIBLE keeps the space of the hidden line.
        if (position == list.size() - 1) {
            holder.vshortLine.setVisibility(View.INVISIBLE);
            holder.vLongLine.setVisibility(View.VISIBLE);
        } else {
            holder.vshortLine.setVisibility(View.VISIBLE);
            holder.vLongLine.setVisibility(View.INVISIBLE);
        }
        holder.rich_bg_with_icon.setFaceBgAndLevelIconByLevel(item.level);
        // The uid is copied to a final local so the lambda keeps this row's value.
        final int uid=item.uid;
        holder.itemView.setOnClickListener(view -> BusinessHelper.getInstance().goOtherZone((BaseView) context, "" + uid));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never reached with it.
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up each child view once per holder so binds avoid repeated findViewById calls.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvNickName;
        TextView tvSubtitle;
        TextView tvTime;
        YzImageView yivUserFace;
        CircleTextView cir_lev;
        RichBgWithIconView rich_bg_with_icon;
        View vshortLine, vLongLine;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvNickName = (TextView) itemView.findViewById(R.id.tv_name);
            tvSubtitle = (TextView) itemView.findViewById(R.id.tv_subtitle);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            yivUserFace = (YzImageView) itemView.findViewById(R.id.yiv_head_view);
            cir_lev = (CircleTextView) itemView.findViewById(R.id.cir_lev);
            rich_bg_with_icon = (RichBgWithIconView) itemView.findViewById(R.id.rich_bg_with_icon);
            vshortLine = itemView.findViewById(R.id.v_short_line);
            vLongLine = itemView.findViewById(R.id.v_long_line);
        }

    }
}
