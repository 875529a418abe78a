/*
 * Binds each verification entry to a list row. The entry's key picks an icon and a title, and its
 * integer state picks the status text. For six of the seven keys the state also sets the text
 * color and shows or hides the arrow; the video row sets only the text. A key matching none of the
 * seven values leaves the row's views as they were.
 */
package com.ixnetor.community.ui.biz.verify.adapter;

import android.content.Context;
import android.view.View;

import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.ui.widget.HFRecyclerView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.VerifyBean;
import com.ixnetor.community.ui.widget.YzTextView;

public class VerifyAdapter extends BaseRecyclerAdapter<VerifyBean.ResultBean> {
    public VerifyAdapter(Context context, HFRecyclerView recyclerView) {
        super(context);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, VerifyBean.ResultBean item, int position) {
        // Looks up the row layout's four child views by id. The casts assume those ids hold these
        // widget types.
        YzImageView mImgHead = (YzImageView) holder.get(R.id.img_head);
        YzTextView mTvType = (YzTextView) holder.get(R.id.tv_type);
        YzTextView mTvState = (YzTextView) holder.get(R.id.tv_state);
        YzImageView mYzArrows = (YzImageView) holder.get(R.id.yz_arrows);

        // The key must not be null, since equals is called on it. The checks are separate ifs, but
        // the keys all differ, so at most one branch runs for an item.
        if (item.getKey().equals("phoneState")) {
            // Passes -1 for both trailing arguments of showLocalThumb, the same as every branch
            // below.
            ImageLoaderHelper.getInstance().showLocalThumb(R.mipmap.icon_verify_mobile, mImgHead,-1,-1);
            mTvType.setText(ResourceUtils.getString(R.string.verify_mobile));
            setText(mTvState,mYzArrows,item.getState());

        }
        if (item.getKey().equals("identityState")) {
            ImageLoaderHelper.getInstance().showLocalThumb(R.mipmap.icon_verify_identity, mImgHead,-1,-1);
            mTvType.setText(ResourceUtils.getString(R.string.verify_identity));
            setText(mTvState,mYzArrows,item.getState());
        }
        if (item.getKey().equals("alipayState")) {
            ImageLoaderHelper.getInstance().showLocalThumb(R.mipmap.icon_verify_alipay, mImgHead,-1,-1);
            mTvType.setText(ResourceUtils.getString(R.string.verify_alipay));
            setText(mTvState,mYzArrows,item.getState());
        }
        if (item.getKey().equals("weChatState")) {
            ImageLoaderHelper.getInstance().showLocalThumb(R.mipmap.icon_verify_wechat, mImgHead,-1,-1);
            mTvType.setText(ResourceUtils.getString(R.string.verify_wechat));
            setText(mTvState,mYzArrows,item.getState());

        }
        if (item.getKey().equals("sinaState")) {
            ImageLoaderHelper.getInstance().showLocalThumb(R.mipmap.icon_verify_sina, mImgHead,-1,-1);
            mTvType.setText(ResourceUtils.getString(R.string.verify_sina));
            setText(mTvState,mYzArrows,item.getState());

        }
        if (item.getKey().equals("creditState")) {
            ImageLoaderHelper.getInstance().showLocalThumb(R.mipmap.icon_verify_sesame_credit, mImgHead,-1,-1);
            mTvType.setText(ResourceUtils.getString(R.string.verify_sesame_credit));
            setText(mTvState,mYzArrows,item.getState());

        }
        // The video state goes through setVideoText, which changes neither the color nor the
        // arrow.
        if (item.getKey().equals("videoState")) {
            ImageLoaderHelper.getInstance().showLocalThumb(R.mipmap.icon_verify_video, mImgHead,-1,-1);
            mTvType.setText(ResourceUtils.getString(R.string.verify_video));
            setVideoText(mTvState, item.getState());

        }
    }

    // 0: not verified, 1: verified
    private void setText(YzTextView mTvState, YzImageView mYzArrows, int state) {
        // Only 0 and 1 are handled; any other state changes nothing. Example: state 0 gives the
        // not-verified text in orange with the arrow visible. State 1 gives the verified text in
        // gray with the arrow INVISIBLE, which hides it but keeps its space in the layout.
        switch (state) {
            case 0:
                mTvState.setText(mContext.getString(R.string.verify_no_verify));
                mTvState.setTextColor(mContext.getResources().getColor(R.color.orange_text_color));
                mYzArrows.setVisibility(View.VISIBLE);
                break;
            case 1:
                mTvState.setText(mContext.getString(R.string.verify_already_verify));
                mTvState.setTextColor(mContext.getResources().getColor(R.color.gray9_color));
                mYzArrows.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Uses the same text mapping as setText for 0 and 1, without touching the color or an arrow.
     */
    private void setVideoText(YzTextView mTvState, int state) {
        switch (state) {
            case 0:
                mTvState.setText(mContext.getString(R.string.verify_no_verify));
                break;
            case 1:
                mTvState.setText(mContext.getString(R.string.verify_already_verify));
                break;
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Every position returns the same layout id, so the list has a single row type.
        return R.layout.fragment_recyclerview_item;
    }

}
