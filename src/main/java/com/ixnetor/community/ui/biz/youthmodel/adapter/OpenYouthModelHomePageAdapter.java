/*
 * Binds each youth-mode room item to one layout: the cover goes through UiTool.getSrcPic to the
 * shared image loader, and the title is set as text.
 */
package com.ixnetor.community.ui.biz.youthmodel.adapter;

import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespYouthModelRoom;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.UiTool;

/**
 * Two-column grid of the youth-mode videos: cover and title.
 */
public class OpenYouthModelHomePageAdapter extends BaseRecyclerAdapter<RespYouthModelRoom.ListBean> {

    public OpenYouthModelHomePageAdapter(BaseView baseView) {
        // Only baseView's context is passed on to the base adapter.
        super(baseView.getContext());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, RespYouthModelRoom.ListBean item, int position) {
        YzImageView ivCover = holder.get(R.id.iv_cover);
        YzTextView tvTitle = holder.get(R.id.tv_title);
        // The image URL is first passed through UiTool.getSrcPic, then loaded in small size into
        // the cover view.
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(item.getImg()), ivCover);
        tvTitle.setText(item.getTitle());
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same layout id as its view type, so all rows share one item
        // layout.
        return R.layout.item_open_youth_model_home_page;
    }
}
