/*
 * RecyclerView adapter for the menu rows of the my-info page. Each row uses data binding: the
 * adapter, the row position and the name go into layout variables, while the icon is set in code.
 * A tap in the layout calls itemClick with the bound position, which is turned into the row's
 * ItemType for the registered callback.
 */
package com.ixnetor.community.ui.biz.myinfo.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ItemMyInfoLayoutBinding;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 我的页面的功能项，图标优先用服务器给的，没有时用本地图标
 */
public class MyInfoItemAdapter extends RecyclerView.Adapter<MyInfoItemAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The list is held by reference and exposed through getItemtData, so changes made elsewhere
     * appear on the next bind or count.
     */
    private CopyOnWriteArrayList<ItemtData> mItemtData;
    private ItemClickCallBack mItemClickCallBack;

    public MyInfoItemAdapter(Context context, CopyOnWriteArrayList<ItemtData> itemtData) {
        mContext = context;
        mItemtData = itemtData;
    }

    public CopyOnWriteArrayList<ItemtData> getItemtData() {
        return mItemtData;
    }

    public void setItemClickCallBack(ItemClickCallBack itemClickCallBack) {
        mItemClickCallBack = itemClickCallBack;
    }

    /**
     * 功能项点击，由 item_my_info_layout 的绑定调用
     */
    public void itemClick(Integer position) {
        // Ignores taps when there is no callback or the position is outside the current list,
        // which can happen if the list shrank after the row was bound.
        if (mItemClickCallBack != null && position != null && position >= 0 && position < mItemtData.size()) {
            mItemClickCallBack.itemClick(mItemtData.get(position).itemType);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMyInfoLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_my_info_layout, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ItemtData data = mItemtData.get(position);
        // binding variable ids: click listener, position, item name
        holder.binding.setVariable(41, this);
        holder.binding.setVariable(27, position);
        holder.binding.setVariable(45, data.name);
        // With no server icon the local resource is set directly; otherwise the image loader gets
        // the URL together with the local icon.
        if (StringUtils.isEmpty(data.iconUrl)) {
            holder.binding.itemIcon.setImageResource(data.iconResId);
        } else {
            ImageLoaderHelper.getInstance().showSmallImage(data.iconUrl, holder.binding.itemIcon, data.iconResId);
        }
        // Applies the bindings now, so a recycled row does not show the previous item's values for
        // a frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mItemtData == null ? 0 : mItemtData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemMyInfoLayoutBinding binding;

        ViewHolder(ItemMyInfoLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface ItemClickCallBack {
        void itemClick(ItemType itemType);
    }

    /**
     * Identifies the action behind a row and is passed back through ItemClickCallBack.
     */
    public enum ItemType {
        MY_SING, MY_INCOME, MY_SUB, MY_FAMILY, SERVICE, MY_LEVEL, PERSONAL_VERIFY, TURNTABLE,
        SHARE_MAKE_DIAMOND, OFFICIAL_VERIFY, YABO_STORE, SINGLE_LIVE_SETTING, CUSTOM_SERVICE
    }

    /**
     * 一个功能项：服务器图标、本地图标、名称、类型
     */
    public static class ItemtData {
        public String iconUrl;
        public int iconResId;
        public String name;
        public ItemType itemType;

        public ItemtData(String iconUrl, int iconResId, String name, ItemType itemType) {
            this.iconUrl = iconUrl;
            this.iconResId = iconResId;
            this.name = name;
            this.itemType = itemType;
        }
    }
}
