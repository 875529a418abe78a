/*
 * A dialog that fetches the user's honor names when its view is created and lists them as
 * selectable rows, followed by a final row for showing no name. Each row's tag is its index in
 * itemList, and onClick uses that index to update the pending name and priority and passes it to
 * setSelected so exactly one row is highlighted. The confirm button hands the pending pair to the
 * optional listener and closes the dialog. If the request fails or the list is empty, a no-name
 * layout is shown instead of rows.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.annotation.TargetApi;
import android.app.DialogFragment;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.ZoneHonorNameEntity;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zone.view.ZoneHonorNameItem;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MyZoneHonorNameDialogFragment extends DialogFragment implements View.OnClickListener {
	
	private LinearLayout mContentLayout;
	
	private YzTextView mConfirm;
	
	private YzTextView mHeaderTv;
	private LinearLayout mProgressLayout;
	
	//点击后Item的列表
	private List<ZoneHonorNameItem> itemList = new ArrayList<>();
	
	//列表信息
	private List<ZoneHonorNameEntity.HonorNameEntity> mHonorNames;
	
	//本地的称号信息
	private String mTempName = "";
	/**
	 * The priority is kept as a string and is "0" whenever the no-name row is chosen; until a list
	 * loads, the listener receives the initial values.
	 */
	private String mPriority = "";
	
	/**
	 * Assigned only on a successful response and read for getShow() to choose the preselected row.
	 */
	private ZoneHonorNameEntity mHonorNameEntity = null;
	
	private ConfirmClickLisenter confirmClickLisenter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NORMAL, R.style.zone_honor_name_dialog);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_my_zone_honor_name_dialog, container, false);
		mContentLayout = (LinearLayout) rootView.findViewById(R.id.content_contanier);
		mConfirm = (YzTextView) rootView.findViewById(R.id.bt_confirm);
		mProgressLayout = (LinearLayout) rootView.findViewById(R.id.progress_layout);
		mHeaderTv = (YzTextView) rootView.findViewById(R.id.header_tv);
		// Confirm always dismisses, and the listener is called only if one was set.
		mConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (confirmClickLisenter != null) {
					confirmClickLisenter.confirmClick(mTempName, mPriority);
				}
				dismiss();
			}
		});
		// The request is sent each time the view is created, and the progress layout stays until a
		// callback hides it.
		initData();
		return rootView;
	}
	
	private void initData() {
		HttpUtils.getZoneHonorNameList()
				.subscribeUiHttpRequest(new RxCallbackSubscriber<ZoneHonorNameEntity>() {
					@Override
					public void onSuccess( ZoneHonorNameEntity result) {
						// A response that reports failure shows its detail text and leaves the
						// content layout unchanged, while the progress hides on both paths.
						if (result.httpRequestSuccess()) {
							mHonorNameEntity = result;
							initContent(result.getList());
						} else {
							ToastUtils.show(result.getDetail());
						}
						mProgressLayout.setVisibility(View.GONE);
					}
					
					@Override
					public void onComplete() {
						super.onComplete();
					}
					
					@Override
					public void onFailed( int error,  String msg) {
						super.onFailed(error, msg);
						YzToastUtils.showNetWorkError();
						initContent(null);
						mProgressLayout.setVisibility(View.GONE);
					}
					
					@Override
					public void onException( Throwable e) {
						// An exception shows a toast and the no-name layout, and the progress layout hides.
						super.onException(e);
						YzToastUtils.showNetWorkError();
						initContent(null);
						mProgressLayout.setVisibility(View.GONE);
					}
				});
	}
	
	/**
	 * For example, names A (priority 5) and B (priority 3) with show 1 give rows A (tag 0,
	 * selected), B (tag 1) and no-name (tag 2), with pending "A" and "5"; with show 0 the no-name
	 * row is selected and the priority becomes "0".
	 */
	private void initContent( List<ZoneHonorNameEntity.HonorNameEntity> result) {
		if (!CollectionsUtils.isEmpty(result)) {
			//第一个称号
			mHonorNames = result;
			mPriority = mHonorNames.get(0).getPriority() + "";
			mTempName = mHonorNames.get(0).getTitle();
			
			int size = mHonorNames.size();
			itemList.clear();
			mContentLayout.removeAllViews();
			for (int i = 0; i < size; i++) {
				// If the dialog has lost its activity partway through, the method returns and the
				// rows built so far remain.
				if(getActivity() == null){
					return;
				}
				ZoneHonorNameItem item = new ZoneHonorNameItem(getActivity());
				itemList.add(item);
				String title = mHonorNames.get(i).getTitle();
				item.setTag(i);
				item.setContent(title);
				item.setOnClickListener(this);
				if (i == 0 && mHonorNameEntity.getShow() == 1) {
					item.setItemSelected(true);
				}
				mContentLayout.addView(item);
			}
			//最后手动添加无称号选项
			ZoneHonorNameItem item = new ZoneHonorNameItem(getActivity());
			// This tag equals the name count, so onClick recognizes the no-name row by an index
			// past the last name.
			item.setTag(mHonorNames.size());
			item.setContent(getString(R.string.not_show_honor_name));
			item.setOnClickListener(this);
			itemList.add(item);
			mContentLayout.addView(item);
			if (mHonorNameEntity.getShow() == 0) {
				item.setItemSelected(true);
				mPriority = "0"; //不显示称号时 Priority 设为0
				mTempName = getString(R.string.not_show_honor_name);
			}
			
		} else { //如果没有称号 显示空页面
			// mHonorNames is not assigned here, and because no rows exist, onClick cannot be
			// reached.
			mContentLayout.removeAllViews();
			View nullContainer = LayoutInflater.from(getActivity()).inflate(R.layout
					.view_no_honorname_layout, null, false);
			mHeaderTv.setVisibility(View.GONE);
			mContentLayout.addView(nullContainer);
		}
	}
	
	@Override
	public void onClick(View v) {
		// The tag set in initContent is both the name index and the position in itemList.
		int index = (int) v.getTag();
		if (index < mHonorNames.size()) {
			mTempName = mHonorNames.get(index).getTitle();
			mPriority = mHonorNames.get(index).getPriority() + "";
		} else {
			mTempName = getString(R.string.not_show_honor_name);
			mPriority = "0"; //不显示称号时 Priority 0
		}
		setSelected(index);
	}
	
	public interface ConfirmClickLisenter {
		void confirmClick( String tempName,  String priority);
	}
	
	public void setConfirmClickLisenter(ConfirmClickLisenter confirmClickLisenter) {
		this.confirmClickLisenter = confirmClickLisenter;
	}
	
	/**
	 * Selects the row at the given index and clears every other one, and an index outside itemList
	 * clears them all.
	 */
	public void setSelected(int selctedIndex) {
		for (int i = 0; i < itemList.size(); i++) {
			if (i == selctedIndex) {
				itemList.get(i).setItemSelected(true);
			} else {
				itemList.get(i).setItemSelected(false);
			}
		}
	}
	
}
