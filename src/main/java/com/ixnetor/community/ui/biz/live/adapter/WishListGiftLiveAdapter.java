/*
 * A ViewPager adapter that shows one page per wish-list gift, with its name, icon and a
 * received/target count, or a complete label once the target is reached. Every instantiated page
 * is tagged with the gift id and kept in a list until destroyed, so callers can find and update a
 * page by tag. Because getItemPosition always reports POSITION_NONE, notifyDataSetChanged rebuilds
 * every page.
 */
package com.ixnetor.community.ui.biz.live.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SpannableUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.hotdata.ResourceGiftBean;
import com.ixnetor.community.entity.net.room.WishListBean;
import com.ixnetor.community.util.UiTool;

import java.util.ArrayList;
import java.util.List;

public class WishListGiftLiveAdapter extends PagerAdapter {
    private List<WishListBean.WishListLiveBean> mData = new ArrayList<>();
    private Context context;
    /**
     * These four fields hold the views of the page most recently instantiated and are overwritten
     * for each new page.
     */
    private TextView mTvCount;
    private TextView tv_name;
    private YzImageView iv_gift;
    private TextView tv_complete;
    private ArrayList<View> mTextViewArrayList = new ArrayList<>();

    public WishListGiftLiveAdapter(List<WishListBean.WishListLiveBean> resourceGiftBeen, Context context) {
        // The caller's list is stored as given; a null list gives a count of 0.
        this.mData = resourceGiftBeen;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Every page view currently instantiated and not yet destroyed, tagged with its gift id.
     */
    public ArrayList<View> getTextViewArrayList() {
        return mTextViewArrayList;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent and added to the container at the end of the method.
        View view = LayoutInflater.from(context).inflate(R.layout.item_wish_list_gift_live, null);
        mTvCount = (TextView) view.findViewById(com.ixnetor.community.R.id.tv_count);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_complete = (TextView) view.findViewById(R.id.tv_complete);
        iv_gift = (YzImageView) view.findViewById(R.id.iv_gift);
        WishListBean.WishListLiveBean wishListLiveBean = mData.get(position);
        if (wishListLiveBean != null) {
            ResourceGiftBean resourceGiftBean = wishListLiveBean.getResourceGiftBean();
            if (resourceGiftBean != null) {
                tv_name.setText(resourceGiftBean.getResourceLogName());
                YzImageViewBindingAdapter.loadImage(iv_gift, UiTool.getSrcPic(resourceGiftBean.icon));
            }
            // Only pages with a non-null bean are tagged with the gift id and tracked.
            view.setTag(wishListLiveBean.getGid());
            mTextViewArrayList.add(view);
            int receive = wishListLiveBean.getReceive();
            int aim = wishListLiveBean.getNum();
            // Example: receive 3 and aim 5 give "3/5", and the span from 0 to the slash colors
            // only "3".
            if (receive >= aim) {
                tv_name.setVisibility(View.GONE);
                tv_complete.setVisibility(View.VISIBLE);
                mTvCount.setVisibility(View.GONE);
            } else {
                mTvCount.setVisibility(View.VISIBLE);
                String str = "" + receive + "/" + aim;
                SpannableString spannableString = SpannableUtils.setForegroundColor(new SpannableString(str), 0,
                        str.lastIndexOf("/"), ResourceUtils.getColor(R.color.primary_color));
                mTvCount.setText(spannableString);
                tv_complete.setVisibility(View.GONE);
            }
        }
        container.addView(view);
        return view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Keeps the tracked list limited to pages still in the pager.
        mTextViewArrayList.remove(object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes the pager treat each page as removed on every data change, so all pages are
        // rebuilt.
        return POSITION_NONE;
    }
}
