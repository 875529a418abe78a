/*
 * Pages a list of banner entries through a ViewPager, one screen-wide image per page. The
 * constructor reads the screen width once. instantiateItem inflates a page, sizes its image view
 * to that width by a third of it, and asks the shared image loader to fill it at the same size;
 * destroyItem removes the page again. refreshData swaps the list contents, and because
 * getItemPosition reports every page as gone, the pager then rebuilds all pages from the new data.
 */
package com.ixnetor.community.ui.biz.livelist.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixnetor.common.base.IBitmapListener;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.BannerHotData;
import com.ixnetor.community.util.UiTool;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends PagerAdapter {

	private List<BannerHotData.BannerData> mData = new ArrayList<>();
	private Context context;
	private int mWidth;

	public BannerAdapter(List<BannerHotData.BannerData> data, Context context) {
		// The list is kept by reference, so refreshData later clears and refills the caller's own
		// list.
		this.mData = data;
		this.context = context;
		this.mWidth = ScreenUtils.getScreenWidth(context);
	}

	public void refreshData(List<BannerHotData.BannerData> data) {
		// A null list is ignored and the current banners stay.
		if (data == null) {
			return;
		}
		mData.clear();
		mData.addAll(data);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		int count = mData == null ? 0 : mData.size();
		return count;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		View view = LayoutInflater.from(context).inflate(R.layout.view_banner_listview_item_view, null);
		YzImageView iv = (YzImageView) view.findViewById(R.id.banner_item_pic_iv);
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv.getLayoutParams();
		// This gives a 3:1 banner: on a 1080-pixel-wide screen the image is 1080 by 360.
		layoutParams.height = mWidth / 3;
		layoutParams.width = mWidth;
		loadPicResources(position, iv);
		container.addView(view);
		return view;
	}

	private void loadPicResources(final int position, YzImageView iv) {
		LogUtils.debug("--------loadPicResources-----------out = " + Thread.currentThread().getName());
		// Requests the image at the same width and height as the view. The listener only logs, so
		// a failed load leaves the view as it was inflated.
		ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(mData.get(position).getImgurl()), iv, mWidth,
				mWidth / 3, -1, new IBitmapListener() {

					@Override
					public void onUiThreadFinish(Drawable resource) {

					}

					@Override
					public void onFail(Exception failException) {

					}

					@Override
					public void getOriginalBitmap(Bitmap bitmap) {
						LogUtils.debug("--------onAddBanner-----------posiotn = " + position);
					}

					@Override
					public void getBlurBitmap(Bitmap bitmap) {
					}
				});
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getItemPosition(Object object) {
		// Reporting POSITION_NONE for every page makes notifyDataSetChanged destroy and recreate
		// all pages; without it, existing pages would keep the old images.
		return POSITION_NONE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
