/*
 * Fetches banner hot data through HotDataUpdateHelper and keeps only the banners that are inside
 * their time window and not marked for the excluded platform. It then builds an auto-scrolling
 * pager header and hands it to a BannerDisplayListener. The pager and dot views made by
 * createBannerView are kept in fields, so startAutoScroll, stopAutoScroll and
 * setBannerDotLayoutViewSelection do nothing until a banner has been built. onPageClick looks up
 * the entry in the filtered list mData by pager position and routes it by open type.
 */
package com.ixnetor.community.util;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.BannerHotData;
import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.EnterZoneHelper;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.HotDataUpdateHelper;
import com.ixnetor.community.ui.biz.livelist.adapter.BannerAdapter;
import com.ixnetor.community.ui.biz.livelist.listener.BannerDisplayListener;
import com.ixnetor.community.ui.widget.HomePageBannerDotLayoutView;

import java.util.ArrayList;
import java.util.List;

import me.angeldevil.autoscrollviewpager.AutoScrollViewPager;

public class BannerGenerateUtils {

	private AutoScrollViewPager autoScrollViewPager;
	private HomePageBannerDotLayoutView homePageBannerDotLayoutView;
	private PagerAdapter mAdapter;
	/**
	 * Banners whose os value equals this string are dropped by filterDataByTime.
	 */
	private String PLATFORM = "ios";
	private BannerHotData bannerHotData = null;
	
	/**
	 * Filtered banners in pager order, cleared and refilled on each successful fetch, so the
	 * positions passed to onPageClick index the latest filtered list.
	 */
	private List<BannerHotData.BannerData> mData = new ArrayList<>();

	public void generateBannerHeader(Context context , BannerDisplayListener bannerDisplayListener, ViewPager.OnPageChangeListener onPageChangeListener , AutoScrollViewPager.OnPageClickListener onPageClickListener){
		LogUtils.debug("----------generateBannerHeader------------"+bannerHotData);
			// Failure is ignored, and when filtering leaves no banner the listener is never
			// called, so the caller gets no header at all.
			HotDataUpdateHelper.HotDataCallback hotDataCallback = new HotDataUpdateHelper.HotDataCallback<BannerHotData>() {
				@Override
				public void success(BannerHotData hotObj) {
					
					bannerHotData = hotObj;
					if (bannerHotData!=null && bannerHotData.getData()!=null) {
						LogUtils.i("---------获取热数据成功---------"+bannerHotData.getData().size());
					}
					mData.clear();
					// A null hot object or a null data list becomes an empty list in
					// filterDataByTime, which leads to the early return below.
					mData.addAll(filterDataByTime(bannerHotData != null ? bannerHotData.getData() : null));
					if (mData == null || mData.size() == 0) {
						return;
					}
					View bannerView = createBannerView(context , mData , onPageChangeListener , onPageClickListener);
					bannerDisplayListener.onAddBanner(bannerView);
				}

				@Override
				public void fail() {
				}
			};
			HotDataUpdateHelper.getInstance().getHotDataObjByType(BannerHotData.class, HotDataUpdateHelper.HotDataType.BANNER_DATA, hotDataCallback);
	}


