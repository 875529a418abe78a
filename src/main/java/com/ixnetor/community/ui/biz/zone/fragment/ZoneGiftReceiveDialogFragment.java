/*
 * Shows, in a dialog, a grid of the gifts a user has received, with a count for each gift.
 * newInstance stores the user's uid in the arguments, and onCreate reads it back and connects a
 * new presenter to a new model and this view. onCreateView inflates the layout, binds rootView
 * through ButterKnife, looks up the other views and only then asks the presenter for gifts. The
 * success and failure callbacks always hide the progress layout. They then fill the grid, show an
 * empty tip or show a toast. Tapping the close button or the root view dismisses the dialog.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.net.ZoneGiftListEntity;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.ui.biz.zone.contract.ZoneGiftContract$View;
import com.ixnetor.community.ui.biz.zone.model.ZoneGiftModel;
import com.ixnetor.community.ui.biz.zone.presenter.ZoneGiftPresenter;
import com.ixnetor.community.ui.widget.CommonEmptyView;
import com.ixnetor.community.ui.widget.YzTextView;

import java.util.ArrayList;
import java.util.List;

public class ZoneGiftReceiveDialogFragment extends DialogFragment implements View
		.OnClickListener, ZoneGiftContract$View {
	@BindView(R.id.root_view)
	public View rootView;
	private ZoneGiftModel model;
	private ZoneGiftPresenter presenter;
	private GridView mGiftGridView;
	private Unbinder unbinder;
	private YzImageView mCloseBtn;
	private LinearLayout mProgressLayout;
	private CommonEmptyView commonEmptyView;
	/**
	 * Starts empty and is replaced by the "user_uid" argument. Comparing it with the current uid
	 * chooses between the "you have not received" and "they have not received" empty tips.
	 */
	private String userUid = "";     // 用户uid
	/**
	 * Passing the uid through the arguments rather than a field keeps it available when the
	 * fragment is recreated.
	 */
	public static ZoneGiftReceiveDialogFragment newInstance(String param1) {
		ZoneGiftReceiveDialogFragment fragment = new ZoneGiftReceiveDialogFragment();
		Bundle args = new Bundle();
		args.putString("user_uid", param1);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The style has to be set before the dialog is built, which is why it happens here in
		// onCreate.
		setStyle(DialogFragment.STYLE_NORMAL, R.style.zone_gift_activity_dialog);
		if (getArguments() != null) {
			userUid = getArguments().getString("user_uid");
		}
		presenter = new ZoneGiftPresenter();
		model = new ZoneGiftModel();
		// The presenter is connected here, before onCreateView sends the request, so it already
		// has a model and a view to report to.
		presenter.setMV(model, this);
		setCancelable(true);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
							 @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.view_zone_gift_receive_dialog_layout, container, true);
		// Binding fills rootView, and initView sets a listener on rootView, so binding has to come
		// first.
		unbinder = ButterKnife.bind(this, view);
		initView(view);
		// The request is sent only after initView, so the progress layout and grid already exist
		// when a callback arrives.
		presenter.getGfitData(userUid);
		return view;
	}

	@Override
	public void getGiftDataSuccess(ZoneGiftListEntity zoneGiftListEntity) {
		// On a server-reported failure the grid is left as it was, and only the detail text is
		// shown.
		if (zoneGiftListEntity.httpRequestSuccess()) {
			initData(zoneGiftListEntity);
		} else {
			Toast.makeText(YzApplication.context, zoneGiftListEntity.getDetail(), Toast.LENGTH_SHORT).show();
		}
		mProgressLayout.setVisibility(View.GONE);
	}

	@Override
	public void getGfitDataFail(String msg) {
		ToastUtils.show(getResources().getString(R.string.get_data_fail));
		mProgressLayout.setVisibility(View.GONE);
	}

	private void initData(ZoneGiftListEntity zoneGiftListEntity) {
		// A null entity or null data changes nothing, not even the empty tip. An empty list shows
		// the tip. Otherwise a new adapter is built for each response.
		if (zoneGiftListEntity != null && zoneGiftListEntity.getData() != null) {
			if (zoneGiftListEntity.getData().size() != 0) {
				ZoneGiftAdapter giftAdapter = new ZoneGiftAdapter(zoneGiftListEntity.getData(),
						getContext());
				mGiftGridView.setAdapter(giftAdapter);
				setGiftGridViewEmpty(false);
			} else {
				setGiftGridViewEmpty(true);
			}
		}
	}

	/**
	 * It is an inner class, not static, so getView can call the dialog's getContext() to size the
	 * cells.
	 */
	public class ZoneGiftAdapter extends BaseAdapter {
		List<ZoneGiftListEntity.DataEntity> giftInfList = new ArrayList<>();
		Context context = null;

		public ZoneGiftAdapter(List<ZoneGiftListEntity.DataEntity> data, Context context) {
			this.giftInfList = data;
			this.context = context;
		}

		@Override
		public int getCount() {
			// A null list counts as zero items, so the grid shows nothing instead of failing.
			return giftInfList == null ? 0 : giftInfList.size();
		}

		@Override
		public Object getItem(int position) {
			return giftInfList == null ? null : giftInfList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout
						.view_gift_display_layout_item, null, false);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
				// four cells per row, minus the spacing around and between them
				int width = (ScreenUtils.getScreenWidth(getContext()) - DensityUtil.dip2px(getContext(), 10.0F) * 5
						- DensityUtil.dip2px(getContext(), 8.0F) * 3
						+ DensityUtil.dip2px(getContext(), 10.0F)) / 4;
				// The computed width is used as the row height, so cells are roughly square. It is
				// only set on newly inflated views; recycled views keep it.
				convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width));
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			ZoneGiftListEntity.DataEntity giftInfoEntity = giftInfList.get(position);
			if (giftInfoEntity != null) {
				// The icon URL is the server base address plus the gift's icon path. A placeholder
				// image shows until the image loads.
				ImageLoaderHelper.getInstance().showGifImage(holder.mGiftPic, HttpUrls
						.ALI_SERVER_ADDRESS
						+ giftInfoEntity.getIcon(), true, R.mipmap.icon_gift_placehold);
				// A count of 3 is shown as "x3".
				holder.mGiftCount.setText("x" + giftInfoEntity.getNum());
			}
			return convertView;
		}

		class ViewHolder {
			public YzImageView mGiftPic;
			public YzTextView mGiftCount;

			public ViewHolder(View itemView) {
				mGiftPic = (YzImageView) itemView.findViewById(R.id.gift_pic);
				mGiftCount = (YzTextView) itemView.findViewById(R.id.gift_count);
			}
		}
	}

	private void initView(View view) {
		mGiftGridView = (GridView) view.findViewById(R.id.rank_list_gridView);
		mCloseBtn = (YzImageView) view.findViewById(R.id.zone_gift_dialog_close);
		commonEmptyView = (CommonEmptyView) view.findViewById(R.id.common_empty_view);
		mProgressLayout = (LinearLayout) view.findViewById(R.id.progress_layout);
		mCloseBtn.setOnClickListener(this);
		// Tapping anywhere on the root view dismisses the dialog, just like the close button.
		rootView.setOnClickListener(view1 -> dismiss());
	}

	private void setGiftGridViewEmpty(boolean isEmpty) {
		if (isEmpty) {
			commonEmptyView.setVisibility(View.VISIBLE);
			String emptyMessage = userUid.equals(AccountInfoUtils.getCurrentUid()) ?
					getString(R.string.have_not_receive_gift)
					: getString(R.string.ta_have_not_receive_gift);
			commonEmptyView.setEmptyTip(emptyMessage);
			commonEmptyView.setEmptyTipsColor(getResources().getColor(R.color.black));
			mGiftGridView.setVisibility(View.GONE);
		} else {
			commonEmptyView.setVisibility(View.GONE);
			mGiftGridView.setVisibility(View.VISIBLE);
		}
	}


	@Override
	public void onClick(View v) {
		// Only the close button registers this listener, so every click here closes the dialog.
		dismiss();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// unbinder stays null if onCreateView never ran. unbind clears rootView so the destroyed
		// view is not kept.
		if (unbinder != null) {
			unbinder.unbind();
		}
	}
}
