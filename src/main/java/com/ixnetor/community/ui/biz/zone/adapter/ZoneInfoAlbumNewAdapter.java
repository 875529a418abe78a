/*
 * Renders one mixed grid of album entries held in a single bean: photos, videos, and a title row
 * for each section. getItemViewType maps the bean's item types onto three layouts,
 * onCreateViewHolder inflates the matching one, and onBindViewHolder fills it through setItemData.
 * Under a GridLayoutManager, title rows span three columns and photos and videos take one cell
 * each. Each tap, and each long press once setMy(true) is set, is reported through
 * ItemClickListener with the item type, position and a resource URL.
 */
package com.ixnetor.community.ui.biz.zone.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.zone.ZoneInfoEditAlbumNewItemBean;
import com.ixnetor.community.entity.zone.ZoneInfoEditAlbumNewItemBean.Item;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.UiTool;

public class ZoneInfoAlbumNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    static class MyViewHolder extends RecyclerView.ViewHolder {


        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Suffix appended to each photo URL when loading, so the image host returns a resized copy
     * bounded by 200 by 200 pixels instead of the full picture.
     */
    private String POST_ADDRESS = "?x-oss-process=image/resize,m_lfit,h_200,w_200";

    private ItemClickListener mItemClickListener;


    /**
     * Holds the whole list the adapter shows. It stays null until setData receives a non-empty
     * list, and counts, view types and bindings all read from it.
     */
    private ZoneInfoEditAlbumNewItemBean mZoneInfoEditAlbumNewItemBean;

    /**
     * When true, photo and video cells also get long-click listeners. It is read at bind time, so
     * set it before binding or notify the adapter afterwards.
     */
    private boolean isMy = false;
    private BaseView mBaseView;

    public ZoneInfoAlbumNewAdapter(BaseView baseView) {
        this.mBaseView = baseView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 is the photo cell and 2 is the video cell. View type 3 is the shared title
        // layout used for both the photo header and the video header.
        View photoWall = null;
        if (viewType == 1) {
            photoWall = View.inflate(mBaseView.getContext(), R.layout.view_zone_photo_wall, null);
        }
        if (viewType == 2) {
            photoWall = View.inflate(mBaseView.getContext(), R.layout.item_zone_videos_layout, null);
        }
        if (viewType == 3) {
            photoWall = View.inflate(mBaseView.getContext(), R.layout.view_zone_video_photo_title_item, null);
        }
        MyViewHolder holder = new MyViewHolder(photoWall);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getSomeListData returns null for positions outside the list, and setItemData then leaves
        // the view untouched.
        setItemData(holder.itemView, position, getSomeListData(position));
    }

    /**
     * 设置Item数据
     */
    private void setItemData(View itemView, int position, ZoneInfoEditAlbumNewItemBean.Item item) {
        // Branches on the stored item type at this position rather than on the view type. That is
        // how photo and video titles share one layout but get different text here. Any exception
        // thrown while binding is caught and logged, so a bad entry leaves its cell partly filled
        // instead of crashing the list.
        if (null == itemView || item == null) {
            return;
        }
        try {
            int itemType = mZoneInfoEditAlbumNewItemBean.getItemList().get(position).getItemType();
            switch (itemType) {
                case 1://图片
                    // The resize suffix is used only for display; click callbacks receive the bare
                    // image URL.
                    String photo = item.getImg() + POST_ADDRESS;
                    YzImageView photoView = itemView.findViewById(R.id.photo_view);
                    com.ixnetor.common.util.ImageLoaderHelper.getInstance().showMiddleImage(photo, photoView, R.mipmap.icon_placeholder_face);
                    Drawable drawableSize = ContextCompat.getDrawable(mBaseView.getContext(), R.drawable.item_recyclerview_divider_zone_edit);
                    // Sizes a square cell so that three fit across the screen after subtracting
                    // 24dp and three widths of the divider drawable. For example, a 1080px screen
                    // with 72px for 24dp and a 6px divider gives (1080 - 72 - 18) / 3 = 330px.
                    int defaultWidth = (ScreenUtils.getScreenWidth(mBaseView.getContext()) - DensityUtil.dip2px(24) - 3 * drawableSize.getIntrinsicWidth()) / 3;
                    ViewGroup.LayoutParams params = photoView.getLayoutParams();
                    params.width = defaultWidth;
                    params.height = defaultWidth;
                    photoView.setLayoutParams(params);
                    photoView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (null != mItemClickListener) {
                                mItemClickListener.itemClick(1, position, item.getImg());
                            }
                        }
                    });