	private View createBannerView(Context context , List<BannerHotData.BannerData> list , ViewPager.OnPageChangeListener onPageChangeListener,AutoScrollViewPager.OnPageClickListener onPageClickListener) {
		View mBanner = LayoutInflater.from(context).inflate(R.layout.view_banner_list_layout, null, false);

		homePageBannerDotLayoutView = (HomePageBannerDotLayoutView) mBanner.findViewById(R.id.select_dot_layout);
		autoScrollViewPager = (AutoScrollViewPager) mBanner.findViewById(R.id.adver_viewpager);
		int screenwidthhalf = ScreenUtils.getScreenWidth(context);
		android.view.ViewGroup.LayoutParams autoScrollViewPagerParams = autoScrollViewPager.getLayoutParams();
		// The banner height is one third of the full screen width, e.g. a 1080 px wide screen
		// gives 360 px.
		autoScrollViewPagerParams.height = screenwidthhalf / 3;
		homePageBannerDotLayoutView.initDot(list.size());

		// Only the first build creates the adapter and sets it on the pager; later builds pass the
		// new list to the existing adapter through refreshData.
		if (mAdapter == null) {
			mAdapter = new BannerAdapter(list, context);
			autoScrollViewPager.setAdapter(mAdapter);
		} else {
			((BannerAdapter)mAdapter).refreshData(list);
		}
		// Auto-scroll runs with a 3000 ms interval, the same value that startAutoScroll uses to
		// resume it.
		autoScrollViewPager.startAutoScroll(3000);
		autoScrollViewPager.setOnPageChangeListener(onPageChangeListener);
		autoScrollViewPager.setOnPageClickListener(onPageClickListener);
		return mBanner;
	}
	
	/**
	 * Keeps an entry only when stime <= now <= etime, with both bounds inclusive against
	 * System.currentTimeMillis, and its os differs from PLATFORM. For example, stime 1000 and
	 * etime 2000 keep the entry at now 1500 and drop it at now 2001. Null or empty input returns a
	 * new empty list, never null.
	 */
	public List<BannerHotData.BannerData> filterDataByTime(List<BannerHotData.BannerData> dataList){
		List<BannerHotData.BannerData> tempList = new ArrayList<BannerHotData.BannerData>();
		if (dataList == null || dataList.size()==0) {
			return tempList;
		}
		for (int i = 0; i < dataList.size(); i++) {
			BannerHotData.BannerData bannerData = dataList.get(i);
			long currentTime = System.currentTimeMillis();
			if (currentTime >= bannerData.getStime() && bannerData.getEtime() >= currentTime && !PLATFORM.equals(bannerData.getOs())) {
				tempList.add(bannerData);
			}
		}
		return tempList;
	}

	public void startAutoScroll(){
		if(autoScrollViewPager != null){
			autoScrollViewPager.startAutoScroll(3000);
		}
	}

	public void stopAutoScroll(){
		if(autoScrollViewPager != null){
			autoScrollViewPager.stopAutoScroll();
		}
	}

	public void setBannerDotLayoutViewSelection(int positon){
		if(homePageBannerDotLayoutView != null){
			homePageBannerDotLayoutView.selectDot(positon);
		}
	}

	/**
	 * position must be a valid index into mData, otherwise get throws.
	 */
	public  void onPageClick(BaseView baseView , int position , BaseView jumpView) {
		BannerHotData.BannerData bannerData = mData.get(position);
		onPageClick(baseView , bannerData , jumpView);

	}

	public void onPageClick(BaseView baseView , BannerHotData.BannerData bannerData , BaseView jumpView){
		final int opentype = bannerData.getOpentype();
		// Type 1 reads the url as a numeric room id, and a non-numeric url is caught and only
		// logged. Type 2 reads it as a user id and type 3 as a web address. Any other type does
		// nothing.
		if (1 == opentype) {
			int roomid = 0;
			try {
				roomid = Integer.parseInt(bannerData.getUrl());
				BusinessHelper.getInstance().goNormalRoom(baseView, new RoomLiveEntity.Builder().roomId(roomid).build(), null, null, null, 0, false, 0);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		} else if (2 == opentype) {
			if (bannerData.getUrl().equals(AccountInfoUtils.getCurrentUid())) {
				EnterZoneHelper.getInstances().goMyZOne(jumpView);
			} else {
				String uid = bannerData.getUrl();
				EnterZoneHelper.getInstances().goOtherZone(jumpView, uid);
			}
		} else if (3 == opentype) {
			if (!StringUtils.isEmpty(bannerData.getUrl())) {
				try {
					// The share flag is true only when isshare equals 1.
					GoWebHelper.getInstance().goWebShareAllowDownload(jumpView, bannerData.getUrl(), true, bannerData.getIsshare() == 1, 0);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

}
