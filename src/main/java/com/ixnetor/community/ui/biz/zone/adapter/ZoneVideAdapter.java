/*
 * Binds a list of video entries into square cover-image cells through data binding. The base class
 * creates the binding holder from the layout given by getItemLayoutId, and onBindView fills it.
 * Taps, and long presses when allowed, go to a ViewItemClickListener by position. Whether long
 * press is allowed is asked of the OnClickStateListener on every bind, and refreshData swaps the
 * list and redraws.
 */
package com.ixnetor.community.ui.biz.zone.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;

import com.ixnetor.common.base.BaseBindingAdapter;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ItemZoneVideosLayoutBinding;
import com.ixnetor.community.entity.net.zone.RespVideoAudioEntity;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditAlbumFragment;
import com.ixnetor.community.util.UiTool;

import java.util.List;

public class ZoneVideAdapter extends BaseBindingAdapter {

    private List<RespVideoAudioEntity.VideosBean> mVideoData;
    /**
     * Consulted at each bind. If it is unset or allowLongClick returns false, the cell's
     * long-click listener is cleared, so a reused holder does not keep one from an earlier bind.
     */
    private ZoneInfoEditAlbumFragment.OnClickStateListener mOnClickStateListener;
    private Context mContext;
    private ViewItemClickListener viewItemClickListener;

    public ZoneVideAdapter(List<RespVideoAudioEntity.VideosBean> mVideoData, Context context) {
        this.mVideoData = mVideoData;
        this.mContext = context;
    }

    public void setViewItemClickListener(ViewItemClickListener viewItemClickListener) {
        this.viewItemClickListener = viewItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The base class builds the holder. Only the root height is then set to the computed cell
        // size, while the root width stays as the layout defines it.
        ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        Drawable drawableSize = ContextCompat.getDrawable(parent.getContext(), R.drawable.item_recyclerview_divider_zone_edit);
        // Three columns across the screen after subtracting 24dp and three divider widths. With a
        // 1080px screen, 72px for 24dp and a 6px divider, this gives (1080 - 72 - 18) / 3 = 330px.
        int defaultWidth = (ScreenUtils.getScreenWidth(parent.getContext()) - DensityUtil.dip2px(24) - 3 * drawableSize.getIntrinsicWidth()) / 3;
        holder.binding.getRoot().getLayoutParams().height = defaultWidth;

        ItemZoneVideosLayoutBinding binding = (ItemZoneVideosLayoutBinding) holder.binding;

        LogUtils.debug("alder ZoneVideAdapter onCreateViewHolder root width: " + holder.binding.getRoot().getLayoutParams().width
                + ", root height:" + holder.binding.getRoot().getLayoutParams().height, ", image width:" + binding.imgFace.getWidth()
                + ", image height: " + binding.imgFace.getHeight());
        return holder;
    }

    @Override
    public void onBindView(ViewDataBinding binding, final int position) {
        // Passes this position's entity to the layout's data-binding variable.
        binding.setVariable(3, mVideoData.get(position));
        LogUtils.debug("------onBindView------" + HttpUrls.ALI_SERVER_ADDRESS + mVideoData.get(position).getCoverImgUrl());
        // The position is captured at bind time, and the click reports that index into the current
        // list.
        binding.getRoot().setOnClickListener(v -> {
                    if (null != viewItemClickListener) {
                        viewItemClickListener.videoItemonClick(position);
                    }
                }
        );
        if (null != mOnClickStateListener && mOnClickStateListener.allowLongClick()) {
            binding.getRoot().setOnLongClickListener(v -> {
                if (null != viewItemClickListener) {
                    viewItemClickListener.videoItemonLongClick(position);
                }
                return true;
            });
        } else {
            binding.getRoot().setOnLongClickListener(null);
        }
        Drawable drawableSize = ContextCompat.getDrawable(mContext, R.drawable.item_recyclerview_divider_zone_edit);
        // The cover image gets the same square size used for the root height, so image and cell
        // match.
        int defaultWidth = (ScreenUtils.getScreenWidth(mContext) - DensityUtil.dip2px(24) - 3 * drawableSize.getIntrinsicWidth()) / 3;
        ItemZoneVideosLayoutBinding binding2 = (ItemZoneVideosLayoutBinding) binding;
        ViewGroup.LayoutParams params = binding2.imgFace.getLayoutParams();
        params.width = defaultWidth;
        params.height = defaultWidth;
        binding2.imgFace.setLayoutParams(params);
        // The cover path goes through UiTool.getSrcPic before loading, and the face placeholder
        // shows until the image arrives.
        ImageLoaderHelper.getInstance().showMiddleImage(UiTool.getSrcPic(mVideoData.get(position).getCoverImgUrl()), binding2.imgFace, R.mipmap.icon_placeholder_face);

        LogUtils.debug("alder ZoneVideAdapter onBindView root width: " + binding.getRoot().getLayoutParams().width
                + ", root height:" + binding.getRoot().getLayoutParams().height + ", left: "
                + binding.getRoot().getLeft());
    }

    @Override
    public int getItemCount() {
        return mVideoData == null ? 0 : mVideoData.size();
    }

    /**
     * Replaces the list reference outright and redraws every cell. Passing null shows an empty
     * grid, because getItemCount treats null as zero.
     */
    public void refreshData(List<RespVideoAudioEntity.VideosBean> videos) {
        this.mVideoData = videos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_zone_videos_layout;
    }

    public void setOnClickStateListener(ZoneInfoEditAlbumFragment.OnClickStateListener listener) {
        this.mOnClickStateListener = listener;
    }

    /**
     * Both callbacks receive only the adapter position, so the listener must read the entry from
     * the same list this adapter holds.
     */
    public interface ViewItemClickListener {
        void videoItemonLongClick(int position);

        void videoItemonClick(int position);
    }

}
