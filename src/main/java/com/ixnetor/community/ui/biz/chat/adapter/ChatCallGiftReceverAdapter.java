/*
 * Fills a grid with gift tiles, each showing an animated gift icon loaded from the remote server
 * and an "xN" count. Data comes only through setData, which replaces the list without notifying,
 * so the owner must refresh the grid afterward. Each tile's height is derived from the screen
 * width when the tile is first inflated.
 */
package com.ixnetor.community.ui.biz.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;

import com.baidu.mapapi.BMapManager;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.GiftBoxBean;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.ui.widget.gridviewpager.FocusableAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChatCallGiftReceverAdapter extends FocusableAdapter {

    /**
     * Starts empty so getCount returns zero before setData; setData may also replace it with null,
     * which getCount and getItem tolerate.
     */
    List<GiftBoxBean.GiftBoxCallBean> giftInfList = new ArrayList<>();
    Context context = null;

    public ChatCallGiftReceverAdapter(Context context, GridView girdview) {
        super();
        this.giftInfList = giftInfList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return giftInfList == null ? 0 : giftInfList.size();
    }

    @Override
    public Object getItem(int index) {
        return giftInfList == null ? null : giftInfList.get(index);
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    public void setData(List<GiftBoxBean.GiftBoxCallBean> giftInfList) {
        this.giftInfList = giftInfList;
    }

    class ViewHolder {
        public YzImageView mGiftPic;
        public YzTextView mGiftCount;

        public ViewHolder(View view) {
            mGiftPic = (YzImageView) view.findViewById(R.id.gift_pic);
            mGiftCount = (YzTextView) view.findViewById(R.id.gift_count);
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.view_gift_display_layout_item, null, false);
            view.setTag(new ViewHolder(view));
            // Tile height is a quarter of the screen width minus spacing: on a 1080 px screen
            // where 10 dp is 30 px and 8 dp is 24 px, (1080 - 150 - 72 + 30) / 4 = 222 px. It is
            // set only on inflation, so recycled tiles keep the size from their first pass.
            int gwidth = (ScreenUtils.getScreenWidth(BMapManager.getContext()) - DensityUtil.dip2px(BMapManager.getContext(), 10) * 5 - DensityUtil.dip2px(BMapManager.getContext(), 8) * 3 + DensityUtil.dip2px(BMapManager.getContext(), 10))/4;
            view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, gwidth));
        }
        ViewHolder holder = (ViewHolder) view.getTag();
        GiftBoxBean.GiftBoxCallBean entity = giftInfList.get(position);
        if (entity != null) {
            // The icon path from the bean is appended to the server base address, with a
            // placeholder shown while it loads.
            ImageLoaderHelper.getInstance().showGifImage(holder.mGiftPic, HttpUrls.ALI_SERVER_ADDRESS + entity.getIcon(), true, R.mipmap.icon_gift_placehold);
            holder.mGiftCount.setText("x" + entity.getNum());
            holder.mGiftCount.setTextColor(ResourceUtils.getColor(R.color.white));
        }
        return view;
    }
}
