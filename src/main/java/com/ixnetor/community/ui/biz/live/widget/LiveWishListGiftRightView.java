/*
 * Auto-scrolling pager of wish-list gifts. setData hands the list to WishListGiftLiveAdapter and
 * starts paging. refreshData merges one gift's new counts into that same list by gid, then
 * rewrites the matching page views it finds through the adapter's view list. Each scroll callback
 * resets the auto-scroll interval from the completion state, and a page click passes the whole
 * list to the registered OnClickListener. The view also asks its parent not to intercept touches,
 * so swipes stay in this pager.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SpannableUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.room.WishListBean;
import com.ixnetor.community.ui.biz.live.adapter.WishListGiftLiveAdapter;

import java.util.ArrayList;
import java.util.List;

import me.angeldevil.autoscrollviewpager.AutoScrollViewPager;

public class LiveWishListGiftRightView extends FrameLayout {

	private AutoScrollViewPager autoScrollViewPager;
	private TextView tv_name;
	private TextView mTvCount;
	private TextView tv_complete;
	/**
	 * The same list object is given to the adapter, so in-place changes made by refreshData and
	 * clearData are seen by the adapter without passing a new list.
	 */
	private List<WishListBean.WishListLiveBean> mWishListBeanList;
	private WishListGiftLiveAdapter mWishListGiftLiveAdapter;

	/**
	 * True only after setData with a non-empty list and before clearData.
	 */
	public boolean isHasData() {
		return mWishListBeanList != null && mWishListBeanList.size() > 0;
	}

	/**
	 * Before setData the list is null, and neither the data nor the visibility changes.
	 */
	public void clearData() {
		if (mWishListBeanList != null) {
			mWishListBeanList.clear();
			setVisibility(GONE);
		}
	}

	public LiveWishListGiftRightView(@NonNull Context context) {
		super(context);
		init();
	}

	public LiveWishListGiftRightView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.view_wish_list_gift, LiveWishListGiftRightView.this);
		autoScrollViewPager = (AutoScrollViewPager) findViewById(R.id.adver_viewpager);
		// Paging starts with an interval of 60000, the value the scroll callback falls back to.
		autoScrollViewPager.startAutoScroll(60000);
		autoScrollViewPager.setOnPageChangeListener(onPageChangeListener);
		autoScrollViewPager.setOnPageClickListener(onPageClickListener);
	}

	public void setData(ArrayList<WishListBean.WishListLiveBean> wishListBeenList) {
		mWishListBeanList = wishListBeenList;
		mWishListGiftLiveAdapter = new WishListGiftLiveAdapter(wishListBeenList, getContext());
		autoScrollViewPager.setAdapter(mWishListGiftLiveAdapter);
		// Auto-scroll is restarted after the adapter is replaced.
		autoScrollViewPager.startAutoScroll(60000);
	}

	/**
	 * Does nothing until setData has created the adapter. The argument must not be null. Only
	 * receive, face, uid and a non-empty desc are copied into the first entry with the same gid,
	 * and the shown count uses the incoming num.
	 */
	public void refreshData(WishListBean.WishListLiveBean cwishListLiveBean) {
		if (mWishListGiftLiveAdapter != null) {
			int num = cwishListLiveBean.getNum();
			int receive = cwishListLiveBean.getReceive();

			for (int i = 0; i < mWishListBeanList.size(); i++) {
				if (cwishListLiveBean.getGid() == mWishListBeanList.get(i).getGid()) {
					WishListBean.WishListLiveBean wishListLiveBean = mWishListBeanList.get(i);
					wishListLiveBean.setReceive(cwishListLiveBean.getReceive());
					wishListLiveBean.setFace(cwishListLiveBean.getFace());
					wishListLiveBean.setUid(cwishListLiveBean.getUid());
					if (StringUtils.isNotEmpty(cwishListLiveBean.getDesc())) {
						wishListLiveBean.setDesc(cwishListLiveBean.getDesc());
					}
					mWishListBeanList.set(i, wishListLiveBean);
					break;
				}
			}

			// The tag is read as an Integer gid. The loop does not stop at the first match, so
			// every view tagged with this gid is updated.
			for (View view : mWishListGiftLiveAdapter.getTextViewArrayList()) {
				int tag = (Integer) view.getTag();
				if (tag == cwishListLiveBean.getGid()) {
					mTvCount = (TextView) view.findViewById(com.ixnetor.community.R.id.tv_count);
					tv_name = (TextView) view.findViewById(R.id.tv_name);
					tv_complete = (TextView) view.findViewById(R.id.tv_complete);

					// Once complete, the name and count are hidden and the done label is shown;
					// continue only moves on to the next view.
					if (receive >= num) {
						tv_name.setVisibility(GONE);
						tv_complete.setVisibility(VISIBLE);
						mTvCount.setVisibility(GONE);
						continue;
					} else {
						mTvCount.setVisibility(VISIBLE);
						// With receive 3 and num 10 the text is "3/10"; the span from 0 to
						// lastIndexOf("/") = 1 colors only "3".
						String content = receive + "/" + num;
						SpannableString spannableString = SpannableUtils.setForegroundColor(new SpannableString(content), 0, content.lastIndexOf("/"),
								ResourceUtils.getColor(R.color.primary_color));
						mTvCount.setText(spannableString);
						tv_complete.setVisibility(GONE);
					}

				}
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// 获取view的父控件
		if (getParent() != null) {
			// Runs on every event, so an outer pager cannot take swipes that start inside this
			// view.
			getParent().requestDisallowInterceptTouchEvent(true);
		}

		return super.dispatchTouchEvent(ev);
	}

	private AutoScrollViewPager.OnPageClickListener onPageClickListener = (AutoScrollViewPager view, int clickedPosition) -> {
		onPageClick(view, clickedPosition);// 处理viewpager点击事件
	};

	private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			// 停止当前滚动动画
			if (autoScrollViewPager != null && mWishListBeanList != null) {
				int count = 0;
				for (WishListBean.WishListLiveBean wishListLiveBean : mWishListBeanList) {
					if (wishListLiveBean.getReceive() >= wishListLiveBean.getNum()) {
						count = count + 1;
					}
				}
				if (count == mWishListBeanList.size()) {
					autoScrollViewPager.stopAutoScroll();
					autoScrollViewPager.startAutoScroll(60000);
				} else {
					// The pager's current item is used directly as an index into the list.
					if (mWishListBeanList.get(autoScrollViewPager.getCurrentItem()).getReceive() >= mWishListBeanList.get(autoScrollViewPager.getCurrentItem())
							.getNum()) {
						autoScrollViewPager.stopAutoScroll();
						autoScrollViewPager.startAutoScroll(30000);
					} else {
						autoScrollViewPager.stopAutoScroll();
						autoScrollViewPager.startAutoScroll(60000);
					}
				}
			}
		}

		@Override
		public void onPageSelected(int position) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}

	};

	/**
	 * The clicked position is ignored, and the whole list is passed on.
	 */
	private void onPageClick(AutoScrollViewPager autoScrollViewPager, int clickedPosition) {
		if (mOnClickListener != null) {
			mOnClickListener.onClick(mWishListBeanList);
		}
	}

	private OnClickListener mOnClickListener;

	/**
	 * Resolves inside this class in place of View.OnClickListener, so setOnClickListener below is
	 * an overload. It fires only on page clicks and does not make the view clickable.
	 */
	public interface OnClickListener {
		void onClick(List<WishListBean.WishListLiveBean> wishListBeenList);
	}

	public void setOnClickListener(OnClickListener onClickListener) {
		mOnClickListener = onClickListener;
	}
}
