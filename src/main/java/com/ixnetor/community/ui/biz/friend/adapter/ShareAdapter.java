/*
 * Binds share targets into a CommonAdapter list, showing each item's icon resource and title in
 * black text, with one row layout for all positions.
 */
package com.ixnetor.community.ui.biz.friend.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.CommonAdapter;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.ShareItem;

public class ShareAdapter extends CommonAdapter<ShareItem> {


    @Override
    protected void updateItemView(ViewHolder holder, ShareItem item, int position) {
        ImageView ivIcon = (ImageView) holder.get(R.id.iv_icon);
        TextView tvName = (TextView) holder.get(R.id.tv_name);
        ivIcon.setImageResource(item.icon);
        tvName.setText(item.title);
        tvName.setTextColor(Color.BLACK);
    }

    public ShareAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id doubles as the view type, so every row uses item_share_list.
        return R.layout.item_share_list;
    }

}
