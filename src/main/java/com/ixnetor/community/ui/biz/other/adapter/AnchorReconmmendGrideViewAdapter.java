/*
 * Binds each recommended anchor into one cell of the horizontal recommendation strip. It inflates
 * the cell layout, loads the anchor's face through ImageLoaderHelper and shows the nickname. It
 * then picks the select or unselect icon from the entity's selected flag. The hosting fragment
 * flips that flag and asks for a rebind, so the icon follows the flag.
 */
package com.ixnetor.community.ui.biz.other.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.HomePageRoomDataBean;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.UiTool;

import java.util.List;

public class AnchorReconmmendGrideViewAdapter extends BaseRecyclerAdapter<HomePageRoomDataBean.RecommendEntity>  {

    public AnchorReconmmendGrideViewAdapter(Context context, List<HomePageRoomDataBean.RecommendEntity> list) {
        super(context, list);
    }

    @Override
    protected View onCreateView(ViewGroup parent, int viewType) {
        return mInflater.inflate(R.layout.item_anchor_reconmmend_gridview_view, parent, false);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, HomePageRoomDataBean.RecommendEntity entity, int position) {

        YzImageView anchorFace = holder.get(R.id.anchor_view_face);
        YzTextView anchorName = holder.get(R.id.anchor_name_view);
        YzImageView btnSelected = holder.get(R.id.btn_login);
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(entity.getFace()), anchorFace, -1);
        anchorName.setText(entity.getNickname());

        // The icon is set in both branches because a recycled cell can still show the previous
        // anchor's state.
        if (entity.isSelected()) {
            btnSelected.setImageResource(R.mipmap.icon_recommend_select);
        } else {
            btnSelected.setImageResource(R.mipmap.icon_recommend_unselect);
        }
    }
}
