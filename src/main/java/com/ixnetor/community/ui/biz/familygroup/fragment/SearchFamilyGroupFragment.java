/*
 * Searches family groups by keyword as the user types and lists the matches. Each row's join
 * button depends on the user's leader status and the config's add flag. On each text change, an
 * empty field cancels the pending request and restores the hint. Otherwise a new search starts and
 * first cancels the previous one, so lastSubscription only ever holds the latest keyword's
 * request. Results pass through onSearchResult, which either clears the adapter or fills it and
 * hides the empty text.
 */
package com.ixnetor.community.ui.biz.familygroup.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.view.View;
import android.view.WindowManager;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentSearchFamilyGroupBinding;
import com.ixnetor.community.entity.net.familygroup.FamilyGroupBean;
import com.ixnetor.community.entity.net.familygroup.RespFamilyConfig;
import com.ixnetor.community.entity.net.familygroup.RespSearchFamilyGroup;
import com.ixnetor.community.helper.FamilyConfigHelper;
import com.ixnetor.community.helper.FamilyGroupDataHelper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.familygroup.adapter.FamilySearchAdapter;
import com.ixnetor.community.ui.biz.live.adapter.TextWatcherAdapter;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SearchFamilyGroupFragment extends YzBaseFragment<FragmentSearchFamilyGroupBinding, NullModel, NullPresenter> {


	private FamilySearchAdapter adapter;

	public static void start(BaseView baseView) {
		baseView.startFragment(SearchFamilyGroupFragment.class);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		// Keeps the window from resizing or panning when the keyboard opens.
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
		adapter = new FamilySearchAdapter(SearchFamilyGroupFragment.this, FamilyGroupDataHelper.getInstance().isIamFamilyGroupLeader());
		// The join buttons are updated only when the config arrives. On failure the adapter keeps
		// the state it was built with.
		FamilyConfigHelper.getInstance().getConfig(new FamilyConfigHelper.ConfigCallBack() {
			@Override
			public void onSuccess(RespFamilyConfig familyConfig) {
				adapter.updateJoinButton(familyConfig.add);
			}

			@Override
			public void onFail(String message) {

			}
		}, false);
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		binding.recyclerView.setAdapter(adapter);
		binding.etSearch.addTextChangedListener(new TextWatcherAdapter() {
			@Override
			public void afterTextChanged(Editable s) {
				// Disposing the in-flight search here stops a late response from refilling the
				// list after the field is cleared.
				if (StringUtils.isEmpty(s)) {
					if (lastSubscription != null && !lastSubscription.isDisposed())
						lastSubscription.dispose();
					binding.yztvEmptyView.setText(ResourceUtils.getString(R.string.tip_seach_family_group));
					binding.yztvEmptyView.setVisibility(View.VISIBLE);
					onSearchResult(null);
				} else {
					search(s.toString());
				}
			}
		});
		binding.btnCancelSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		binding.yztvEmptyView.setText(ResourceUtils.getString(R.string.tip_seach_family_group));
		binding.yztvEmptyView.setVisibility(View.VISIBLE);
	}


	/**
	 * Handle of the most recent search request. It is disposed before each new search and when the
	 * field is emptied.
	 */
	private Disposable lastSubscription;

	private void search(final String primaryKey) {
		if (lastSubscription != null && !lastSubscription.isDisposed())
			lastSubscription.dispose();
		lastSubscription = HttpUtils
				.requestSearchFamilyGroup(primaryKey)
				.subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespSearchFamilyGroup>() {
					@Override
					public void onSuccess(RespSearchFamilyGroup resp) {
						FamilyConfigHelper.getInstance().updateConfigIfNeed(resp);
						if (resp.httpRequestHasData()) {
							// An empty result shows the no-result text with #FAMILY# replaced by
							// the keyword, e.g. "abc". onSearchResult then clears the list and
							// leaves that text visible.
							if (CollectionsUtils.isEmpty(resp.data)) {
								binding.yztvEmptyView.setText(ResourceUtils.getString(R.string.no_result_for_search).replace("#FAMILY#", primaryKey));
								binding.yztvEmptyView.setVisibility(View.VISIBLE);
							}
							onSearchResult(resp.data);
						} else {
							resp.toastDetail();
						}
					}

					@Override
					public void onFailed(Throwable e) {
						super.onFailed(e);
						YzToastUtils.showNetWorkError();
					}
				});
	}

	private void onSearchResult(List<FamilyGroupBean> familyGroups) {
		// Null and empty lists both clear the adapter and leave the empty text as the caller set
		// it.
		if (CollectionsUtils.isEmpty(familyGroups)) {
			adapter.clearData();
			adapter.notifyDataSetChanged();
		} else {
			// Only a non-empty result hides the empty text before the rows are shown.
			binding.yztvEmptyView.setVisibility(View.GONE);
			adapter.setData(familyGroups);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_search_family_group;
	}
}