                    // Returning true from onLongClick consumes the press, so the ordinary click
                    // callback does not also fire for it.
                    if (isMy) {
                        photoView.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                if (null != mItemClickListener) {

                                    mItemClickListener.itemLongClick(1, position, item.getImg());
                                }
                                return true;
                            }

                        });
                    }
                    break;
                case 2:    //视频

                    YzImageView imgFace = itemView.findViewById(R.id.img_face);
                    YzImageView iconCheck = itemView.findViewById(R.id.icon_check);
                    ImageLoaderHelper.getInstance().showMiddleImage(UiTool.getSrcPic(item.getVideosEntity().getCoverImgUrl())
                            , imgFace, R.mipmap.icon_placeholder_face);

                    // The check icon is shown only while the video's status is 0; any other status
                    // hides it.
                    iconCheck.setVisibility(item.getVideosEntity().getStatus() != 0 ? View.GONE : View.VISIBLE);
                    Drawable drawableSize2 = ContextCompat.getDrawable(mBaseView.getContext(), R.drawable.item_recyclerview_divider_zone_edit);
                    int defaultWidth2 = (ScreenUtils.getScreenWidth(mBaseView.getContext()) - DensityUtil.dip2px(24) - 3 * drawableSize2.getIntrinsicWidth()) / 3;
                    ViewGroup.LayoutParams params2 = imgFace.getLayoutParams();
                    params2.width = defaultWidth2;
                    params2.height = defaultWidth2;
                    imgFace.setLayoutParams(params2);
                    imgFace.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (null != mItemClickListener) {
                                // Video taps report type 2 with the media URL, not the cover image
                                // URL.
                                mItemClickListener.itemClick(2, position, item.getVideosEntity().getMediaUrl());
                            }
                        }
                    });
                    if (isMy) {
                        imgFace.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                if (null != mItemClickListener) {
                                    mItemClickListener.itemLongClick(2, position, item.getVideosEntity().getMediaUrl());
                                }
                                return true;
                            }
                        });
                    }
                    break;
                case 3:  //照片墙标题
                    YzTextView tvTitle = (YzTextView) itemView.findViewById(R.id.left_text);
                    View tvLine = itemView.findViewById(R.id.separate);
                    // Only the first entry of the list is inspected. When the list starts with the
                    // photo title, that title's separator line is hidden; otherwise the line is
                    // shown.
                    Item secItem = mZoneInfoEditAlbumNewItemBean.getItemList().get(0);
                    if (secItem.getItemType() == 3) {  //如果是照片墙
                        tvLine.setVisibility(View.GONE);
                    } else {
                        tvLine.setVisibility(View.VISIBLE);
                    }
                    tvTitle.setText(ResourceUtils.getString(R.string.zone_photo_title));

                    break;

                case 4:  //视频标题
                    YzTextView tvTitle2 = (YzTextView) itemView.findViewById(R.id.left_text);
                    View tvLine2 = itemView.findViewById(R.id.separate);
                    tvLine2.setVisibility(View.GONE);
                    tvTitle2.setText(ResourceUtils.getString(R.string.zone_video_title));

                    break;
            }
        } catch (Exception e) {
            LogUtils.debug("alder ZoneInfoAlbumNewAdapter" + e.getMessage());
        }

    }

    @Override
    public int getItemCount() {
        if (null != mZoneInfoEditAlbumNewItemBean && null != mZoneInfoEditAlbumNewItemBean.getItemList()) {
            return mZoneInfoEditAlbumNewItemBean.getItemList().size();
        } else {
            return 0;
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Bean types 1 and 2 keep their own view types. Types 3 and 4, and any unknown or empty
        // case, fall back to title view type 3.
        if (null != mZoneInfoEditAlbumNewItemBean
                && null != mZoneInfoEditAlbumNewItemBean.getItemList()
                && mZoneInfoEditAlbumNewItemBean.getItemList().size() > 0) {
            int downItemType = mZoneInfoEditAlbumNewItemBean.getItemList().get(position).getItemType();
            switch (downItemType) {
                case 1://图片
                    return 1;
                case 2://视频
                    return 2;
                case 3://照片墙标题
                    return 3;
                case 4://视频标题
                    return 3;
            }
        } else {
            return 3;
        }
        return 3;
    }

    private Item getSomeListData(int position) {
        // Returns null when there is no list or the position is past its end, which setItemData
        // treats as nothing to bind.
        if (null != mZoneInfoEditAlbumNewItemBean
                && null != mZoneInfoEditAlbumNewItemBean.getItemList()
                && mZoneInfoEditAlbumNewItemBean.getItemList().size() > position) {
            return mZoneInfoEditAlbumNewItemBean.getItemList().get(position);
        }
        return null;
    }


    public void setData(ZoneInfoEditAlbumNewItemBean zoneInfoEditAlbumNewItemBean) {
        // A null or empty bean is ignored, so passing an empty list keeps the previously shown
        // entries on screen.
        if (zoneInfoEditAlbumNewItemBean != null
                && zoneInfoEditAlbumNewItemBean.getItemList() != null
                && zoneInfoEditAlbumNewItemBean.getItemList().size() > 0) {
            this.mZoneInfoEditAlbumNewItemBean = zoneInfoEditAlbumNewItemBean;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Span sizes assume a three-column grid: title rows return 3 to fill a whole row, while
        // photo and video cells take 1. The lookup is installed only if the RecyclerView already
        // has a GridLayoutManager when the adapter is attached.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int downItemType = getItemViewType(position);
                    switch (downItemType) {
                        case 1:
                            return 1;
                        case 2:
                            return 1;
                        case 3:
                            return 3;
                        default:
                            return 1;
                    }
                }
            });
        }
    }

    public void setMy(boolean isMy) {
        this.isMy = isMy;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /**
     * type is 1 for photos and 2 for videos. resUrl is the image URL or the video media URL, and
     * position counts title rows too.
     */
    public interface ItemClickListener {
        void itemLongClick(int type, int position, String resUrl);

        void itemClick(int type, int position, String resUrl);

    }

}
