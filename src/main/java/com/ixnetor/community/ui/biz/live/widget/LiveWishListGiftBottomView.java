/*
 * One wish-list entry card. It shows a gift icon, a progress bar with "received / target" text,
 * either a user avatar or a placeholder text, and a wish message. The data constructor inflates
 * and fills in one step, while the attribute constructor only inflates and leaves the filling to
 * refreshData. refreshData may be called again with updated counts; its isFirst flag means the
 * message is written only on the first fill.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.hotdata.ResourceGiftBean;
import com.ixnetor.community.entity.net.room.WishListBean;
import com.ixnetor.community.util.UiTool;

/**
 * 许愿愿望礼物展示列表
 * 
 */
public class LiveWishListGiftBottomView extends FrameLayout {

	private TextView tv_message;
	private YzImageView iv_user;
	private TextView tv_no_people;
	private ProgressBar progress_bar;
	private TextView tv_progress;
	private LinearLayout ll_container;
	private YzImageView iv_gift;

	public LiveWishListGiftBottomView(@NonNull Context context, WishListBean.WishListLiveBean wishListLiveBean) {
		super(context);
		init();
		// isFirst is true here, so the description or the default wish text is written.
		refreshData(true, wishListLiveBean);
	}

	public LiveWishListGiftBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.view_item_wish_list_gift, LiveWishListGiftBottomView.this);
		iv_gift = (YzImageView) findViewById(R.id.iv_gift);
		ll_container = (LinearLayout) findViewById(R.id.ll_container);
		progress_bar = (ProgressBar) findViewById(R.id.progress_bar);
		tv_progress = (TextView) findViewById(R.id.tv_progress);
		tv_message = (TextView) findViewById(R.id.tv_message);
		iv_user = (YzImageView) findViewById(R.id.iv_user);
		tv_no_people = (TextView) findViewById(R.id.tv_no_people);
	}

	public void refreshData(boolean isFirst, WishListBean.WishListLiveBean wishListLiveBean) {
		if (wishListLiveBean != null) {
			int receive = wishListLiveBean.getReceive();
			int num = wishListLiveBean.getNum();

			// A target of zero leaves the bar untouched. The clamp keeps the bar full when more
			// gifts arrive than wished: with receive 7 and num 5 the bar shows 5 of 5, while the
			// text still reads "7 / 5".
			if (num != 0) {
				progress_bar.setMax(num);
				if (receive >= num) {
					progress_bar.setProgress(num);
				} else {
					progress_bar.setProgress(receive);
				}
			}

			// The container is disabled once the target is met or exceeded, and enabled again if a
			// later call reports fewer received than the target.
			if (receive >= num) {
				ll_container.setEnabled(false);
			} else {
				ll_container.setEnabled(true);
			}
			tv_progress.setText(receive + " / " + num);

			// Avatar and placeholder text are kept mutually exclusive: an empty face URL shows the
			// placeholder.
			if (StringUtils.isNotEmpty(wishListLiveBean.getFace())) {
				iv_user.setVisibility(VISIBLE);
				ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(wishListLiveBean.getFace()), iv_user, R.mipmap.default_place_holder_circle);
				tv_no_people.setVisibility(GONE);
			} else {
				iv_user.setVisibility(GONE);
				tv_no_people.setVisibility(VISIBLE);
			}

			// Later refreshes leave the message as it is, so updates do not replace the text set
			// on the first fill.
			if (isFirst) {
				if (StringUtils.isNotEmpty(wishListLiveBean.getDesc())) {
					tv_message.setText(wishListLiveBean.getDesc());
				} else {
					tv_message.setText(R.string.wish_list_self);
				}
			}

			ResourceGiftBean resourceGiftBean = wishListLiveBean.getResourceGiftBean();
			// Without a gift bean the icon is not touched and keeps any earlier image.
			if (resourceGiftBean != null) {
				YzImageViewBindingAdapter.loadImage(iv_gift, UiTool.getSrcPic(resourceGiftBean.icon));
			}

		}
	}
}
