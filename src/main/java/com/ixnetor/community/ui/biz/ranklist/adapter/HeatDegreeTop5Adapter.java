/*
 * Binds each top-five heat-ranking entry's face picture into a shared item layout through
 * BaseRecyclerAdapter.
 */
package com.ixnetor.community.ui.biz.ranklist.adapter;

import android.content.Context;

import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.ranklist.HeatRankListBean;
import com.ixnetor.community.util.UiTool;

public class HeatDegreeTop5Adapter extends BaseRecyclerAdapter<HeatRankListBean.TopfiveBean> {
    /**
     * Holds only the image view of the most recently bound row, since each bind overwrites it.
     */
    private YzImageView mFace;

    public HeatDegreeTop5Adapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, HeatRankListBean.TopfiveBean data, int position) {
        mFace = (YzImageView) holder.get(R.id.img_face);
        // The face path goes through UiTool.getSrcPic and is loaded as a small image, with a
        // circular placeholder shown until it arrives.
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(data.getFace()),mFace, R.mipmap.default_place_holder_circle);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same layout resource id as its view type.
        return R.layout.item_heat_degree_top5_layout;
    }
}
